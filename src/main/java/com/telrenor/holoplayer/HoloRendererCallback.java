/*
 * Once the video view reports ready, syncs the activity's seek bars and duration label to the
 * view's settings.
 */
package com.telrenor.holoplayer;

import android.widget.SeekBar;

class HoloRendererCallback implements HoloViewListener {

    final VideoPlayerActivity activity;
    final SeekBar horizontalBar;
    final SeekBar verticalBar;
    final SeekBar zoomBar;

    HoloRendererCallback(VideoPlayerActivity activity, SeekBar horizontalBar, SeekBar verticalBar, SeekBar zoomBar) {
        this.activity = activity;
        this.horizontalBar = horizontalBar;
        this.verticalBar = verticalBar;
        this.zoomBar = zoomBar;
    }

    @Override
    public void onReady(float leftMaxU, float rightMinU) {
        // The handler runs the update on the activity's thread, whatever thread calls onReady;
        // both arguments go unused.
        activity.handler.post(new ProgressUpdateRunnable(this));
    }
}
