/*
 * Wires the settings preferences to their listeners and writes what the pickers return into
 * default shared preferences. Music is chosen through an audio chooser started with request code
 * 1, and its result becomes a Playlist saved hex-serialized. A background image comes back under
 * audioRequestCode and is saved as a real path. onCreate must run before any listener fires, since
 * the listeners read context and preferences, which are set there.
 */
package com.telrenor.gallery;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.telrenor.gallery.core.HexSerializer;
import com.telrenor.galleryres.Strings;
import com.telrenor.utils.Playlist;
import com.telrenor.utils.ImageUtils;

/**
 * Settings screen handling music selection, background image, play settings and the promo video.
 */
public abstract class GallerySettingsActivity extends SettingsFragment {
    /**
     * Set to this in onCreate; the listeners read strings and start the play settings dialog
     * through it.
     */
    protected Context context;
    protected PrefKeys preferences;
    private String muteTag;
    private String enableMusicTag;
    private String selectMusicTag;
    private String chooserTitle;
    /**
     * Request code the background image chooser is started with; onActivityResult stores that
     * result as the background image path, separate from music's code 1.
     */
    int audioRequestCode = 100;

	/**
	 * If serializing throws, nothing is written and the earlier selection stays stored.
	 */
	final void saveSelection(Playlist selected) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		try {
			editor.putString(selectMusicTag, HexSerializer.serialize(selected));
			editor.commit();
		} catch(Throwable th) {
			// Serialization failures are ignored.
		}
	}

	final void pickMusic() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT); 
		intent.setType("audio/*"); 
		// Multiple picks come back as ClipData rather than as a single data URI.
		intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		startActivityForResult(Intent.createChooser(intent, chooserTitle), 1);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
			if(resultCode == RESULT_OK){
				Uri uri = data.getData();
				Playlist selected = new Playlist();
				if(uri == null) {
					// ClipData is read only from API 16; on older versions a result without a data
					// URI saves an empty playlist.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				        ClipData clipData = data.getClipData();
				        if(clipData != null) {
							for (int i = 0; i < clipData.getItemCount(); i++){
								Uri pickedUri = clipData.getItemAt(i).getUri();
								selected.add(ImageUtils.getRealPath(pickedUri, getApplicationContext()));
							}
						}
				    }
				} else {
					selected.add(ImageUtils.getRealPath(uri, getApplicationContext()));
				}
				saveSelection(selected);
			}
		} else {
            // Saved whenever the returned intent carries a URI; the result code is not consulted
            // on this branch.
            if (requestCode == audioRequestCode && data != null && data.getData() != null) {
                String path = ImageUtils.getRealPath(data.getData(), this);
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putString(preferences.getBackgroundImagePathKey(), path);
                editor.commit();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
        preferences = new GalleryPreferenceKeys(context);
        muteTag = getString(Strings.VyomGallery_Gallery_set_muteTag);
        enableMusicTag = getString(Strings.VyomGallery_Gallery_enable_music_selectionTag);
        selectMusicTag = getString(Strings.VyomGallery_Gallery_select_musicTag);
        chooserTitle = getString(Strings.select_music_title);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        findPreference(preferences.getOpenPromoVideoKey()).setOnPreferenceClickListener(new PromoClickListener(this));
        findPreference(preferences.getPlaySettingsKey()).setOnPreferenceClickListener(new PlaySettingsClickListener(this));
        findPreference(preferences.getSetBackgroundKey()).setOnPreferenceClickListener(new PickImageClickListener(this));
        // The select-music preference starts enabled only if the stored flag is true, which
        // defaults to false.
        boolean enable = prefs.getBoolean(enableMusicTag, false);
        Preference enablePref = findPreference(enableMusicTag);
        Preference selectPref = findPreference(selectMusicTag);
        selectPref.setEnabled(enable);
        selectPref.setOnPreferenceClickListener(new PickMusicClickListener(this));
        enablePref.setOnPreferenceChangeListener(new EnableMusicChangeListener(this, selectPref));
	}
}
