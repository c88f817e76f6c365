/*
 * After prepareAsync finishes, marks the player ready so AudioPlayer.play requests audio focus and
 * starts it instead of building a new player.
 */
package com.telrenor.utils;

import android.media.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
  final AudioPlayer audioPlayer;

  PlayerPreparedListener(AudioPlayer audioPlayer) {
    this.audioPlayer = audioPlayer;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    audioPlayer.fromResource = true;
    audioPlayer.play();
  }
}
