/*
 * Receives the folder chooser's answer for a move: a confirmed path starts a MoveFilesTask on
 * files with that path as target, and both confirm and cancel dismiss activity.dialogFragment.
 */
package com.telrenor.gallery;

import com.telrenor.chooser.DialogCallback;

import java.util.List;

class MoveDialogCallback implements DialogCallback {

    final MediaViewActivity activity;
    final List files;
    final boolean moveFlag;

    MoveDialogCallback(MediaViewActivity activity, List files, boolean moveFlag) {
        this.activity = activity;
        this.files = files;
        this.moveFlag = moveFlag;
    }

    @Override public void onCancel() {
        activity.dialogFragment.dismiss();
    }

    @Override public void onConfirm(String path) {
        new MoveFilesTask(activity, files, moveFlag, path).execute(new Void[0]);
        activity.dialogFragment.dismiss();
    }
}
