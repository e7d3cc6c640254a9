/*
 * Simulates an incoming call over the lock screen, showing a caller name and number from the
 * "MyPrefsFile" preferences and ringing and vibrating if the stored settings allow. Swiping answer
 * opens AnswerViewActivity. Swiping decline returns to MainActivity, after an interstitial ad when
 * one has loaded. A 30-second CountDownTimer ends the screen if neither is swiped. onDestroy
 * cancels the timer, stops sound and vibration, and releases the player, using the same preference
 * flags that guarded starting them.
 */
package com.solretor.jeffy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ebanx.swipebtn.OnStateChangeListener;
import com.ebanx.swipebtn.SwipeButton;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ComingCallActivity extends AppCompatActivity {
    TextView nameView;
    TextView numberView;
    /**
     * Boxed values set by loadPreferences(); it must run before any check of them, or unboxing a
     * null throws.
     */
    private Boolean vibrationEnabled, soundEnabled;
    private Vibrator vibrator;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private MediaPlayer mediaPlayer;
    private CountDownTimer countDownTimer;

    /**
     * btnOn is not read, so any state change of the answer button answers the call.
     */
    private void answerCall(boolean btnOn) {
        Intent intent = new Intent(getApplicationContext(), AnswerViewActivity.class);
        startActivity(intent);
        finish();
        exitApp();
    }

    private void initAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.INTER_ID));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        adView = findViewById(R.id.adViewIncoming);
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void loadPreferences() {
        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // When a key is absent, defaults come from string resources; MainSettingsActivity reads
        // and writes the same keys.
        String name = sharedPrefs.getString("name", getString(R.string.d_name));
        String number = sharedPrefs.getString("number", getString(R.string.d_number));
        vibrationEnabled = sharedPrefs.getBoolean("phoneVibration", true);
        soundEnabled = sharedPrefs.getBoolean("phoneSound", true);

        nameView.setText(name);
        numberView.setText(number);
    }

    private void exitApp() {
        finishAffinity();
    }

    @Override
    public void onBackPressed() {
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
        setContentView(R.layout.activity_incoming_call);
        // These flags turn the screen on, keep it on and show the activity above the keyguard, as
        // a real incoming call would.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        nameView = findViewById(R.id.textView4);
        numberView = findViewById(R.id.textView44);

        SwipeButton btnDecline = (SwipeButton) findViewById(R.id.swipe_btn2);
        SwipeButton btnAnswer = (SwipeButton) findViewById(R.id.swipe_btn);


        mediaPlayer = MediaPlayer.create(this, R.raw.mmm);

        // initAds() must come first: the back and decline handlers read interstitialAd.
        initAds();
        loadPreferences();

        // The method reference fits OnStateChangeListener's single method, which takes one
        // boolean.
        btnAnswer.setOnStateChangeListener(this::answerCall);

        btnDecline.setOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onStateChange(boolean active) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // On the ad path, ringing and vibration are stopped here so they don't run under
                // the ad; on the other path, finish() leads to onDestroy, which stops them.
                if (interstitialAd.isLoaded()) {
                    if (soundEnabled) {
                        mediaPlayer.stop();
                    }
                    if (vibrationEnabled) {
                        vibrator.cancel();
                    }
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    startActivity(intent);
                    finish();
                }
            }
        });

        if (soundEnabled) {
            mediaPlayer.start();
        }

        // On older releases the pattern waits 0 ms, vibrates 500 ms and pauses 1000 ms; repeat
        // index 0 loops it until cancel(). From API 26, only one 500 ms pulse is made.
        long[] pattern = {0, 500, 1000};
        // vibrator is assigned here, after the decline listener that uses it is registered; that
        // listener runs only on a later swipe.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (vibrationEnabled) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        } else {
            if (vibrationEnabled) {
                vibrator.vibrate(pattern, 0);

            }
        }

        // Ends the incoming call screen after 30 seconds
        countDownTimer = new CountDownTimer(30000, 1000) {
            // Ticks come every 1000 ms but do nothing; only onFinish matters.
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                finish();
                exitApp();

            }
        };
        countDownTimer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from running after the activity is gone.
        countDownTimer.cancel();
        // The same preference checks guard stopping, so a disabled player or vibrator is never
        // stopped. The player is released either way.
        if (soundEnabled) {
            mediaPlayer.stop();
        }
        // Released unconditionally; after this, the player must not be used again.
        mediaPlayer.release();
        if (vibrationEnabled) {
            vibrator.cancel();
        }
        finish();
        finishAffinity();
    }
}
