/*
 * Runnable the controller posts with a delay; running it hides the controller's UI at once.
 */
package com.telrenor.gallery.core;

class HideTask implements Runnable {
	final UiVisibilityController owner;

	HideTask(UiVisibilityController owner) {
		this.owner = owner;
	}

	public void run() {
		owner.hideImmediately();
	}
}
