/*
 * Keeps the generated actionbar_context_textsize dimen id as a constant outside R.
 */
package com.telrenor.res;

import com.telrenor.R;

/**
 * Dimen resource ids that this package's classes name, taken from the generated R.
 */
public final class DimenIds {
    public static final int actionbar_context_textsize = R.dimen.actionbar_context_textsize;
}
