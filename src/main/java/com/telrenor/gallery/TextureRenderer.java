/*
 * Draws gallery tiles as textured quads with an OpenGL ES 3.0 program that multiplies each texel
 * by a uniform colour. The constructor compiles and links the shaders and caches attribute and
 * uniform locations, so it must run where a GL context is current. onSurfaceChanged builds the
 * projection and view matrices. drawItem combines those matrices with each tile's transform, then
 * draws the tile and, when flagged, a media icon and a selection icon over it. Texture upload,
 * deletion, drawing and clearing all swallow any throwable.
 */
package com.telrenor.gallery;

import android.graphics.Bitmap;
import android.opengl.GLES30;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.telrenor.gallery.core.ClearColor;

import javax.microedition.khronos.opengles.GL10;

public class TextureRenderer extends GlRenderer {
    
    /**
     * 12 bytes per vertex, which is three position floats. Texture coordinates use stride 0,
     * meaning they are tightly packed.
     */
    private final int vertexStride = 12;
    private final int program;
    private int positionLocation;
    private int texCoordLocation;
    private int mvpLocation;
    private int colorLocation;
    private int textureLocation;

    float[] mvpMatrix = new float[16];
    /**
     * drawTexture overwrites the alpha slot of highlightColor and normalColor with the opacity
     * before each draw. highlightColor tints the texture blue-ish, and normalColor leaves it
     * unchanged.
     */
    float[] highlightColor = new float[] { 0.62f, 0.75f, 1, 1 };
    float[] normalColor = new float[] { 1, 1, 1, 1 };
    float[] tintColor = new float[] { 0.5f, 0.5f, 1, 1 };

    GalleryHost controller;

    public TextureRenderer(GalleryHost controller) {
        this.controller = controller;

        String vertexShaderCode =
            "uniform mat4 uMVPMatrix;" +
            "attribute vec4 vPosition;" +
            "attribute vec2 a_texCoord;" +
            "varying vec2 v_texCoord; " +
            "void main() {" +
            "  gl_Position = uMVPMatrix * vPosition;" +
            "  v_texCoord = a_texCoord;" +
            "}";

        String fragmentShaderCode =
            "precision mediump float;" +
            "varying vec2 v_texCoord;" +
            "uniform vec4 v_Color;" +
            "uniform sampler2D s_texture; " +
            "void main() {" +
            "  gl_FragColor = (v_Color * texture2D( s_texture, v_texCoord ));" +
            "}";

        // Creates, sources and compiles each shader, then links both into one program that stays
        // in use.
        int vertexShader = compileShader(GLES30.GL_VERTEX_SHADER, vertexShaderCode);
        int fragmentShader = compileShader(GLES30.GL_FRAGMENT_SHADER, fragmentShaderCode);

        program = GLES30.glCreateProgram();
        GLES30.glAttachShader(program, vertexShader);
        GLES30.glAttachShader(program, fragmentShader);
        GLES30.glLinkProgram(program);
        GLES30.glUseProgram(program);

        positionLocation = GLES30.glGetAttribLocation(program, "vPosition");
        texCoordLocation = GLES30.glGetAttribLocation(program, "a_texCoord");
        colorLocation = GLES30.glGetUniformLocation(program, "v_Color");
        mvpLocation = GLES30.glGetUniformLocation(program, "uMVPMatrix");
        textureLocation = GLES30.glGetUniformLocation(program, "s_texture");
    }

    public static int compileShader(int type, String shaderCode) {
        int shader = GLES30.glCreateShader(type);
        GLES30.glShaderSource(shader, shaderCode);
        GLES30.glCompileShader(shader);

        return shader;
    }

    /**
     * Binds the texture to unit 0 and points the sampler at it. The highlight colour is used only
     * when isSelected is true and isDeselected is false; otherwise white is used. Attribute arrays
     * are disabled after the draw.
     */
    private void drawTexture(int texture, float opacity, boolean isSelected, boolean isDeselected) {
        GLES30.glUniformMatrix4fv(mvpLocation, 1, false, mvpMatrix, 0);
        GLES30.glEnableVertexAttribArray(positionLocation);
        GLES30.glVertexAttribPointer(positionLocation, 3, GLES30.GL_FLOAT, false, vertexStride, vertexBuffer);
        GLES30.glEnableVertexAttribArray(texCoordLocation);
        GLES30.glVertexAttribPointer(texCoordLocation, 2, GLES30.GL_FLOAT, false, 0, texCoordBuffer);

        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, texture);
        GLES30.glUniform1i(textureLocation, 0);

        if(isSelected && !isDeselected) {
            highlightColor[3] = opacity;
            GLES30.glUniform4fv(colorLocation, 1, highlightColor, 0);
        } else {
            normalColor[3] = opacity;
            GLES30.glUniform4fv(colorLocation, 1, normalColor, 0);
        }
        GLES30.glDrawElements(GLES30.GL_TRIANGLES, indices.length, GLES30.GL_UNSIGNED_SHORT, indexBuffer);

