/*
 * Tests for the schedule screen, which is built once per test in the field initializer. Each quick
 * button must set an RTC_WAKEUP alarm whose PendingIntent starts ComingCallActivity and must show
 * a toast naming the delay. The screen must finish three seconds later. The share menu item must
 * open a chooser that wraps a plain-text send intent.
 */
package com.solretor.jeffy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TimeSettingsActivityTest {
    private final TimeSettingsActivity activity =
            Robolectric.buildActivity(TimeSettingsActivity.class).setup().get();

    @Test
    public void buttonSchedulesCallShowsToastAndClosesAfterThreeSeconds() {
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        assertSchedules(alarms, R.id.butn10secund, 10_000, "call after 10 seconds");
        assertSchedules(alarms, R.id.butn1hour, 3_600_000, "call after 1 hour");
        // After two clicks only one alarm exists, so the second schedule replaced the first rather
        // than adding a second alarm.
        assertEquals(1, alarms.getScheduledAlarms().size());

        // Both clicks happened at the same looper time, so 2999 ms and then 1 ms pin the close to
        // 3000 ms, whichever click started it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertFalse(activity.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(activity.isFinishing());
    }

    private void assertSchedules(ShadowAlarmManager alarms, int button, long offset, String toast) {
        // The trigger time is bounded by the clock before and after the click, plus the offset.
        // For the 10 s button with before = 1000 and an after time of 1005, the trigger must fall
        // in 11000 to 11005.
        long before = System.currentTimeMillis();
        activity.findViewById(button).performClick();
        // Peeks without removing, so the later count still sees this alarm.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() >= before + offset);
        assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + offset);
        assertEquals(ComingCallActivity.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensChooserWithStoreLinkAndBackLeaves() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction runs the item's handling as a tap would, without a touch event.
        toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, so the type and text are read
        // from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The match is exact, so the space before the last newline must be there too.
        assertEquals("Fake Call\nI recommend this developer.\n"
                        + "https://play.google.com/store/apps/details?id=com.solretor.jeffy \n",
                send.getStringExtra(Intent.EXTRA_TEXT));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
