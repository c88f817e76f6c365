/*
 * Orders files by last-modified time, oldest first, comparing the longs directly instead of
 * subtracting them, since a difference cast to int could overflow.
 */
package com.telrenor.gallery.core;

import java.io.File;
import java.util.Comparator;

final class FileDateComparator implements Comparator {
	public int compareModified(File f1, File f2) {
		return f1.lastModified() > f2.lastModified() ? 1 : f1.lastModified() < f2.lastModified() ? -1 : 0;
	}

	public int compare(Object o1, Object o2) {
		return compareModified((File) o1, (File) o2);
	}
}
