/*
 * Describes one gallery file by store id, path and video flag, and works out whether a non-video
 * path is a GIF. Equality and hash use only the path, so two items with the same path but
 * different ids are equal.
 */
package com.telrenor.gallery.core;

import java.io.Serializable;

public class MediaItem implements Serializable {
	public MediaItem(String id, String path, boolean isVideo) {
		this.id = id;
		this.path = path;
		this.isVideo = isVideo;
		// '/a/b.gif' gives extension '.gif' and isGif true; a path whose only dot is at index 0
		// skips the check.
		if (isVideo == false && path.indexOf(".") > 0
				&& ".GIF".equalsIgnoreCase(path.substring(path.lastIndexOf("."), path.length()))) {
			isGif = true;
		}
	}

	public String id;
	public String path;
	public boolean isVideo;
	public boolean isGif;

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MediaItem other = (MediaItem) obj;
		if (path == null) {
			if (other.path != null)
				return false;
		} else if (!path.equals(other.path))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		return path == null ? 0 : path.hashCode();
	}
	
	public String toString() {
		return path + ":" + isVideo + ":" + isGif;
	}
}
