/*
 * OK handler for the permission dialog. While the account permission is still not granted (0 means
 * granted), it requests the permission, and the answer arrives in onRequestPermissionsResult;
 * otherwise it restarts the app through restartAfterPermission.
 */
package com.telrenor.ads;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class PermissionDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final BaseAdActivity activity;

    PermissionDialogListener(BaseAdActivity baseadactivity)
    {
        activity = baseadactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        if (ActivityCompat.checkSelfPermission(activity.appContext, activity.accountPermission) != 0)
        {
            activity.requestPermission();
            return;
        } else
        {
            activity.restartAfterPermission();
            return;
        }
    }
}
