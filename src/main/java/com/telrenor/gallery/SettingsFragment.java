/*
 * Builds a preference screen from the subclass's XML resource and wires two entries. One is found
 * by the exclude-dialog string and the other by the promo-video key, both after the XML is loaded.
 */
package com.telrenor.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.telrenor.galleryres.Strings;

/**
 * Preference screen: loads getPreferenceResource() and hands the excluded-folders and promo
 * entries their click listeners.
 */
public abstract class SettingsFragment extends PreferenceActivity {

    protected abstract int getPreferenceResource();

    /** Opens the excluded-folders screen. */
    void handlePreferenceClick() {
        startActivity(new Intent(this, EFA.class));
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findPreference calls. Until it does the screen holds no preferences,
        // so both lookups would return null.
        addPreferencesFromResource(getPreferenceResource());
        PrefKeys keys = new GalleryPreferenceKeys(this);
        findPreference(getString(Strings.VyomGallery_Gallery_action_exclude_dialogTag)).setOnPreferenceClickListener(new PreferenceClickListener(this));
        findPreference(keys.getOpenPromoVideoKey()).setOnPreferenceClickListener(new PreferenceClickListener2(this));
    }
}
