/*
 * Handles the upgrade dialog's cancel button with no action of its own; pressing an AlertDialog
 * button still dismisses the dialog.
 */
package com.telrenor.ads;

import android.content.DialogInterface;

class DialogCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    final BaseAdActivity activity;

    DialogCancelListener(BaseAdActivity baseadactivity)
    {
        activity = baseadactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
