/*
 * Lets GalleryView start a fling, then advance it one step per call.
 */
package com.telrenor.gallery;

interface FlingController {
    public void updateFling();

    public void fling(int velocityX, int velocityY);
}
