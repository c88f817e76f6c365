/*
 * Copies the view's offsets and zoom into their bars, and the video duration into the label and
 * seek bar.
 */
package com.telrenor.holoplayer;

class ProgressUpdateRunnable implements Runnable {

    final HoloRendererCallback owner;

    ProgressUpdateRunnable(HoloRendererCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Offsets scale by limit * 100 to become bar progress: offset 0.25 with limit 2 gives 50.
        owner.horizontalBar.setProgress((int) (owner.activity.glView.settings.horizontalOffset * owner.activity.glView.settings.horizontalLimit * 100));
        owner.verticalBar.setProgress((int) (owner.activity.glView.settings.verticalOffset * owner.activity.glView.settings.verticalLimit * 100));
        owner.zoomBar.setProgress((int) (owner.activity.glView.settings.zoom * 100));

        owner.activity.durationView.setText(owner.activity.formatTime(owner.activity.mediaPlayer.getDuration()));
        // With max equal to the duration in milliseconds, seek-bar progress equals playback
        // position in milliseconds.
        owner.activity.seekBar.setMax(owner.activity.mediaPlayer.getDuration());
    }
}
