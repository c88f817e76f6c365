/*
 * Extends the platform GL implementation and keeps, in gl, the GL it was created with.
 */
package com.telrenor.gallery;

import com.google.android.gles_jni.GLImpl;

import javax.microedition.khronos.opengles.GL;

/**
 * The GL a GLSurfaceView gets from GlWrapperAdapter; GLSurfaceView casts it to GL10. The
 * platform's GL implementation draws on whatever context is current, so this is one of those,
 * keeping the context's GL it was made for.
 */
class WrappedGl extends GLImpl {
    final GL gl;

    WrappedGl(GL gl) {
        this.gl = gl;
    }
}
