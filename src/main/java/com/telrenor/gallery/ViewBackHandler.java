/*
 * Back forwards to the host activity's back press when the host has an activity; play calls
 * GalleryView.play.
 */
package com.telrenor.gallery;

class ViewBackHandler extends NavigationGestureHandler {
    final GalleryView view;

    ViewBackHandler(GalleryView view, GalleryHost host) {
        super(host);
        this.view = view;
    }

    @Override
    public void onBack() {
        try {
            if (this.host != null && this.host.getActivity() != null) {
                this.host.getActivity().onBackPressed();
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onPlay() {
        view.play();
    }
}
