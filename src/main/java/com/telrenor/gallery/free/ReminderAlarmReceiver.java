package com.telrenor.gallery.free;

/**
 * Receives the gallery's start broadcast, the reminder alarm and boot.
 */
public class ReminderAlarmReceiver extends ReminderStartReceiver {
}
