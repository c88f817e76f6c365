/*
 * Forwards each selection-state change to the activity's UI handler as an ActionModeRunnable, so
 * the action mode is changed only on that handler's thread.
 */
package com.telrenor.gallery;

/**
 * Selection state from the renderer: true starts the action mode, or refreshes it when it is
 * already on; false ends it. Runs on the activity's UI handler whichever thread calls.
 */
class GalleryStateListener implements BooleanCallback {
    final MediaViewActivity activity;

    GalleryStateListener(MediaViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final boolean selecting) {
        activity.uiHandler.post(new ActionModeRunnable(this, selecting));
    }
}
