/*
 * Sits in the gallery package so it can read MediaViewActivity's and GalleryRenderer's
 * package-private fields for Start. The activity passed in must be a MediaViewActivity, or the
 * cast in renderer throws.
 */
package com.telrenor.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.telrenor.gallery.core.AlbumBucket;

import java.util.ArrayList;
import java.util.List;

/**
 * What the start reads off a running gallery: it waits for the loading thread as the host would
 * and reports what the renderer holds.
 */
public class HostAccess {

    static GalleryRenderer renderer(Activity gallery) {
        return ((MediaViewActivity) gallery).playbackController.renderer;
    }

    public static void awaitLoad(Activity gallery) {
        // The worker looper, where the load message waits, is idled first, then the main looper
        // for what the load posts back. Thumbnail decoding on the loader thread is not waited for.
        shadowOf(renderer(gallery).workerHandler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String mode(Activity gallery) {
        return renderer(gallery).mode.name();
    }

    public static List<String> folders(Activity gallery) {
        List<String> lines = new ArrayList<>();
        for (AlbumBucket folder : renderer(gallery).folders) {
            lines.add(folder.getPath() + " (" + folder.getCount() + " items)");
        }
        return lines;
    }
}
