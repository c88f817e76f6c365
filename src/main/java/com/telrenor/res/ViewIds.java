/*
 * Copies four generated view ids, the three action ids and menu_share, into constants; a missing
 * id stops compilation.
 */
package com.telrenor.res;

import com.telrenor.R;

/**
 * Id resource ids that this package's classes name, taken from the generated R.
 */
public final class ViewIds {
    public static final int action_copy = R.id.action_copy;
    public static final int action_delete = R.id.action_delete;
    public static final int action_move = R.id.action_move;
    public static final int menu_share = R.id.menu_share;
}
