/* Stand-in for the support library's activity (obfuscated name kept); hands on to the platform. */
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.view.b;
import android.support.v7.view.c;

public class u extends Activity {

    /** The action bar, wrapped. */
    public a h() {
        return new a(getActionBar());
    }

    /** Starts a contextual action mode driving the callback; null when the window refuses one. */
    public b startSupportActionMode(c callback) {
        b mode = new b(this);
        return mode.start(callback) ? mode : null;
    }
}
