/*
 * Drives GalleryView flings with its OverScroller and turns the scroller's absolute position into
 * per-step deltas, which updateScroll sends to the renderer.
 */
package com.telrenor.gallery;

class ScrollFlingController implements FlingController {
    final GalleryView view;

    ScrollFlingController(GalleryView view) {
        this.view = view;
    }

    @Override
    public void fling(int velocityX, int velocityY) {
        view.totalScrollX = 0.0f;
        view.totalScrollY = 0.0f;
        // Starts at the origin, with each velocity clamped to ±30000 and bounds of ±50000, e.g.
        // 45000 becomes 30000.
        view.scroller.fling(0, 0, Math.max(-30000, Math.min(velocityX, 30000)), Math.max(-30000, Math.min(velocityY, 30000)), -50000, 50000, -50000, 50000);
    }

    @Override
    public void updateFling() {
        // Once finished, this stops the loop, relocks scrolling and ends the touch.
        if (view.scroller.isFinished() || !view.scroller.computeScrollOffset()) {
            view.animating = false;
            view.renderer.setScrollLocked(true);
            view.renderer.endTouch();
        } else {
            // The step is the offset from the start minus what was already applied, e.g. an offset
            // of 120 after 100 applied gives 20.
            view.scrollDeltaX = (float)(view.scroller.getCurrX() - view.scroller.getStartX()) - view.totalScrollX;
            view.totalScrollX += view.scrollDeltaX;
            view.scrollDeltaY = (float)(view.scroller.getCurrY() - view.scroller.getStartY()) - view.totalScrollY;
            view.totalScrollY += view.scrollDeltaY;

            view.updateScroll();
        }
    }
}
