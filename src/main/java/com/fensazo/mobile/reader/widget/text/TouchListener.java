/*
 * Callbacks for a finger moving to a position and for its release.
 */
package com.fensazo.mobile.reader.widget.text;

public interface TouchListener {
    void onMotionEventMove(int x, int y);

    void onMotionEventUp();
}
