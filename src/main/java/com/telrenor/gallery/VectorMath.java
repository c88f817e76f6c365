/*
 * 3D vector helpers that read only the first three components, so arrays of four components also
 * work.
 */
package com.telrenor.gallery;

public class VectorMath {

    public static float dot(float[] vectorA, float[] vectorB) {
        return vectorA[0] * vectorB[0] + vectorA[1] * vectorB[1] + vectorA[2] * vectorB[2];
    }

    public static float[] subtract(float[] vectorA, float[] vectorB) {
        return new float[] { vectorA[0] - vectorB[0], vectorA[1] - vectorB[1],
                vectorA[2] - vectorB[2] };
    }

}
