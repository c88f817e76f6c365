/*
 * Checks a bitmap DiskCache and a StreamCache on real files. cache(size) gives each size its own
 * folder, fakes that folder's filesystem stats, sets the size and initializes before returning, so
 * each test gets a ready, empty cache; the tests then cover a round trip, calls after closing, and
 * eviction by age.
 */
package com.telrenor.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import org.junit.Test;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

/** The thumbnail store under DiskCache. */
public class StoreTest extends GalleryTestBase {

    private DiskCache cache(long size) {
        DiskCacheConfig config = new DiskCacheConfig(app, "store-" + size);
        // Robolectric then reports 1000 total, free and available blocks for this folder, so any
        // StatFs query on it sees room.
        ShadowStatFs.registerStats(config.diskCacheDir, 1000, 1000, 1000);
        // The cast loses nothing for the 1 << 20 used here, which fits an int.
        config.diskCacheSize = (int) size;
        DiskCache cache = DiskCache.get(null, config);
        cache.initDiskCache();
        return cache;
    }

    @Test
    public void aStoredBitmapComesBackUntilRemoved() {
        DiskCache cache = cache(1 << 20);
        cache.put("/pics/a.jpg", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        Bitmap back = cache.getBitmap("/pics/a.jpg");
        assertNotNull(back);
        assertEquals(40, back.getWidth());
        assertNull(cache.getBitmap("/pics/b.jpg"));
        cache.remove("/pics/a.jpg");
        assertNull(cache.getBitmap("/pics/a.jpg"));
    }

    @Test
    public void aClosedCacheAnswersNothingAndNeverBlocks() throws Exception {
        DiskCache cache = cache(1 << 20);
        cache.put("/pics/a.jpg", Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        cache.closeDiskCache();
        cache.remove("/pics/a.jpg");
        assertFalse(cache.delete("/pics/a.jpg"));
        cache.clearCache();
        // On a daemon thread with a 2 s join, a read stuck on the closed cache leaves the thread
        // alive and fails the assertion instead of hanging the run.
        Thread reader = new Thread(() -> cache.getBitmap("/pics/a.jpg"));
        reader.setDaemon(true);
        reader.start();
        reader.join(2000);
        assertFalse(reader.isAlive());
    }

    @Test
    public void pastItsSizeTheOldestEntryGoes() throws Exception {
        File dir = new File(app.getCacheDir(), "small");
        StreamCache store = StreamCache.open(dir, 1, 1, 150);
        for (String key : new String[] {"old", "new"}) {
            StreamCache.Editor editor = store.edit(key);
            editor.newOutputStream(0).write(new byte[100]);
            editor.commit();
            // Fixed times of 1000 and 2000 ms make old strictly older than new, however fast the
            // writes ran.
            new File(dir, key + ".0").setLastModified(key.equals("old") ? 1000 : 2000);
        }
        // Old and new already hold 200 bytes against the 150 passed to open; after 10 more bytes,
        // old must be gone and newest kept.
        StreamCache.Editor editor = store.edit("newest");
        editor.newOutputStream(0).write(new byte[10]);
        editor.commit();
        assertNull(store.get("old"));
        assertNotNull(store.get("newest"));
    }
}
