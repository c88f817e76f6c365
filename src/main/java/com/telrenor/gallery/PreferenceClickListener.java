/*
 * Passes a preference click to the settings fragment's handler and reports the click as handled.
 */
package com.telrenor.gallery;

import android.preference.Preference;

class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    PreferenceClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.handlePreferenceClick();
        return true;
    }
}
