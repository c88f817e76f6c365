/*
 * Opens the play settings dialog with the settings activity's context and preference keys, both
 * assigned in its onCreate before this listener is registered.
 */
package com.telrenor.gallery;

import android.preference.Preference;

import com.telrenor.gallery.core.PlaySettingsDialog;

class PlaySettingsClickListener implements Preference.OnPreferenceClickListener {
    final GallerySettingsActivity activity;

    PlaySettingsClickListener(GallerySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        PlaySettingsDialog.onPlaySettingItemClick(activity.context, activity.preferences);
        return false;
    }
}
