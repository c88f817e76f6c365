/*
 * Implemented by whoever calls setup; PlayerReadyListener calls it once the player is prepared.
 */
package com.telrenor.holoplayer;

/**
 * Told once the scene and its player are ready, with the texture's u bounds of the left and
 * right picture.
 */
public interface HoloViewListener {
    void onReady(float leftMaxU, float rightMinU);
}
