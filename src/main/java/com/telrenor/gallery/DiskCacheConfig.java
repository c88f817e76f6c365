package com.telrenor.gallery;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class DiskCacheConfig {
    public int memCacheSize;
    public int diskCacheSize;
    public File diskCacheDir;
    public Bitmap.CompressFormat compressFormat;
    public int compressQuality;
    public boolean useMemCache;
    public boolean useDiskCache;
    public boolean initOnCreate;

    public DiskCacheConfig(Context context, String uniqueName) {
        // In kilobytes: 5120 KB, which is 5 MB.
        memCacheSize = 1024 * 5;
        // 500 MB in bytes, 524,288,000, which still fits in an int.
        diskCacheSize = 1024 * 1024 * 500;
        compressFormat = DiskCache.DEFAULT_COMPRESS_FORMAT;
        compressQuality = 70;
        useMemCache = true;
        useDiskCache = true;
        // The disk store opens later through initDiskCache unless this is set to true.
        initOnCreate = false;

        diskCacheDir = DiskCache.getCacheDirectory(context, uniqueName);
    }

	/**
	 * Set the memory cache size in kilobytes based on a percentage of the max
	 * available VM memory. Eg. setting percent to 0.2 would set the memory cache
	 * to one fifth of the available memory. Throws {@link IllegalArgumentException} if
	 * percent is < 0.01 or > .8.
	 */
    public void setMemCacheSizePercent(float percent) {
        if (percent < 0.01f || percent > 0.8f) {
            throw new IllegalArgumentException("setMemCacheSizePercent - percent must be "
                    + "between 0.01 and 0.8 (inclusive)");
        }
        // For example, 0.2 of a 256 MB heap is 52,428.8 KB, rounded to 52,429.
        memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
    }
}
