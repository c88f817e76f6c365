/*
 * Keeps the generated image_detail menu id as a constant outside R.
 */
package com.telrenor.res;

import com.telrenor.R;

/**
 * Menu resource ids that this package's classes name, taken from the generated R.
 */
public final class MenuIds {
    public static final int image_detail = R.menu.image_detail;
}
