/*
 * Turns a path string into a file Uri and starts an explicit intent for GA with it, granting read
 * permission and no transition animation.
 */
package com.telrenor.gallery;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

class OpenImageCallback implements StringCallback {

    final MediaViewActivity activity;

    OpenImageCallback(MediaViewActivity activity) {
        this.activity = activity;
    }

    @Override public void onStringResult(String path) {
        Intent intent = new Intent(activity, GA.class);
        Uri uri = Uri.fromFile(new File(path));
        intent.setData(uri);
        // setFlags replaces all flags, so it must come before addFlags or the no-animation flag
        // would be lost.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }
}
