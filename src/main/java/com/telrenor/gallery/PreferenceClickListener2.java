/*
 * Preference click listener that calls PromoHelper.show with the settings fragment and returns
 * true to report the click as handled.
 */
package com.telrenor.gallery;

import android.preference.Preference;

import com.telrenor.gallery.core.PromoHelper;

class PreferenceClickListener2 implements Preference.OnPreferenceClickListener {

    final SettingsFragment fragment;

    PreferenceClickListener2(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public boolean onPreferenceClick(Preference preference) {
        PromoHelper.show(fragment);
        return true;
    }
}
