/*
 * Button listener that dismisses whichever dialog reports the click.
 */
package com.telrenor.gallery;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final MediaViewActivity activity;

    DismissDialogListener(MediaViewActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
