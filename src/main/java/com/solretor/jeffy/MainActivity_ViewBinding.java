/*
 * Binds MainActivity's toolbar field and routes clicks on the call, timer and setting views to
 * callClick(), timerClick() and settingClick(). Each view reference is kept in a field so that
 * unbind() can detach its listener and clear it, along with the toolbar and target.
 */
package com.solretor.jeffy;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    private View callButton;
    private View timerButton;
    private View settingButton;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Throws at bind time if R.id.toolbar is absent or is not a Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        callButton = Utils.findRequiredView(source, R.id.call, "method 'callClick'");
        // Each listener is debounced, so a quick double tap runs its handler once; the matching
        // view must exist in the layout or binding throws.
        callButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callClick();
            }
        });
        timerButton = Utils.findRequiredView(source, R.id.timer, "method 'timerClick'");
        timerButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.timerClick();
            }
        });
        settingButton = Utils.findRequiredView(source, R.id.setting, "method 'settingClick'");
        settingButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingClick();
            }
        });
    }

    /**
     * After unbind, the views no longer call into MainActivity, and target.toolbar is null.
     */
    @Override
    public void unbind() {
        target.toolbar = null;
        target = null;
        callButton.setOnClickListener(null);
        callButton = null;
        timerButton.setOnClickListener(null);
        timerButton = null;
        settingButton.setOnClickListener(null);
        settingButton = null;
    }
}
