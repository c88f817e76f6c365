/* Stand-in for a play-services package-manager wrapper (obfuscated name kept); the platform's. */
package com.google.android.gms.b;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class avx {
    private final PackageManager packageManager;

    private avx(Context context) {
        packageManager = context.getPackageManager();
    }

    public static avx b(Context context) {
        return new avx(context);
    }

    /** Application info of a package. */
    public ApplicationInfo a(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return packageManager.getApplicationInfo(packageName, flags);
    }
}
