/*
 * Applies the zoom bar to the view and re-syncs the horizontal and vertical bars to the limits
 * that change with zoom.
 */
package com.telrenor.holoplayer;

import android.widget.SeekBar;

class ZoomSeekListener implements SeekBar.OnSeekBarChangeListener {

    final VideoPlayerActivity activity;
    final SeekBar horizontalBar;
    final SeekBar verticalBar;

    ZoomSeekListener(VideoPlayerActivity activity, SeekBar horizontalBar, SeekBar verticalBar) {
        this.activity = activity;
        this.horizontalBar = horizontalBar;
        this.verticalBar = verticalBar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Reacts to programmatic changes too, such as ProgressUpdateRunnable's setProgress;
        // progress 50 of 100 gives zoom 0.5.
        activity.glView.settings.zoom = progress / 100f;
        // The limits must be updated before the bars are re-synced, because bar progress is offset
        // * new limit * 100.
        activity.glView.settings.updateLimits();
        // Those bars' listeners ignore changes outside a drag, so re-syncing leaves the offsets
        // unchanged.
        horizontalBar.setProgress((int) (activity.glView.settings.horizontalOffset * activity.glView.settings.horizontalLimit * 100));
        verticalBar.setProgress((int) (activity.glView.settings.verticalOffset * activity.glView.settings.verticalLimit * 100));
        activity.glView.requestRender();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
