/*
 * Robolectric tests of the incoming-call screen. Before each test, the ringtone's raw resource is
 * registered with ShadowMediaPlayer so a player can prepare it, and a create listener keeps the
 * shadow of the player the activity makes. Each test then starts a fresh activity, sometimes after
 * writing MyPrefsFile, and reads the ring state, the vibrator shadow and the caller texts through
 * small helpers. Swipes are faked with direct touch events, and outcomes are read from the
 * activity's next started intent and its finishing flag.
 */
package com.solretor.jeffy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ComingCallActivityTest {
    private ShadowMediaPlayer ringtone;
    private ActivityController<ComingCallActivity> controller;
    private ComingCallActivity activity;

    @Before
    public void registerRingtone() {
        // With no media info for this data source, ShadowMediaPlayer has nothing to prepare; the
        // info gives a 1000 ms duration and a 0 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://com.solretor.jeffy/" + R.raw.mmm),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // ringing() reads this field, which stays null until a player is created in this test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> ringtone = shadow);
    }

    private void startCall() {
        controller = Robolectric.buildActivity(ComingCallActivity.class).setup();
        activity = controller.get();
    }

    private boolean ringing() {
        return ringtone.getState() == ShadowMediaPlayer.State.STARTED;
    }

    private boolean vibrating() {
        return shadowOf(activity.getSystemService(Vibrator.class)).isVibrating();
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Moves a touch from the left edge of the button across the given part of its width. */
    private static void swipe(View button, float part) {
        // Both events share the down time now, and the up event is stamped 300 ms later. The up
        // event lands at x = 1 + width × part: for a 500 px button and part 0.9, the touch travels
        // 450 px.
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP,
                1 + button.getWidth() * part, 10, 0));
    }

    private String nextScreen() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsDefaultCallerRingsAndVibratesWhenNothingSaved() {
        startCall();
        // With nothing saved, the screen shows the name and number from string resources.
        assertEquals(activity.getString(R.string.d_name), shown(R.id.textView4));
        assertEquals(activity.getString(R.string.d_number), shown(R.id.textView44));
        assertTrue(ringing());
        assertTrue(vibrating());
    }

    @Test
    public void ringAndVibrationEachFollowTheirSetting() {
        // commit writes synchronously, so both values are stored before startCall creates the
        // activity that reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
                .edit().putBoolean("phoneSound", true).putBoolean("phoneVibration", false).commit();
        startCall();
        assertTrue(ringing());
        assertFalse(vibrating());
    }

    @Test
    public void usesWhatSettingsSaved() {
        ActivityController<MainSettingsActivity> settings =
                Robolectric.buildActivity(MainSettingsActivity.class).setup();
        settings.get().editText_name.setText("Alice");
        settings.get().editText_number.setText("555-0199");
        settings.get().sw_sound.setChecked(false);
        // Taking the settings screen through destroy is what saves its fields, and the call screen
        // then reads them from the same preferences.
        settings.pause().stop().destroy();

        startCall();
        assertEquals("Alice", shown(R.id.textView4));
        assertEquals("555-0199", shown(R.id.textView44));
        assertFalse(ringing());
        assertTrue(vibrating());
    }

    @Test
    public void answerSwipeOpensCallAndStopsRinging() {
        startCall();
        // A tenth of the width stays below the stub button's 80% threshold, so no screen may start
        // and this one stays open.
        swipe(activity.findViewById(R.id.swipe_btn), 0.1f);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Nine tenths of the width passes the threshold and makes the button active.
        swipe(activity.findViewById(R.id.swipe_btn), 0.9f);
        assertEquals(AnswerViewActivity.class.getName(), nextScreen());
        assertTrue(activity.isFinishing());
        // Ring and vibration are checked only after destroy, so the activity may stop them in any
        // of pause, stop or destroy.
        controller.pause().stop().destroy();
        assertFalse(ringing());
        assertFalse(vibrating());
    }

    @Test
    public void declineSwipeGoesToMainScreenAndStopsRinging() {
        startCall();
        swipe(activity.findViewById(R.id.swipe_btn2), 0.9f);
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(ringing());
        assertFalse(vibrating());
    }

    @Test
    public void closesAfterThirtySecondsOrOnBack() {
        startCall();
        // Checking at 29 s and then 1 s later pins the automatic close to 30 s of looper time, not
        // earlier.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(activity.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());

        // A second activity is built in the same test, and activity and controller now refer to
        // it.
        startCall();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
