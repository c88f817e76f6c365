/*
 * Finishes the viewer activity on any touch and consumes the event, so tapping the web page closes
 * the image.
 */
package com.telrenor.gallery;

import android.view.MotionEvent;
import android.view.View;

class FinishOnTouchListener implements View.OnTouchListener {
    final ImageViewerActivity activity;

    FinishOnTouchListener(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.finish();
        return true;
    }

}
