/*
 * Builds and shows an information dialog for one MediaItem: path, size, EXIF resolution and
 * camera, and the file's last modified time. The title gives the item's 1-based position in the
 * renderer's list over the total, and the neutral OK button closes the dialog. Any failure while
 * building the dialog is swallowed, so nothing is shown then.
 */
package com.telrenor.gallery;

import android.content.DialogInterface;
import android.media.ExifInterface;

import com.telrenor.gallery.core.MediaItem;
import com.telrenor.res.StringIds;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;

class ShowFileInfoRunnable implements Runnable {

    final MediaViewActivity activity;
    final MediaItem item;

    ShowFileInfoRunnable(MediaViewActivity activity, MediaItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override public void run() {
        try {
            android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(activity).create();
            StringBuilder builder = new StringBuilder();
            builder.append("Path : ").append(item.path).append("\n\n");
            File file = new File(item.path);
            double size = file.length();
            // Sizes are rounded half up to two decimals, and each larger unit is computed from the
            // already rounded smaller one: 2,000,000 bytes is 1953.125 KB, rounded to 1953.13,
            // which is not below 1000, so 1953.13 / 1024 gives 1.91 MB.
            BigDecimal scaled = new BigDecimal(size / 1024.0D);
            double sizeKb = scaled.setScale(2, RoundingMode.HALF_UP).doubleValue();
            if (sizeKb < 1000.0D) {
                builder.append("Size : ").append(sizeKb).append("KB").append("\n\n");
            } else {
                scaled = new BigDecimal(sizeKb / 1024.0D);
                double sizeMb = scaled.setScale(2, RoundingMode.HALF_UP).doubleValue();
                if (sizeMb < 1000.0D) {
                    builder.append("Size : ").append(sizeMb).append("MB").append("\n\n");
                } else {
                    BigDecimal scaledGb = new BigDecimal(sizeMb / 1024.0D);
                    double sizeGb = scaledGb.setScale(2, RoundingMode.HALF_UP).doubleValue();
                    builder.append("Size : ").append(sizeGb).append("GB").append("\n\n");
                }
            }
            // The time line sits inside this try, so when ExifInterface throws IOException the
            // resolution, camera and time are all left out; a missing width or height is appended
            // as the text null.
            try {
                ExifInterface exifInterface = new ExifInterface(item.path);
                String width = exifInterface.getAttribute("ImageWidth");
                String height = exifInterface.getAttribute("ImageLength");
                builder.append("Resolution : ").append(width).append("x").append(height).append("\n\n");
                builder.append("Camera : ")
                        .append(exifInterface.getAttribute("Model") == null ? "unknow" : exifInterface.getAttribute("Model"))
                        .append("\n\n");
                // java.sql.Date is a java.util.Date subclass, here wrapping the file's
                // modification time in milliseconds.
                builder.append("Time : ").append(activity.dateFormat.format(new Date(file.lastModified()))).append("\n\n");
            } catch (IOException e) {
            }
            // indexOf returns -1 when the item is not in the list, which shows as position 0, for
            // example "0/25".
            dialog.setTitle(activity.playbackController.renderer.items.indexOf(item) + 1 + "/" + activity.playbackController.renderer.getTotalCount());
            dialog.setMessage(builder.toString());
            String okText = activity.getString(StringIds.dialog_ok);
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, okText, new DismissClickListener(this, dialog));
            dialog.show();
        } catch (Throwable e) {
        }
    }
}
