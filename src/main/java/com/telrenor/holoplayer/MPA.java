package com.telrenor.holoplayer;

/**
 * The hologram player as the manifest names it.
 */
public class MPA extends VideoPlayerActivity {
}
