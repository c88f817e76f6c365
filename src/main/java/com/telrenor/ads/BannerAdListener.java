package com.telrenor.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener
{

    final BaseAdActivity activity;

    BannerAdListener(BaseAdActivity baseadactivity)
    {
        activity = baseadactivity;
    }

    /**
     * Codes 0 to 3 are internal error, invalid request, network error and no fill. All four retry
     * after 2 seconds, and other codes stop. The ad image shows while no banner is loaded.
     */
    public void onAdFailedToLoad(int i)
    {
        activity.adLoaded = false;
        if (activity.showAdImage && activity.adImageButton != null)
        {
            activity.adImageButton.setVisibility(View.VISIBLE);
        }
        switch (i)
        {
        default:
            return;

        case 0:
        case 1:
            BaseAdActivity.handler.postDelayed(new BannerRetryTask(this), 2000L);
            return;

        case 2:
        case 3:
            BaseAdActivity.handler.postDelayed(new BannerRetryTask(this), 2000L);
            break;
        }
    }

    public void onAdLoaded()
    {
        activity.adLoaded = true;
        if (activity.showAdImage && activity.adImageButton != null)
        {
            activity.adImageButton.setVisibility(View.GONE);
        }
    }
}
