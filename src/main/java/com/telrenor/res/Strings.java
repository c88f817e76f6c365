/*
 * Three more string ids, audio_file_not_found, data_column and move, copied from R into constants
 * of the same names.
 */
package com.telrenor.res;

import com.telrenor.R;

/**
 * String resource ids that this package's classes name, taken from the generated R.
 */
public final class Strings {
    public static final int audio_file_not_found = R.string.audio_file_not_found;
    public static final int data_column = R.string.data_column;
    public static final int move = R.string.move;
}
