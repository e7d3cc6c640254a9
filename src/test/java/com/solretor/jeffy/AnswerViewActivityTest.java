/*
 * Robolectric tests of the answered-call screen. The field builds and sets up a fresh
 * AnswerViewActivity for each test. The tests then advance the paused main looper's clock by hand
 * to drive the elapsed-time text, and they use the controller to take the screen through pause,
 * stop and destroy.
 */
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
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnswerViewActivityTest {
    private final ActivityController<AnswerViewActivity> controller =
            Robolectric.buildActivity(AnswerViewActivity.class).setup();
    private final AnswerViewActivity activity = controller.get();

    @Test
    public void timerCountsUpInMinutesAndSeconds() {
        TextView timer = activity.findViewById(R.id.textViewTimer);
        // Advancing 10 ms lets any first tick run without a whole second passing, so the text must
        // still read zero.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals("00:00", timer.getText().toString());
        // 65 seconds after the start is 1 minute 5 seconds, shown as two-digit fields: 01:05.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals("01:05", timer.getText().toString());
    }

    @Test
    public void timerStopsWhenScreenCloses() {
        TextView timer = activity.findViewById(R.id.textViewTimer);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        String shownAtClose = timer.getText().toString();
        controller.pause().stop().destroy();
        // A counter that was still live would move from about 00:03 to 00:08 here, so unchanged
        // text shows that no tick ran after destroy.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(shownAtClose, timer.getText().toString());
    }

    @Test
    public void endCallGoesToMainScreenAndBackLeaves() {
        activity.findViewById(R.id.callendbutton).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // This is checked first so that the back press, not the end-call click, is shown to be
        // what finishes the screen.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
