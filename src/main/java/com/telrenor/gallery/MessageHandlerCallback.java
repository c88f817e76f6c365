/*
 * Passes each Handler message to GalleryRenderer.dispatchMessage. If that throws, the error is
 * swallowed and false is returned, so the Handler then runs its own handleMessage.
 */
package com.telrenor.gallery;

import android.os.Handler;
import android.os.Message;

class MessageHandlerCallback implements Handler.Callback {
    final GalleryRenderer host;

    MessageHandlerCallback(GalleryRenderer host) {
        this.host = host;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean res = false;
        try {
            res = host.dispatchMessage(msg);
        } catch (Throwable th) {
        }
        return res;
    }
}
