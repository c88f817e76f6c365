/*
 * Builds a content URI from a row id, in the external video or image table.
 */
package com.telrenor.utils;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Media store URI of an item from its row id.
 */
public class MediaUris {
    public static Uri fromId(boolean isVideo, String id) {
        Uri table = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Long.parseLong throws NumberFormatException when id is null or not a whole number.
        return ContentUris.withAppendedId(table, Long.parseLong(id));
    }
}
