/*
 * Runs worker-thread messages through GalleryView.handleAnimationMessage while holding the view's
 * lock, and reports any failure as an unhandled message.
 */
package com.telrenor.gallery;

import android.os.Handler;
import android.os.Message;

class MessageCallback implements Handler.Callback {
    final GalleryView view;
    final GalleryHost host;

    MessageCallback(GalleryView view, GalleryHost host) {
        this.view = view;
        this.host = host;
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            synchronized (view.lock) {
                return view.handleAnimationMessage(msg);
            }
        } catch (Throwable e) {
            return false;
        }
    }
}
