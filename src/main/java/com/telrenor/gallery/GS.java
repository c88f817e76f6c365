package com.telrenor.gallery;

/**
 * The settings screen.
 */
public class GS extends HideNavigationSettingsFragment {
}
