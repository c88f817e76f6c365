/*
 * Keeps the shared interstitial loaded. A closed ad triggers a new load at once, failure codes 0
 * and 1 reload immediately, codes 2 and 3 reload after 5 seconds, and any other code stops
 * reloading.
 */
package com.telrenor.ads;

import com.google.android.gms.ads.AdListener;

final class InterstitialListener extends AdListener
{

    InterstitialListener()
    {
    }

    public void onAdClosed()
    {
        InterstitialHelper.requestInterstitial();
    }

    public void onAdFailedToLoad(int i)
    {
        switch (i)
        {
        default:
            return;

        case 0:
        case 1:
            InterstitialHelper.requestInterstitial();
            return;

        case 2:
        case 3:
            InterstitialHelper.handler.postDelayed(InterstitialHelper.reloadTask, 5000L);
            break;
        }
    }
}
