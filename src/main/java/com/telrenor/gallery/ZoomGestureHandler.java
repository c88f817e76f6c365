/*
 * Passes each action code from the offset callback straight to the renderer's handleAction.
 */
package com.telrenor.gallery;

import android.content.Context;

class ZoomGestureHandler extends ActionGestureHandler {
    final GalleryView outer;

    ZoomGestureHandler(GalleryView render, Context context, GalleryHost host) {
        super(context, host);
        this.outer = render;
    }

    @Override
    public void onOffsetChanged(int action) {
        outer.renderer.handleAction(action);
    }
}
