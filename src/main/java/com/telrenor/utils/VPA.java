/*
 * Player activity whose launch starts VPA itself through launchVideo.
 */
package com.telrenor.utils;

import android.content.Context;
import android.net.Uri;

public class VPA extends VideoPlayerActivity {
  public static void launch(Context context, Uri path) {
    launchVideo(context, path, VPA.class);
  }
}
