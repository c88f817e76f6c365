/*
 * Handler callback that passes each message and its owner to GalleryRenderer.dispatchMessage and
 * returns that result. Any throwable makes it report the message as unhandled.
 */
package com.telrenor.gallery;

import android.os.Handler;
import android.os.Message;

class OwnerMessageCallbackB implements Handler.Callback {
    final GalleryRenderer owner;

    OwnerMessageCallbackB(GalleryRenderer gallerySurfaceRenderer) {
        owner = gallerySurfaceRenderer;
    }

    public boolean handleMessage(Message message) {
        boolean handled;
        try {
            handled = GalleryRenderer.dispatchMessage(owner, message);
        } catch (Throwable throwable) {
            return false;
        }
        return handled;
    }
}
