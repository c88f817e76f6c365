/* Stand-in for the support library's AppCompatActivity; hands on to the platform. */
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.view.ActionMode;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        // Each call wraps the platform action bar in a new object, where the support library hands
        // back one kept instance.
        return new ActionBar(getActionBar());
    }

    /** Starts a contextual action mode driving the callback; null when the window refuses one. */
    public ActionMode startSupportActionMode(ActionMode.Callback callback) {
        ActionMode mode = new ActionMode(this);
        return mode.start(callback) ? mode : null;
    }
}
