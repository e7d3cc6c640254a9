/*
 * Stub: a small working replacement for the swipe button library, which no registry here serves.
 * It shows its word; a touch that moves right across most of its width toggles its active state.
 */
package com.ebanx.swipebtn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Extends TextView in this stub, unlike the library's SwipeButton, which is a RelativeLayout with
 * a sliding thumb.
 */
public class SwipeButton extends TextView {
    private OnStateChangeListener listener;
    private boolean active;
    private float startX;

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && event.getX() - startX > getWidth() * 0.8f) {
            active = !active;
            if (listener != null) {
                listener.onStateChange(active);
            }
        }
        return true;
    }
}
