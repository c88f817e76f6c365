/* Stand-in for the support library's action mode callback (obfuscated names kept). */
package android.support.v7.view;

import android.view.Menu;
import android.view.MenuItem;

public interface c {
    /** Created. */
    boolean a(b mode, Menu menu);

    /** Item clicked. */
    boolean a(b mode, MenuItem item);

    /** Prepared. */
    boolean b(b mode, Menu menu);

    /** Destroyed. */
    void a(b mode);
}
