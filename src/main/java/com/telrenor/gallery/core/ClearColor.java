/*
 * Holds a frame's clear colour as four floats.
 */
package com.telrenor.gallery.core;

/**
 * Colour a frame is cleared to, each channel from 0 to 1.
 */
public class ClearColor {
    public float red;
    public float green;
    public float blue;
    public float alpha = 1;

    /** Sets the channels from an ARGB colour int. */
    public void set(int argb) {
        // Each channel is one byte scaled to 0..1. For 0x80FF0000, alpha is 128/255 (about 0.5),
        // red is 1, and green and blue are 0.
        alpha = ((argb >>> 24) & 0xff) / 255f;
        red = ((argb >> 16) & 0xff) / 255f;
        green = ((argb >> 8) & 0xff) / 255f;
        blue = (argb & 0xff) / 255f;
    }
}
