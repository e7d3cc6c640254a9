/*
 * Shows an answered-call screen with an mm:ss timer that counts up from 00:00, and leaves it
 * through the end button or back, showing an interstitial ad first when one has loaded. onCreate
 * binds the views, starts the ad load and posts a Runnable on handler that updates the timer and
 * reposts itself each second. onDestroy removes every pending callback so the timer stops, then
 * finishes the task's activities.
 */
package com.solretor.jeffy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class AnswerViewActivity extends AppCompatActivity {
    /**
     * Shared by the timer Runnable, which reposts itself, and by onDestroy, which removes what is
     * pending.
     */
    final Handler handler = new Handler();
    private InterstitialAd interstitialAd;
    @BindView(R.id.textViewTimer)
    TextView timer;
    /**
     * Elapsed seconds, starting at 0; it is incremented after formatting, so the first text shown
     * is 00:00.
     */
    private long seconds;

    @OnClick(R.id.callendbutton)
    void cancelButtonClick() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // If an ad is loaded, opening MainActivity waits for the listener's onAdClosed()
        // callback. Otherwise it opens at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    startActivity(intent);
                }
            });
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // With an ad loaded, the activity is finished only once the ad closes; otherwise the
        // default back handling runs.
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
        setContentView(R.layout.activity_answer);
        ButterKnife.bind(this);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.INTER_ID));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Call duration display, updated every second
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Hours are dropped, so the display wraps every hour: seconds = 3725 gives 125 /
                // 60 = 2 minutes and 5 seconds, shown as "02:05".
                long minutes = (seconds % 3600) / 60;
                long secs = seconds % 60;

                String time = String.format(Locale.US,
                        "%02d:%02d", minutes, secs);
                seconds++;

                timer.setText(time);
                // The first run comes 10 ms after onCreate, and each run reposts itself 1000 ms
                // later until onDestroy removes it.
                handler.postDelayed(this, 1000);
            }
        }, 10);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every callback and message on this handler, so no run touches the
        // timer view after destruction.
        handler.removeCallbacksAndMessages(null);
        finishAffinity();
    }
}
