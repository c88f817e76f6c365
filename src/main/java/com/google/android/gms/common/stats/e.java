/*
 * Creates two static auw values once at class load through auw.a: the first with a string key and
 * f.b boxed as an Integer, the second with a string key and the Long 0x927c0.
 */
package com.google.android.gms.common.stats;

import com.google.android.gms.b.auw;

public final class e
{
    public static auw a;
    public static auw b;

    static
    {
        a = auw.a("gms:common:stats:wakeLocks:level", Integer.valueOf(f.b));
        b = auw.a("gms:common:stats:wakelocks:time_out_duration", Long.valueOf(0x927c0L));
    }
}
