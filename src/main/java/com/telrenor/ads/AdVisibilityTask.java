/*
 * Runnable posted by setAdVisible that shows or removes the activity's ad container.
 */
package com.telrenor.ads;

import android.view.View;

class AdVisibilityTask
    implements Runnable
{

    final BaseAdActivity activity;
    final boolean visible;

    AdVisibilityTask(BaseAdActivity baseadactivity, boolean flag)
    {
        activity = baseadactivity;
        visible = flag;
    }

    public void run()
    {
        if (visible)
        {
            activity.adContainer.setVisibility(View.VISIBLE);
            return;
        } else
        {
            // GONE, unlike INVISIBLE, also gives up the container's space in the layout.
            activity.adContainer.setVisibility(View.GONE);
            return;
        }
    }
}
