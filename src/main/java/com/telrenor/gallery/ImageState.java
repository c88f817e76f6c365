/*
 * Serializable per-album view state: position, zoom, grid size, selection, tilt, crop, rotation,
 * source size and load fields. reset restores only the layout and position fields, so item, crop,
 * alpha, sampleSize, order, aspect, source size, loadState and tileIndex keep their values across
 * it.
 */
package com.telrenor.gallery;

import com.telrenor.gallery.core.MediaItem;

import java.io.Serializable;

public class ImageState
        implements Serializable {
    public MediaItem item;
    public int type;
    public int lastIndex;
    public float posX;
    public float posY;
    float zoomX;
    float zoomY;
    public int columns;
    public int rows;
    int selection;
    public float scaleValue;
    public int flipState;
    public int frameIndex;
    boolean dirty;
    public float tiltX;
    public float tiltY;
    public int order;
    public float alpha;
    public int sampleSize;
    public int mode;
    public float cropX;
    public float cropY;
    public float cropScale;
    public int rotation;
    public float aspect;
    public int srcWidth;
    public int srcHeight;
    public int loadState;
    /** Index of the tile at the scroll position. */
    public int tileIndex;

    public ImageState() {
        reset();
    }

    public void reset() {
        type = 0;
        lastIndex = 0;
        posX = 0.0F;
        scaleValue = 0.0F;
        flipState = 0;
        frameIndex = 0;
        // posY copies posX, which was just set to 0, so both coordinates start at 0.
        posY = posX;
        zoomX = 1.0F;
        zoomY = 1.0F;
        columns = 1;
        rows = 1;
        // -1 rather than 0, so it matches no non-negative index.
        selection = -1;
        tiltX = 0.0F;
        tiltY = 0.0F;
        rotation = 0;
        mode = 0;
    }
}
