/*
 * Forwards each state change reported through StateCallback to activity.setAdVisible with the same
 * boolean.
 */
package com.telrenor.gallery;

import com.telrenor.ads.StateCallback;

class SelectionListener implements StateCallback {

    final MediaViewActivity activity;

    SelectionListener(MediaViewActivity activity) {
        this.activity = activity;
    }

    @Override public void onStateChanged(boolean visible) {
        activity.setAdVisible(visible);
    }
}
