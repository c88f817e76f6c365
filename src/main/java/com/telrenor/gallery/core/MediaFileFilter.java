package com.telrenor.gallery.core;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Map;

/**
 * Accepts readable regular files by extension, and records in the shared map whether each one is a
 * video.
 */
final class MediaFileFilter implements FilenameFilter {
	/**
	 * The map in which the 'is video' information is stored.
	 */
	final Map results;

	/**
	 * Creates a new media-file-filter-instance.
	 * 
	 * @param resultMap
	 *            The map in which the 'is video' information is stored.
	 */
	MediaFileFilter(Map resultMap) {
		super();
		this.results = resultMap;
	}

	public boolean accept(File dir, String filename) {
		boolean result = false;
		File file = new File(dir.getPath() + File.separator + filename);
		if (filename == null || filename.lastIndexOf(".") < 0 || file.isDirectory() || !file.exists() ||!file.canRead()) {
			return false;
		} else {
			// The extension starts at the last dot, so "a.tar.jpg" gives ".jpg". A name such as
			// ".png" also passes.
			String extension = filename.substring(filename.lastIndexOf("."));
			if (".JPG".equalsIgnoreCase(extension) || ".png".equalsIgnoreCase(extension) || ".JPEG".equalsIgnoreCase(extension)) {
				results.put(file, false);
				result = true;
			}else if (".GIF".equalsIgnoreCase(extension)){
				results.put(file, false);
				result = true;
			} else if (".MP4".equalsIgnoreCase(extension) || ".3GP".equalsIgnoreCase(extension)) {
				results.put(file, true);
				result = true;
			}
		}
		// Other extensions are rejected and leave no map entry.
		return result;
	}

}
