/*
 * Answers a pick request by returning the first item's content URI to the caller with read
 * permission granted, then closing the gallery activity.
 */
package com.telrenor.gallery;

import android.app.Activity;
import android.content.Intent;

import com.telrenor.gallery.core.MediaItem;
import com.telrenor.gallery.core.MediaQuery;

import java.util.ArrayList;

/**
 * Pick mode: the chosen item goes back to the caller as the result, and the gallery closes.
 */
class GalleryResultListener implements ResultCallback {
    final MediaViewActivity activity;

    GalleryResultListener(MediaViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList result) {
        // Only the first entry is used. An empty list throws IndexOutOfBoundsException here,
        // before any result is set.
        MediaItem item = (MediaItem) result.get(0);
        Intent data = new Intent().setData(MediaQuery.getItemUri(activity, item));
        // The grant lets the caller read the returned URI through this result.
        data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
