/*
 * Tracks one-finger touches that start in a strip along the left or right edge, and calls a
 * subclass's onBack or onPlay when such a touch ends far enough inwards. startX doubles as the
 * in-progress flag: -1 means no edge swipe. Only a DOWN on an edge sets it, and UP, a new DOWN or
 * a second pointer clears it.
 */
package com.telrenor.gallery;

import android.view.MotionEvent;

/**
 * Edge swipes, the navigation controls: one finger from the left edge inwards goes back, from the
 * right edge inwards plays. While such a swipe is under way its events are consumed, so the
 * gallery does not scroll. The hide-navigation-control settings turn them off.
 */
abstract class NavigationGestureHandler {
    final GalleryHost host;
    private float startX = -1;
    private boolean fromLeft;

    NavigationGestureHandler(GalleryHost host) {
        this.host = host;
    }

    abstract void onBack();

    abstract void onPlay();

    boolean handleTouch(MotionEvent event) {
        // The strip is 24 dp wide, so at density 2 it covers 48 pixels at each edge.
        float edge = 24 * host.getContext().getResources().getDisplayMetrics().density;
        int width = host.getContext().getResources().getDisplayMetrics().widthPixels;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = -1;
                // Outside SHOW, no swipe starts and the event falls through to the gallery.
                if (host.view.renderer.controlVisibility() != ControlVisibility.SHOW) {
                    return false;
                }
                if (event.getX() < edge || event.getX() > width - edge) {
                    startX = event.getX();
                    fromLeft = event.getX() < edge;
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                return startX >= 0;
            case MotionEvent.ACTION_UP:
                if (startX < 0) {
                    return false;
                }
                // Travel is measured inwards from the starting edge. Moving back toward the edge
                // gives a negative value, which never fires.
                float travel = fromLeft ? event.getX() - startX : startX - event.getX();
                startX = -1;
                // The swipe must go more than a quarter of the width. On a 1080-pixel screen that
                // is over 270 pixels. A shorter swipe is still consumed.
                if (travel > width / 4f) {
                    if (fromLeft) {
                        onBack();
                    } else {
                        onPlay();
                    }
                }
                return true;
            default:
                if (event.getPointerCount() > 1) {
                    startX = -1;
                }
                return false;
        }
    }
}
