/*
 * Creates two static auw values once at class load, each through auw.a with a string key and an
 * Integer of 100.
 */
package com.google.android.gms.common.stats;

import com.google.android.gms.b.auw;

public final class c
{
    public static auw b;
    public static auw a;

    static
    {
        a = auw.a("gms:common:stats:max_num_of_events", Integer.valueOf(100));
        b = auw.a("gms:common:stats:max_chunk_size", Integer.valueOf(100));
    }
}
