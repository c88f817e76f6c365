/*
 * Dialog click handler that clears the excluded items through the renderer, then shows a tips
 * dialog whose OK button has a null listener and so only closes it.
 */
package com.telrenor.gallery;

import android.content.DialogInterface;

import com.telrenor.res.StringIds;

class TipsClickListener implements DialogInterface.OnClickListener {

    final MediaViewActivity activity;

    TipsClickListener(MediaViewActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialogInterface, int which) {
        activity.playbackController.renderer.clearExcluded();
        new android.support.v7.app.AlertDialog.Builder(activity).setTitle(StringIds.tips).setMessage(StringIds.excluded_tips)
                .setPositiveButton(StringIds.dialog_ok, null).show();
    }
}
