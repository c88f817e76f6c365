/*
 * Posts a ToastRunnable to the main looper, so a toast can be requested from worker threads.
 */
package com.telrenor.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Shows a long toast from any thread.
 */
public class Messages {
    public static void show(String message, Context context) {
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(context, message));
    }
}
