/*
 * Reports whether a named package has the 0x200000 bit set in its flags. The result is false when
 * o.b() is false or when the package lookup throws NameNotFoundException.
 */
package com.google.android.gms.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.b.avx;

public class c
{
    public static boolean a()
    {
        return false;
    }

    @TargetApi(12)
    public static boolean a(Context context, String s)
    {
        boolean flag;
        // When o.b() is false, the result is false and no package lookup is made.
        if (o.b())
        {
            if ("com.google.android.gms".equals(s) && a())
            {
                flag = false;
            } else
            {
                try
                {
                    // 0x200000 is ApplicationInfo.FLAG_STOPPED
                    flag = (avx.b(context).a(s, 0).flags & 0x200000) != 0;
                }
                catch (PackageManager.NameNotFoundException namenotfoundexception)
                {
                    // A package that cannot be found counts as not flagged.
                    return false;
                }
            }
        } else
        {
            flag = false;
        }
        return flag;
    }
}
