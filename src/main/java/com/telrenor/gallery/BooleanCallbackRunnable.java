/*
 * Runnable that passes a visibility flag, fixed when it is built, to the host's UI visibility
 * controller, and skips the call when the host or the controller is null.
 */
package com.telrenor.gallery;

class BooleanCallbackRunnable implements Runnable {
    final boolean enabled;
    final GalleryRenderer owner;

    BooleanCallbackRunnable(GalleryRenderer gallerySurfaceRenderer, boolean enabled) {
        owner = gallerySurfaceRenderer;
        this.enabled = enabled;
    }

    public void run() {
        if (owner.host != null && owner.host.getUiVisibilityController() != null) {
            owner.host.getUiVisibilityController().setVisible(enabled);
        }
    }
}
