/*
 * Runs the daily reminder and names FreeVersionActivity as the screen its notification opens.
 */
package com.telrenor.gallery.free;

/**
 * The reminder; its notification opens the launcher.
 */
public class ReminderService extends DailyReminderService {
    @Override
    protected Class getTargetActivity() {
        return FreeVersionActivity.class;
    }
}
