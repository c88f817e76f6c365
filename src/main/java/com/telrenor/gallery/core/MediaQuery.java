/*
 * Reads the device media store into folder buckets, and resolves, deletes and scans media items.
 * queryBuckets runs one image query and, if videos are included, one video query, both with the
 * same excluded-folder filter and sort. Rows are grouped by parent directory into AlbumBucket
 * objects, which sortBuckets then reorders by name. deleteItems removes store rows by path.
 * scanFolder reads a folder straight from the file system and yields items with no store id, which
 * getItemUri turns into file URIs.
 */
package com.telrenor.gallery.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.support.v4.content.CursorLoader;

import com.telrenor.gallery.SortOrder;
import com.telrenor.utils.ImageUtils;
import com.telrenor.utils.MediaUris;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MediaQuery {

	/**
	 * Items from scanFolder carry a null id and resolve through their path. Items with an id use a
	 * content URI built from it, falling back to the path if that throws anything.
	 */
	public static Uri getItemUri(Context context, MediaItem mi) {
		Uri uri;
		if (mi.id == null) {
			uri = ImageUtils.getUriForFile(context, mi.path);
		} else {
			try {
				uri = MediaUris.fromId(mi.isVideo, mi.id);
			} catch (Throwable t) {
				uri = ImageUtils.getUriForFile(context, mi.path);
			}
		}
		return uri;
	}

	/**
	 * Returns a map from folder path to bucket, in display order. CursorLoader.loadInBackground
	 * runs the queries on the calling thread, so this call blocks until they finish.
	 */
	public static Map queryBuckets(Context context, Set excludedList, SortOrder bucketSortOrder, 
			SortOrder mediaItemSortOrder, boolean includeVideos) {
		// A null exclusion set acts as empty: no where clause and no arguments.
		if (excludedList == null) {
			excludedList = new LinkedHashSet();
		}
		
		String orderByBucket = "";
		String orderByBucketDir = "";
		String orderByItemDir = "";
		String orderByBucketField = "";
		String orderByItemField = "";

		// Date bucket orders leave the bucket field empty, so the store sorts only by the item
		// field; sortBuckets orders the buckets by name afterwards.
		switch (bucketSortOrder) {
		case date_asc:
			break;
		case date_desc:
			break;
		case name_asc:
			orderByBucketDir = "  ASC, ";
			orderByBucketField = MediaStore.Images.Media.BUCKET_DISPLAY_NAME;
			break;
		case name_desc:
			orderByBucketDir = "  DESC, ";
			orderByBucketField = MediaStore.Images.Media.BUCKET_DISPLAY_NAME;
			break;
		}

		switch (mediaItemSortOrder) {
		case date_asc:
			orderByItemDir = "  ASC";
			orderByItemField = DATE_MODIFIED_COLUMN;
			break;
		case date_desc:
			orderByItemDir = "  DESC";
			orderByItemField = DATE_MODIFIED_COLUMN;
			break;
		case name_asc:
			orderByItemDir = "  ASC";
			orderByItemField = Media.DATA;
			break;
		case name_desc:
			orderByItemDir = "  DESC";
			orderByItemField = Media.DATA;
			break;
		}

		Map<String, AlbumBucket> map = new LinkedHashMap<String, AlbumBucket>();

		Uri urlImages = Media.EXTERNAL_CONTENT_URI;

		String[] projection = null;
		
		projection = new String[] { Media._ID,
				MediaStore.Images.ImageColumns.BUCKET_ID,
				MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, Media.DATA };

		String whereClause = "";

		StringBuilder sbFolderClause = new StringBuilder();
		String[] whereArgs = new String[excludedList.size()];
		excludedList.toArray(whereArgs);

		for (int i = 0; i < excludedList.size(); i++) {
			sbFolderClause.append(Media.DATA).append(" NOT LIKE ? AND ");
			// Each excluded folder gets the separator and a percent wildcard, so '/sdcard/Hidden'
			// becomes '/sdcard/Hidden/%' and every file in it or its subfolders fails NOT LIKE.
			whereArgs[i] += File.separator + "%";
		}

		// Drop the trailing " AND "
		whereClause = sbFolderClause.length() > 0 ? sbFolderClause.substring(0, sbFolderClause.length() - 5) : "";

		// With name_asc buckets and date_desc items this gives 'bucket_display_name  ASC,
		// date_modified  DESC'; with a date bucket order it is just 'date_modified  DESC'.
		orderByBucket = orderByBucketField + orderByBucketDir + orderByItemField + orderByItemDir;

		CursorLoader cl = new CursorLoader(context, urlImages, projection, whereClause, whereArgs, orderByBucket);

		Cursor cur = cl.loadInBackground();

		if (cur != null) {
			int colId = cur.getColumnIndex(Media._ID);
			int colBucketId = cur.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
			int colBucket = cur.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
			int colData = cur.getColumnIndex(Media.DATA);
			String path;
			while (cur.moveToNext()) {
				path = cur.getString(colData);
				if (path != null) {
					int lastSep = path.lastIndexOf(File.separator);
					if (lastSep < 0)
						// That means we don't have folder name
						continue;

					MediaItem mi = new MediaItem(cur.getString(colId), path, false);
					// GIFs are dropped along with videos when includeVideos is false.
					if (!includeVideos && mi.isGif)
						continue;
					
					// The parent directory is the bucket key: '/sdcard/DCIM/Camera/a.jpg' goes to
					// '/sdcard/DCIM/Camera'. The bucket takes its id and name from the first row
					// seen for that folder.
					String pathKey = path.substring(0, lastSep);
					if (!map.containsKey(pathKey)) {
						map.put(pathKey, new AlbumBucket(cur.getString(colBucketId), pathKey, cur.getString(colBucket)));
					}
					
					// Rows arrive in item sort order, so the first image of each folder becomes
					// its cover.
					map.get(pathKey).addItem(mi);

				}
			}
			cur.close();
		}

		if (includeVideos) {

			urlImages = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

			// The video table uses the same column names, so the image column constants work here
			// too.
			projection = new String[] { Media._ID,
					MediaStore.Images.ImageColumns.BUCKET_ID,
					MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, Media.DATA };

			whereClause = "";

			sbFolderClause = new StringBuilder();

			// The argument array is rebuilt because the image pass appended the wildcard in place.
			whereArgs = new String[excludedList.size()];
			excludedList.toArray(whereArgs);
			for (int i = 0; i < excludedList.size(); i++) {
				sbFolderClause.append(Media.DATA).append(" NOT LIKE ? AND ");
				whereArgs[i] += File.separator + "%";
			}

			// Drop the trailing " AND "
			whereClause = sbFolderClause.length() > 0 ? sbFolderClause.substring(0, sbFolderClause.length() - 5) : "";

			orderByBucket = orderByBucketField + orderByBucketDir + orderByItemField + orderByItemDir;

			CursorLoader cl2 = new CursorLoader(context, urlImages, projection, whereClause, whereArgs,
					orderByBucket);

			Cursor cur2 = cl2.loadInBackground();

			if (cur2 != null) {
				int colId = cur2.getColumnIndex(Media._ID);
				int colBucketId = cur2.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
				int colBucket = cur2.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
				int colData = cur2.getColumnIndex(Media.DATA);
				String path;
				while (cur2.moveToNext()) {
					path = cur2.getString(colData);
					if (path != null) {
						int lastSep = path.lastIndexOf(File.separator);
						if (lastSep < 0)
							continue;

						String pathKey = path.substring(0, lastSep);
						if (!map.containsKey(pathKey)) {
							map.put(pathKey, new AlbumBucket(cur2.getString(colBucketId), pathKey, cur2.getString(colBucket)));
						}
						
						// Videos join the buckets that images made for the same folder, after all
						// of its images, so a video becomes the cover only in a folder with no
						// listed images.
						map.get(pathKey).addItem(new MediaItem(cur2.getString(colId), path, true));
					}
				}
				cur2.close();
			}
		}

		return sortBuckets(map, bucketSortOrder);

	}

	/**
	 * Sorts buckets by display name with String.compareTo, so uppercase comes first ('A', 'B',
	 * 'a'). It reverses the list for name_desc and rebuilds a path-keyed LinkedHashMap in that
	 * order; every other sort order ends up ascending by name.
	 */
	private static Map sortBuckets(Map map, SortOrder bucketSortOrder) {
		List buckets = new LinkedList(map.values());
		Collections.sort(buckets);
		
		if(bucketSortOrder == SortOrder.name_desc) {
			Collections.reverse(buckets);
		}
		
		Map<String, AlbumBucket> orderedBuckets = new LinkedHashMap<String, AlbumBucket>();

		for (Iterator it = buckets.iterator(); it.hasNext();) {
			AlbumBucket bucket = (AlbumBucket) it.next();
			orderedBuckets.put(bucket.getPath(), bucket);
		}

		return orderedBuckets;
	}

	/**
	 * Deletes media-items.
	 * 
	 * @param context
	 *            The application context.
	 * @param items
	 *            The media-items to delete.
	 */
	public static void deleteItems(Context context, List items) {
		/* Build the content resolver data. */
		Uri imageUri = Media.EXTERNAL_CONTENT_URI;
		Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		/* Get the content resolver. */
		ContentResolver cr = context.getContentResolver();
		/* Prepare the filter. */
		String whereClause = DATA_COLUMN + " = ?";
		/*
		 * images and videos are in distinct tables. Delete from the right one.
		 */

		MediaItem mi;
		// One delete per item, against the images or videos table by exact path; GIFs are marked
		// non-video, so they go to the images table.
		for (Iterator it = items.iterator(); it.hasNext();) {
			mi = (MediaItem) it.next();
			String[] whereArgs = new String[] { mi.path };
			if (mi.isVideo) {
				cr.delete(videoUri, whereClause, whereArgs);
			} else {
				cr.delete(imageUri, whereClause, whereArgs);
			}
		}

	}

	/**
	 * Scans a folder for media.
	 * 
	 * @param path
	 *            The folder to scan.
	 * @param mediaItems
	 *            The list to populate media-items in.
	 */
	public static void scanFolder(String path, List mediaItems) {
		// The list is emptied first, so afterwards it holds only this folder's files.
		mediaItems.clear();
		/* Get the folder. */
		File folder = new File(path);
		/* Get the files for this folder. */
		File[] files;
		/* Prepare the map to return the isVideo values. */
		Map isVideoMap = new HashMap();
		/* Prepare the file-filter. */
		FilenameFilter mediaFileFilter = new MediaFileFilter(isVideoMap);
		/* Call the File.listFiles function wityh the filter. */
		files = folder.listFiles(mediaFileFilter);
		/* Sort by last modfied date. */
		Arrays.sort(files, new FileDateComparator());
		/* Add media items to list. */
		int size = files.length;
		File f;
		for (int i = 0; i < size; i++) {
			f = files[i];
			// The filter recorded each accepted file's video flag under a File with the same path
			// that listFiles returns, so the lookup matches by path. Files come out oldest first,
			// and the null id makes getItemUri use the path.
			MediaItem m = new MediaItem(null, f.getPath(), ((Boolean) isVideoMap.get(f)).booleanValue());
			mediaItems.add(m);
		}
	}

	/**
	 * The 'data' column name.
	 */
	public static final String DATA_COLUMN = Media.DATA;
	/**
	 * The 'date modified' column name.
	 */
	public static final String DATE_MODIFIED_COLUMN = Media.DATE_MODIFIED;

}
