/*
 * Runs the contextual action bar shown while media items are selected, reading all selection state
 * from activity.playbackController.renderer and sending each command back to MediaViewActivity.
 * onCreateActionMode must run before onPrepareActionMode, because it assigns
 * activity.shareProvider and countView, which the later call and CounterUpdateRunnable use. Each
 * onPrepareActionMode call adds, removes, shows or hides items so the menu matches the current
 * selection, and onActionItemClicked turns the ids of those items into activity calls.
 * onDestroyActionMode clears the selection, shows the controls again and drops the activity's
 * reference to the mode.
 */
package com.telrenor.gallery;

import android.support.v7.view.ActionMode;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.telrenor.res.DimenIds;
import com.telrenor.res.MenuIds;
import com.telrenor.res.StringIds;
import com.telrenor.res.ViewIds;

class ActionModeCallback implements ActionMode.Callback {

    final MediaViewActivity activity;
    /**
     * Title view showing the selection count; it stays null until onCreateActionMode runs, which
     * is why CounterUpdateRunnable checks it.
     */
    TextView countView;

    ActionModeCallback(MediaViewActivity activity) {
        this.activity = activity;
    }

    /**
     * The selection and activity.actionMode are both reset before updateSelection is called, so
     * that refresh runs after the mode's state is gone.
     */
    @Override public void onDestroyActionMode(ActionMode mode) {
        activity.playbackController.renderer.clearSelection();
        activity.setControlsVisible(true);
        activity.actionMode = null;
        activity.playbackController.renderer.updateSelection(false, false);
    }

