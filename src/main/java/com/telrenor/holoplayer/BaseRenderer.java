/*
 * Gives video renderers one interleaved quad buffer and a matrix. drawQuad binds the scene's
 * program and external texture, feeds matrix and the scene's texture matrix to the shader, and
 * draws four vertices as a strip. Subclasses set matrix before each drawQuad, so one quad can be
 * drawn several times per frame in different places.
 */
package com.telrenor.holoplayer;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A quad of four vertices drawn as a triangle strip, five floats a vertex: x, y, z, u, v.
 */
public abstract class BaseRenderer {
    /**
     * Strip order is bottom-left, bottom-right, top-left, top-right, which gives triangles 0-1-2
     * and 1-2-3.
     */
    private static final float[] QUAD = {
            -1, -1, 0, 0, 1,
            1, -1, 0, 1, 1,
            -1, 1, 0, 0, 0,
            1, 1, 0, 1, 0,
    };

    protected final FloatBuffer vertexBuffer;
    protected final float[] matrix = new float[16];
    protected final GlScene scene;

    protected BaseRenderer(GlScene scene) {
        this.scene = scene;
        vertexBuffer = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(QUAD).position(0);
    }

    /** Draws the quad once, placed by matrix. */
    protected void drawQuad() {
        GLES20.glUseProgram(scene.program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GlScene.TEXTURE_TARGET, scene.texture);
        vertexBuffer.position(0);
        // Stride 20 is five four-byte floats. Positions start at float 0 of each vertex and
        // texture coordinates at float 3, hence the position(3) before the second pointer.
        GLES20.glVertexAttribPointer(scene.positionAttrib, 3, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        GLES20.glEnableVertexAttribArray(scene.positionAttrib);
        vertexBuffer.position(3);
        GLES20.glVertexAttribPointer(scene.texCoordAttrib, 2, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        GLES20.glEnableVertexAttribArray(scene.texCoordAttrib);
        GLES20.glUniformMatrix4fv(scene.matrixHandle, 1, false, matrix, 0);
        GLES20.glUniformMatrix4fv(scene.texMatrixHandle, 1, false, scene.textureMatrix, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(scene.positionAttrib);
        GLES20.glDisableVertexAttribArray(scene.texCoordAttrib);
    }

    /** Draws a frame; needs the GL context current. */
    public abstract void draw();
}
