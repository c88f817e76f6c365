/*
 * Records in default SharedPreferences whether this gallery screen is visible and when it last
 * started or stopped, which is the state DailyReminderService checks before reminding. onStart
 * stores true and onStop stores false, each with the current time. It also launches the intro when
 * the inherited firstRun flag is set, and sends a broadcast on every start.
 */
package com.telrenor.gallery.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.telrenor.gallery.GalleryActivity;
import com.telrenor.gallery.intro.AppIntroActivity;

public class ForegroundTrackingActivity extends GalleryActivity {

    private boolean inForeground;
    private String foregroundModeKey;
    private String lastTimeUsedKey;

    // Stores the foreground state and the time of last use.
    private void saveForegroundState() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
        editor.putBoolean(foregroundModeKey, inForeground);
        editor.putLong(lastTimeUsedKey, System.currentTimeMillis());
        // commit() writes synchronously, so the values are stored before the lifecycle callback
        // returns.
        editor.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        foregroundModeKey = getString(R.string.isInForegroundMode);
        lastTimeUsedKey = getString(R.string.lastTimeUsed);
        // The intro shows once, on the first run.
        if (firstRun) {
            startActivity(new Intent(this, AppIntroActivity.class));
        }
        Log.e("GA","managedProductType : "+managedSubscription+ " monthlySubscribtionType : " +monthlyEnabled+ " yearlySubscribtionType : "+ yearlyEnabled +" billingManager : "+billingClient);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared before saving, because saveForegroundState stores this field.
        inForeground = false;
        saveForegroundState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        inForeground = true;
        saveForegroundState();
        Intent intent = new Intent();
        // An implicit broadcast with a custom action; receivers registered for it get one on every
        // onStart.
        intent.setAction("android.intent.vyomy.gallery.action.NOTIFICATION_ACTION");
        sendBroadcast(intent);
    }
}
