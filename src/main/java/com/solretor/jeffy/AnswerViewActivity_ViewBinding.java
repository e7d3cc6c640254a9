/*
 * Binds AnswerViewActivity's timer TextView and routes clicks on the end-call button to
 * cancelButtonClick(). unbind() clears the same references and detaches the listener.
 */
package com.solretor.jeffy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AnswerViewActivity_ViewBinding implements Unbinder {
    private AnswerViewActivity target;
    private View cancelButton;

    public AnswerViewActivity_ViewBinding(AnswerViewActivity target, View source) {
        this.target = target;

        // ButterKnife's required lookups throw if the view is missing from the layout, so a
        // missing id fails at bind time.
        target.timer = Utils.findRequiredViewAsType(source, R.id.textViewTimer, "field 'timer'", TextView.class);
        cancelButton = Utils.findRequiredView(source, R.id.callendbutton, "method 'cancelButtonClick'");
        // The debouncing listener drops clicks that arrive in quick succession, so the handler
        // runs once per tap.
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        target.timer = null;
        target = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
