/*
 * Once create runs with a GL context current, holds a shader pair that samples an external texture
 * and a SurfaceTexture wrapping that texture for a player to render into. BaseRenderer reads the
 * program, handles, texture and textureMatrix from here. layout turns the settings and screen size
 * into scale and offset fields for the side quads and for the top and bottom quads.
 */
package com.telrenor.holoplayer;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/**
 * The video's GL state: the shader program, the external texture that the player renders into
 * through a SurfaceTexture, its texture matrix, and the scale and offset of the drawn quads.
 */
public class GlScene {
    public static final int TEXTURE_TARGET = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;

    private static final String VERTEX_SHADER =
            "uniform mat4 uMatrix;" +
            "uniform mat4 uTexMatrix;" +
            "attribute vec4 aPosition;" +
            "attribute vec4 aTexCoord;" +
            "varying vec2 vTexCoord;" +
            "void main() {" +
            "  gl_Position = uMatrix * aPosition;" +
            "  vTexCoord = (uTexMatrix * vec4(aTexCoord.xy, 0.0, 1.0)).xy;" +
            "}";

    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;" +
            "varying vec2 vTexCoord;" +
            "uniform samplerExternalOES sTexture;" +
            "void main() {" +
            "  gl_FragColor = texture2D(sTexture, vTexCoord);" +
            "}";

    int program;
    int texture;
    int positionAttrib;
    int texCoordAttrib;
    int matrixHandle;
    int texMatrixHandle;
    final float[] textureMatrix = new float[16];
    SurfaceTexture surfaceTexture;

    /** The side quads (turned 90 and 270 degrees). */
    float scaleX = 1;
    float scaleY = 1;
    float offsetY;
    /** The top and bottom quads. */
    float fullScaleX = 1;
    float fullScaleY = 1;
    float fullOffsetY;

    /** Needs the GL context current. */
    public void create() {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        positionAttrib = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordAttrib = GLES20.glGetAttribLocation(program, "aTexCoord");
        matrixHandle = GLES20.glGetUniformLocation(program, "uMatrix");
        texMatrixHandle = GLES20.glGetUniformLocation(program, "uTexMatrix");

        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        texture = textures[0];
        // The texture is bound to the external target, not GL_TEXTURE_2D, before its filters are
        // set. External textures accept only nearest or linear filtering.
        GLES20.glBindTexture(TEXTURE_TARGET, texture);
        GLES20.glTexParameteri(TEXTURE_TARGET, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(TEXTURE_TARGET, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        surfaceTexture = new SurfaceTexture(texture);
    }

    private static int compile(int type, String code) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /**
     * Places the quads for the settings and the screen. Each quad spans -1..1 before its scale and
     * keeps square pixels. Its half side is the shorter screen side times (1 + zoom) / 16, and it
     * sits 2 + offset half sides from the centre, so the four stand apart around an empty centre.
     */
    void layout(HoloVideoView.Settings settings, int width, int height) {
        // A zero height is treated as square, so there is no division by zero before the surface
        // has a size.
        float aspect = height == 0 ? 1 : (float) width / height;
        // On a 1080x1920 portrait screen with zoom 0: aspect is 0.5625 and size is 0.0703. The
        // side quads get scaleX 0.0703 and scaleY 0.125, and the top and bottom quads get the
        // reverse.
        float size = Math.min(aspect, 1) * (1 + settings.zoom) / 8;
        scaleX = size;
        scaleY = size / aspect;
        // The side quads move with horizontalOffset and the top and bottom quads with
        // verticalOffset, each on its own.
        offsetY = 2 + settings.horizontalOffset;
        fullScaleX = size / aspect;
        fullScaleY = size;
        fullOffsetY = 2 + settings.verticalOffset;
    }
}
