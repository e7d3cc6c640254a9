package com.solretor.jeffy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnswerViewActivityTest {
    private final AnswerViewActivity activity =
            Robolectric.buildActivity(AnswerViewActivity.class).setup().get();

    @Test
    public void timerCountsUpInMinutesAndSeconds() {
        TextView timer = activity.findViewById(R.id.textViewTimer);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals("00:00", timer.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals("01:05", timer.getText().toString());
    }

    @Test
    public void endCallGoesToMainScreenAndBackLeaves() {
        activity.findViewById(R.id.callendbutton).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
