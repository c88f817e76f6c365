/*
 * Copies seventeen generated string ids into constants of the same names, each taken from R, so
 * every field equals its R entry and a name with no matching string resource stops compilation.
 * Several of these names, such as details and play_as_vr, are also copied by
 * com.telrenor.resources.StringIds, and both classes read the same R entries, so their values
 * agree.
 */
package com.telrenor.res;

import com.telrenor.R;

/**
 * String resource ids that this package's classes name, taken from the generated R.
 */
public final class StringIds {
    public static final int copy = R.string.copy;
    public static final int deselectall = R.string.deselectall;
    public static final int details = R.string.details;
    public static final int dialog_ok = R.string.dialog_ok;
    public static final int edit = R.string.edit;
    public static final int exclude = R.string.exclude;
    public static final int excluded_tips = R.string.excluded_tips;
    public static final int play_as_hologram = R.string.play_as_hologram;
    public static final int play_as_vr = R.string.play_as_vr;
    public static final int rotate_left = R.string.rotate_left;
    public static final int rotate_right = R.string.rotate_right;
    public static final int selectall = R.string.selectall;
    public static final int set_as = R.string.set_as;
    public static final int set_as_background = R.string.set_as_background;
    public static final int tips = R.string.tips;
    public static final int title_delete = R.string.title_delete;
    public static final int title_rotating = R.string.title_rotating;
}
