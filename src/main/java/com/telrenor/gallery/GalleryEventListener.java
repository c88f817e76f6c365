/*
 * Relays GalleryRenderer's events to MediaViewActivity: texts go to Messages.show, and the
 * slideshow's start and end each post a KeepScreenOnRunnable.
 */
package com.telrenor.gallery;

import com.telrenor.utils.Messages;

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
        Messages.show(message, activity);
    }

    @Override
    public void pause() {
        // Posted through the activity's uiHandler, because the renderer calls this from onPlay
        // while it holds its own lock.
        activity.uiHandler.post(new KeepScreenOnRunnable(this, true));
    }

    @Override
    public void resume() {
        activity.uiHandler.post(new KeepScreenOnRunnable(this, false));
    }
}
