/*
 * Handler callback that runs the owner's pruneCaches for every message, whatever its content. It
 * returns true when that call completes and false when it throws.
 */
package com.telrenor.gallery;

import android.os.Handler;
import android.os.Message;

class OwnerStopCallback implements Handler.Callback {
    final GalleryRenderer owner;

    OwnerStopCallback(GalleryRenderer gallerySurfaceRenderer) {
        owner = gallerySurfaceRenderer;
    }

    public boolean handleMessage(Message message) {
        boolean handled;
        try {
            owner.pruneCaches();
            handled = true;
        } catch (Throwable throwable) {
            return false;
        }
        return handled;
    }
}
