/*
 * Neutral-button listener of the file info dialog built by ShowFileInfoRunnable; a click dismisses
 * the dialog given to the constructor rather than the DialogInterface passed in.
 */
package com.telrenor.gallery;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final ShowFileInfoRunnable owner;
    final android.support.v7.app.AlertDialog dialog;

    DismissClickListener(ShowFileInfoRunnable owner, android.support.v7.app.AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
