/*
 * Assigns MainSettingsActivity's toolbar, two text fields and two switches from the layout;
 * unbind() sets them all back to null. Only fields are bound, so there are no listeners to detach.
 */
package com.solretor.jeffy;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainSettingsActivity_ViewBinding implements Unbinder {
    private MainSettingsActivity target;

    public MainSettingsActivity_ViewBinding(MainSettingsActivity target, View source) {
        this.target = target;

        // Each lookup checks both presence and type: a missing id, or a view that is not the named
        // class, throws and stops the bind.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.editText_name = Utils.findRequiredViewAsType(source, R.id.enterName, "field 'editText_name'", EditText.class);
        target.editText_number = Utils.findRequiredViewAsType(source, R.id.enterNumber, "field 'editText_number'", EditText.class);
        target.sw_sound = Utils.findRequiredViewAsType(source, R.id.switchSound, "field 'sw_sound'", Switch.class);
        target.sw_vibration = Utils.findRequiredViewAsType(source, R.id.switchVibration, "field 'sw_vibration'", Switch.class);
    }

    @Override
    public void unbind() {
        // Once fields are cleared, MainSettingsActivity code that touches them, such as the save
        // in onDestroy, would hit nulls.
        target.toolbar = null;
        target.editText_name = null;
        target.editText_number = null;
        target.sw_sound = null;
        target.sw_vibration = null;
        target = null;
    }
}
