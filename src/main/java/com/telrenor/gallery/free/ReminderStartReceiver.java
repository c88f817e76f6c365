/*
 * Starts ReminderService on any broadcast it receives, unless NotificationGate reports a block or
 * the user's turn-off-notification preference is true. That preference defaults to false, so
 * reminders start when the user never set it.
 */
package com.telrenor.gallery.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telrenor.core.notify.NotificationGate;

public abstract class ReminderStartReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NotificationGate.isBlocked()) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (!sharedPrefs.getBoolean(context.getString(R.string.VyomGallery_Gallery_turn_off_notificationTag), false)) {
                context.startService(new Intent(context, ReminderService.class));
            }
        }
    }
}
