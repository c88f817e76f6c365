/*
 * Keeps the generated video_player_view id as a constant outside R.
 */
package com.telrenor.res;

import com.telrenor.R;

/**
 * Id resource ids that this package's classes name, taken from the generated R.
 */
public final class Ids {
    public static final int video_player_view = R.id.video_player_view;
}
