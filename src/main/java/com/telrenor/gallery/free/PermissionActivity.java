/*
 * Gates entry to MainGalleryActivity on runtime permissions. Below Android M, or when the first
 * permission is already granted, onCreate opens the gallery at once. Otherwise it requests
 * permission, or first shows a rationale dialog. The request carries both permissions when
 * billingEnabled is true and only the first otherwise, and expectedPermissionCount is set to
 * match. A result succeeds only when its length equals that count and its first entry is granted.
 * Any other result brings back the non-cancelable rationale, whose OK button retries through
 * RetryPermissionListener.
 */
package com.telrenor.gallery.free;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

public class PermissionActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    protected boolean billingEnabled = true;

    Context activity;
    /**
     * Must equal the length of the array passed to requestPermissions: 2 with billing, and
     * onCreate lowers it to 1 without billing.
     */
    int expectedPermissionCount = 2;
    String permissionName;
    private String tag;
    private String secondPermissionName;
    private String extraKey;

    // called after permission dialog is dismissed
    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            // Only the first entry is checked for a grant. An empty result array, as delivered for
            // an interrupted request, fails the length test and shows the rationale again.
            if (grantResults.length == expectedPermissionCount && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openMainActivity();
            } else {
                showPermissionRationale();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    final void requestPermissions() {
        if (billingEnabled) {
            ActivityCompat.requestPermissions(this, new String[]{permissionName, secondPermissionName}, 0);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permissionName}, 0);
        }
    }

    final void openMainActivity() {
        // Passes on the launching intent's action, data and type so an opened item reaches the
        // gallery, and forwards the result so a pick reaches the caller. finish() takes this screen
        // off the back stack.
        startActivity(new Intent(this, MainGalleryActivity.class).setAction(getIntent().getAction()).setDataAndType(getIntent().getData(), getIntent().getType())
                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        finish();
    }

    private void showPermissionRationale() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.attention)
                .setMessage(R.string.srp_dialog_message)
                .setPositiveButton(R.string.dialog_ok, new RetryPermissionListener(this));
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The permission names are set before super.onCreate and before any permission check below
        // uses them.
        tag = getString(R.string.MainActivity);
        permissionName = getString(R.string.APWES);
        secondPermissionName = getString(R.string.APGA);
        extraKey = getString(R.string.APRPS);
        super.onCreate(savedInstanceState);

        activity = this;
        if (!billingEnabled) {
            expectedPermissionCount = 1;
        }
        Log.e(tag, "billing : " + billingEnabled + " resultCount : " + expectedPermissionCount);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openMainActivity();
        } else if (ActivityCompat.checkSelfPermission(this, permissionName) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionName)) {
                showPermissionRationale();
            } else {
                requestPermissions();
            }
        } else {
            openMainActivity();
        }
    }
}
