/*
 * Holds two generated ids: activity_image comes from the layout ids and main from the menu ids.
 */
package com.telrenor.resources;

import com.telrenor.R;

/**
 * Layout resource ids that this package's classes name, taken from the generated R.
 */
public final class LayoutIds {
    public static final int activity_image = R.layout.activity_image;
    public static final int main = R.menu.main;
}
