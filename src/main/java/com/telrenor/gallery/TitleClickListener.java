/*
 * Click handler for the selection count view: selects all items when activity.controlsVisible is
 * true, otherwise deselects all.
 */
package com.telrenor.gallery;

import android.view.View;

class TitleClickListener implements View.OnClickListener {

    final ActionModeCallback owner;

    TitleClickListener(ActionModeCallback owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        if(owner.activity.controlsVisible) {
            owner.activity.selectAll();
        } else {
            owner.activity.deselectAll();
        }
    }
}
