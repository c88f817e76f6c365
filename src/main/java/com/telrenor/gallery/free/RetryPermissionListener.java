/*
 * Handles OK on the rationale dialog. It rechecks the first permission and repeats the owner's
 * request if it is still missing; otherwise it opens the gallery.
 */
package com.telrenor.gallery.free;

import android.content.DialogInterface;
import android.content.pm.PackageManager;

class RetryPermissionListener implements DialogInterface.OnClickListener {

    final PermissionActivity owner;

    RetryPermissionListener(PermissionActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(owner.activity, owner.permissionName) != PackageManager.PERMISSION_GRANTED) {
            owner.requestPermissions();
        } else {
            owner.openMainActivity();
        }
    }
}
