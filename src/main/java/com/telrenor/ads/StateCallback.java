/*
 * Callback interface that receives a single boolean when a state changes.
 */
package com.telrenor.ads;

public interface StateCallback
{

    public abstract void onStateChanged(boolean flag);
}
