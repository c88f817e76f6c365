/*
 * Base activity that shows a bottom banner and a shared interstitial, and offers an upgrade flow
 * that sells ad removal through BillingManager. onCreate has the subclass set its layout and looks
 * up the ad footer and ad image button. It then builds ads through refreshAds unless
 * BillingManager reports ad-free, composes the SKU names, records the enabled ones in skuTypes and
 * starts BillingManager with getPublicKey. An upgrade runs from menu item 100 or the image button
 * through onUpgradeClicked, a permission check, an account choice and startPurchase. Billing
 * updates come back through ActivityRefreshListener to refreshAds and through
 * SubscriptionStateListener to setButtonEnabled.
 */
package com.telrenor.ads;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.AccountPicker;
import com.telrenor.billing.util.BillingManager;
import com.telrenor.billing.util.BillingProgressListener;
import com.telrenor.billing.util.BillingUpdateListener;
import com.telrenor.billing.util.SkuType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * onCreate reads the feature flags, so a subclass must set them in its constructor or in
 * setupContentView, which runs before onCreate reads any flag.
 */
public abstract class BaseAdActivity extends android.support.v7.app.AppCompatActivity
    implements ActivityCompat.OnRequestPermissionsResultCallback
{

    /**
     * Shared by all instances and reset to 0 in every onCreate, so the 240000 ms interstitial
     * spacing in onStart starts over with each new activity.
     */
    private static long lastInterstitialTime = 0L;
    /**
     * Bound to the looper of the thread that loads this class; toasts, ad visibility changes and
     * banner retries all run through it.
     */
    protected static Handler handler = new Handler();
    /**
     * Appended to a SKU name to form the preferences key whose stored string is shown in
     * parentheses on that SKU's upgrade dialog option.
     */
    private String priceSuffix;
    protected BillingManager billingClient;
    /**
     * Shown in place of the banner while no banner is loaded. Clicking it starts the upgrade flow,
     * and it is disabled while billing reports progress.
     */
    Button adImageButton;
    AdView adView;
    AdListener adListener;
    public Context appContext;
    protected FrameLayout adContainer;
    /**
     * Set by BannerAdListener; onResume shows the image button only while this is false.
     */
    boolean adLoaded;
    String accountPermission;
    protected String interstitialAdUnitId;
    protected boolean firstRun;
    /**
     * Built in onCreate from string resources; the monthly and yearly names each extend the
     * managed name with two more resource strings.
     */
    String monthlySku;
    String yearlySku;
    String managedSku;
    protected boolean bannerEnabled;
    protected boolean interstitialEnabled;
    /**
     * When set, onStart shows the interstitial at most once per 240000 ms and never on a first
     * run. When not set, onStart tries on every call.
     */
    protected boolean timedInterstitial;
    protected boolean isAdsActive;
    protected boolean showAdImage;
    /**
     * Enables the MANAGED SKU, which is bought with the subscription flag false, and the dialog's
     * forever option.
     */
    protected boolean managedSubscription;
    protected boolean monthlyEnabled;
    protected boolean yearlyEnabled;
    /**
     * Preferences key for firstRun; a missing key reads as true, and onDestroy writes false.
     */
    public String firstRunKey;
    /**
     * Maps each SKU name to its SkuType, filled in the order monthly, yearly, managed. Its size
     * decides whether startPurchase skips the choice dialog.
     */
    private Map skuTypes;
    BillingUpdateListener billingListener;
    BillingProgressListener billingStateListener;

    /**
     * By default only showAdImage and managedSubscription are on. The two billing listeners are
     * made here, so they exist before onCreate hands them to BillingManager.
     */
    protected BaseAdActivity()
    {
        bannerEnabled = false;
        interstitialEnabled = false;
        timedInterstitial = false;
        isAdsActive = false;
        showAdImage = true;
        managedSubscription = true;
        monthlyEnabled = false;
        yearlyEnabled = false;
        skuTypes = new LinkedHashMap();
        billingListener = new ActivityRefreshListener(this);
        billingStateListener = new SubscriptionStateListener(this);
    }

    /**
     * Reads this activity's private preferences (mode 0 is MODE_PRIVATE). A missing key yields an
     * empty string, and the option label then shows empty parentheses.
     */
    private String getStoredString(String s)
    {
        return getPreferences(0).getString(s, "");
    }

    protected static void showToast(String s, Context context)
    {
        // Duration 1 is Toast.LENGTH_LONG.
        showToastWithDuration(s, context, 1);
    }

    protected static void showToastWithDuration(String s, Context context, int i)
    {
        // Posting makes the toast on the handler's thread, not on the caller's.
        handler.post(new ToastTask(context, s, i));
    }

    private boolean getStoredBoolean(String s)
    {
        // A missing key reads as false. A true value for a SKU disables its dialog option; for the
        // managed SKU it also removes the upgrade menu item.
        return getPreferences(0).getBoolean(s, false);
    }

    /**
     * The argument is the reversed account name from onUpgradeClicked or onActivityResult, and it
     * is passed on to the purchase call.
     */
    private void startPurchase(String s)
    {
        // With one SKU there is nothing to choose, so its SkuType sets the subscription flag.
        // Example: yearlyEnabled on, with managedSubscription and monthlyEnabled off, gives
        // {yearly: SUBSCRIPTION}, so purchase(s, true, yearlySku, null, null) runs at once.
        if (skuTypes.size() == 1)
        {
            String as[] = (String[])skuTypes.keySet().toArray(new String[0]);
            boolean subscription;
            switch ((SkuType)skuTypes.get(as[0]))
            {
            case MANAGED:
                subscription = false;
                break;

            case SUBSCRIPTION:
                subscription = true;
                break;

            default:
                subscription = false;
                break;
            }
            billingClient.purchase(s, subscription, as[0], null, null);
        } else
        {
            View view;
            android.support.v7.app.AlertDialog dialog;
            RadioGroup radiogroup;
            RadioButton radiobutton;
            RadioButton radiobutton1;
            RadioButton radiobutton2;
            view = LayoutInflater.from(this).inflate(R.layout.upgrage, null);
            dialog = (new android.support.v7.app.AlertDialog.Builder(this)).setTitle(R.string.upgrade_dialog_title).setView(view).create();
            radiogroup = (RadioGroup)view.findViewById(R.id.radioGroupUpgrade);
            radiobutton = (RadioButton)view.findViewById(R.id.radioButtonForever);
            radiobutton1 = (RadioButton)view.findViewById(R.id.radioButtonYearly);
            radiobutton2 = (RadioButton)view.findViewById(R.id.radioButtonMonthly);
            // Each label gains, in parentheses, the preference value stored under its SKU name
            // plus priceSuffix.
            radiobutton.setText((new StringBuilder()).append(radiobutton.getText()).append(" ( ").append(getStoredString((new StringBuilder()).append(managedSku).append(priceSuffix).toString())).append(" ) ").toString());
            radiobutton1.setText((new StringBuilder()).append(radiobutton1.getText()).append(" ( ").append(getStoredString((new StringBuilder()).append(yearlySku).append(priceSuffix).toString())).append(" ) ").toString());
            radiobutton2.setText((new StringBuilder()).append(radiobutton2.getText()).append(" ( ").append(getStoredString((new StringBuilder()).append(monthlySku).append(priceSuffix).toString())).append(" ) ").toString());
            // Options for SKU kinds that are off are removed. Enabled kinds whose SKU is stored as
            // true stay visible but cannot be picked.
            if (managedSubscription)
            {
                if (getStoredBoolean(managedSku))
                {
                    radiobutton.setEnabled(false);
                }
            } else
            {
                radiobutton.setVisibility(View.GONE);
            }
            if (yearlyEnabled)
            {
                if (getStoredBoolean(yearlySku))
                {
                    radiobutton1.setEnabled(false);
                }
            } else
            {
                radiobutton1.setVisibility(View.GONE);
            }
            if (monthlyEnabled)
            {
                if (getStoredBoolean(monthlySku))
                {
                    radiobutton2.setEnabled(false);
                }
            } else
            {
                radiobutton2.setVisibility(View.GONE);
            }
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; the OK listener
            // maps the checked button to its SKU.
            dialog.setButton(-1, getString(R.string.dialog_ok), new UpgradeDialogListener(this, radiogroup, radiobutton, s, radiobutton1, radiobutton2));
            dialog.setButton(-2, getString(R.string.dialog_cancel), new DialogCancelListener(this));
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * Receives the billing progress flag, so the image button is disabled while the flag is true
     * and enabled again when it turns false.
     */
    void setButtonEnabled(boolean flag)
    {
        if (showAdImage && adImageButton != null)
        {
            adImageButton.setEnabled(!flag);
        }
    }

    /**
     * Brings the ads in line with the current ad-free state; it is called from onCreate and on
     * every billing update.
     */
    void refreshAds()
    {
        if (BillingManager.isAdFree())
        {
            // Going ad-free hides the container but keeps any existing adView.
            if (adContainer != null)
            {
                adContainer.setVisibility(View.GONE);
            }
        } else
        if (bannerEnabled)
        {
            // createBannerAd does nothing once adView exists, so repeated refreshes build only one
            // banner.
            createBannerAd();
        }
        if (!BillingManager.isAdFree() && interstitialEnabled)
        {
            interstitialAdUnitId = getString(R.string.intestitial_ad_unit_id);
            // InterstitialHelper keeps its first initialization, so once its ad exists a different
            // unit id passed here has no effect.
            InterstitialHelper.initInterstitial(getApplicationContext(), interstitialAdUnitId);
        }
        // Makes onPrepareOptionsMenu run again, so the upgrade item tracks the stored flag of the
        // managed SKU.
        invalidateOptionsMenu();
    }

    void restartAfterPermission()
    {
        restartApp();
    }

    void loadBannerAd()
    {
        // The load is skipped when the app is ad-free or before createBannerAd has made adView;
        // BannerRetryTask also calls this method.
        AdRequest adrequest = (new com.google.android.gms.ads.AdRequest.Builder()).build();
        if (!BillingManager.isAdFree())
        {
            if (adView != null)
            {
                adView.loadAd(adrequest);
            }
        }
    }

    void requestPermission()
    {
        // Request code 0 is the one that onRequestPermissionsResult handles.
        ActivityCompat.requestPermissions(this, new String[] {
            accountPermission
        }, 0);
    }

    private boolean hasPermission()
    {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return ActivityCompat.checkSelfPermission(this, accountPermission) == 0;
    }

    private void showPermissionDialog()
    {
        // The dialog is not cancelable, so the only way out is OK, which either requests the
        // permission or restarts the app.
        android.support.v7.app.AlertDialog.Builder builder = (new android.support.v7.app.AlertDialog.Builder(this)).setTitle(R.string.attention).setMessage(R.string.crp_dialog_message).setPositiveButton(R.string.dialog_ok, new PermissionDialogListener(this));
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Must set a layout that holds R.id.adFooter and R.id.adImage, because onCreate looks both up
     * right after this call and calls setVisibility on adImage when showAdImage is false.
     */
    protected abstract void setupContentView();

    protected abstract String getPublicKey();

    /**
     * True only when a loaded interstitial was shown.
     */
    protected boolean tryShowInterstitial()
    {
        return InterstitialHelper.showInterstitial(getApplicationContext());
    }

    protected void restartApp()
    {
        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        // 0x4000000 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing instance of
        // the launch activity are cleared; this activity then finishes.
        intent.addFlags(0x4000000);
        startActivity(intent);
        finish();
    }

    /**
     * Returns false after showing the permission dialog, so callers stop. The flow can continue
     * only after the restart that follows a grant.
     */
    protected boolean ensurePermission()
    {
        boolean flag;
        if (!hasPermission())
        {
            showPermissionDialog();
            flag = false;
        } else
        {
            flag = true;
        }
        return flag;
    }

    protected void onActivityResult(int i, int j, Intent intent)
    {
        // 999 is the account picker request from onUpgradeClicked, and -1 is RESULT_OK. The picked
        // name is reversed as on the single-account path, so "abc" becomes "cba".
        if (i == 999 && j == -1)
        {
            String s = intent.getStringExtra("authAccount");
            startPurchase((new StringBuilder(s)).reverse().toString());
        }
        // Billing results go to the helper first, and to super only when the helper declines them.
        // With a null or disposed helper the result goes to neither.
        if (billingClient != null)
        {
            if (billingClient.helper != null && !billingClient.helper.disposed && !billingClient.helper.handleActivityResult(i, j, intent))
            {
                super.onActivityResult(i, j, intent);
            }
        } else
        {
            super.onActivityResult(i, j, intent);
        }
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        accountPermission = getString(R.string.APGA);
        appContext = this;
        setupContentView();
        SharedPreferences sharedpreferences = getPreferences(0);
        // Queued rather than run inline, so SDK initialization happens after onCreate returns.
        handler.post(new AdInitTask(this));
        adContainer = (FrameLayout)findViewById(R.id.adFooter);
        adImageButton = (Button)findViewById(R.id.adImage);
        if (!showAdImage)
        {
            adImageButton.setVisibility(View.GONE);
        }
        lastInterstitialTime = 0L;
        // Preference keys and SKUs are assembled from single-letter string resources
        firstRunKey = (new StringBuilder()).append(getString(R.string.ff)).append(getString(R.string.ii)).append(getString(R.string.rr)).append(getString(R.string.ss)).append(getString(R.string.tt)).append(getString(R.string.sc5)).append(getString(R.string.oo)).append(getString(R.string.pp)).append(getString(R.string.ee)).append(getString(R.string.nn)).toString();
        firstRun = sharedpreferences.getBoolean(firstRunKey, true);
        // Runs before skuTypes and billing are set up, so its choices depend only on the ad-free
        // state and the banner and interstitial flags.
        refreshAds();
        managedSku = (new StringBuilder()).append(getString(R.string.r)).append(getString(R.string.e)).append(getString(R.string.m)).append(getString(R.string.o)).append(getString(R.string.v)).append(getString(R.string.e)).append(getString(R.string.sc5)).append(getString(R.string.a)).append(getString(R.string.d)).append(getString(R.string.s)).toString();
        monthlySku = (new StringBuilder()).append(getString(R.string.r)).append(getString(R.string.e)).append(getString(R.string.m)).append(getString(R.string.o)).append(getString(R.string.v)).append(getString(R.string.e)).append(getString(R.string.sc5)).append(getString(R.string.a)).append(getString(R.string.d)).append(getString(R.string.s)).append(getString(R.string.sc5)).append(getString(R.string.m)).toString();
        yearlySku = (new StringBuilder()).append(getString(R.string.r)).append(getString(R.string.e)).append(getString(R.string.m)).append(getString(R.string.o)).append(getString(R.string.v)).append(getString(R.string.e)).append(getString(R.string.sc5)).append(getString(R.string.a)).append(getString(R.string.d)).append(getString(R.string.s)).append(getString(R.string.sc5)).append(getString(R.string.y)).toString();
        priceSuffix = (new StringBuilder()).append(getString(R.string.sc5)).append(getString(R.string.p)).append(getString(R.string.r)).append(getString(R.string.i)).append(getString(R.string.c)).append(getString(R.string.e)).toString();
        // Each enabled kind adds its SKU. With all three kinds off, skuTypes stays empty and no
        // BillingManager is made, so billingClient stays null.
        if (monthlyEnabled)
        {
            skuTypes.put(monthlySku, SkuType.SUBSCRIPTION);
        }
        if (yearlyEnabled)
        {
            skuTypes.put(yearlySku, SkuType.SUBSCRIPTION);
        }
        if (managedSubscription)
        {
            skuTypes.put(managedSku, SkuType.MANAGED);
        }
        if (managedSubscription || monthlyEnabled || yearlyEnabled)
        {
            // hasPermission() is read once here. A later grant leads to a restart and a fresh
            // onCreate.
            billingClient = new BillingManager(this, billingListener, billingStateListener, skuTypes, hasPermission());
            billingClient.startSetup(getPublicKey());
        }
    }

    public void onDestroy()
    {
        // commit writes synchronously, so the next onCreate sees firstRun as false.
        if (firstRun)
        {
            android.content.SharedPreferences.Editor editor = getPreferences(0).edit();
            editor.putBoolean(firstRunKey, false);
            editor.commit();
        }
        // adView is cleared after destroy, so the null checks in loadBannerAd, onPause and
        // onResume skip it.
        if (adView != null)
        {
            adView.destroy();
            adView = null;
        }
        if (billingClient != null)
        {
            billingClient.dispose();
            billingClient = null;
        }
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        switch (menuitem.getItemId())
        {
        // Item 100 is the upgrade entry that onPrepareOptionsMenu adds.
        case 100:
            onUpgradeClicked(menuitem);
            return true;

        default:
            return super.onOptionsItemSelected(menuitem);
        }
    }

    public void onPause()
    {
        if (adView != null)
        {
            adView.pause();
        }
        super.onPause();
    }

    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // The method returns true if super returned true or if this call added or removed the
        // upgrade item.
        boolean flag = super.onPrepareOptionsMenu(menu);
        boolean flag1 = false;
        if (managedSubscription || monthlyEnabled || yearlyEnabled)
        {
            // A true stored flag for the managed SKU removes the item; otherwise the item is added
            // once, with id 100 and order 100. The monthly and yearly flags are not checked here.
            if (getStoredBoolean(managedSku))
            {
                if (menu.findItem(100) != null)
                {
                    menu.removeItem(100);
                    flag1 = true;
                }
            } else
            if (menu.findItem(100) == null)
            {
                menu.add(0, 100, 100, R.string.upgrade_button);
                flag1 = true;
            }
        }
        if (flag || flag1)
        {
            return true;
        } else
        {
            return false;
        }
    }

    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int i, String as[], int ai[])
    {
        // Code 0 matches requestPermission. Example: a denial gives ai = {-1}, so the
        // non-cancelable dialog appears again and asks once more.
        if (i == 0)
        {
            if (ai.length == 1 && ai[0] == 0)
            {
                restartAfterPermission();
                return;
            } else
            {
                showPermissionDialog();
                return;
            }
        } else
        {
            super.onRequestPermissionsResult(i, as, ai);
            return;
        }
    }

    public void onResume()
    {
        super.onResume();
        // The button stands in for a banner that has not loaded; once the banner loads,
        // BannerAdListener hides the button.
        if (showAdImage && !BillingManager.isAdFree() && !adLoaded && adImageButton != null)
        {
            adImageButton.setOnClickListener(new UpgradeClickListener(this));
            adImageButton.setVisibility(View.VISIBLE);
        }
        if (adView != null)
        {
            adView.resume();
        }
    }

    protected void onStart()
    {
        super.onStart();
        if (!BillingManager.isAdFree() && interstitialEnabled)
        {
            if (timedInterstitial)
            {
                // Example: a lastInterstitialTime of 0 passes at once; after a show at time T, the
                // next try waits until T + 240000 ms. The time is stamped only when an ad was
                // shown, so an ad that has not loaded yet is tried again on the next onStart.
                if (lastInterstitialTime + 240000L <= System.currentTimeMillis())
                {
                    boolean flag;
                    if (!firstRun)
                    {
                        flag = tryShowInterstitial();
                    } else
                    {
                        flag = false;
                    }
                    if (flag)
                    {
                        lastInterstitialTime = System.currentTimeMillis();
                    }
                }
            } else
            {
                tryShowInterstitial();
            }
        }
    }

    /**
     * The menu item is not used, so UpgradeClickListener can pass null. billingClient must exist,
     * which holds only when some SKU kind is enabled.
     */
    public void onUpgradeClicked(MenuItem menuitem)
    {
        if (ensurePermission())
        {
            List list = billingClient.getAccounts();
            // Only a list of exactly one non-empty account name is used directly. An empty list,
            // several names or a blank name opens the account picker for "com.google" accounts
            // with request code 999.
            if (list.isEmpty() || list.size() > 1 || list.get(0) == null || "".equals(list.get(0)))
            {
                try
                {
                    startActivityForResult(AccountPicker.newChooseAccountIntent(null, null, new String[] {
                        "com.google"
                    }, false, null, null, null, null), 999);
                    return;
                }
                catch (ActivityNotFoundException activitynotfoundexception)
                {
                    // When no activity can pick accounts, the user gets a long toast and the
                    // upgrade stops.
                    showToast(getString(R.string.error_message_01), appContext);
                }
                return;
            } else
            {
                String s = (String)list.get(0);
                startPurchase((new StringBuilder(s)).reverse().toString());
                return;
            }
        } else
        {
            return;
        }
    }

    public void setAdVisible(boolean flag)
    {
        // The call is ignored when the app is ad-free or has no container; otherwise the change is
        // posted to the handler.
        if (!BillingManager.isAdFree() && adContainer != null)
        {
            handler.post(new AdVisibilityTask(this, flag));
        }
    }

    protected void createBannerAd()
    {
        if (adView == null)
        {
            AdSize adsize = AdSize.SMART_BANNER;
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; rules 12 and 14 are
            // ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL.
            RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(-1, -2);
            layoutparams.addRule(12);
            layoutparams.addRule(14);
            adView = new AdView(this);
            adView.setLayoutParams(layoutparams);
            adView.setAdSize(adsize);
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
            adContainer.addView(adView, layoutparams);
            // The listener is set before the first load, so that load's result updates adLoaded
            // and the image button.
            adListener = new BannerAdListener(this);
            adView.setAdListener(adListener);
            loadBannerAd();
        }
    }


}
