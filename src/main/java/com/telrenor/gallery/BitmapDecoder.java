/*
 * decode reads only the image bounds first, gets a power-of-two sample size for them from
 * sampleSize, and then decodes the pixels at that size.
 */
package com.telrenor.gallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileDescriptor;

/**
 * Decodes bitmaps no larger than needed: the sample size halves the image until it fits the
 * requested width and height.
 */
public class BitmapDecoder {

    public static Bitmap decode(FileDescriptor fd, int reqWidth, int reqHeight, DiskCache cache) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fd, null, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFileDescriptor(fd, null, options);
    }

    static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int size = 1;
        // Doubles while both halved sides still meet the request. For 4000×3000 at 512×512 it goes
        // to 2, then to 4 (1000×750), and stops because 500 is under 512. An image smaller than
        // the request keeps 1.
        while (width / (size * 2) >= reqWidth && height / (size * 2) >= reqHeight) {
            size *= 2;
        }
        return size;
    }
}
