/*
 * Turns list taps and the cancel button of FolderChooserDialog into DialogCallback calls. folders
 * holds the labels the dialog shows, so a tap's position indexes it directly.
 */
package com.telrenor.dialogs;

import android.content.DialogInterface;

import com.telrenor.chooser.DialogCallback;

class FolderClickListener implements DialogInterface.OnClickListener {

    final DialogCallback callback;
    /**
     * The same array FolderChooserDialog passed to setItems.
     */
    final String[] folders;

    FolderClickListener(DialogCallback callback, String[] folders) {
        this.callback = callback;
        this.folders = folders;
    }

    /**
     * A listed folder has a position of 0 or more and is confirmed. The cancel button's which is
     * negative and cancels.
     */
    @Override public void onClick(DialogInterface dialog, int which) {
        if (which >= 0) {
            callback.onConfirm(folders[which]);
        } else {
            callback.onCancel();
        }
    }
}
