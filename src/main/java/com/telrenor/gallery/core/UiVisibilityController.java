/*
 * Base for showing fullscreen controls and hiding them again automatically. create picks the
 * system-UI-flag variant from Jelly Bean on and the window-flag variant before that. Showing
 * schedules HideTask on a Handler bound to the constructing thread, and each show or hide first
 * removes any pending HideTask, so these calls keep at most one queued.
 */
package com.telrenor.gallery.core;

import android.os.Build;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.telrenor.gallery.GalleryHost;

public abstract class UiVisibilityController {
	static private VisibilityListener noOpListener = new NoOpVisibilityListener();

	public static UiVisibilityController create(AppCompatActivity activity, View rootView, int flags, GalleryHost host) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
				? new ModernUiVisibilityController(activity, rootView, flags, host)
				: new LegacyUiVisibilityController(activity, rootView, flags, host);
	}

	protected UiVisibilityController(AppCompatActivity activity, View rootView, int flags, GalleryHost host) {
		this.activity = activity;
		this.view = rootView;
		this.flags = flags;
		this.host = host;

	}

	protected AppCompatActivity activity;
	protected View view;
	protected boolean visible = true;
	protected int flags;
	protected VisibilityListener listener = noOpListener;
	protected GalleryHost host;

	Handler handler = new Handler();

	Runnable hideTask = new HideTask(this);

	abstract public void init();

	abstract public void show();

	abstract protected void applyVisible();

	abstract protected void applyHidden();

	protected void scheduleHide(int waitMills) {
		// Removing first keeps a single pending hide and restarts the delay on each call.
		handler.removeCallbacks(hideTask);
		handler.postDelayed(hideTask, waitMills);
	}

	public void setVisible(boolean show) {
		handler.removeCallbacks(hideTask);
		applyVisible();
		// applyVisible runs either way: true also hides the controls again after 3000 ms, and
		// false leaves them shown.
		if (show) {
			scheduleHide(3000);
		}
	}

	public boolean isVisible() {
		return visible;
	}

	// Cancels any pending hide and hides right away.
	public void hideImmediately() {
		handler.removeCallbacks(hideTask);
		applyHidden();
	}
}
