/*
 * Turns GestureDetector callbacks into GalleryView and renderer actions. Taps, double taps and
 * long presses first stop any running fling, then go to the renderer. Scrolls and flings move the
 * view only while no pinch is in progress, and a down event unlocks scrolling. Every callback
 * swallows any Throwable, and each boolean callback returns true, so the detector treats the event
 * as handled.
 */
package com.telrenor.gallery;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GalleryGestureListener extends GestureDetector.SimpleOnGestureListener {
    final GalleryView view;

    GalleryGestureListener(GalleryView view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        try {
            view.scroller.forceFinished(true);
            if (!view.getRenderer().handleDoubleTap(e)) {
                // If the renderer does not take the double tap itself, zoomBy is called with
                // absolute set and a factor of 1.0.
                view.zoomBy(true, 1.0f);
            }
        } catch (Throwable e1) {

        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        try {
            view.getRenderer().setScrollLocked(false);
        } catch (Throwable e1) {

        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            if (!view.scaleInProgress) {
                if (view.getRenderer().canScroll()) {
                    view.getRenderer().setScrollLocked(false);
                    // Velocities are negated and truncated to int before startFling, e.g. 1200.7
                    // px/s becomes -1200.
                    view.startFling((int) (-velocityX), (int) (-velocityY));
                }
            }
        } catch (Throwable e) {
        }

        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        try {
            view.scroller.forceFinished(true);
            view.getRenderer().handleLongPress(e);
        } catch (Throwable e1) {

        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        try {
            if (!view.scaleInProgress) {
                // Scrolling is ignored until the renderer reports its layout settled. The deltas
                // are stored on the view, where updateScroll passes them on.
                if (view.getRenderer().isLayoutSettled()) {
                    view.scroller.forceFinished(true);
                    view.getRenderer().switchToManual();
                    view.scrollDeltaX = distanceX;
                    view.scrollDeltaY = distanceY;
                    view.updateScroll();
                }
            }
        } catch (Throwable e) {
        }

        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        try {
            view.scroller.forceFinished(true);
            view.getRenderer().handleSingleTap(event);
        } catch (Throwable e) {

        }
        return true;
    }
}
