/*
 * Receives the folder chooser's answer for a copy: a confirmed path starts a CopyFilesTask on
 * files with that target directory, and either answer dismisses activity.dialogFragment.
 */
package com.telrenor.gallery;

import com.telrenor.chooser.DialogCallback;

import java.util.List;

class CopyDialogCallback implements DialogCallback {

    final MediaViewActivity activity;
    final List files;
    final boolean moveFlag;

    CopyDialogCallback(MediaViewActivity activity, List files, boolean moveFlag) {
        this.activity = activity;
        this.files = files;
        this.moveFlag = moveFlag;
    }

    @Override public void onCancel() {
        activity.dialogFragment.dismiss();
    }

    @Override public void onConfirm(String path) {
        new CopyFilesTask(activity, files, moveFlag, path).execute(new Void[0]);
        activity.dialogFragment.dismiss();
    }
}
