/*
 * Shows a dialog with one seek bar bound to BrightnessSettings. The bar starts at the stored
 * position, each move is saved at once, and the OK button only closes the dialog.
 */
package com.telrenor.gallery.core;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.telrenor.R;
import com.telrenor.gallery.PrefKeys;

public class PlaySettingsDialog {
	public static void onPlaySettingItemClick(final Context context, final PrefKeys target) {
		LayoutInflater inflater = LayoutInflater.from(context);

		View dialogView = inflater.inflate(R.layout.play_settings, null);
		SeekBar sb;
		
		sb = (SeekBar) dialogView.findViewById(R.id.fpss);
		// Max is set before progress, since the default max of 100 would clamp a start value such
		// as 1410.
		sb.setMax(BrightnessSettings.getMaxProgress());
		sb.setProgress(BrightnessSettings.getProgress(context, target));
		// The listener is attached after setProgress, so the initial position is not written back.
		sb.setOnSeekBarChangeListener(new BrightnessSeekListener(context, target));

		AlertDialog controlDialog = new AlertDialog.Builder(context).setTitle(R.string.action_play_settings).setView(dialogView).create();
		controlDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.dialog_ok), new DismissClickListener());
		controlDialog.show();
	}
}
