/*
 * Scale and position of one drawn state, with scaleX and scaleY starting at 1 and scale at 0.
 */
package com.telrenor.gallery;

import com.telrenor.gallery.core.TransformMatrix;

public class TransformState {
    public float scale;
    public TransformMatrix position;
    public float scaleX;
    public float scaleY;

    public TransformState() {
        position = new TransformMatrix();
        scaleX = 1.0F;
        scaleY = 1.0F;
    }
}
