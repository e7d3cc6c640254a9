/*
 * One round trip through the settings screen. The first launch must show the resource defaults
 * with both switches on. The test then changes every field and takes the activity through destroy
 * so it saves. It reads MyPrefsFile directly and opens a new activity to confirm the stored values
 * come back.
 */
package com.solretor.jeffy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainSettingsActivityTest {
    @Test
    public void editsAreSavedOnLeavingAndShownOnReopening() {
        ActivityController<MainSettingsActivity> controller =
                Robolectric.buildActivity(MainSettingsActivity.class).setup();
        MainSettingsActivity activity = controller.get();
        assertEquals(activity.getString(R.string.d_name), activity.editText_name.getText().toString());
        assertEquals(activity.getString(R.string.d_number), activity.editText_number.getText().toString());
        assertTrue(activity.sw_sound.isChecked());
        assertTrue(activity.sw_vibration.isChecked());

        activity.editText_name.setText("Alice");
        // An empty number is still a stored value. The read below defaults to null, so getting ""
        // proves the empty text was written and not skipped.
        activity.editText_number.setText("");
        activity.sw_sound.setChecked(false);
        activity.sw_vibration.setChecked(false);
        controller.pause().stop().destroy();

        SharedPreferences saved = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        assertEquals("Alice", saved.getString("name", null));
        assertEquals("", saved.getString("number", null));
        // These reads default to true, the opposite of what is expected, so false can only come
        // from a saved value.
        assertFalse(saved.getBoolean("phoneSound", true));
        assertFalse(saved.getBoolean("phoneVibration", true));

        // A fresh instance must show the stored empty number rather than falling back to the
        // default.
        activity = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
        assertEquals("Alice", activity.editText_name.getText().toString());
        assertEquals("", activity.editText_number.getText().toString());
        assertFalse(activity.sw_sound.isChecked());
        assertFalse(activity.sw_vibration.isChecked());
    }
}
