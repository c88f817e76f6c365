/*
 * Stores bitmaps on disk under MD5-derived keys by wrapping a StreamCache store. The store is
 * opened on construction or later through initDiskCache, and get can keep an instance across
 * configuration changes in a retained fragment tagged with the cache directory path. Callers get
 * an instance from get, open it with initDiskCache unless initOnCreate already did, then use put,
 * getBitmap, remove, delete, flush, clearCache and closeDiskCache. All store access synchronizes
 * on one lock, and getBitmap also waits on it until the initializing flag drops. I/O failures
 * inside these methods are swallowed, so callers see a missing bitmap rather than an exception.
 */
package com.telrenor.gallery;

import android.annotation.TargetApi;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;

import com.telrenor.gallery.core.MediaItem;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class DiskCache {
    /**
     * Null until initDiskCache opens it, and set back to null by closeDiskCache and, briefly, by
     * clearCache; every method that uses it checks for null first.
     */
    private StreamCache diskLruCache;

    private DiskCacheConfig config;

    /**
     * Guards diskLruCache and initializing; getBitmap waits on it and initDiskCache calls
     * notifyAll on it.
     */
    private final Object lock = new Object();
    /**
     * Starts true so that getBitmap blocks until initDiskCache has run once; initDiskCache clears
     * it whether or not the store opened.
     */
    private boolean initializing = true;

    /**
     * DiskCacheConfig copies this into compressFormat, and put encodes with it.
     */
    final static Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

    /**
     * Private, so instances come only from get; when initOnCreate is set, setConfig opens the
     * store right here.
     */
    private DiskCache(DiskCacheConfig config) {
        setConfig(config);
    }

	/**
	 * Get bytes available
	 */
	@TargetApi(9)
	public static long getAvailableSpace(File path) {
		// initDiskCache creates the directory before it calls this, so the path handed to StatFs
		// exists.
		final StatFs stats = new StatFs(path.getPath());

		long size = stats.getBlockSize();
		long availableBlocks = stats.getAvailableBlocks();

		// Block size times free blocks, e.g. 4096-byte blocks with 1000 free give 4,096,000 bytes;
		// both values are held in longs, so the product is computed in long arithmetic.
		return size * availableBlocks;
	}

	/**
	 * Get the retained cache or create a new one; null when the disk cache is unavailable. Without
	 * initOnCreate the store is not open yet, and the caller opens it with initDiskCache.
	 */
    public static DiskCache get(FragmentManager fm, DiskCacheConfig cacheParams) {
        DiskCache cache;

        // Without a FragmentManager each call builds a fresh instance, so nothing survives a
        // configuration change.
        if (fm == null) {
            cache = new DiskCache(cacheParams);
        } else {
            // The tag is the directory's absolute path, so configs naming the same directory share
            // one retained instance, and that instance keeps its first config rather than
            // cacheParams.
            final RetainedFragment mRetainFragment = getOrCreateFragment(fm, cacheParams.diskCacheDir.getAbsolutePath());
            cache = (DiskCache) mRetainFragment.getValue();
            if (cache == null) {
                cache = new DiskCache(cacheParams);
                mRetainFragment.setValue(cache);
            }
        }

        // With initOnCreate the constructor has already tried to open the store, so null here
        // means opening failed or closeDiskCache ran; without initOnCreate a null store is
        // expected until initDiskCache.
        if (cache.diskLruCache == null && cache.config.initOnCreate) {
            return null;
        } else {
            return cache;
        }
    }

	/**
	 * Create or get retained fragment
	 * @param fm fragment manager
	 * @param retainSuffix fragment tag
	 * @return retained fragment
	 */
    private static RetainedFragment getOrCreateFragment(FragmentManager fm, final String retainSuffix) {
        // Looking the fragment up by tag first keeps one retained fragment per directory.
        RetainedFragment mRetainFragment = (RetainedFragment) fm.findFragmentByTag(retainSuffix);
        if (mRetainFragment == null) {
            mRetainFragment = new RetainedFragment();
            // commitAllowingStateLoss does not throw when the activity has already saved its
            // state.
            fm.beginTransaction().add(mRetainFragment, retainSuffix).commitAllowingStateLoss();
        }
        return mRetainFragment;
    }

	/**
	 * @return package cache directory
	 */
    @TargetApi(8)
    public static File getDiskCacheDir(Context context) {
        // Only builds the path <external storage>/Android/data/<package>/cache/; nothing is
        // created on disk.
        final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
        return new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
    }

	/**
	 * Get best cache directory
	 */
    public static File getCacheDirectory(Context context, String uniqueName) {
        // Because hasExternalCacheDir always returns true, the outer test reduces to the storage
        // being mounted. In that case the inner test also holds and the external root plus the
        // fixed subfolder is chosen. Otherwise the app's internal cache directory is used, so the
        // getDiskCacheDir branch is reached only if the storage state changes between the two
        // reads.
        final String cacheDirectoryPath =
                Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !hasExternalCacheDir()
                        ? isExternalStorageAvailable()
                            ? Environment.getExternalStorageDirectory() + "/Vyomy/" : getDiskCacheDir(context).getPath()
                        : context.getCacheDir().getPath();
        // uniqueName is added as a subdirectory, so caches with different names keep separate
        // files.
        return new File(cacheDirectoryPath + File.separator + uniqueName);
    }

	/**
	 * Get a cacheable key
	 */
    public static String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            // MD5 yields a 32-character hex name of fixed length, whatever the key's length or
            // characters, and it can be used as a file name.
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform's default charset.
            digest.update(key.getBytes());
            cacheKey = bytesToHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            // The fallback is String.hashCode in decimal, which can be negative, e.g. "-12345".
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

	/**
	 * Encode bytes to a string
	 */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps a signed byte to 0..255, e.g. byte -1 becomes "ff" rather
            // than "ffffffff".
            final String hex = Integer.toHexString(0xFF & bytes[i]);
            // Single digits are padded so each byte takes exactly two characters, e.g. 0x0a
            // becomes "0a", not "a".
            if (hex.length() == 1) {
                builder.append('0');
            }
            builder.append(hex);
        }
        return builder.toString();
    }

	/**
	 * Check external storage for availability
	 */
    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        // Read-only media also counts as available.
        return Environment.MEDIA_MOUNTED.equals(state)
                || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

	/**
	 * Determine if a particular device has an external cache directory
	 */
    @TargetApi(9)
    public static boolean hasExternalCacheDir() {
        // Always true, which makes the !hasExternalCacheDir() term in getCacheDirectory always
        // false.
        return true;
    }

	/**
	 * Modify configuration
	 */
    private void setConfig(DiskCacheConfig config) {
        this.config = config;

        // When initOnCreate is false the store stays unopened and initializing stays true, so
        // getBitmap blocks until the caller runs initDiskCache.
        if (config.initOnCreate) {
            initDiskCache();
        }
    }

	/**
	 * Initialize disk cache
	 */
    public void initDiskCache() {
        // Open the disk cache if it is missing or closed
        synchronized (lock) {
            if (diskLruCache == null || diskLruCache.isClosed()) {
                File diskCacheDir = config.diskCacheDir;
                // A disabled config, or a directory nulled by an earlier failed open, skips
                // opening and leaves diskLruCache null.
                if (config.useDiskCache && diskCacheDir != null) {
                    if (!diskCacheDir.exists()) {
                        diskCacheDir.mkdirs();
                    }
                    long availableSpace = getAvailableSpace(diskCacheDir);
                    // The smaller of free space and configured size is used only as a zero test.
                    // E.g. 0 free bytes skips opening, while 100 MB free under a 500 MB config
                    // still opens with the full configured size.
                    if ((availableSpace > config.diskCacheSize ? config.diskCacheSize : availableSpace) != 0L) {
                        try {
                            // put and getBitmap only ever use stream index 0 of each entry.
                            diskLruCache = StreamCache.open(diskCacheDir, 1, 1, config.diskCacheSize);
                        } catch (final IOException e) {
                            // Nulling the directory makes later calls skip opening instead of
                            // trying again.
                            config.diskCacheDir = null;
                        }
                    }
                }
            }
            // This runs on every path, failure included, so waiting readers are always released.
            initializing = false;
            lock.notifyAll();
        }

    }

    public void remove(String location) {
        String key = hashKeyForDisk(location);

        synchronized (lock) {
            if (diskLruCache != null) {
                try {
                    diskLruCache.remove(key);
                } catch (IOException e) {
                }
            }
        }
    }

	/**
	 * Store bitmap in disk lru cache
	 */
    public void put(String location, Bitmap bitmap) {
        // A null location or bitmap is a silent no-op.
        if (location == null || bitmap == null) {
            return;
        }

        synchronized (lock) {
            if (diskLruCache != null) {
                String key = hashKeyForDisk(location);
                OutputStream out = null;
                try {
                    // An existing entry is kept, not overwritten; its snapshot stream is closed
                    // before returning so the read handle is released.
                    MultiStreamHolder value = diskLruCache.get(key);
                    if (value != null) {
                        value.getStream(0).close();
                        return;
                    }
                    // A null editor means the store gave no edit, and the bitmap is dropped.
                    final StreamCache.Editor editor = diskLruCache.edit(key);
                    if (editor == null) {
                        return;
                    }
                    out = editor.newOutputStream(0);
                    // Encodes with the configured format and quality; DiskCacheConfig defaults to
                    // JPEG at 70.
                    bitmap.compress(config.compressFormat, config.compressQuality, out);
                    // The commit comes before the close. The finally block closes out again and
                    // also covers early exits from compress or commit.
                    editor.commit();
                    out.close();
                } catch (final IOException e) {
                } catch (final Exception e) {
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    public void removeAll(List<MediaItem> mediaList) {
        // Each item's path is hashed and removed on its own, taking the lock once per item; a null
        // list throws NullPointerException.
        for (MediaItem mediaItem : mediaList) {
            remove(mediaItem.path);
        }
    }

	/**
	 * Get from disk cache.
	 */
    public Bitmap getBitmap(String location) {
        Bitmap bitmap = null;
        String key = hashKeyForDisk(location);
        InputStream inputStream = null;
        synchronized (lock) {
            // Waits until the first initDiskCache finishes; clearCache raises the flag again while it
            // rebuilds the store.
            while (initializing) {
                try {
                    // Interrupts are swallowed and the loop keeps waiting, so only notifyAll after
                    // initDiskCache ends the wait.
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }
            if (diskLruCache != null) {
                try {
                    MultiStreamHolder snapshot = diskLruCache.get(key);
                    if (snapshot == null) {
                        // A missing entry returns null straight from inside the lock.
                        return null;
                    }
                    inputStream = snapshot.getStream(0);
                    if (inputStream != null) {
                        // The stream is cast to FileInputStream so the decoder receives its file
                        // descriptor.
                        FileDescriptor fd = ((FileInputStream) inputStream).getFD();

                        // Integer.MAX_VALUE is passed for both size bounds, and the decoder also
                        // receives this cache.
                        bitmap = BitmapDecoder.decode(fd, Integer.MAX_VALUE, Integer.MAX_VALUE, this);
                    }
                } catch (final IOException e) {
                }
                finally {
                    try {
                        if (inputStream != null) {
                            // The stream is closed after decoding, including when decoding throws
                            // IOException.
                            inputStream.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
            return bitmap;
        }
    }

	/**
	 * Flush the disk cache
	 */
    public void flush() {
        synchronized (lock) {
            if (diskLruCache != null) {
                try {
                    diskLruCache.flush();
                } catch (IOException e) {
                }
            }
        }
    }

	/**
	 * Clears the disk cache and opens it again
	 */
    public void clearCache() {
        synchronized (lock) {
            if (diskLruCache != null) {
                // A closed store is neither cleared nor reopened.
                if (!diskLruCache.isClosed()) {
                    // Raising the flag makes getBitmap wait; no reader can run meanwhile anyway,
                    // because this method holds the lock, and initDiskCache lowers the flag again.
                    initializing = true;
                    try {
                        diskLruCache.clear();
                    } catch (IOException e) {
                    }
                    // Nulling the field makes initDiskCache open a new store rather than keep the
                    // cleared one.
                    diskLruCache = null;
                    initDiskCache();
                }
            }
        }
    }

    public void closeDiskCache() {
        synchronized (lock) {
            if (diskLruCache != null) {
                try {
                    if (!diskLruCache.isClosed()) {
                        diskLruCache.close();
                        // Once nulled, a later get for this retained instance returns null when
                        // initOnCreate is set.
                        diskLruCache = null;
                    }
                } catch (IOException e) {
                }
            }
        }
    }

    public boolean delete(String location) {
        String key = hashKeyForDisk(location);
        synchronized (lock) {
            // Returns false when no store is open; otherwise it returns the store's own result.
            return diskLruCache != null && diskLruCache.deleteEntry(key);
        }
    }

}
