/*
 * Runnable that asks the listener's activity to load the banner again; BannerAdListener posts it 2
 * seconds after a retryable failure.
 */
package com.telrenor.ads;

class BannerRetryTask
    implements Runnable
{

    final BannerAdListener bannerAdListener;

    BannerRetryTask(BannerAdListener banneradlistener)
    {
        bannerAdListener = banneradlistener;
    }

    public void run()
    {
        bannerAdListener.activity.loadBannerAd();
    }
}
