/*
 * Links the playback seek bar to the media player, with progress in milliseconds.
 */
package com.telrenor.holoplayer;

import android.widget.SeekBar;

class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {

    final VideoPlayerActivity activity;
    boolean userSeeking;

    VideoSeekListener(VideoPlayerActivity activity) {
        this.activity = activity;
        userSeeking = false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label updates on every change, programmatic ones included. seekTo runs only during a
        // drag, so setProgress from the pause handler does not seek.
        activity.currentTimeView.setText(activity.formatTime(progress));

        if (userSeeking) {
            activity.mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        userSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        userSeeking = false;
    }
}
