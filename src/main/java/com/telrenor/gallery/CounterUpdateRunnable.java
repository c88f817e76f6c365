/*
 * Posted by ActionModeCallback to uiHandler, it writes the selection count over the renderer's
 * total into the action mode title, for example 3 of 40 as "3/40", and ignores any exception.
 */
package com.telrenor.gallery;

class CounterUpdateRunnable implements Runnable {

    final ActionModeCallback owner;
    final int count;

    CounterUpdateRunnable(ActionModeCallback owner, int count) {
        this.owner = owner;
        this.count = count;
    }

    @Override public void run() {
        try {
            if(owner.countView != null) {
                owner.countView.setText(count + "/" + owner.activity.playbackController.renderer.getTotalCount());
            }
        } catch (Throwable e) {
        }
    }
}
