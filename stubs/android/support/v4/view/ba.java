/* Stand-in for the support library's MotionEventCompat (obfuscated names kept). */
package android.support.v4.view;

import android.view.MotionEvent;

public class ba {
    /** Masked action. */
    public static int a(MotionEvent event) {
        return event.getActionMasked();
    }
}
