/*
 * Brings MediaViewActivity's support action mode in line with the selecting flag it was made with,
 * reading and writing the activity's actionMode field directly.
 */
package com.telrenor.gallery;

class ActionModeRunnable implements Runnable {

    final GalleryStateListener listener;
    final boolean selecting;

    ActionModeRunnable(GalleryStateListener listener, boolean selecting) {
        this.listener = listener;
        this.selecting = selecting;
    }

    /**
     * Selecting starts the action mode, or refreshes it when it is already on; otherwise the mode
     * ends.
     */
    @Override public void run() {
        MediaViewActivity activity = listener.activity;
        if (selecting) {
            if (activity.actionMode == null) {
                // viewController is handed the same new mode.
                activity.actionMode = activity.startSupportActionMode(activity.actionModeCallback);
                activity.viewController.setActionMode(activity.actionMode);
            } else {
                // invalidate makes the callback prepare the mode again, which refreshes what it
                // shows for the current selection.
                activity.actionMode.invalidate();
            }
        } else if (activity.actionMode != null) {
            activity.actionMode.finish();
        }
    }
}
