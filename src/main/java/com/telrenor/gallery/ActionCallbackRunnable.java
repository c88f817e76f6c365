/*
 * Runnable that hides the owner renderer's UI at once through the host's visibility controller,
 * and does nothing while the host or that controller is null.
 */
package com.telrenor.gallery;

class ActionCallbackRunnable implements Runnable {
    final GalleryRenderer owner;

    ActionCallbackRunnable(GalleryRenderer gallerySurfaceRenderer) {
        owner = gallerySurfaceRenderer;
    }

    public void run() {
        if (owner.host != null && owner.host.getUiVisibilityController() != null) {
            owner.host.getUiVisibilityController().hideImmediately();
        }
    }
}
