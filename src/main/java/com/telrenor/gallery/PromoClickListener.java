/*
 * Opens, through VideoOpener, the video whose id comes from a string resource when the promo
 * preference is clicked; false is returned so the click counts as unhandled.
 */
package com.telrenor.gallery;

import android.preference.Preference;

import com.telrenor.galleryres.Strings;
import com.telrenor.utils.VideoOpener;

class PromoClickListener implements Preference.OnPreferenceClickListener {
    final GallerySettingsActivity activity;

    PromoClickListener(GallerySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        VideoOpener.openVideo(activity.context, activity.context.getString(Strings.promo_video_id));
        return false;
    }
}
