/*
 * Content observer that sends message 29 to the owner's worker handler on each change while the
 * owner is not paused. Changes that arrive during a pause are dropped, not queued.
 */
package com.telrenor.gallery;

import android.database.ContentObserver;
import android.os.Handler;

class MediaContentObserver extends ContentObserver {
    final GalleryRenderer owner;

    public MediaContentObserver(GalleryRenderer gallerySurfaceRenderer, Handler handler) {
        super(handler);
        owner = gallerySurfaceRenderer;
    }

    public void onChange(boolean selfChange) {
        if (!owner.paused) {
            owner.workerHandler.sendEmptyMessage(29);
        }
    }
}
