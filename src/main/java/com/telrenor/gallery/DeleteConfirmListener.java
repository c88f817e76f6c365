/*
 * Handles the confirming button of the delete dialog: it starts a DeleteFilesTask on the chosen
 * files, then dismisses the dialog that was clicked.
 */
package com.telrenor.gallery;

import android.content.DialogInterface;

import java.util.List;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final MediaViewActivity activity;
    final List files;
    final boolean moveFlag;

    DeleteConfirmListener(MediaViewActivity activity, List files, boolean moveFlag) {
        this.activity = activity;
        this.files = files;
        this.moveFlag = moveFlag;
    }

    @Override public void onClick(DialogInterface dialogInterface, int which) {
        new DeleteFilesTask(activity, files, moveFlag).execute(new Void[0]);
        dialogInterface.dismiss();
    }
}
