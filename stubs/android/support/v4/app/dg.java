/* Stand-in for the support library's NotificationManagerCompat (obfuscated names kept). */
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class dg {
    private final NotificationManager manager;

    private dg(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static dg a(Context context) {
        return new dg(context);
    }

    /** Posts a notification. */
    public void a(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
