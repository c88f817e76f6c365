/*
 * Starts a view intent on a web address made by appending the id, and shows a toast when no app
 * handles it.
 */
package com.telrenor.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an online video by its id in whatever app views it.
 */
public class VideoOpener {
    public static void openVideo(Context context, String videoId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId));
        // Needed when context is not an Activity, which can't start another activity without a new
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Messages.show(e.getMessage(), context);
        }
    }
}
