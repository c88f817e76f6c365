package com.telrenor.gallery;

import android.view.WindowManager;
import android.widget.Toast;

/**
 * Events from the renderer: messages for the user, and the slideshow's start (pause) and end
 * (resume), during which the screen stays on.
 */
class GalleryEventListener implements StringCallback, PauseResumable {
    final MediaViewActivity activity;

    GalleryEventListener(MediaViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStringResult(String message) {
        activity.uiHandler.post(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void pause() {
        activity.uiHandler.post(() -> activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
    }

    @Override
    public void resume() {
        activity.uiHandler.post(() -> activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
    }
}
