/*
 * Exercises the free edition under Robolectric: the storage-permission launcher, the first-run
 * intro, the reminder broadcast and service, the upgrade menu with its account permission and
 * purchase dialog, and interstitial ads. Tests share the default SharedPreferences and shadow
 * state of app; lastUsed writes the preferences that remindersAfterBroadcast then lets the
 * receiver act on. Dialog checks go through latestDialog, which idles the main looper first so
 * posted dialogs exist before they are read.
 */
package com.telrenor.gallery.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.telrenor.ads.InterstitialHelper;
import com.telrenor.billing.util.BillingManager;
import com.telrenor.gallery.GA;
import com.telrenor.gallery.GalleryTestBase;
import com.telrenor.gallery.intro.AppIntroActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Calendar;

/** J1 launch, J15 intro, J16 reminder, J17 upgrade, J18 ads. */
public class FreeEditionTest extends GalleryTestBase {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * The cast throws if the latest dialog is not an AlertDialog, and gives null if none was
     * shown.
     */
    private static AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void launcherAsksForStorageThenOpensTheGalleryWithTheLaunchingIntent() throws Exception {
        // Denied at start, so setting up the launcher must request storage.
        shadowOf(app).denyPermissions(STORAGE);
        File sand = picture("Beach", "sand.jpg");
        // Action, data and type are all set so each can be checked to reach the gallery unchanged.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(sand), "image/jpeg");
        FreeVersionActivity launcher = Robolectric.buildActivity(FreeVersionActivity.class, view).setup().get();
        assertEquals(STORAGE, shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);

        // Granting in the shadow first keeps a later checkSelfPermission consistent with the
        // granted result passed next.
        shadowOf(app).grantPermissions(STORAGE);
        launcher.onRequestPermissionsResult(0, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainGalleryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.fromFile(sand), opened.getData());
        assertEquals("image/jpeg", opened.getType());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void denialShowsTheRationaleWhoseOkAsksAgain() {
        shadowOf(app).denyPermissions(STORAGE);
        FreeVersionActivity launcher = Robolectric.buildActivity(FreeVersionActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Kept to compare by identity: after OK, assertNotSame proves a new request was recorded.
        Object first = shadowOf(launcher).getLastRequestedPermission();
        launcher.onRequestPermissionsResult(0, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog rationale = latestDialog();
        assertEquals(app.getString(R.string.srp_dialog_message), shadowOf(rationale).getMessage().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, shadowOf(launcher).getLastRequestedPermission());
        // Denial alone must not close the launcher.
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void introShowsOnTheFirstRunOnlyAndEnds() {
        ActivityController<MainGalleryActivity> first = Robolectric.buildActivity(MainGalleryActivity.class).setup();
        Intent intro = shadowOf(first.get()).getNextStartedActivity();
        assertEquals(AppIntroActivity.class.getName(), intro.getComponent().getClassName());
        // The first activity is torn down fully; the second launch must start nothing, since the
        // intro belongs to the first run only.
        first.pause().stop().destroy();
        MainGalleryActivity second = Robolectric.buildActivity(MainGalleryActivity.class).setup().get();
        assertNull(shadowOf(second).getNextStartedActivity());

        AppIntroActivity pages = Robolectric.buildActivity(AppIntroActivity.class, intro).setup().get();
        // Finds the next button by position: content view, its first child, then that child's
        // second child; changing that layout breaks this lookup.
        Button next = (Button) ((android.view.ViewGroup) ((android.view.ViewGroup) pages.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Three clicks walk three pages: the first leaves the intro open, the second turns the
        // label to Done, the third finishes it.
        next.performClick();
        assertFalse(pages.isFinishing());
        next.performClick();
        assertEquals("Done", next.getText().toString());
        next.performClick();
        assertTrue(pages.isFinishing());
        AppIntroActivity again = Robolectric.buildActivity(AppIntroActivity.class, intro).setup().get();
        // A fresh intro given getStarted(null) directly must finish too, without paging.
        again.getStarted(null);
        assertTrue(again.isFinishing());
    }

    /**
     * Writes the three values the reminder cases vary: foreground flag, last use hoursAgo before
     * now (7 hours is 25,200,000 ms) and the opt-out flag; commit writes synchronously, so the
     * next broadcast sees them.
     */
    private void lastUsed(boolean inFront, long hoursAgo, boolean turnedOff) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.isInForegroundMode), inFront)
                .putLong(app.getString(R.string.lastTimeUsed), System.currentTimeMillis() - hoursAgo * 3_600_000)
                .putBoolean(app.getString(R.string.VyomGallery_Gallery_turn_off_notificationTag), turnedOff).commit();
    }

    /**
     * Sends the reminder action and, if a service start was recorded, checks its target and
     * creates ReminderService. getNextStartedService consumes that start, so each call sees only
     * its own; the notification count covers everything posted so far.
     */
    private int remindersAfterBroadcast() {
        app.sendBroadcast(new Intent("android.intent.vyomy.gallery.action.NOTIFICATION_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedService();
        if (start != null) {
            assertEquals(ReminderService.class.getName(), start.getComponent().getClassName());
            Robolectric.setupService(ReminderService.class);
        }
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(notifications).size();
    }

    @Test
    public void reminderPostsOnlyWhenDueAndAlwaysSchedulesEightPm() {
        // Foreground 7 h, background 1 h, background 7 h turned off, then background 7 h on: only
        // the last may post, and because counts accumulate the first three must post nothing.
        lastUsed(true, 7, false);
        assertEquals(0, remindersAfterBroadcast());
        lastUsed(false, 1, false);
        assertEquals(0, remindersAfterBroadcast());
        lastUsed(false, 7, true);
        assertEquals(0, remindersAfterBroadcast());
        lastUsed(false, 7, false);
        assertEquals(1, remindersAfterBroadcast());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's content intent must open the launcher activity.
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(FreeVersionActivity.class.getName(), tap.getComponent().getClassName());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        // Reads the trigger as elapsed-realtime: wall time = now + trigger - elapsed now; e.g.
        // elapsed 1,000 ms and trigger 3,601,000 ms give now plus one hour.
        at.setTimeInMillis(System.currentTimeMillis() + alarm.getTriggerAtMs() - SystemClock.elapsedRealtime());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void upgradeAsksForAccountsThenOffersEnabledOptionsAndStaysUnpaid() {
        // Without GET_ACCOUNTS, the first pick of menu item 100 must explain before asking.
        shadowOf(app).denyPermissions(Manifest.permission.GET_ACCOUNTS);
        GA gallery = start(GA.class, new Intent(Intent.ACTION_MAIN));
        Menu menu = new RoboMenu(gallery);
        gallery.onCreateOptionsMenu(menu);
        gallery.onPrepareOptionsMenu(menu);
        assertNotNull(menu.findItem(100));
        gallery.onOptionsItemSelected(new RoboMenuItem(100));
        AlertDialog ask = latestDialog();
        assertEquals(app.getString(R.string.crp_dialog_message), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.GET_ACCOUNTS, shadowOf(gallery).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        // With the permission and one account present, the same pick reaches the purchase options.
        shadowOf(AccountManager.get(app)).addAccount(new Account("me@mail.test", "com.google"));
        gallery.onOptionsItemSelected(new RoboMenuItem(100));
        AlertDialog offer = latestDialog();
        RadioButton forever = offer.findViewById(R.id.radioButtonForever);
        assertEquals(View.VISIBLE, forever.getVisibility());
        assertEquals(View.GONE, offer.findViewById(R.id.radioButtonYearly).getVisibility());
        assertEquals(View.VISIBLE, offer.findViewById(R.id.radioButtonMonthly).getVisibility());
        // Choosing forever and confirming must record exactly one purchase request.
        forever.setChecked(true);
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Read by reflection from the field named billingClient, so renaming that field breaks the
        // test. A request with no completed purchase must leave the app not ad-free and item 100
        // still in the menu.
        BillingManager billing = ReflectionHelpers.getField(gallery, "billingClient");
        assertEquals(1, billing.requested.size());
        assertFalse(BillingManager.isAdFree());
        gallery.onPrepareOptionsMenu(menu);
        assertNotNull(menu.findItem(100));
    }

    @Test
    public void interstitialAdsAreAskedForButTheStandInHasNone() {
        // Starting the gallery must create the interstitial object, yet showInterstitial must
        // still report false.
        startGallery();
        assertNotNull(InterstitialHelper.interstitialAd);
        assertFalse(InterstitialHelper.showInterstitial(app));
    }
}
