/*
 * Reacts to the music-enable switch by enabling or disabling the select-music preference, then
 * either opening the audio chooser or storing an empty Playlist in place of the saved selection.
 */
package com.telrenor.gallery;

import android.preference.Preference;

import com.telrenor.utils.Playlist;

class EnableMusicChangeListener implements Preference.OnPreferenceChangeListener {
	final Preference preference;
	final GallerySettingsActivity activity;

	EnableMusicChangeListener(GallerySettingsActivity activity, Preference preference) {
		this.activity = activity;
    	this.preference = preference;
	}
	
	@Override
	public boolean onPreferenceChange(Preference p1, Object newValue) {
		boolean enable = (Boolean)newValue;
		preference.setEnabled(enable);
		if(enable) {
			activity.pickMusic();
		} else {
			activity.saveSelection(new Playlist());
		}
		// Returning true lets the preference store the new switch value.
		return true;
	}
}
