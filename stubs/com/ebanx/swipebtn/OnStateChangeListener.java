/* Stub: the swipe button's listener, part of the replacement in SwipeButton.java. */
package com.ebanx.swipebtn;

public interface OnStateChangeListener {
    void onStateChange(boolean active);
}
