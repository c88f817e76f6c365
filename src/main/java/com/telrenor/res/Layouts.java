/*
 * Keeps the generated activity_video layout id as a constant outside R.
 */
package com.telrenor.res;

import com.telrenor.R;

/**
 * Layout resource ids that this package's classes name, taken from the generated R.
 */
public final class Layouts {
    public static final int activity_video = R.layout.activity_video;
}
