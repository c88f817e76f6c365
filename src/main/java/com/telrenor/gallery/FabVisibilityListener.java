/*
 * Receives a visibility result for a floating action button and posts the change to
 * activity.uiHandler as a FabVisibilityRunnable, so the view is changed on that handler's thread.
 */
package com.telrenor.gallery;

import android.support.design.widget.FloatingActionButton;

class FabVisibilityListener implements BooleanCallback {

    final MediaViewActivity activity;
    final FloatingActionButton fab;

    FabVisibilityListener(MediaViewActivity activity, FloatingActionButton fab) {
        this.activity = activity;
        this.fab = fab;
    }

    @Override public void onResult(boolean visible) {
        activity.uiHandler.post(new FabVisibilityRunnable(this, visible));
    }
}
