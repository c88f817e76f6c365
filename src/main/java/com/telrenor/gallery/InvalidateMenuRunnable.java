/*
 * Runnable that makes the owner's host activity rebuild its options menu through
 * invalidateOptionsMenu.
 */
package com.telrenor.gallery;

class InvalidateMenuRunnable
        implements Runnable {
    final GalleryRenderer owner;

    InvalidateMenuRunnable(GalleryRenderer gallerySurfaceRenderer) {
        owner = gallerySurfaceRenderer;
    }

    public void run() {
        owner.host.getActivity().invalidateOptionsMenu();
    }
}
