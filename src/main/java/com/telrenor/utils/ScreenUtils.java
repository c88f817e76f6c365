/*
 * Reads the default display's metrics through the activity's window manager; each getter fills a
 * fresh DisplayMetrics, so every call queries the display again and reflects its current size.
 */
package com.telrenor.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Size and density of the activity's display.
 */
public class ScreenUtils {

    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    public static float getDensity(Activity activity) {
        return metrics(activity).density;
    }
}
