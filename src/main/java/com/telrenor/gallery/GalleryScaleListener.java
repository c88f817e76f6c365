/*
 * Sends pinch gestures to GalleryView as relative zoom and flags the pinch so
 * GalleryGestureListener ignores scrolls and flings.
 */
package com.telrenor.gallery;

import android.view.ScaleGestureDetector;

class GalleryScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final GalleryView view;

    GalleryScaleListener(GalleryView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        try {
            view.zoomBy(false, detector.getScaleFactor());
        } catch (Throwable e) {
        }
        // Returning false keeps the detector accumulating, so each factor is measured from the
        // span at onScaleBegin.
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        view.getRenderer().onScaleBegin();
        view.scaleInProgress = true;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        view.getRenderer().onScaleEnd();
        view.scaleInProgress = false;
    }
}
