/*
 * Gives ExcludedFoldersActivity the key that GalleryRenderer also reads its excluded folders from.
 */
package com.telrenor.gallery;

/**
 * Excluded folders, kept under the gallery's exclude key.
 */
public class EFA extends ExcludedFoldersActivity {
    @Override
    protected String getPreferenceKey() {
        return new GalleryPreferenceKeys(this).getExcludeKey();
    }
}
