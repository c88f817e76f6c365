/* Stand-in for the support library's ContextCompat/ActivityCompat (obfuscated name kept). */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;

public class a {
    /** Requests permissions. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** Checks a permission. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /** Whether to show the rationale. */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
