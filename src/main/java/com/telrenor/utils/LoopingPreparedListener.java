/*
 * Turns looping on once the VideoView's media is prepared, so the video restarts when it reaches
 * its end.
 */
package com.telrenor.utils;

import android.media.MediaPlayer;

class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
  final VideoPlayerActivity activity;

  LoopingPreparedListener(VideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPrepared(MediaPlayer mediaPlayer) {
    mediaPlayer.setLooping(true);
  }
}
