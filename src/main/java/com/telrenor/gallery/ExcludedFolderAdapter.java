/*
 * Builds one inflated row per excluded folder, with the folder string in its text view. The
 * adapter holds the same List object the activity edits, so notifyDataSetChanged after a removal
 * or clear shows the change.
 */
package com.telrenor.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telrenor.galleryres.Ids;
import com.telrenor.galleryres.Layouts;

import java.util.List;

public class ExcludedFolderAdapter extends ArrayAdapter {
    private final Context context;
    private final List folders;
    LayoutInflater inflater;
    final ExcludedFoldersActivity activity;

    public ExcludedFolderAdapter(ExcludedFoldersActivity activity, Context context, List values) {
    	// The resource id -1 is never inflated, because getView is overridden and inflates its own
    	// row layout.
    	super(context, -1, values);
        this.activity = activity;
    	this.context = context;
    	folders = values;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = inflater.inflate(Layouts.excluded_folders_list_item, parent, false);
		TextView folderName = (TextView)rowView.findViewById(Ids.folder_name);
		// Entries come from a stored string set, so each element is a String and the cast holds.
		folderName.setText((CharSequence)folders.get(position));
		return rowView;
	}
}
