/*
 * When a track ends in a playlist of more than one item, advances to the next item, releases the
 * current player and starts the next track.
 */
package com.telrenor.utils;

import android.media.MediaPlayer;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
  final AudioPlayer audioPlayer;

  PlayerCompletionListener(AudioPlayer audioPlayer) {
    this.audioPlayer = audioPlayer;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    if (audioPlayer.playlist.items.size() > 1) {
      audioPlayer.playlist.next();
      audioPlayer.stopPlayback();
      audioPlayer.play();
    }
  }
}
