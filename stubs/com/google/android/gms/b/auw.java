/* Stand-in for a play-services flag holder (obfuscated name kept): a key with its default value. */
package com.google.android.gms.b;

public class auw {
    public final String key;
    public final Object defaultValue;

    private auw(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static auw a(String key, Integer defaultValue) {
        return new auw(key, defaultValue);
    }

    public static auw a(String key, Long defaultValue) {
        return new auw(key, defaultValue);
    }
}
