/*
 * Declares a getter for each preference key the gallery uses, so settings code asks for keys by
 * method. Implementations choose each key's text, and SettingsFragment gets one from
 * GalleryPreferenceKeys.
 */
package com.telrenor.gallery;

/**
 * Preference keys the gallery reads. The play speed is kept under two keys: the plain value
 * under the fullscreen play-speed key and the scaled value under the folder-list play-speed key.
 */
public interface PrefKeys {
    String getFolderListPlaySpeedKey();
    String getFullscreenPlaySpeedKey();
    String getChangeTransitionStyleKey();
    String getMoveAllPhotosOnSelectKey();
    String getNavigationBarHideKey();
    String getContinueFolderKey();
    String getSetMuteKey();
    String getEnableMusicSelectionKey();
    String getSelectMusicKey();
    String getHaltAtEachPhotoKey();
    String getHideNavigationControlInPlayKey();
    String getTransitOnDoubleTapKey();
    String getTransitOnImageSelectKey();
    String getSetBackgroundKey();
    String getPlaySettingsKey();
    String getBackgroundBlurOffsetKey();
    String getScrollInSlideshowOnlyKey();
    /**
     * SettingsFragment finds the promo-video preference by this key and gives it its click
     * listener.
     */
    String getOpenPromoVideoKey();
    /**
     * Folder, list and detail transitions each have a portrait key and a landscape key, six in
     * all.
     */
    String getFolderTransitionKey();
    String getListTransitionKey();
    String getDetailTransitionKey();
    String getFolderTransitionLandscapeKey();
    String getListTransitionLandscapeKey();
    String getDetailTransitionLandscapeKey();
    String getDefaultBgColorKey();
    String getBackgroundImagePathKey();
    String getWallpaperFolderDurationKey();
    String getGalleryDataKey();
    String getTransitionSpeedKey();
    String getGalleryKey();
    String getBaseTextureKey();
    String getIntermediateTextureKey();
    String getOrigTextureKey();
    String getRenderKey();
    String getTranslateKey();
    /**
     * Both sort keys hold a SortOrder constant's name, as SortOrder's own comment states.
     */
    String getSortFoldersKey();
    String getSortPicturesKey();
    String getExcludeKey();
    String getAutoHideActionBarKey();
    String getHideNavigationControlKey();
    String getBuiltInVideoPlayerKey();
    String getSmoothScrollKey();
    String getHideFirstLastToastKey();
    String getHideTransitionToastKey();
}
