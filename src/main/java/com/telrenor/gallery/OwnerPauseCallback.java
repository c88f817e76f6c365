/*
 * Handler callback that runs the owner's settleLayout for every message, whatever its content. It
 * returns true when that call completes and false when it throws.
 */
package com.telrenor.gallery;

import android.os.Handler;
import android.os.Message;

class OwnerPauseCallback implements Handler.Callback {
    final GalleryRenderer owner;

    OwnerPauseCallback(GalleryRenderer gallerySurfaceRenderer) {
        owner = gallerySurfaceRenderer;
    }

    public boolean handleMessage(Message message) {
        boolean handled = false;
        try {
            owner.settleLayout();
            handled = true;
        } catch (Throwable throwable) {
            return handled;
        }
        return handled;
    }
}
