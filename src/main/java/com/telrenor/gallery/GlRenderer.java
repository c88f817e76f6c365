/*
 * Holds the geometry and camera state that GL tile renderers share: native-order direct buffers
 * for a unit quad's corners, texture coordinates and six indices, plus projection, view and
 * combined matrices and the aspect ratio. Subclasses supply texture upload and deletion, resizing,
 * clearing and per-tile drawing, and read these buffers and matrices as they draw.
 */
package com.telrenor.gallery;

import android.graphics.Bitmap;

import com.telrenor.gallery.core.ClearColor;
import com.telrenor.gallery.core.TransformMatrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Base of the tile renderers: one unit quad (-1..1 on x and y) drawn as two triangles, the
 * camera matrices, and the two overlay icons drawn over tiles.
 */
public abstract class GlRenderer {

    /** An overlay icon: its size in the same units as TileInfo's width and height, and its texture. */
    public static class Icon {
        public float width;
        public float height;
        public int textureId = -1;
    }

    /**
     * Two triangles, 0-1-2 and 0-2-3, share the diagonal from corner 0 to corner 2 and together
     * cover the quad.
     */
    protected final short[] indices = {0, 1, 2, 0, 2, 3};
    protected final FloatBuffer vertexBuffer = floats(new float[] {-1, -1, 0, 1, -1, 0, 1, 1, 0, -1, 1, 0});
    /**
     * V is 1 at the bottom edge (y = -1) and 0 at the top, so a bitmap's first row, its top, lands
     * at the top of the quad.
     */
    protected final FloatBuffer texCoordBuffer = floats(new float[] {0, 1, 1, 1, 1, 0, 0, 0});
    protected final ShortBuffer indexBuffer;
    protected float[] projectionMatrix = new float[16];
    protected float[] viewMatrix = new float[16];
    protected float[] viewProjectionMatrix = new float[16];
    protected float aspectRatio = 1;
    public final Icon mediaIcon = new Icon();
    public final Icon selectionIcon = new Icon();

    protected GlRenderer() {
        // Two bytes per short, in the native-order direct buffer that GL reads from client memory.
        // position(0) rewinds after put so GL starts reading at the first index.
        indexBuffer = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        indexBuffer.put(indices).position(0);
    }

    private static FloatBuffer floats(float[] values) {
        // Four bytes per float, with the same native order and rewind as the index buffer.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public abstract int getMaxTextureSize(GL10 gl);

    /** Uploads the bitmap into texture resId, or into a new texture when resId is negative. */
    public abstract int uploadTexture(GL10 gl, int resId, Bitmap bitmap);

    public abstract void deleteTexture(GL10 gl, int resId);

    protected abstract void onSurfaceChanged(GL10 gl, int width, int height);

    public abstract void drawItem(GL10 gl, TileInfo item, TransformMatrix matrix, int texture, float opacity);

    public abstract void clearFrame(GL10 gl, ClearColor clearColor);
}
