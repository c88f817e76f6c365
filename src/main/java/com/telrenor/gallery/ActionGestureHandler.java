/*
 * Turns the midpoint of a two-finger drag into whole steps for the subclass's onOffsetChanged. The
 * remainder is carried from one event to the next, so slow drags still add up.
 */
package com.telrenor.gallery;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Two-finger vertical drags: every tenth of the screen height dragged is one step, reported as +1
 * (down) or -1 (up). Never consumes the event, so pinches still reach the scale detector.
 */
abstract class ActionGestureHandler {
    final Context context;
    final GalleryHost host;
    /**
     * NaN marks that there is no baseline yet; the first two-finger event only records one.
     */
    private float lastY = Float.NaN;

    ActionGestureHandler(Context context, GalleryHost host) {
        this.context = context;
        this.host = host;
    }

    abstract void onOffsetChanged(int action);

    boolean handleTouch(MotionEvent event) {
        if (event.getPointerCount() != 2 || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            lastY = Float.NaN;
            return false;
        }
        float y = (event.getY(0) + event.getY(1)) / 2;
        if (Float.isNaN(lastY)) {
            lastY = y;
            return false;
        }
        float step = context.getResources().getDisplayMetrics().heightPixels / 10f;
        // One event may cross several steps. On a screen 2000 pixels high the step is 200, so a
        // move from 100 to 550 reports +1 twice and leaves lastY at 500.
        while (Math.abs(y - lastY) >= step) {
            int direction = y > lastY ? 1 : -1;
            lastY += direction * step;
            onOffsetChanged(direction);
        }
        return false;
    }
}
