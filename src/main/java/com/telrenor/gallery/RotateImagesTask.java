/*
 * Rotates the given MediaItems by a quarter turn each on a background thread by writing a new
 * orientation through ImageUtils, with a horizontal progress dialog in activity.progressDialog.
 * onPreExecute sets the dialog maximum to the list size, rotateFiles publishes a count after each
 * successful write and then asks the renderer to refresh the items, and onPostExecute dismisses
 * the dialog.
 */
package com.telrenor.gallery;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.telrenor.gallery.core.MediaItem;
import com.telrenor.res.StringIds;
import com.telrenor.utils.ImageUtils;

import java.io.IOException;
import java.util.List;

class RotateImagesTask extends AsyncTask {

    /**
     * Multiplied by 90 in rotateFiles, so -1 gives minus 90 degrees and 1 gives plus 90.
     */
    int rotation;
    List files;

    final MediaViewActivity activity;

    public RotateImagesTask(MediaViewActivity activity, int rotation, List files) {
        super();
        this.activity = activity;
        this.rotation = rotation;
        this.files = files;
    }

    private void rotateFiles(int direction) {
        int count = 0;
        for (MediaItem item : (List<MediaItem>) this.files) {
            String path = item.path;
            // Rotate by 90 degrees per step and keep the result within 0..359
            int orientation = ImageUtils.readOrientation(path) + direction * 90;
            // One correction suffices while the read value lies in 0..359 and the direction is -1
            // or 1: 270 plus 90 gives 360, stored as 0, and 0 minus 90 gives -90, stored as 270.
            if (orientation < 0) {
                orientation += 360;
            } else if (orientation >= 360) {
                orientation -= 360;
            }

            // A file whose write throws IOException is skipped and not counted, so the bar can end
            // below its maximum.
            try {
                ImageUtils.setOrientation(path, orientation);
                ++count;
                this.publishProgress(new Integer[]{count});
            } catch (IOException e) {
            }
        }

        // The whole list is passed, including any item whose write failed.
        activity.playbackController.renderer.updateItems(this.files);
    }

    protected Void doRotation(Void... params) {
        this.rotateFiles(this.rotation);
        return null;
    }

    protected void onRotateComplete(Void result) {
        activity.progressDialog.dismiss();
    }

    protected void updateProgress(Integer... progress) {
        activity.progressDialog.setProgress(progress[0]);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.doRotation((Void[]) params);
    }

    @Override protected void onPostExecute(Object result) {
        this.onRotateComplete((Void) result);
    }

    @Override protected void onPreExecute() {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setProgressStyle(1);
        ProgressDialog dialog = activity.progressDialog;
        String title = activity.getString(StringIds.title_rotating);
        dialog.setTitle(title);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setIndeterminate(false);
        ProgressDialog maxDialog = activity.progressDialog;
        int total = this.files.size();
        maxDialog.setMax(total);
        activity.progressDialog.setProgress(0);
        activity.progressDialog.show();
    }

    @Override protected void onProgressUpdate(Object[] values) {
        this.updateProgress((Integer[]) values);
    }
}
