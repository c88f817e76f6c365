/*
 * Per-tile rendering record: texture id, bitmaps, fitted size and offsets, grid position, load and
 * selection flags, and the media item the tile shows. copyWith builds a new tile for another item
 * from this tile's layout and texture fields.
 */
package com.telrenor.gallery;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.telrenor.gallery.core.MediaItem;

public class TileInfo {
    public int texId;
    public float scale;
    public float fitWidth;
    public Bitmap bitmap;
    public Matrix matrix;
    public Bitmap placeholderBitmap;
    public boolean placeholder;
    public boolean loaded;
    public boolean selected;
    public float progress;
    public int order;
    public int gridY;
    public float fitHeight;
    public float offsetX;
    public float offsetY;
    public int gridX;
    boolean dirty;
    public boolean isNew;
    public int sampleSize;
    MediaItem item;
    boolean visible;
    boolean shown;
    /** Size of the drawn quad, in the units of GlRenderer's icons. */
    float width = 1;
    float height = 1;
    /** Drawn without the media and selection icons. */
    boolean overlayDisabled;

    public TileInfo() {
        dirty = false;
        isNew = false;
        // fitWidth, fitHeight and texId start at -1 until they are set, while width and height
        // start at 1.
        fitWidth = -1F;
        fitHeight = -1F;
        progress = 0f;
        placeholder = false;
        selected = false;
        texId = -1;
        bitmap = null;
        placeholderBitmap = null;
    }

    public TileInfo copyWith(MediaItem mediaitem, boolean loaded, int order) {
        TileInfo textureinfo = new TileInfo();
        textureinfo.isNew = isNew;
        textureinfo.item = mediaitem;
        if (bitmap != null) {
            // The bitmap is passed through Bitmap.createBitmap; when the source is null, the
            // copy's bitmap stays null.
            textureinfo.bitmap = Bitmap.createBitmap(bitmap);
        }
        // selected, progress, matrix, placeholderBitmap, sampleSize, width, height and
        // overlayDisabled are not carried over, so they keep the constructor's defaults.
        textureinfo.loaded = loaded;
        textureinfo.order = order;
        textureinfo.gridX = gridX;
        textureinfo.gridY = gridY;
        textureinfo.texId = texId;
        textureinfo.scale = scale;
        textureinfo.fitWidth = fitWidth;
        textureinfo.fitHeight = fitHeight;
        textureinfo.offsetX = offsetX;
        textureinfo.offsetY = offsetY;
        textureinfo.placeholder = placeholder;
        textureinfo.visible = visible;
        textureinfo.dirty = dirty;
        textureinfo.shown = shown;
        return textureinfo;
    }

    public String toString() {
        String s;
        if (item == null) {
            s = "";
        } else {
            s = item.toString();
        }
        // The label "visible" reports the shown field, not the visible field.
        return s + " tex_id : " + texId + " visible : " + shown + " placeHolder : " + placeholder;
    }
}
