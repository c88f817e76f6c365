/*
 * Listener that ignores changes; it is the default, so controllers never hold a null listener.
 */
package com.telrenor.gallery.core;

final class NoOpVisibilityListener implements VisibilityListener {
	public void onVisibilityChanged(boolean visible) {}
}
