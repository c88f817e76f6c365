/*
 * Removes the tapped folder from the activity's list by row position and refreshes the adapter;
 * the change is only saved when the activity is destroyed.
 */
package com.telrenor.gallery;

import android.view.View;
import android.widget.AdapterView;

class ExcludedFolderClickListener implements AdapterView.OnItemClickListener {
    final ExcludedFoldersActivity activity;

    ExcludedFolderClickListener(ExcludedFoldersActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.excludedFolders.remove(position);
		activity.adapter.notifyDataSetChanged();
	}
}
