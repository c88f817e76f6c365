/* Stand-in for the support library's ActionMode and its callback; a platform ActionMode. */
package android.support.v7.view;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * This is a concrete wrapper that starts a platform action mode itself, while the support
 * library's ActionMode is abstract, has no start method and is started by the activity.
 */
public class ActionMode {
    public interface Callback {
        boolean onCreateActionMode(ActionMode mode, Menu menu);

        boolean onActionItemClicked(ActionMode mode, MenuItem item);

        boolean onPrepareActionMode(ActionMode mode, Menu menu);

        void onDestroyActionMode(ActionMode mode);
    }

    private final Activity activity;
    private android.view.ActionMode mode;

    public ActionMode(Activity activity) {
        this.activity = activity;
    }

    public boolean start(final Callback callback) {
        mode = activity.startActionMode(new android.view.ActionMode.Callback() {
            @Override public boolean onCreateActionMode(android.view.ActionMode m, Menu menu) {
                mode = m;
                return callback.onCreateActionMode(ActionMode.this, menu);
            }
            @Override public boolean onPrepareActionMode(android.view.ActionMode m, Menu menu) {
                return callback.onPrepareActionMode(ActionMode.this, menu);
            }
            @Override public boolean onActionItemClicked(android.view.ActionMode m, MenuItem item) {
                return callback.onActionItemClicked(ActionMode.this, item);
            }
            @Override public void onDestroyActionMode(android.view.ActionMode m) {
                callback.onDestroyActionMode(ActionMode.this);
            }
        });
        return mode != null;
    }

    public MenuInflater getMenuInflater() {
        return activity.getMenuInflater();
    }

    public void setCustomView(View view) {
        mode.setCustomView(view);
    }

    public void finish() {
        mode.finish();
    }

    public void invalidate() {
        mode.invalidate();
    }
}
