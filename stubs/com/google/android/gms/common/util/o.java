/* Stand-in for a play-services platform-version check (obfuscated name kept). */
package com.google.android.gms.common.util;

import android.os.Build;

public final class o {
    /** Whether the platform has the stopped-package flag (API 12 and up). */
    public static boolean b() {
        return Build.VERSION.SDK_INT >= 12;
    }
}
