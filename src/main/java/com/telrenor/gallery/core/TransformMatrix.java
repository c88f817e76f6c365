/*
 * Holds a 4×4 float matrix in the column-major layout that android.opengl.Matrix uses and changes
 * it in place, with each call returning this for chaining. New instances start as identity, and
 * copies take all 16 values into a fresh array.
 */
package com.telrenor.gallery.core;

import android.opengl.Matrix;

public class TransformMatrix {
	private float[] values;

	public TransformMatrix() {
		values = new float[16];
		reset();
	}

	public TransformMatrix(TransformMatrix omat) {
		this(omat.getValues());
	}

	public TransformMatrix(float[] ovalues) {
		this.values = new float[16];

		for (int i = 0; i < 16; i++) {
			values[i] = ovalues[i];
		}
	}

	public TransformMatrix rotateX(float angle) {
		return rotate(angle, 1, 0, 0);
	}

	public TransformMatrix rotateY(float angle) {
		return rotate(angle, 0, 1, 0);
	}

	public TransformMatrix translate(float x, float y, float z) {
		// translateM, rotateM and scaleM multiply on the right, so the last call in a chain acts
		// first on vertices.
		Matrix.translateM(values, 0, x, y, z);
		return this;
	}

	public TransformMatrix rotate(float angle, float x, float y, float z) {
		Matrix.rotateM(values, 0, angle, x, y, z);
		return this;
	}

	public TransformMatrix scale(float sx, float sy, float sz) {
		Matrix.scaleM(values, 0, sx, sy, sz);
		return this;
	}

	public float[] getValues() {
		// Returns the backing array itself, so writes to it change this matrix.
		return values;
	}

	public TransformMatrix reset() {
		Matrix.setIdentityM(values, 0);
		return this;
	}
}
