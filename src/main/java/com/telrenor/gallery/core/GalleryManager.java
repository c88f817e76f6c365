/*
 * Lazily built singleton. The first getInstance call keeps the given context, creates a Handler on
 * the calling thread and opens the LogDatabase singleton; later calls return the same instance and
 * ignore their context.
 */
package com.telrenor.gallery.core;

import android.content.Context;
import android.os.Handler;

public class GalleryManager {
	private static GalleryManager instance;
	private static Handler handler;
	private boolean ready = true;
	
	private static LogDatabase database;
	private static Context appContext;

	private GalleryManager() {
		
	}

	public static GalleryManager getInstance(Context context) {
		if (instance == null) {
			appContext = context;
			handler = new Handler();
			database = LogDatabase.getInstance(context);
			instance = new GalleryManager();
		}

		return instance;
	}
}
