/*
 * Lets the user pick a delay from seven buttons, after which an alarm opens ComingCallActivity.
 * onCreate binds the views and loads a banner and an interstitial ad. It then builds one shared
 * one-shot PendingIntent and the AlarmManager before wiring each button. A click shows the
 * interstitial when it is loaded and schedules the call once the ad closes, or schedules at once
 * otherwise. scheduleCall sets the alarm, shows a toast and closes the task's activities three
 * seconds later, while back presses follow the same ad-first pattern and the options menu shares
 * the app's store page as plain text.
 */
package com.solretor.jeffy;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

//here user can select the exact time - when he will receive a call
public class TimeSettingsActivity extends AppCompatActivity {
    AdView adView;
    Button button10Sec, button1Min, button5Min, button10Min, button20Min, button30Min, button1Hour;
    AlarmManager alarmManager;
    /**
     * Built once in onCreate and shared by every duration button, so all scheduling targets the
     * same intent and PendingIntent.
     */
    Intent comingCallIntent;
    PendingIntent pendingIntent;
    private InterstitialAd interstitialAd;

    // sets the alarm for the incoming call, shows the toast and closes the app after 3 seconds
    private void scheduleCall(int numberOfSeconds, String text) {
        // Because every button passes the same PendingIntent, a later set() replaces an alarm that
        // is still pending rather than adding a second one. RTC_WAKEUP counts wall-clock time and
        // wakes the device. Example: 60 seconds gives currentTimeMillis() + 60,000. The largest
        // value used, 3600, gives 3,600,000, which still fits in int before being added to the
        // long.
        alarmManager.set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + (numberOfSeconds * 1000), pendingIntent);
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        // A Handler built without a Looper binds to the calling thread's looper, which here is the
        // main thread, since callers are click and ad callbacks. The 3000 ms delay leaves the
        // short toast on screen before the activities close.
        new Handler().postDelayed(() -> closeActivity(), 3000);
    }

    /**
     * Must run after setContentView, because it looks up the banner view. It must also run before
     * any click or back press, since those read interstitialAd.
     */
    private void initAds() {
        //        #set up the Google ads
        adView = (AdView) findViewById(R.id.adViewTime);
        adView.loadAd(new AdRequest.Builder().build());

        // Loaded once per activity creation, and isLoaded() is what decides whether a click or
        // back press waits for the ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.INTER_ID));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void closeActivity() {
        finish();
        // finish() ends this activity, and finishAffinity() also ends the activities beneath it in
        // the task that share its affinity. The app leaves the screen while the alarm stays
        // registered with the system.
        finishAffinity();
    }

    @Override
    public void onBackPressed() {
        // When the interstitial is ready, back is deferred: the ad shows, and the listener
        // finishes the activity when the ad closes. Otherwise the default back handling runs at
        // once.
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
        // The layout must be set before the findViewById lookups below, or they return no views.
        setContentView(R.layout.activity_time_settings);

        button10Sec = (Button) findViewById(R.id.butn10secund);
        button1Min = (Button) findViewById(R.id.butn1min);
        button5Min = (Button) findViewById(R.id.butn5min);
        button10Min = (Button) findViewById(R.id.butn10min);
        button20Min = (Button) findViewById(R.id.butn20min);
        button30Min = (Button) findViewById(R.id.butn30min);
        button1Hour = (Button) findViewById(R.id.butn1hour);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        initAds();

        comingCallIntent = new Intent(TimeSettingsActivity.this, ComingCallActivity.class);
        // Request code 0 with FLAG_ONE_SHOT means this PendingIntent can be sent only once, so one
        // alarm opens one call screen. It must exist before any button is clicked, since
        // scheduleCall passes it to the alarm.
        pendingIntent = PendingIntent.getActivity(TimeSettingsActivity.this,
                0, comingCallIntent,
                PendingIntent.FLAG_ONE_SHOT);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);


        button10Sec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an ad is loaded, scheduling waits for the listener's onAdClosed() callback
                // after show() is called. Otherwise the call is scheduled at once. Every duration
                // button repeats this pattern with its own seconds and text.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            scheduleCall(10, "call after 10 seconds");
                        }
                    });
                } else {
                    scheduleCall(10, "call after 10 seconds");
                }
            }
        });

        button1Min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // 60 seconds becomes an alarm 60,000 ms from now.
                            scheduleCall(60, "call after 1 minute");
                        }
                    });
                } else {
                    scheduleCall(60, "call after 1 minute");
                }
            }
        });

        button5Min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // 300 seconds is 5 × 60, the alarm lands 300,000 ms ahead.
                            scheduleCall(300, "call after 5 minute");
                        }
                    });
                } else {
                    scheduleCall(300, "call after 5 minute");
                }
            }
        });

        button10Min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            scheduleCall(600, "call after 10 minute");
                        }
                    });
                } else {
                    scheduleCall(600, "call after 10 minute");
                }
            }
        });

        button20Min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // 1200 seconds is 20 × 60, giving 1,200,000 ms.
                            scheduleCall(1200, "call after 20 minute");
                        }
                    });
                } else {
                    scheduleCall(1200, "call after 20 minute");
                }
            }
        });

        button30Min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            scheduleCall(1800, "call after 30 minute");
                        }
                    });
                } else {
                    scheduleCall(1800, "call after 30 minute");
                }
            }
        });

        button1Hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // 3600 seconds is the longest delay offered, 3,600,000 ms ahead.
                            scheduleCall(3600, "call after 1 hour");
                        }
                    });
                } else {
                    scheduleCall(3600, "call after 1 hour");
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_start, menu);
        // Returning true makes the inflated menu visible in the toolbar set as the action bar in
        // onCreate.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            try {

                String appname = getResources().getString(R.string.app_name);
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "" + appname);
                String text = appname + "\nI recommend this developer.\n";
                // The store address is built from getPackageName(), so the shared text follows the
                // installed package id.
                text = text + "https://play.google.com/store/apps/details?id=" + getPackageName() + " \n";
                i.putExtra(Intent.EXTRA_TEXT, text);
                // Wrapping in a chooser lets the user pick the target app, with the app name as
                // the chooser title.
                startActivity(Intent.createChooser(i, appname));
            } catch (Exception e) {
                e.toString();
            }
            // The share item is reported as handled even when building or starting the chooser
            // throws, because the exception is caught above.
            return true;
        }

        // Any other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
