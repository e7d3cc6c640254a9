/*
 * Sets up MainActivity once and checks that the toolbar shows the app name. It then clicks each
 * control and reads the intent it started from the activity's shadow.
 */
package com.solretor.jeffy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void eachControlOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(activity.getString(R.string.app_name), activity.toolbar.getTitle());

        assertOpens(activity, R.id.call, ComingCallActivity.class);
        assertOpens(activity, R.id.timer, TimeSettingsActivity.class);
        assertOpens(activity, R.id.setting, MainSettingsActivity.class);
    }

    private static void assertOpens(MainActivity activity, int control, Class<?> screen) {
        activity.findViewById(control).performClick();
        // Idling runs anything the click posted before the intent is read. getNextStartedActivity
        // also removes the intent it returns, so each check sees only its own click.
        shadowOf(getMainLooper()).idle();
        assertEquals(screen.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
