/*
 * Runnable that AudioPlayer posts to its Handler to show a long not-found toast, reading the
 * player's context when it runs.
 */
package com.telrenor.utils;

import android.widget.Toast;

import com.telrenor.res.Strings;

class FileNotFoundToast implements Runnable {
  final AudioPlayer audioPlayer;

  FileNotFoundToast(AudioPlayer audioPlayer) {
    this.audioPlayer = audioPlayer;
  }

  @Override
  public void run() {
    Toast.makeText(audioPlayer.context,
        audioPlayer.context.getString(Strings.audio_file_not_found), Toast.LENGTH_LONG).show();
  }
}
