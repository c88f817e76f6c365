/*
 * Dialog button handler that does nothing, so the dialog's own closing is the only effect.
 */
package com.telrenor.gallery.core;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialogInterface, int i) {
	}
}
