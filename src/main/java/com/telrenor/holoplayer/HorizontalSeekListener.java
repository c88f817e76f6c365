/*
 * Applies drags on the horizontal bar to the view's horizontal offset and redraws.
 */
package com.telrenor.holoplayer;

import android.widget.SeekBar;

class HorizontalSeekListener implements SeekBar.OnSeekBarChangeListener {

    final VideoPlayerActivity activity;
    boolean userSeeking;

    HorizontalSeekListener(VideoPlayerActivity activity) {
        this.activity = activity;
        userSeeking = false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The userSeeking guard stops programmatic setProgress calls from the zoom and ready
        // handlers from writing back.
        if (userSeeking) {
            // Inverse of the offset * limit * 100 sync: with limit 2, progress 50 gives 50 / 2 /
            // 100 = 0.25.
            activity.glView.settings.horizontalOffset = (progress / activity.glView.settings.horizontalLimit) / 100.0F;
            activity.glView.requestRender();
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
