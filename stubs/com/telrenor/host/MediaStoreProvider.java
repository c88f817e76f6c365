/*
 * Stand-in for the platform's media store, which Robolectric lacks: a provider for authority
 * "media" that answers image and video queries, with their selection, arguments and order, from
 * the files under external storage. Registered by the start and by tests.
 */
package com.telrenor.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    private static boolean isVideoTable(Uri uri) {
        return uri.getPathSegments().contains("video");
    }

    private static boolean matches(String name, boolean video) {
        String n = name.toLowerCase();
        // Files are recognised only by these extensions, while the platform's scanner detects far
        // more media types.
        return video ? n.endsWith(".mp4") || n.endsWith(".3gp")
                : n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".gif");
    }

    private static void collect(File dir, boolean video, SQLiteDatabase db) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f, video, db);
            } else if (matches(f.getName(), video)) {
                ContentValues row = new ContentValues();
                // The id comes from the path's hash, not from a counter as in the platform's
                // store, so a file keeps the same id from one query to the next.
                row.put(MediaStore.MediaColumns._ID, f.getAbsolutePath().hashCode() & 0x7fffffff);
                row.put(MediaStore.Images.ImageColumns.BUCKET_ID, String.valueOf(dir.getAbsolutePath().hashCode()));
                row.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, dir.getName());
                row.put(MediaStore.MediaColumns.DATA, f.getAbsolutePath());
                row.put(MediaStore.MediaColumns.DATE_MODIFIED, f.lastModified() / 1000);
                db.insert("media", null, row);
            }
        }
    }

    /** A fresh in-memory table of the files now on storage, so SQLite evaluates each query. */
    private static SQLiteDatabase table(boolean video) {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // Only these five columns exist, so a projection or selection naming any other media-store
        // column fails in SQLite, unlike the platform's tables.
        db.execSQL("CREATE TABLE media (_id INTEGER, bucket_id TEXT, bucket_display_name TEXT, _data TEXT, date_modified INTEGER)");
        collect(Environment.getExternalStorageDirectory(), video, db);
        return db;
    }

    /** A trailing numeric segment selects one row: the id, or null. */
    private static String id(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String last = segments.get(segments.size() - 1);
        return last.matches("\\d+") ? last : null;
    }

    private static String withId(Uri uri, String selection) {
        if (id(uri) == null) return selection;
        return selection == null || selection.isEmpty() ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    /** The selection's arguments, then the id for withId's parameter. */
    private static String[] withIdArg(Uri uri, String[] selectionArgs) {
        String id = id(uri);
        if (id == null) return selectionArgs;
        String[] args = selectionArgs == null ? new String[1] : Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
        args[args.length - 1] = id;
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The table is rebuilt from storage on every call, so added or removed files show at once,
        // where the platform's store sees them only after a media scan.
        SQLiteDatabase db = table(isVideoTable(uri));
        try (Cursor c = db.query("media", projection, withId(uri, selection), withIdArg(uri, selectionArgs), null, null,
                sortOrder == null || sortOrder.trim().isEmpty() ? null : sortOrder)) {
            MatrixCursor rows = new MatrixCursor(c.getColumnNames());
            while (c.moveToNext()) {
                Object[] row = new Object[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = c.getType(i) == Cursor.FIELD_TYPE_INTEGER ? (Object) c.getLong(i) : c.getString(i);
                }
                rows.addRow(row);
            }
            return rows;
        } finally {
            db.close();
        }
    }

    /** Deleting a row deletes its file, as the platform's store does. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = table(isVideoTable(uri));
        int count = 0;
        try (Cursor c = db.query("media", new String[] {"_data"}, withId(uri, selection), withIdArg(uri, selectionArgs), null, null, null)) {
            while (c.moveToNext()) {
                if (new File(c.getString(0)).delete()) count++;
            }
        } finally {
            db.close();
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return isVideoTable(uri) ? "video/*" : "image/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // This always throws, where the platform's media store accepts new rows.
        throw new UnsupportedOperationException("the store indexes files on storage");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // This always throws, while the platform's store updates matching rows.
        throw new UnsupportedOperationException("the store indexes files on storage");
    }
}
