/*
 * Copies twenty-three generated string ids into constants named as in R, so each field equals its
 * R entry and a name with no matching string resource stops compilation. The names are kept as
 * they stand, cancle included. details, dialog_ok, edit, exclude, play_as_hologram, play_as_vr,
 * rotate_left, rotate_right, set_as and set_as_background also appear in
 * com.telrenor.res.StringIds; both classes read the same R entries, so the values agree.
 */
package com.telrenor.resources;

import com.telrenor.R;

/**
 * String resource ids that this package's classes name, taken from the generated R.
 */
public final class StringIds {
    public static final int GalleryView = R.string.GalleryView;
    public static final int ShareActivity = R.string.ShareActivity;
    public static final int VyomGallery_Gallery_hideNavigationControlInPlayTag = R.string.VyomGallery_Gallery_hideNavigationControlInPlayTag;
    public static final int VyomGallery_Gallery_hideNavigationControlTag = R.string.VyomGallery_Gallery_hideNavigationControlTag;
    public static final int VyomGallery_Gallery_view_drawer = R.string.VyomGallery_Gallery_view_drawer;
    public static final int app_exit_msg = R.string.app_exit_msg;
    public static final int camera = R.string.camera;
    public static final int cancle = R.string.cancle;
    public static final int delete_message = R.string.delete_message;
    public static final int delete_message2 = R.string.delete_message2;
    public static final int details = R.string.details;
    public static final int dialog_ok = R.string.dialog_ok;
    public static final int edit = R.string.edit;
    public static final int error_gallery_renderer_33 = R.string.error_gallery_renderer_33;
    public static final int exclude = R.string.exclude;
    public static final int exclude_confirm = R.string.exclude_confirm;
    public static final int play_as_hologram = R.string.play_as_hologram;
    public static final int play_as_vr = R.string.play_as_vr;
    public static final int rotate_left = R.string.rotate_left;
    public static final int rotate_right = R.string.rotate_right;
    public static final int set_as = R.string.set_as;
    public static final int set_as_background = R.string.set_as_background;
    public static final int share = R.string.share;
}
