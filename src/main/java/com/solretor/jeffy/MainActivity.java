/*
 * ButterKnife binding in onCreate fills the toolbar field and attaches the three click methods to
 * views of activity_main by id. Each click just starts another activity by explicit intent and
 * leaves this screen beneath it.
 */
package com.solretor.jeffy;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Launcher screen. It opens the incoming call now, the schedule screen or the settings screen.
 */
public class MainActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @OnClick(R.id.call)
    void callClick() {
        startActivity(new Intent(getApplicationContext(), ComingCallActivity.class));
    }

    @OnClick(R.id.timer)
    void timerClick() {
        startActivity(new Intent(getApplicationContext(), TimeSettingsActivity.class));
    }

    @OnClick(R.id.setting)
    void settingClick() {
        startActivity(new Intent(getApplicationContext(), MainSettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because binding finds the ids in the inflated layout; if it
        // ran earlier, toolbar would still be null for setSupportActionBar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }
}
