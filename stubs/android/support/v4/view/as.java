/* Stand-in for the support library's MenuItemCompat (obfuscated names kept). */
package android.support.v4.view;

import android.view.ActionProvider;
import android.view.MenuItem;

public class as {
    /** Action provider. */
    public static ActionProvider b(MenuItem item) {
        return item.getActionProvider();
    }
}
