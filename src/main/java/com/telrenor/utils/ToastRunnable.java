/*
 * Runnable showing a long toast with the given message, for posting to a Handler so it appears on
 * that handler's thread.
 */
package com.telrenor.utils;

import android.content.Context;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
  final Context context;
  final String message;

  ToastRunnable(Context context, String message) {
    this.context = context;
    this.message = message;
  }

  @Override
  public void run() {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
  }
}
