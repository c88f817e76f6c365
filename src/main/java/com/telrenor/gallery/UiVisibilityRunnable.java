package com.telrenor.gallery;

class UiVisibilityRunnable implements Runnable {

    final UiVisibilityListener listener;

    UiVisibilityRunnable(UiVisibilityListener listener) {
        this.listener = listener;
    }

    /**
     * While help shows, the fab is hidden. In detail mode with no folder open, it follows the
     * overlay; otherwise it is shown. Any throwable skips the update.
     */
    @Override
    public void run() {
        try {
            if (listener.activity.playbackController.renderer.isShowingHelp()) {
                listener.activity.viewController.getFabVisibilityListener().setVisible(false);
                return;
            }

            if (listener.activity.playbackController.renderer.isDetailMode()) {
                if (listener.activity.playbackController.renderer.isFolderOpen()) {
                    listener.activity.viewController.getFabVisibilityListener().setVisible(true);
                } else {
                    listener.activity.viewController.getFabVisibilityListener().setVisible(listener.activity.viewController.getUiVisibilityController().isShowing());
                }
            } else {
                listener.activity.viewController.getFabVisibilityListener().setVisible(true);
            }
        } catch (Throwable t) {
        }
    }
}
