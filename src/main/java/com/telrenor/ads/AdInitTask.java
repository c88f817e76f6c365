/*
 * Runnable that initializes the Mobile Ads SDK with the activity and its app id string resource;
 * BaseAdActivity posts it from onCreate.
 */
package com.telrenor.ads;

import com.google.android.gms.ads.MobileAds;

class AdInitTask
    implements Runnable
{

    final BaseAdActivity activity;

    AdInitTask(BaseAdActivity baseadactivity)
    {
        activity = baseadactivity;
    }

    public void run()
    {
        MobileAds.initialize(activity, activity.getString(R.string.app_id));
    }
}
