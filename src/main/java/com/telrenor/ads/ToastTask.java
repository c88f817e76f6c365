/*
 * Runnable that shows a toast with the stored message and duration, passed as is to
 * Toast.makeText, where 0 is short and 1 is long.
 */
package com.telrenor.ads;

import android.content.Context;
import android.widget.Toast;

final class ToastTask
    implements Runnable
{

    final Context context;
    final String message;
    final int duration;

    ToastTask(Context context1, String s, int i)
    {
        context = context1;
        message = s;
        duration = i;
    }

    public void run()
    {
        Toast.makeText(context, message, duration).show();
    }
}
