/*
 * Opens the settings activity's multi-select audio chooser when the select-music preference is
 * clicked, returning false so default click handling continues.
 */
package com.telrenor.gallery;

import android.preference.Preference;

class PickMusicClickListener implements Preference.OnPreferenceClickListener {
    final GallerySettingsActivity activity;

	PickMusicClickListener(GallerySettingsActivity activity) {
    	this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.pickMusic();
		return false;
	}
}