        GLES30.glDisableVertexAttribArray(positionLocation);
        GLES30.glDisableVertexAttribArray(texCoordLocation);
    }

    @Override
    public int getMaxTextureSize(GL10 gl) {
        try {
            // 2 is both the array's starting value and the fallback when the query throws.
            int[] maxTextureSizeRef = new int[]{2};
            GLES30.glGetIntegerv(GLES30.GL_MAX_TEXTURE_SIZE, maxTextureSizeRef, 0);
            return maxTextureSizeRef[0];
        } catch (Throwable t) {
        }

        return 2;
    }

    @Override
    public int uploadTexture(GL10 gl, int resId, Bitmap bitmap) {
        try {
            // A negative resId asks for a new texture name; otherwise the given texture is rebound
            // and its image replaced. If a call throws, the method returns whatever resId held at
            // that point.
            if(resId < 0) {
                int[] textures = new int[1];
                GLES30.glGenTextures(1, textures, 0);
                resId = textures[0];
            }
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, resId);

            GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
            GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D,GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D,GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);

            GLUtils.texImage2D(GLES30.GL_TEXTURE_2D, 0, bitmap, 0);
        } catch (Throwable t) {
        }
        return resId;
    }

    @Override
    public void deleteTexture(GL10 gl, int resId) {
        try {
            GLES30.glDeleteTextures(1, new int[]{resId}, 0);
        } catch (Throwable t) {
        }
    }

    @Override
    protected void onSurfaceChanged(GL10 gl10, int width, int height) {
        projectionMatrix = new float[16];
        viewMatrix = new float[16];
        GLES30.glViewport(0, 0, width, height);

        // The frustum's half-width is aspectRatio/4 and its half-height 1/4, with near 1 and far
        // 128. The camera sits at z=4, looks at the origin and has y up. Example: aspect 2 gives
        // an x range of -0.5 to 0.5 at the near plane.
        Matrix.frustumM(projectionMatrix, 0, -aspectRatio / 4, aspectRatio / 4, -1.0f / 4, 1.0f / 4, 1.0f, 128);
        Matrix.setLookAtM(viewMatrix, 0, 0, 0, 4, 0, 0, 0, 0, 1.0f, 0);
        Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrix, 0, viewMatrix, 0);

        // Alpha blending lets the opacity written into the colour's alpha fade tiles over what is
        // already drawn.
        GLES30.glEnable(GLES30.GL_BLEND);
        GLES30.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA);
    }

    @Override
    public void drawItem(GL10 gl10, TileInfo item, com.telrenor.gallery.core.TransformMatrix matrix, int texture, float opacity) {
        float scaleX = 1;
        float scaleY = 1;
        try {
            // mvp is viewProjection times the tile's own transform. Each icon below then scales
            // this same matrix in place.
            Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, matrix.getValues(), 0);
            drawTexture(texture, opacity, item.visible, item.overlayDisabled);

            // The media icon is scaled by icon size over tile size, and scaleX and scaleY remember
            // that factor for the selection icon.
            if((item.item.isVideo || item.item.isGif) && !item.overlayDisabled) {
                scaleX = mediaIcon.width/item.width;
                scaleY = mediaIcon.height/item.height;
                Matrix.scaleM(mvpMatrix, 0, mediaIcon.width/item.width, mediaIcon.height/item.height, 1f);
                drawTexture(mediaIcon.textureId, opacity, item.visible, item.overlayDisabled);
            }

            // The selection icon is scaled relative to the already applied media icon scale
            if(item.visible && !item.overlayDisabled) {
                // Dividing by the media scale cancels it, so the net factor on the tile matrix is
                // selectionIcon.width/item.width by selectionIcon.height/item.height. isSelected
                // is passed as false, so the selection icon is drawn untinted.
                Matrix.scaleM(mvpMatrix, 0,  (selectionIcon.width/item.width)/scaleX, (selectionIcon.height/item.height)/scaleY, 1f);
                drawTexture(selectionIcon.textureId, opacity, false, item.overlayDisabled);
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public void clearFrame(GL10 gl, ClearColor clearColor) {
        try {
            // All colour channels are writable for the clear. Alpha writes are then masked off, so
            // later draws leave the framebuffer's alpha at the cleared value.
            GLES30.glColorMask(true, true, true, true);
            GLES30.glClearColor(clearColor.red, clearColor.green, clearColor.blue, clearColor.alpha);
            GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT | GLES30.GL_DEPTH_BUFFER_BIT);
            GLES30.glColorMask(true, true, true, false);
        } catch (Throwable t) {
        }
    }
}
