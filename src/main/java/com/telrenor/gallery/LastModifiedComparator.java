/*
 * Sorts files oldest first, the order StreamCache.trim deletes them in. A missing file reads as
 * time 0 and sorts first.
 */
package com.telrenor.gallery;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files from the least to the most recently modified.
 */
class LastModifiedComparator implements Comparator<File> {
    @Override public int compare(File a, File b) {
        return Long.compare(a.lastModified(), b.lastModified());
    }
}