    /**
     * Returning true lets the framework start the mode. The inflated menu must contain menu_share,
     * action_delete, action_copy and action_move, because lookups of these items here and in
     * onPrepareActionMode are used without a null check.
     */
    @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(MenuIds.image_detail, menu);
        activity.shareProvider = (ShareActionProvider) android.support.v4.view.MenuItemCompat.getActionProvider(menu.findItem(ViewIds.menu_share));
        // The share intent is set here and again in every onPrepareActionMode call, so it follows
        // the selection as it changes.
        activity.shareProvider.setShareIntent(activity.createShareIntent());
        countView = new TextView(activity.getApplicationContext());
        countView.setTextSize(activity.getResources().getDimension(DimenIds.actionbar_context_textsize));
        // Clicking the count text selects or deselects all items, as decided in
        // TitleClickListener.
        countView.setOnClickListener(new TitleClickListener(this));
        mode.setCustomView(countView);
        return true;
    }

    /**
     * Ids 2 to 12 are the ones onPrepareActionMode creates with menu.add, so a new dynamic item
     * needs a matching case here. Rotation passes -1 for left and 1 for right. Any other id,
     * including those from the inflated resource, returns false and is not handled here.
     */
    @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case 2:
                activity.confirmExclude();
                return true;
            case 3:
                activity.showFileInfo(activity.getSelectedItem());
                return true;
            case 4:
                activity.editItem(activity.getSelectedItem());
                return true;
            case 5:
                activity.setAsItem(activity.getSelectedItem());
                return true;
            case 6:
                activity.setAsBackground(activity.getSelectedPath());
                return true;
            case 7:
                activity.rotateItems(-1, activity.playbackController.renderer.getSelectedImages());
                return true;
            case 8:
                activity.rotateItems(1, activity.playbackController.renderer.getSelectedImages());
                return true;
            case 9:
                activity.playAsHologram(activity.getSelectedPath());
                return true;
            case 10:
                activity.playAsVr(activity.getSelectedPath());
                return true;
            case 11:
                activity.selectAll();
                return true;
            case 12:
                activity.deselectAll();
                return true;
            default:
                return false;
        }
    }

    // Adds or removes the dynamic menu entries for the current selection; returns whether the menu changed.
    @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returned unchanged by the two early returns at the end; only otherwise replaced by
        // changed.
        boolean result = true;
        int count = activity.playbackController.renderer.getSelectedCount();
        // The counter text is written later through uiHandler; CounterUpdateRunnable formats it as
        // count/total.
        activity.uiHandler.post(new CounterUpdateRunnable(this, count));
        activity.shareProvider.setShareIntent(activity.createShareIntent());
        boolean canExclude = activity.playbackController.renderer.canExclude();
        boolean canShowDetails = activity.playbackController.renderer.canShowDetails();
        boolean changed;
        // Id 2 (exclude) follows canExclude alone; every add or remove is guarded by findItem, so
        // repeated prepares do not create duplicates.
        if (canExclude) {
            if (menu.findItem(2) == null) {
                menu.add(0, 2, 2, StringIds.exclude).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                changed = true;
            } else {
                changed = false;
            }
        } else if (menu.findItem(2) != null) {
            menu.removeItem(2);
            changed = true;
        } else {
            changed = false;
        }

        // When details are allowed: id 3 always, ids 4 to 6 only when neither a video nor a GIF is
        // selected, ids 9 and 10 only when a video is selected. This branch only adds; ids 3 to 6,
        // 9 and 10 are removed in the else branch.
        if (canShowDetails) {
            if (menu.findItem(3) == null) {
                menu.add(0, 3, 3, StringIds.details).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                changed = true;
            }
            boolean videoSelected = activity.playbackController.renderer.isVideoSelected();
            boolean gifSelected = activity.playbackController.renderer.isGifSelected();
            if (!videoSelected && !gifSelected) {
                if (menu.findItem(4) == null) {
                    menu.add(0, 4, 4, StringIds.edit).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                    changed = true;
                }
                if (menu.findItem(5) == null) {
                    menu.add(0, 5, 5, StringIds.set_as).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                    changed = true;
                }
                if (menu.findItem(6) == null) {
                    menu.add(0, 6, 6, StringIds.set_as_background).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                    changed = true;
                }
            }
            if (videoSelected) {
                if (menu.findItem(9) == null) {
                    menu.add(0, 9, 9, StringIds.play_as_hologram).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                    changed = true;
                }
                if (menu.findItem(10) == null) {
                    menu.add(0, 10, 10, StringIds.play_as_vr).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                    changed = true;
                }
            }
        } else {
            if (menu.findItem(3) != null) {
                menu.removeItem(3);
                changed = true;
            }
            if (menu.findItem(4) != null) {
                menu.removeItem(4);
                changed = true;
            }
            if (menu.findItem(5) != null) {
                menu.removeItem(5);
                changed = true;
            }
            if (menu.findItem(6) != null) {
                menu.removeItem(6);
                changed = true;
            }
            if (menu.findItem(9) != null) {
                menu.removeItem(9);
                changed = true;
            }
            if (menu.findItem(10) != null) {
                menu.removeItem(10);
                changed = true;
            }
        }

        // With a selection, delete, copy and move are made visible rather than added, since they
        // come from the inflated resource.
        if (count > 0) {
            if (!menu.findItem(ViewIds.action_delete).isVisible()) {
                menu.findItem(ViewIds.action_delete).setVisible(true);
                changed = true;
            }
            if (!menu.findItem(ViewIds.action_copy).isVisible()) {
                menu.findItem(ViewIds.action_copy).setVisible(true);
                changed = true;
            }
            if (!menu.findItem(ViewIds.action_move).isVisible()) {
                menu.findItem(ViewIds.action_move).setVisible(true);
                changed = true;
            }
            boolean locked = activity.playbackController.renderer.isLocked();
            boolean readOnly = activity.playbackController.renderer.isReadOnly();
            // Rotation needs an unlocked, writable selection of at most ten items: a count of 10
            // keeps ids 7 and 8, a count of 11 removes them.
            if (!locked && !readOnly && count <= 10) {
                if (menu.findItem(7) == null) {
                    menu.add(0, 7, 7, StringIds.rotate_left).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                    changed = true;
                }
                if (menu.findItem(8) == null) {
                    menu.add(0, 8, 8, StringIds.rotate_right).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                    changed = true;
                }
            } else {
                if (menu.findItem(7) != null) {
                    menu.removeItem(7);
                    changed = true;
                }
                if (menu.findItem(8) != null) {
                    menu.removeItem(8);
                    changed = true;
                }
            }
        } else {
            // With nothing selected the three resource items are hidden, rotation is removed and
            // deselect all (12) replaces select all (11).
            if (menu.findItem(ViewIds.action_delete).isVisible()) {
                menu.findItem(ViewIds.action_delete).setVisible(false);
                changed = true;
            }
            if (menu.findItem(ViewIds.action_copy).isVisible()) {
                menu.findItem(ViewIds.action_copy).setVisible(false);
                changed = true;
            }
            if (menu.findItem(ViewIds.action_move).isVisible()) {
                menu.findItem(ViewIds.action_move).setVisible(false);
                changed = true;
            }
            if (menu.findItem(7) != null) {
                menu.removeItem(7);
                changed = true;
            }
            if (menu.findItem(8) != null) {
                menu.removeItem(8);
                changed = true;
            }
            if (menu.findItem(12) == null) {
                menu.add(0, 12, 12, StringIds.deselectall).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                if (menu.findItem(11) != null) {
                    menu.removeItem(11);
                }
                changed = true;
            }
        }

        // gesturesVisible has the last word on ids 11 and 12, and each swap returns true at once.
        // Example: count 0 with gesturesVisible true first swaps 11 for 12 above, then swaps 12
        // back for 11 here and returns true.
        if (activity.gesturesVisible) {
            if (menu.findItem(11) == null) {
                menu.add(0, 11, 11, StringIds.selectall).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                if (menu.findItem(12) != null) {
                    menu.removeItem(12);
                }
                return result;
            }
        } else if (menu.findItem(12) == null) {
            menu.add(0, 12, 12, StringIds.deselectall).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            if (menu.findItem(11) != null) {
                menu.removeItem(11);
            }
            return result;
        }

        // Reached only when neither swap happened, so the result reports whether any earlier step
        // changed the menu.
        result = changed;
        return result;
    }
}
