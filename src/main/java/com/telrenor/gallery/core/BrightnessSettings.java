/*
 * Converts between a seek bar position and a float kept in the default shared preferences.
 * Progress runs from 0 to about 2209 and maps linearly onto values 50 down to 3. saveProgress
 * stores the value under one key and a rescaled form under a second key, while getProgress reads
 * back only the first.
 */
package com.telrenor.gallery.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.telrenor.gallery.PrefKeys;

public class BrightnessSettings {
	private static final float MAX_VALUE = 50;
	private static final float MIN_VALUE = 3;

	public static int getMaxProgress() {
		// (50 − 3) × 0.047 × 1000 is about 2209, the progress that maps to value 3.
		return (int) ((MAX_VALUE - MIN_VALUE) * 0.047f * 1000f);
	}

	private static float toStoredValue(float value) {
		// Reverses the range before scaling: value 20 becomes 33 × 0.0004680851, about 0.0154.
		return (MAX_VALUE - value + MIN_VALUE) * 0.0004680851f;
	}

	public static int getProgress(Context context, PrefKeys target) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		// The default 20 gives (50 − 20) × 47 = 1410; saving progress 1410 back gives 50 − 1.41 /
		// 0.047 = 20.
		return (int) ((MAX_VALUE - sp.getFloat(target.getFullscreenPlaySpeedKey(), getDefaultValue())) * 0.047f * 1000f);
	}

	public static int getDefaultValue() {
		return 20;
	}

	public static float getDefaultStoredValue() {
		return toStoredValue(getDefaultValue());
	}

	public static void saveStoredValue(Context context, PrefKeys target, float spvalue) {
		float storedValue = toStoredValue(spvalue);
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		Editor ed = sp.edit();
		ed.putFloat(target.getFolderListPlaySpeedKey(), storedValue);
		ed.commit();
	}

	public static void saveProgress(Context context, PrefKeys target, int progress) {
		float spvalue = (MAX_VALUE - (progress / 1000f / 0.047f));
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		Editor ed = sp.edit();
		ed.putFloat(target.getFullscreenPlaySpeedKey(), spvalue);
		ed.commit();
		saveStoredValue(context, target, spvalue);
	}
}
