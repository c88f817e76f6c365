/*
 * From Jelly Bean on, toggles controls through the root view's system UI flags instead of window
 * flags. init precomputes one flag set per state from the host's immersive setting. The state
 * methods only apply the matching set and update visible, without calling the listener, and show
 * does nothing.
 */
package com.telrenor.gallery.core;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.telrenor.gallery.GalleryHost;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ModernUiVisibilityController extends LegacyUiVisibilityController {
	private int visibleFlags;
	private int hiddenFlags;

	protected ModernUiVisibilityController(AppCompatActivity activity, View rootView, int flags, GalleryHost host) {
		super(activity, rootView, flags, host);

		// Called here because the flags depend on the host. Callers of create need not call init.
		init();
	}

	@Override
	public void init() {

		// Both sets keep a stable fullscreen layout, so content does not move when the bars appear
		// or vanish.
		hiddenFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		visibleFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

		if (host.isImmersiveMode()) {
			visibleFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			// In immersive mode, navigation stays hidden in both states.
			hiddenFlags = visibleFlags;
		}
		// Only the hidden state adds low profile and hides the status bar.
		hiddenFlags |= View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN;
	}

	@Override
	public void show() {
	}

	@Override
	protected void applyHidden() {
		visible = false;
		view.setSystemUiVisibility(hiddenFlags);
	}

	@Override
	protected void applyVisible() {
		visible = true;
		view.setSystemUiVisibility(visibleFlags);
	}

}
