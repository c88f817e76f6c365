/*
 * Enables the in-play navigation preference only while the hide-navigation switch is off, and
 * updates it each time that switch changes.
 */
package com.telrenor.gallery;

import android.preference.Preference;

class HideNavigationChangeListener implements Preference.OnPreferenceChangeListener {
    final Preference navigationPreference;
    final HideNavigationSettingsFragment fragment;

    HideNavigationChangeListener(HideNavigationSettingsFragment outer, Preference nav) {
        this.fragment = outer;
        navigationPreference = nav;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue is the switch's new Boolean, e.g. true disables the other preference.
        boolean enable = !(Boolean) newValue;
        navigationPreference.setEnabled(enable); //Changes Enabled bool
        // Returning true lets the new value be saved.
        return true;
    }
}
