/*
 * Wraps view.attachPlayer() in a Runnable so the call runs wherever the Runnable is posted.
 */
package com.telrenor.holoplayer;

class AttachPlayerRunnable implements Runnable {

    final HoloVideoView view;

    AttachPlayerRunnable(HoloVideoView view) {
        this.view = view;
    }

    @Override public void run() {
        view.attachPlayer();
    }
}
