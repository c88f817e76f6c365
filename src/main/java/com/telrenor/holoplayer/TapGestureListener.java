/*
 * Catches confirmed single taps on the player and posts a play/pause toggle to the activity's
 * handler.
 */
package com.telrenor.holoplayer;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

    final VideoPlayerActivity activity;

    TapGestureListener(VideoPlayerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent ev) {
        activity.handler.post(new PlayPauseRunnable(this));
        // Returning true marks the tap as consumed.
        return true;
    }
}
