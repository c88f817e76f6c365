/*
 * Broadcast receiver that turns an intent whose action equals the owner's refreshAction into an
 * empty message 31 on the owner's worker handler, and ignores every other action.
 */
package com.telrenor.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActionReceiver extends BroadcastReceiver {
    final GalleryRenderer owner;

    ActionReceiver(GalleryRenderer gallerySurfaceRenderer) {
        super();
        owner = gallerySurfaceRenderer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Because equals is called on refreshAction, an intent with a null action just fails
            // the test.
            if (owner.refreshAction.equals(intent.getAction())) {
                owner.workerHandler.sendEmptyMessage(31);
            }
        } catch (Throwable throwable) {
            // Errors are ignored.
        }
    }
}
