package com.telrenor.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

/**
 * <p>
 * Handles audio playback and audio focus. Plays a list of local files or, when no playlist
 * is set, a raw resource.
 * </p>
 * <p>
 * To play a list of local files:
 * </p>
 * <pre>{@code
 * Playlist playlist = new Playlist();
 * playlist.add("/mnt/storage/mystuff/myfile.ogg");
 * playlist.add("/mnt/storage/mystuff/myfile.mp3");
 * audioPlayer.setPlaylist(playlist);
 * audioPlayer.play();
 * }</pre>
 */
public class AudioPlayer implements AudioManager.OnAudioFocusChangeListener {

  private Handler handler;

  private AudioManager audioManager;

  Context context;

  private MediaPlayer player = null;

  /**
   * When true, play() treats player as ready: it only requests focus and starts. Stopping playback
   * clears it.
   */
  boolean fromResource = false;

  private boolean playing = false;

  Playlist playlist;

  private int resourceId;

  /**
   * Constructs an AudioPlayer.
   */
  public AudioPlayer(Context context) {
    this.context = context;
    this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    // Bound to the constructing thread's looper. Toasts from showNotFound run on that thread.
    this.handler = new Handler();
  }

  private void showNotFound() {
    handler.post(new FileNotFoundToast(this));
  }

  final void stopPlayback() {
    abandonFocus();
    fromResource = false;
    playing = false;
    if (player != null) {
      player.release();
      player = null;
    }
  }

  /**
   * The playlist, if supplied.
   */
  public Playlist getPlaylist() {
    return playlist;
  }

  /**
   * Sets playlist and stops the current playback.
   */
  public void setPlaylist(Playlist playlist) {
    this.playlist = playlist;
    stopPlayback();
  }

  /**
   * Plays the audio either from playlist if supplied or from the raw resource otherwise.
   */
  public void play() {
    // Playback starts only when focus is granted. Otherwise the prepared player stays idle.
    if (fromResource && player != null) {
      int result = audioManager.requestAudioFocus(this,
          // Use the music stream.
          AudioManager.STREAM_MUSIC,
          // Request permanent focus.
          AudioManager.AUDIOFOCUS_GAIN);

      if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
        playing = true;
        player.start();
      }
    } else {
      // A non-empty playlist takes precedence over resourceId.
      if (playlist != null && playlist.items != null && !playlist.items.isEmpty()) {
        try {
          String path = playlist.currentPath();
          if (path == null) {
            showNotFound();
          } else {
            // A player still preparing from an earlier call is released first.
            if (player != null) {
              player.release();
            }
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // A single track loops. Longer playlists advance in PlayerCompletionListener.
            if (playlist.items.size() == 1) {
              player.setLooping(true);
            }
            player.setOnPreparedListener(new PlayerPreparedListener(this));
            // This returns at once. PlayerPreparedListener then sets fromResource and calls play()
            // again, which takes the branch above.
            player.prepareAsync();
            player.setOnCompletionListener(new PlayerCompletionListener(this));
          }
        } catch (Throwable t) {
          // On any failure, the partly built player is released and no toast is shown.
          try {
            if (player != null) {
              player.release();
              player = null;
            }
          } catch (Throwable ignored) {
          }
        }
      } else if (resourceId == 0) {
        showNotFound();
      } else {
        // create returns a prepared player. Setting fromResource makes the recursive play()
        // request focus and start.
        player = MediaPlayer.create(context, resourceId);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setLooping(true);
        fromResource = true;
        play();
      }
    }
  }

  public void pause() {
    if (player != null && playing) {
      playing = false;
      player.pause();
    }
  }

  /**
   * Pauses playback and gives up audio focus.
   */
  public void abandonFocus() {
    pause();
    audioManager.abandonAudioFocus(this);
  }

  /**
   * Releases the player and drops the context and audio manager.
   */
  public void destroy() {
    // After this, context and audioManager are null, so a later stopPlayback or play would throw
    // NullPointerException.
    stopPlayback();
    context = null;
    audioManager = null;
  }

  /**
   * Pauses, resumes or stops playback as audio focus changes.
   */
  @Override
  public void onAudioFocusChange(int focusChange) {
    // A transient loss keeps the player paused, a gain resumes it, and a permanent loss releases
    // it.
    if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
      pause();
    } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
      play();
    } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
      stopPlayback();
    }
  }
}
