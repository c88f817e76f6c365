/*
 * Settings screen that links two navigation preferences, loading them from the resource that
 * getPreferenceResource returns. On creation it enables the in-play option only when the stored
 * hide-navigation setting is off. It then installs HideNavigationChangeListener so the same rule
 * holds as the setting changes.
 */
package com.telrenor.gallery;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.telrenor.resources.StringIds;
import com.telrenor.resources.XmlIds;

public class HideNavigationSettingsFragment extends GallerySettingsActivity {

    private String hideNavigationKey;
    private String hideNavigationInPlayKey;

    @Override
    protected int getPreferenceResource() {
        return XmlIds.pref;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);

        hideNavigationKey = getString(StringIds.VyomGallery_Gallery_hideNavigationControlTag);
        Preference hideNavigationControlPref = findPreference(hideNavigationKey);

        hideNavigationInPlayKey = getString(StringIds.VyomGallery_Gallery_hideNavigationControlInPlayTag);
        Preference hideNavigationControlInPlayPref = findPreference(hideNavigationInPlayKey);

        // The stored value defaults to false, so on a first run the in-play option is enabled.
        hideNavigationControlInPlayPref.setEnabled(!settings.getBoolean(hideNavigationKey, false));

        hideNavigationControlPref.setOnPreferenceChangeListener(new HideNavigationChangeListener(this, hideNavigationControlInPlayPref));
    }

}
