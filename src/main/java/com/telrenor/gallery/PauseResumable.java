/*
 * A two-method contract for objects that can be paused and later resumed.
 */
package com.telrenor.gallery;

public interface PauseResumable {
    void pause();
    void resume();
}
