/*
 * Static photo helpers: reading and writing EXIF orientation as degrees, building FileProvider
 * uris, resolving uris to paths and copying files.
 */
package com.telrenor.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.media.ExifInterface;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.telrenor.res.Strings;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * Utility to handle pictures.
 */
public class ImageUtils {

  /**
   * Returns orientation specified in a photo.
   */
  public static int readOrientation(String path) {
    // Any orientation other than the three rotations, a missing tag (defaulting to normal) or an
    // IOException yields 0.
    try {
      ExifInterface exif = new ExifInterface(path);
      int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
          ExifInterface.ORIENTATION_NORMAL);
      if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
        return 90;
      } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
        return 180;
      } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
        return 270;
      }
    } catch (IOException ignored) {
    }
    return 0;
  }

  /**
   * Returns an uri for a file based on the app's file provider.
   */
  public static Uri getUriForFile(Context context, String path) {
    // The authority is the package name plus ".provider", so the app must declare a FileProvider
    // with that authority.
    return FileProvider.getUriForFile(context,
        context.getPackageName() + ".provider", new File(path));
  }

  /**
   * Returns actual path of a file behind a uri.
   */
  public static String getRealPath(Uri uri, Context context) {
    String realPath = null;

    if (uri != null && "content".equals(uri.getScheme())) {
      Cursor cursor = null;
      try {
        String[] projection = { context.getString(Strings.data_column) };
        cursor = context.getContentResolver()
            .query(uri, projection, null, null, null);
        // A missing cursor or empty result throws here; the exception is caught, realPath stays
        // null and the cursor is still closed.
        cursor.moveToFirst();
        realPath = cursor.getString(cursor.getColumnIndex(projection[0]));
      } catch (CursorIndexOutOfBoundsException
          | NullPointerException t) {
        // Ignore
      } catch (Exception t) {
        // Ignore
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    } else if (uri != null) {
      realPath = uri.getPath();
    }

    return realPath;
  }

  /**
   * Copies a file to another location.
   */
  public static void copyFile(File src, File dst) throws IOException {
    FileUtils.copyFile(src, dst);
  }

  /**
   * Sets Exif orientation to photo at given path.
   */
  public static void setOrientation(String path, int orientation) throws IOException {
    ExifInterface exif = new ExifInterface(path);
    // EXIF stores the tag as text, so the constant becomes its decimal string; any other degree
    // value, such as 45, writes normal.
    String saveValue = ExifInterface.ORIENTATION_NORMAL + "";
    if (orientation == 90) {
      saveValue = ExifInterface.ORIENTATION_ROTATE_90 + "";
    } else if (orientation == 180) {
      saveValue = ExifInterface.ORIENTATION_ROTATE_180 + "";
    } else if (orientation == 270) {
      saveValue = ExifInterface.ORIENTATION_ROTATE_270 + "";
    }
    exif.setAttribute(ExifInterface.TAG_ORIENTATION, saveValue);
    // Rewrites the file on disk; an IOException here goes to the caller.
    exif.saveAttributes();
  }
}
