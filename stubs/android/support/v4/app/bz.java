/* Stand-in for the support library's notification builder (obfuscated names kept). */
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class bz {
    private final Notification.Builder builder;

    public bz(Context context) {
        builder = new Notification.Builder(context);
    }

    /** Small icon. */
    public bz a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** Large icon. */
    public bz a(Bitmap icon) {
        builder.setLargeIcon(icon);
        return this;
    }

    /** Title. */
    public bz a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** Text. */
    public bz b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** Priority. */
    public bz b(int priority) {
        builder.setPriority(priority);
        return this;
    }

    /** Auto cancel. */
    public bz a(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    /** Content intent. */
    public bz a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    public Notification a() {
        return builder.build();
    }
}
