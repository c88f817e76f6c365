/*
 * Decides whether the back FAB should show after a system UI visibility change, and reports the
 * answer through the host's FAB visibility listener. While help is showing the FAB is hidden. In
 * detail mode it shows if a folder is open and otherwise follows the visibility controller.
 * Outside detail mode it shows. Any throwable is swallowed, so a run before setup has finished
 * does nothing.
 */
package com.telrenor.gallery;

class UiVisibilityRunnable implements Runnable {

    final UiVisibilityListener listener;

    UiVisibilityRunnable(UiVisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            if (listener.activity.playbackController.renderer.isShowingHelp()) {
                listener.activity.viewController.getFabVisibilityListener().onResult(false);
                return;
            }

            if (listener.activity.playbackController.renderer.isDetailMode()) {
                if (listener.activity.playbackController.renderer.isFolderOpen()) {
                    listener.activity.viewController.getFabVisibilityListener().onResult(true);
                } else {
                    listener.activity.viewController.getFabVisibilityListener().onResult(listener.activity.viewController.getUiVisibilityController().isVisible());
                }
            } else {
                listener.activity.viewController.getFabVisibilityListener().onResult(true);
            }
        } catch (Throwable t) {
        }
    }
}
