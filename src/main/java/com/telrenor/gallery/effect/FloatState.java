/*
 * Wraps one mutable float so it can be shared and serialized.
 */
package com.telrenor.gallery.effect;

import java.io.Serializable;

/**
 * One float that a transform keeps between frames, such as its camera depth.
 */
public class FloatState implements Serializable {
    public float value;
}
