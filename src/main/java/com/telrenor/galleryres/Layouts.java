/*
 * Copies from R the layouts of the excluded-folders screen and of one row in its list.
 */
package com.telrenor.galleryres;

import com.telrenor.R;

/**
 * Layout resource ids that this package's classes name, taken from the generated R.
 */
public final class Layouts {
    public static final int excluded_folders_activity = R.layout.excluded_folders_activity;
    public static final int excluded_folders_list_item = R.layout.excluded_folders_list_item;
}
