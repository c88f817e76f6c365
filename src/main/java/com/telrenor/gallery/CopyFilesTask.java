/*
 * Copies the given MediaItems into targetDir on a background thread while a horizontal progress
 * dialog, kept in activity.progressDialog, shows how many have been handled. onPreExecute builds
 * the dialog with a maximum equal to the list size, copyFiles publishes a running count after
 * every item, and onPostExecute dismisses the dialog. Each copy goes to a name chosen by
 * freeTarget, so an existing file of the same name is not overwritten, and is then passed to the
 * media scanner. A failing item is skipped without stopping the loop.
 */
package com.telrenor.gallery;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;

import com.telrenor.gallery.core.MediaItem;
import com.telrenor.res.StringIds;
import com.telrenor.utils.ImageUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

class CopyFilesTask extends AsyncTask {

    List files;
    boolean moveFlag;
    String targetDir;
    final MediaViewActivity activity;

    public CopyFilesTask(MediaViewActivity activity, List files, boolean moveFlag, String targetDir) {
        super();
        this.activity = activity;
        this.files = files;
        this.moveFlag = moveFlag;
        this.targetDir = targetDir;
    }

    /**
     * The first free name for file in targetDir: its own name, then "(n)" before the extension.
     */
    static File freeTarget(String targetDir, File file) {
        File file2 = new File(targetDir + File.separator + file.getName());
        String name = file2.getName();
        // lastIndexOf splits at the last dot: "a.b.jpg" gives prefix "a.b" and ending ".jpg", so a
        // taken name becomes "a.b(1).jpg", then "a.b(2).jpg"; a name without a dot such as "notes"
        // becomes "notes(1)".
        int idx = name.lastIndexOf(".");
        String endWith = null;
        String prefix = null;
        int adx = 1;
        if (idx != -1) {
            prefix = name.substring(0, idx);
            endWith = name.substring(idx);
        }
        // Append "(n)" until the target name is free
        while (file2.exists()) {
            if (prefix == null) {
                file2 = new File(targetDir + File.separator + name + "(" + adx + ")");
                adx++;
                continue;
            }
            file2 = new File(targetDir + File.separator + prefix + "(" + adx + ")" + endWith);
            adx++;
        }
        return file2;
    }

    protected Void copyFiles(Void... params) {
        try {
            Iterator items = files.iterator();
            MediaItem item;
            int count = 0;
            while (items.hasNext()) {
                item = (MediaItem) items.next();
                try {
                    File file = new File(item.path);
                    File file2 = freeTarget(targetDir, file);
                    ImageUtils.copyFile(file, file2);
                    String[] files = new String[]{file2.getAbsolutePath()};
                    MediaScannerConnection.scanFile(activity.getApplicationContext(), files, null, null);
                } catch (Throwable e) {
                }
                // The count advances even when the copy failed, so the bar always reaches the list
                // size.
                count++;
                publishProgress(new Integer[]{count});
            }
        } catch (Throwable e) {
        }
        // Runs on the background thread after all items are processed; onCopyComplete then
        // refreshes the selection state on the UI thread.
        activity.playbackController.renderer.clearSelection();
        return null;
    }

    protected void onCopyComplete(Void result) {
        activity.progressDialog.dismiss();
        // The selection was cleared, so the action mode ends.
        activity.playbackController.renderer.updateSelection(false, true);
    }

    protected void updateProgress(Integer... progress) {
        activity.progressDialog.setProgress(progress[0]);
    }

    /**
     * execute is given new Void[0], so the cast to Void[] holds; the raw AsyncTask types are
     * narrowed here and in onPostExecute and onProgressUpdate.
     */
    @Override protected Object doInBackground(Object[] params) {
        return copyFiles((Void[]) params);
    }

    @Override protected void onPostExecute(Object result) {
        onCopyComplete((Void) result);
    }

    @Override protected void onPreExecute() {
        activity.progressDialog = new ProgressDialog(this.activity);
        // Style 1 is the horizontal bar, which setMax and setProgress drive.
        activity.progressDialog.setProgressStyle(1);
        ProgressDialog progressDialog = activity.progressDialog;
        String str = activity.getString(StringIds.copy);
        progressDialog.setTitle(str);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setIndeterminate(false);
        ProgressDialog progressDialog2 = activity.progressDialog;
        int files = this.files.size();
        progressDialog2.setMax(files);
        activity.progressDialog.setProgress(0);
        activity.progressDialog.show();
    }

    @Override protected void onProgressUpdate(Object[] values) {
        updateProgress((Integer[]) values);
    }
}
