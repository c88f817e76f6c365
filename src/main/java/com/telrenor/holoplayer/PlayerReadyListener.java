/*
 * Forwards the player's prepared event to a HoloViewListener; attachPlayer sets it just before
 * prepareAsync, so onReady fires once preparation ends.
 */
package com.telrenor.holoplayer;

import android.media.MediaPlayer;

class PlayerReadyListener implements MediaPlayer.OnPreparedListener {

    final HoloViewListener listener;

    PlayerReadyListener(HoloViewListener listener) {
        this.listener = listener;
    }

    /**
     * The whole texture is one picture, so its u bounds are 1 and 0.
     */
    @Override public void onPrepared(MediaPlayer mp) {
        listener.onReady(1f, 0f);
    }
}
