/*
 * Media controller that finishes the owning VideoPlayerActivity when the back key arrives and
 * passes every other key to the standard controller.
 */
package com.telrenor.utils;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.MediaController;

class BackKeyMediaController extends MediaController {
  final VideoPlayerActivity activity;

  BackKeyMediaController(VideoPlayerActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    if (event.getKeyCode() ==  KeyEvent.KEYCODE_BACK) {
      activity.finish();
    } else {
      return super.dispatchKeyEvent(event);
    }

    return false;
  }
}
