/*
 * Click handler for the ad image button; it starts the upgrade flow through onUpgradeClicked and
 * passes null for the menu item, which that method does not use.
 */
package com.telrenor.ads;

import android.view.View;

class UpgradeClickListener
    implements android.view.View.OnClickListener
{

    final BaseAdActivity activity;

    UpgradeClickListener(BaseAdActivity baseadactivity)
    {
        activity = baseadactivity;
    }

    public void onClick(View view)
    {
        activity.onUpgradeClicked(null);
    }
}
