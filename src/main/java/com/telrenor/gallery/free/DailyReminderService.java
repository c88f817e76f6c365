/*
 * Posts a reminder notification when the app has been out of the foreground and unused for at
 * least six hours, then arms the next alarm and stops itself. Everything runs synchronously in
 * onCreate. The foreground flag and last-use time are read from default SharedPreferences, under
 * the same string-resource keys that ForegroundTrackingActivity writes. Subclasses supply the
 * activity that a tap on the notification opens.
 */
package com.telrenor.gallery.free;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import java.util.Calendar;

public abstract class DailyReminderService extends Service {

    private String foregroundKey;
    private String notificationTitle;
    private String notificationText;

    private NotificationManagerCompat notificationManager;

    private String lastTimeUsedKey;

    protected abstract Class getTargetActivity();

    @Override
    public IBinder onBind(Intent intent) {
        // Not used
        return null;
    }

    /**
     * True only when the stored foreground flag is false and the stored last-use time is at least
     * 21,600,000 ms (six hours) old. If no last-use time has been stored, the current time is
     * used, so no reminder shows. Example: last use at 12:00 and now 18:00 is exactly six hours,
     * which passes.
     */
    private boolean shouldShowReminder() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        return !settings.getBoolean(foregroundKey, false)
                && settings.getLong(lastTimeUsedKey, System.currentTimeMillis()) + 1000 * 60 * 60 * 6 <= System.currentTimeMillis();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        foregroundKey = getString(R.string.isInForegroundMode);
        lastTimeUsedKey = getString(R.string.lastTimeUsed);
        notificationTitle = getString(R.string.notification_title);
        notificationText = getString(R.string.notification_text);
        if (shouldShowReminder()) {
            {
                notificationManager = NotificationManagerCompat.from(getApplicationContext());

                NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher))
                        .setContentTitle(notificationTitle)
                        .setContentText(notificationText)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setAutoCancel(true);

                Intent intent = new Intent(this, getTargetActivity());
                // NEW_TASK with CLEAR_TASK starts the target activity as the root of a fresh task,
                // replacing its old back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pendingIntent);
                // The fixed id 0 makes a new reminder replace one still showing, and auto-cancel
                // removes it when tapped.
                notificationManager.notify(0, builder.build());
            }
        }
        // The next alarm is armed whether or not a reminder was shown.
        scheduleAlarm();
        stopSelf();

    }

    /**
     * Only the hour is set to 20, so minutes and seconds stay those of the current time. At
     * 14:10:05 the target is 20:10:05 today, six hours away. At 21:30:00 it is 20:30:00 tomorrow,
     * 23 hours away.
     */
    private void scheduleAlarm() {
        // Send the next reminder alarm at 8pm if the current time is before 8pm, 24 hours later if after
        Calendar current = Calendar.getInstance();
        Calendar alarm = Calendar.getInstance();
        alarm.set(Calendar.HOUR_OF_DAY, 20);
        // compareTo gives -1 only when current is earlier, so an equal time also moves to the next
        // day.
        if (current.compareTo(alarm) != -1) {
            alarm.add(Calendar.HOUR_OF_DAY, 24);
        }
        long millis = alarm.getTimeInMillis() - current.getTimeInMillis();

        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, ReminderAlarmReceiver.class), 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Cancelling the matching PendingIntent first drops an alarm armed by an earlier run.
        alarmManager.cancel(pendingIntent);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + millis,
                pendingIntent);
    }

}
