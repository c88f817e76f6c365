/*
 * Applies a posted visibility to the floating action button: true shows it, false uses GONE so the
 * button also gives up its layout space; any exception is ignored.
 */
package com.telrenor.gallery;

import android.view.View;

class FabVisibilityRunnable implements Runnable {

    final FabVisibilityListener listener;
    final boolean visible;

    FabVisibilityRunnable(FabVisibilityListener listener, boolean visible) {
        this.listener = listener;
        this.visible = visible;
    }

    @Override public void run() {
        try {
            if (visible) {
                listener.fab.setVisibility(View.VISIBLE);
            } else {
                listener.fab.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
        }
    }
}
