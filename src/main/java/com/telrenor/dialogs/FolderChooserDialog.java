/*
 * Builds a plain list AlertDialog from the folders set by newInstance and hands every click to one
 * FolderClickListener, which reports to the DialogCallback.
 */
package com.telrenor.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.telrenor.chooser.DialogCallback;

import java.util.List;

/**
 * Lists the folders it is given; choosing one confirms it to the callback, cancel cancels.
 */
public class FolderChooserDialog extends DialogFragment {
    DialogCallback callback;
    /**
     * A raw list: any element works, since each one is shown through String.valueOf.
     */
    List folders;

    public static FolderChooserDialog newInstance(DialogCallback callback, List folders) {
        FolderChooserDialog dialog = new FolderChooserDialog();
        dialog.callback = callback;
        dialog.folders = folders;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[folders.size()];
        for (int i = 0; i < names.length; i++) {
            // The confirmed path is this label text, not the list element, because the listener is
            // given names.
            names[i] = String.valueOf(folders.get(i));
        }
        FolderClickListener listener = new FolderClickListener(callback, names);
        return new AlertDialog.Builder(getActivity())
                .setItems(names, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .create();
    }
}
