/*
 * Keeps the generated activity_main layout id as a constant outside R.
 */
package com.telrenor.mainres;

import com.telrenor.R;

/**
 * Layout resource ids that this package's classes name, taken from the generated R.
 */
public final class MainLayouts {
    public static final int activity_main = R.layout.activity_main;
}
