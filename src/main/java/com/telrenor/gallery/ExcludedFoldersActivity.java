/*
 * Lets the user view and remove excluded folder paths, which are kept in default shared
 * preferences under a key each subclass supplies. onCreate copies the stored set into a list
 * shared with the adapter and the click listener, both of which change it in place. onDestroy
 * writes the list back with commit.
 */
package com.telrenor.gallery;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.telrenor.galleryres.Ids;
import com.telrenor.galleryres.Layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public abstract class ExcludedFoldersActivity extends Activity {
	private ListView listView;
	private SharedPreferences prefs;
	List excludedFolders;
	ExcludedFolderAdapter adapter;

	protected abstract String getPreferenceKey();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.excluded_folders_activity);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Copied because the set returned by getStringSet must not be modified; an empty TreeSet
		// is the default when nothing is stored.
		excludedFolders = new ArrayList(prefs.getStringSet(getPreferenceKey(), new TreeSet()));
		listView = (ListView)findViewById(Ids.excluded_folders_list);
		adapter = new ExcludedFolderAdapter(this, this, excludedFolders);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ExcludedFolderClickListener(this));
	}

	@Override
	protected void onDestroy() {
		SharedPreferences.Editor editor = prefs.edit();
		// A TreeSet sorts the paths and drops duplicates before saving.
		editor.putStringSet(getPreferenceKey(), new TreeSet<>(excludedFolders));
		editor.commit();
		super.onDestroy();
	}

	/**
	 * Remove all excluded folders
	 */
	public void removeAllExcludedFolders(View view) {
		// Clearing the shared list also empties the adapter, and the empty set is written on
		// destroy.
		excludedFolders.clear();
		adapter.notifyDataSetChanged();
	}
}
