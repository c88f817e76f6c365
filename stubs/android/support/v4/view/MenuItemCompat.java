/* Stand-in for the support library's MenuItemCompat; hands on to the platform. */
package android.support.v4.view;

import android.view.ActionProvider;
import android.view.MenuItem;

public class MenuItemCompat {
    /**
     * Gives the platform provider; the library gives null for platform items.
     */
    public static ActionProvider getActionProvider(MenuItem item) {
        return item.getActionProvider();
    }
}
