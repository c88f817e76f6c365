/*
 * Runs the move off the UI thread. onPreExecute shows a non-cancellable dialog sized to the item
 * count, the background loop renames each file and reports progress after every item, and
 * onPostExecute dismisses the dialog and ends the selection. The renderer stays in one batch for
 * the whole loop, and the scanner gets both the old and new paths of every file that moved, even
 * when the loop stops partway.
 */
package com.telrenor.gallery;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;

import com.telrenor.gallery.core.MediaItem;
import com.telrenor.res.Strings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Moves each item into targetDir under a free name, named as the copy names it, takes the moved
 * items out of the gallery, and rescans both the old and the new paths.
 */
class MoveFilesTask extends AsyncTask {

    List files;
    boolean moveFlag;
    String targetDir;
    final MediaViewActivity activity;

    public MoveFilesTask(MediaViewActivity activity, List files, boolean moveFlag, String targetDir) {
        super();
        this.activity = activity;
        this.files = files;
        this.moveFlag = moveFlag;
        this.targetDir = targetDir;
    }

    protected Void moveFiles(Void... params) {
        activity.playbackController.renderer.beginBatch();
        List movedItems = new ArrayList<>();
        List scanPaths = new ArrayList<>();
        try {
            int count = 0;
            for (Object o : files) {
                MediaItem item = (MediaItem) o;
                File file = new File(item.path);
                File target = CopyFilesTask.freeTarget(targetDir, file);
                // renameTo returns false rather than throwing. An item that fails stays in the
                // gallery and is not rescanned, but it still counts toward progress.
                if (file.renameTo(target)) {
                    movedItems.add(item);
                    scanPaths.add(item.path);
                    scanPaths.add(target.getAbsolutePath());
                }
                count++;
                publishProgress(new Integer[]{count});
            }
            // Removal happens once, after the loop, and covers only the items whose rename
            // succeeded.
            activity.playbackController.renderer.removeItems(movedItems);
        } catch (Throwable e) {
        } finally {
            // In finally, so the batch is closed and whatever moved before an exception is still
            // rescanned.
            activity.playbackController.renderer.endBatch();
            MediaScannerConnection.scanFile(activity.getApplicationContext(),
                    (String[]) scanPaths.toArray(new String[0]), null, null);
        }
        activity.playbackController.renderer.clearSelection();
        return null;
    }

    @Override protected Object doInBackground(Object[] params) {
        return moveFiles((Void[]) params);
    }

    @Override protected void onPostExecute(Object result) {
        activity.progressDialog.dismiss();
        // The selection was cleared, so the action mode ends.
        activity.playbackController.renderer.updateSelection(false, true);
    }

    @Override protected void onPreExecute() {
        activity.progressDialog = new ProgressDialog(this.activity);
        activity.progressDialog.setProgressStyle(1);
        activity.progressDialog.setTitle(activity.getString(Strings.move));
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setIndeterminate(false);
        // The maximum is the item count, so progress runs in items: 5 files give steps 1 to 5.
        activity.progressDialog.setMax(files.size());
        activity.progressDialog.setProgress(0);
        activity.progressDialog.show();
    }

    @Override protected void onProgressUpdate(Object[] values) {
        // values holds one Integer, the number of items handled so far, counted against the
        // maximum set in onPreExecute.
        activity.progressDialog.setProgress(((Integer[]) values)[0]);
    }
}
