/*
 * Toggles playback on a confirmed single tap. Pausing shows the controls and leaves fullscreen;
 * resuming hides them and returns to fullscreen.
 */
package com.telrenor.holoplayer;

import android.view.View;

class PlayPauseRunnable implements Runnable {

    final TapGestureListener owner;

    PlayPauseRunnable(TapGestureListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.mediaPlayer.isPlaying()) {
            // Copying the position into the seek bar before pausing updates the elapsed-time label
            // through VideoSeekListener without seeking, since no drag is in progress.
            owner.activity.seekBar.setProgress(owner.activity.mediaPlayer.getCurrentPosition());
            owner.activity.mediaPlayer.pause();
            owner.activity.controlsCard.setVisibility(View.VISIBLE);
            owner.activity.controlsCard.setAlpha(0f);
            owner.activity.controlsCard.animate().alpha(1f);
            owner.activity.exitFullscreen();
        } else {
            owner.activity.enterFullscreen();
            owner.activity.controlsCard.animate().alpha(0f);
            owner.activity.controlsCard.setVisibility(View.GONE);
            owner.activity.mediaPlayer.start();
        }
    }
}
