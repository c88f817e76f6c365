/* Stand-in for the support library's action mode (obfuscated names kept); a platform ActionMode. */
package android.support.v7.view;

import android.app.Activity;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public class b {
    private final Activity activity;
    private ActionMode mode;

    public b(Activity activity) {
        this.activity = activity;
    }

    public boolean start(final c callback) {
        mode = activity.startActionMode(new ActionMode.Callback() {
            @Override public boolean onCreateActionMode(ActionMode m, Menu menu) {
                mode = m;
                return callback.a(b.this, menu);
            }
            @Override public boolean onPrepareActionMode(ActionMode m, Menu menu) {
                return callback.b(b.this, menu);
            }
            @Override public boolean onActionItemClicked(ActionMode m, MenuItem item) {
                return callback.a(b.this, item);
            }
            @Override public void onDestroyActionMode(ActionMode m) {
                callback.a(b.this);
            }
        });
        return mode != null;
    }

    /** Menu inflater. */
    public MenuInflater a() {
        return activity.getMenuInflater();
    }

    /** Custom title view. */
    public void a(View view) {
        mode.setCustomView(view);
    }

    /** Finishes the mode. */
    public void b() {
        mode.finish();
    }

    /** Prepares the menu again. */
    public void c() {
        mode.invalidate();
    }
}
