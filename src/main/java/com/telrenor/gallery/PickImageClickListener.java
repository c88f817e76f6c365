/*
 * Opens a chooser for an image from external media, using an intent action read from a string
 * resource. It is started under audioRequestCode, so the settings activity saves the result as the
 * background image path. Returning false leaves the click to default handling.
 */
package com.telrenor.gallery;

import android.content.Intent;
import android.preference.Preference;
import android.provider.MediaStore;

import com.telrenor.galleryres.Strings;

class PickImageClickListener implements Preference.OnPreferenceClickListener {
    final GallerySettingsActivity activity;

    PickImageClickListener(GallerySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent =
                new Intent(activity.context.getString(Strings.pic_image),
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(Intent.createChooser(intent,
                activity.context.getString(Strings.open)), activity.audioRequestCode);
        return false;
    }
}
