/*
 * Edits the fake caller's name and number and the sound and vibration switches, all stored in the
 * "MyPrefsFile" preferences that ComingCallActivity reads. onCreate binds the views, loads the ads
 * and fills the fields from the stored values; onDestroy writes the current field values back.
 * Back shows a loaded interstitial ad before finishing.
 */
package com.solretor.jeffy;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainSettingsActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.enterName)
    EditText editText_name;
    @BindView(R.id.enterNumber)
    EditText editText_number;
    @BindView(R.id.switchSound)
    Switch sw_sound;
    @BindView(R.id.switchVibration)
    Switch sw_vibration;

    private InterstitialAd interstitialAd;

    private AdView adView;

    private void initAds() {
        adView = findViewById(R.id.adViewSetting);
        adView.loadAd(new AdRequest.Builder().build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.INTER_ID));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Defaults match ComingCallActivity's, so when nothing is saved both screens show the same
     * name, number and enabled switches.
     */
    private void loadPreferences() {
        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        String name = sharedPrefs.getString("name", getString(R.string.d_name));
        String number = sharedPrefs.getString("number", getString(R.string.d_number));
        boolean sound = sharedPrefs.getBoolean("phoneSound", true);
        boolean vibration = sharedPrefs.getBoolean("phoneVibration", true);
        sw_sound.setChecked(sound);
        sw_vibration.setChecked(vibration);
        editText_name.setText(name);
        editText_number.setText(number);
    }

    @Override
    public void onBackPressed() {
        // With an ad loaded, finish() runs only after the ad closes; otherwise the default back
        // handling runs.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must happen before setSupportActionBar, which needs toolbar to be set.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        initAds();
        // loadPreferences() needs the bound views, so it runs after ButterKnife.bind.
        loadPreferences();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Edits are saved only when the activity is destroyed, so a call screen opened before then
        // still sees the old values.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("name", editText_name.getText().toString());
        editor.putString("number", editText_number.getText().toString());
        editor.putBoolean("phoneSound", sw_sound.isChecked());
        editor.putBoolean("phoneVibration", sw_vibration.isChecked());
        // apply() updates the in-memory values at once and writes them to disk in the background.
        editor.apply();
    }
}
