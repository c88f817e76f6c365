/*
 * Groups the media items of one folder under a bucket id, path and display name. Items are keyed
 * by path in insertion order, and the first item added is kept as the cover. Buckets sort by
 * display name, which MediaQuery relies on when it orders its results.
 */
package com.telrenor.gallery.core;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class AlbumBucket implements Serializable, Comparable {

	public AlbumBucket(String bucketId, String path, String name) {
		this.bucketId = bucketId;
		this.path = path;
		// A null name becomes empty, so compareByName never compares against null.
		this.name = name == null ? "" : name;
		this.count = 0;
		this.extra = 0;
		this.items = new LinkedHashMap();
	}

	private String name;
	private String path;
	private String bucketId;
	private int count;
	private int extra;
	public Map items;
	public MediaItem cover;

	public int compareByName(AlbumBucket anotherAlbumBucket) {
		return this.name.compareTo(anotherAlbumBucket.name);
	}

	public String getPath() {
		return path;
	}

	public void addItem(MediaItem item) {
		// The cover is taken only while count is zero, which means the first item added becomes
		// it.
		if (count == 0) {
			cover = item;
		}

		// count rises only for a path not yet in items.
		if (items.put(item.path, item) == null) {
			count++;
		}
	}

	public void removeItem(String path) {
		count--;
		items.remove(path);
	}

	public int getCount() {
		return count;
	}

	public Map getItems() {
		return items;
	}

	public int compareTo(Object o) {
		return compareByName((AlbumBucket) o);
	}

	public String toString() {
		return path;
	}

}
