/*
 * Holds one interstitial ad in static fields, shared by every activity that uses this class.
 * initInterstitial creates and loads the ad, and showInterstitial shows it only when it has
 * loaded. InterstitialListener reloads it through requestInterstitial after it closes or fails to
 * load. None of this happens while BillingManager reports ad-free.
 */
package com.telrenor.ads;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.telrenor.billing.util.BillingManager;

public class InterstitialHelper
{

    protected static Context appContext;
    protected static String adUnitId;
    public static InterstitialAd interstitialAd;
    public static Handler handler = new Handler();
    /**
     * A single shared Runnable, so each delayed reload posts the same object.
     */
    static Runnable reloadTask = new InterstitialReloadTask();

    public InterstitialHelper()
    {
    }

    public static void initInterstitial(Context context, String s)
    {
        if (!BillingManager.isAdFree())
        {
            try
            {
                // The ad is created only when none exists. Once it is made, later calls do
                // nothing, so the first context and unit id stay in use.
                if (appContext != context && interstitialAd == null)
                {
                    appContext = context;
                    adUnitId = s;
                    interstitialAd = new InterstitialAd(appContext);
                    interstitialAd.setAdUnitId(adUnitId);
                    requestInterstitial();
                    interstitialAd.setAdListener(new InterstitialListener());
                }
            }
            catch (Throwable throwable)
            {
                // ad setup failures are ignored
            }
        }
    }

    public static boolean showInterstitial(Context context)
    {
        boolean flag = false;
        if (!BillingManager.isAdFree())
        {
            try
            {
                // Creates the ad first if none exists yet, using the stored unit id.
                initInterstitial(context, adUnitId);
                if (interstitialAd != null && interstitialAd.isLoaded())
                {
                    interstitialAd.show();
                    flag = true;
                }
            }
            catch (Throwable throwable)
            {
                // ad display failures are ignored
            }
        }
        return flag;
    }

    static void requestInterstitial()
    {
        try
        {
            // If interstitialAd is still null, the resulting NullPointerException is caught and
            // the request is dropped.
            AdRequest adrequest = (new com.google.android.gms.ads.AdRequest.Builder()).build();
            interstitialAd.loadAd(adrequest);
            return;
        }
        catch (Throwable throwable)
        {
            return;
        }
    }
}
