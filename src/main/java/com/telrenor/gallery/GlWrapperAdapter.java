/*
 * Lets a GLSurfaceView wrap each GL object it creates in a new WrappedGl, which the renderer then
 * uses.
 */
package com.telrenor.gallery;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL;

class GlWrapperAdapter implements GLSurfaceView.GLWrapper {
	final GalleryActivity activity;
	GlWrapperAdapter(GalleryActivity activity) {
		this.activity = activity;
	}
	@Override
	public GL wrap(GL gl) {
		return new WrappedGl(gl);
	}
}
