/*
 * Opens the promo video by passing the id string from resources to VideoOpener, using the activity
 * as context.
 */
package com.telrenor.gallery.core;

import android.app.Activity;

import com.telrenor.galleryres.Strings;
import com.telrenor.utils.VideoOpener;

/**
 * Shows the promo video.
 */
public class PromoHelper {
    public static void show(Activity activity) {
        VideoOpener.openVideo(activity, activity.getString(Strings.promo_video_id));
    }
}
