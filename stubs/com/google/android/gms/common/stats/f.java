/* Stand-in for a play-services stats constant holder (obfuscated name kept). */
package com.google.android.gms.common.stats;

public final class f {
    /** Default wake-lock logging level: PowerManager.PARTIAL_WAKE_LOCK. */
    public static int b = 1;
}
