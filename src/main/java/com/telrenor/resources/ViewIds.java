/*
 * Copies seven generated view ids into constants named as in R: the camera action, the four
 * action_main ids for copy, delete, move and share, backfab and imageView.
 */
package com.telrenor.resources;

import com.telrenor.R;

/**
 * Id resource ids that this package's classes name, taken from the generated R.
 */
public final class ViewIds {
    public static final int action_camera = R.id.action_camera;
    public static final int action_main_copy = R.id.action_main_copy;
    public static final int action_main_delete = R.id.action_main_delete;
    public static final int action_main_move = R.id.action_main_move;
    public static final int action_main_share = R.id.action_main_share;
    public static final int backfab = R.id.backfab;
    public static final int imageView = R.id.imageView;
}
