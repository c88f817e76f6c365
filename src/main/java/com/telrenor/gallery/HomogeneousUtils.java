/*
 * Converts a 4-component homogeneous vector to Cartesian form in place, by dividing by w.
 */
package com.telrenor.gallery;

public class HomogeneousUtils {

    public static float[] perspectiveDivide(float[] transformed) {
        // w is read before the loop, so the last step divides w by itself, leaving 1.
        float w = transformed[3];
        for(int i = 0; i < 4; i++) {
            transformed[i] = transformed[i] / w;
        }

        return transformed;
    }
}
