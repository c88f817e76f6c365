/*
 * Passes billing progress changes to setButtonEnabled, which disables the ad image button while
 * the flag is true.
 */
package com.telrenor.ads;

import com.telrenor.billing.util.BillingProgressListener;

class SubscriptionStateListener
    implements BillingProgressListener
{

    final BaseAdActivity activity;

    SubscriptionStateListener(BaseAdActivity baseadactivity)
    {
        activity = baseadactivity;
    }

    public void onProgressChanged(boolean flag)
    {
        activity.setButtonEnabled(flag);
    }
}
