/*
 * Callback told true when the controls appear and false when they hide.
 */
package com.telrenor.gallery.core;

public interface VisibilityListener {
	public void onVisibilityChanged(boolean visible);
}
