/*
 * Sets the keep-screen-on flag on the listener's activity window when keepOn is true and clears it
 * otherwise. The flag holds only while that window is visible.
 */
package com.telrenor.gallery;

import android.view.WindowManager;

class KeepScreenOnRunnable implements Runnable {

    final GalleryEventListener listener;
    final boolean keepOn;

    KeepScreenOnRunnable(GalleryEventListener listener, boolean keepOn) {
        this.listener = listener;
        this.keepOn = keepOn;
    }

    @Override public void run() {
        if (keepOn) {
            listener.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            listener.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
