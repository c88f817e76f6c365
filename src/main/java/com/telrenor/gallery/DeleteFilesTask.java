/*
 * Deletes the files of the given MediaItems on a background thread, with a horizontal progress
 * dialog held in activity.progressDialog. The renderer is put into a batch while deleting, and the
 * finally block ends the batch and scans the deleted paths even if the loop throws. After the
 * selection is cleared, onPostExecute dismisses the dialog and refreshes the selection state.
 */
package com.telrenor.gallery;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;

import com.telrenor.gallery.core.MediaItem;
import com.telrenor.res.StringIds;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class DeleteFilesTask extends AsyncTask {

    List files;
    boolean moveFlag;

    final MediaViewActivity activity;


    public DeleteFilesTask(MediaViewActivity activity, List files, boolean moveFlag) {
        super();
        this.activity = activity;
        this.files = files;
        this.moveFlag = moveFlag;
    }

    protected Void deleteFiles(Void... params) {
        activity.playbackController.renderer.beginBatch();
        List deletedItems = new ArrayList<>();
        List deletedPaths = new ArrayList<>();

        try {
            Iterator iterator = this.files.iterator();
            int count = 0;
            while (iterator.hasNext()) {
                MediaItem mediaItem = (MediaItem) iterator.next();
                // An item is counted, and later removed from the model and rescanned, only if its
                // file was deleted.
                try {
                    if (new File(mediaItem.path).delete()) {
                        count++;
                        // Progress counts deletions only, so with 5 items of which 2 fail the bar
                        // stops at 3 of 5.
                        publishProgress(new Integer[]{count});
                        deletedItems.add(mediaItem);
                        deletedPaths.add(mediaItem.path);
                    }
                } catch (Throwable e) {
                }
            }
            // All deleted items are removed in one call, inside the batch opened by beginBatch.
            activity.playbackController.renderer.removeItems(deletedItems);
        } catch (Throwable e) {
        } finally {
            activity.playbackController.renderer.endBatch();
            // Only paths whose files were deleted are scanned, so the media scanner revisits them
            // after they are gone.
            MediaScannerConnection.scanFile(activity.getApplicationContext(),
                    (String[]) deletedPaths.toArray(new String[0]), null, null);
        }

        activity.playbackController.renderer.clearSelection();
        return null;
    }

    protected void onDeleteComplete(Void result) {
        activity.progressDialog.dismiss();
        // The selection was cleared, so the action mode ends.
        activity.playbackController.renderer.updateSelection(false, true);
    }

    protected void updateProgress(Integer... progress) {
        activity.progressDialog.setProgress(progress[0]);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The Void[] cast holds because execute is called with new Void[0].
        return deleteFiles((Void[]) params);
    }

    @Override protected void onPostExecute(Object result) {
        onDeleteComplete((Void) result);
    }

    @Override protected void onPreExecute() {
        activity.progressDialog = new ProgressDialog(this.activity);
        ProgressDialog progressDialog = activity.progressDialog;
        progressDialog.setProgressStyle(1);
        ProgressDialog progressDialog2 = activity.progressDialog;
        String str = activity.getString(StringIds.title_delete);
        progressDialog2.setTitle(str);
        ProgressDialog progressDialog3 = activity.progressDialog;
        progressDialog3.setCancelable(false);
        ProgressDialog progressDialog4 = activity.progressDialog;
        progressDialog4.setIndeterminate(false);
        ProgressDialog progressDialog5 = activity.progressDialog;
        int files = this.files.size();
        progressDialog5.setMax(files);
        ProgressDialog progressDialog6 = activity.progressDialog;
        progressDialog6.setProgress(0);
        ProgressDialog progressDialog7 = activity.progressDialog;
        progressDialog7.show();
    }

    @Override protected void onProgressUpdate(Object[] values) {
        updateProgress((Integer[]) values);
    }
}
