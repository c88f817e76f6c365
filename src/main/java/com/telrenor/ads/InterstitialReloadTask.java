/*
 * Shared Runnable that loads the interstitial again; InterstitialListener posts it 5 seconds after
 * failure codes 2 or 3.
 */
package com.telrenor.ads;

final class InterstitialReloadTask
    implements Runnable
{

    InterstitialReloadTask()
    {
    }

    public void run()
    {
        InterstitialHelper.requestInterstitial();
    }
}
