/*
 * Shows and hides controls with window flags and the support action bar, depending on bits of
 * flags. init does nothing, and show only sets layout flags. Each state change notifies the
 * listener and then updates visible.
 */
package com.telrenor.gallery.core;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import com.telrenor.gallery.GalleryHost;

public class LegacyUiVisibilityController extends UiVisibilityController {

	protected LegacyUiVisibilityController(AppCompatActivity activity, View rootView, int flags, GalleryHost host) {
		super(activity, rootView, flags, host);
	}

	@Override
	public void init() {
	}

	@Override
	public void show() {
		// Flag bit 1 unset: let the window lay out over the system bars
		if ((flags & 1) == 0) {
			activity.getWindow().setFlags(LayoutParams.FLAG_LAYOUT_NO_LIMITS | LayoutParams.FLAG_LAYOUT_IN_SCREEN,
					LayoutParams.FLAG_LAYOUT_NO_LIMITS | LayoutParams.FLAG_LAYOUT_IN_SCREEN);
		}
	}

	@Override
	protected void applyHidden() {
		// Flag bit 2 set: the action bar is toggled together with the controls
		if ((flags & 2) != 0) {
			activity.getSupportActionBar().hide();
			activity.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		}
		// The listener runs before visible changes, so isVisible still reports the old state
		// during the callback.
		listener.onVisibilityChanged(false);
		visible = false;
	}

	@Override
	protected void applyVisible() {
		if ((flags & 2) != 0) {
			activity.getSupportActionBar().show();
			// FULLSCREEN is in the mask but not in the value, so it is cleared while the layout
			// flags stay set.
			activity.getWindow().setFlags(
					LayoutParams.FLAG_LAYOUT_NO_LIMITS | LayoutParams.FLAG_LAYOUT_IN_SCREEN,
					LayoutParams.FLAG_FULLSCREEN | LayoutParams.FLAG_LAYOUT_NO_LIMITS | LayoutParams.FLAG_LAYOUT_IN_SCREEN);
		}
		listener.onVisibilityChanged(true);
		visible = true;
	}

}
