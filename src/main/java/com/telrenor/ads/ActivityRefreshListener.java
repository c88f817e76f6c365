/*
 * Passes billing update notifications to the activity's refreshAds, so ads and the upgrade menu
 * follow the current ad-free state.
 */
package com.telrenor.ads;

import com.telrenor.billing.util.BillingUpdateListener;

class ActivityRefreshListener
    implements BillingUpdateListener
{

    final BaseAdActivity activity;

    ActivityRefreshListener(BaseAdActivity baseadactivity)
    {
        activity = baseadactivity;
    }

    public void onBillingUpdated()
    {
        activity.refreshAds();
    }
}
