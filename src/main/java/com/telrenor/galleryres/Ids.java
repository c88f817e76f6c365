/*
 * Copies from R the two view ids of the excluded-folders list screen and its rows.
 */
package com.telrenor.galleryres;

import com.telrenor.R;

/**
 * Id resource ids that this package's classes name, taken from the generated R.
 */
public final class Ids {
    public static final int excluded_folders_list = R.id.excluded_folders_list;
    public static final int folder_name = R.id.folder_name;
}
