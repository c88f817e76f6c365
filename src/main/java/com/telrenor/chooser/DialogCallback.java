/*
 * FolderClickListener calls exactly one of these per click, chosen by the clicked position's sign.
 */
package com.telrenor.chooser;

/**
 * Answer of a folder chooser: the chosen folder, or cancel.
 */
public interface DialogCallback {
    void onCancel();

    void onConfirm(String path);
}
