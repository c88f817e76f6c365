/*
 * Seek bar listener that writes each progress change straight to preferences through
 * BrightnessSettings, for the preference keys it was given; touch start and stop do nothing.
 */
package com.telrenor.gallery.core;

import android.content.Context;
import android.widget.SeekBar;

import com.telrenor.gallery.PrefKeys;

final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
	final PrefKeys target;
	final Context context;

	BrightnessSeekListener(Context context, PrefKeys target) {
		this.context = context;
		this.target = target;
	}

	/**
	 * fromUser is ignored, so changes made in code are saved too.
	 */
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		BrightnessSettings.saveProgress(context, target, progress);
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
