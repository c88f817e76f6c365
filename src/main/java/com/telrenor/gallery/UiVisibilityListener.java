/*
 * Reacts to each system UI visibility change by posting a UiVisibilityRunnable to the activity's
 * handler, so the FAB update runs later on that handler's thread.
 */
package com.telrenor.gallery;

import android.view.View;

class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    final MediaViewActivity activity;

    UiVisibilityListener(MediaViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        activity.uiHandler.post(new UiVisibilityRunnable(this));
    }
}
