/*
 * Stand-in for the billing service, which can't be had here: every purchase ends unpaid, so the
 * app stays ad-supported. Only a test's own call to setAdFreeForTest changes that.
 */
package com.telrenor.billing.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BillingManager {
    private static boolean adFree;

    private final Activity activity;
    private final BillingUpdateListener updateListener;
    private final BillingProgressListener progressListener;
    private final Map skus;
    public Helper helper;
    /** SKUs asked for through purchase, in order. */
    public final List<String> requested = new ArrayList<>();

    public BillingManager(Activity activity, BillingUpdateListener updateListener, BillingProgressListener progressListener,
            Map skus, boolean canReadAccounts) {
        this.activity = activity;
        this.updateListener = updateListener;
        this.progressListener = progressListener;
        this.skus = skus;
    }

    public static boolean isAdFree() {
        return adFree;
    }

    public static void setAdFreeForTest(boolean value) {
        adFree = value;
    }

    public void startSetup(String publicKey) {
        helper = new Helper();
    }

    /** Asks for a purchase; the stand-in's store answers unpaid. */
    public void purchase(String account, boolean subscription, String sku, String payload, List<String> oldSkus) {
        requested.add(sku);
        progressListener.onProgressChanged(true);
        progressListener.onProgressChanged(false);
        updateListener.onBillingUpdated();
    }

    /** Names of the device's Google accounts. */
    public List getAccounts() {
        List<String> names = new ArrayList<>();
        for (Account account : AccountManager.get(activity).getAccountsByType("com.google")) {
            names.add(account.name);
        }
        return names;
    }

    public void dispose() {
        if (helper != null) {
            helper.disposed = true;
        }
    }

    public static class Helper {
        public boolean disposed;

        /** No billing request is ever pending, so no result is the helper's. */
        public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
            return false;
        }
    }
}
