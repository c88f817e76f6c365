/*
 * Keeps the generated gv view id as a constant outside R.
 */
package com.telrenor.mainres;

import com.telrenor.R;

/**
 * Id resource ids that this package's classes name, taken from the generated R.
 */
public final class ViewIds {
    public static final int gv = R.id.gv;
}
