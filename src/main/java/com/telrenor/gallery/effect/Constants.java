/*
 * Gives transforms a float PI so their angle math stays in float.
 */
package com.telrenor.gallery.effect;

/**
 * Base of the transforms that work in radians.
 */
public class Constants extends BaseTransform {
    protected static final float PI = (float) Math.PI;
}
