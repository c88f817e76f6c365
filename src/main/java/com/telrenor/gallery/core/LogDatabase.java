/*
 * SQLiteOpenHelper singleton for a version-1 database whose file name is a full path under
 * external storage. The first open runs onCreate, which builds a single log table. onUpgrade does
 * nothing, so raising the version leaves the schema untouched.
 */
package com.telrenor.gallery.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class LogDatabase extends SQLiteOpenHelper {
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private static final DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static LogDatabase instance;

	public LogDatabase(Context context) {
		super(context, Environment.getExternalStorageDirectory() + "/Vyomy/VyomGallery.db", null, 1);
	}

	public static LogDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new LogDatabase(context);
		}

		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// LOG_TIME defaults to SQLite's local time, so an insert needs only the LOG text.
		String query = "CREATE TABLE LOG_TABLE (_id INTEGER PRIMARY KEY,LOG TEXT,LOG_TIME TIMESTAMP DEFAULT (datetime('now','localtime')) )";

		Log.i("DBLogger", "Creatign Table : " + query);
		db.execSQL(query);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
