/*
 * Reacts to shared preference changes by matching the changed key, ignoring case, against the
 * owner's preference key names, then calling the reload method on the owner for that group of
 * settings. The branches are tested in order and only the first match runs; a key that matches
 * nothing does nothing. Any throwable is swallowed, including one from a null key or a failing
 * loader, so a failed reload leaves the earlier settings in place.
 */
package com.telrenor.gallery;

import android.content.SharedPreferences;

class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final GalleryRenderer owner;

    PrefsChangeListener(GalleryRenderer gallerySurfaceRenderer) {
        owner = gallerySurfaceRenderer;
    }

    public void onSharedPreferenceChanged(SharedPreferences sharedpreferences,
                                          String s) {
        try {
            if (s.equalsIgnoreCase(owner.prefKeys.getFolderTransitionKey()) || s.equalsIgnoreCase(owner.prefKeys.getListTransitionKey()) || s.equalsIgnoreCase(owner.prefKeys.getDetailTransitionKey()) || s.equalsIgnoreCase(owner.prefKeys.getFolderTransitionLandscapeKey()) || s.equalsIgnoreCase(owner.prefKeys.getListTransitionLandscapeKey()) || s.equalsIgnoreCase(owner.prefKeys.getDetailTransitionLandscapeKey())) {
                owner.loadTransitions();
            } else if (s.equalsIgnoreCase(owner.prefKeys.getHaltAtEachPhotoKey()) || s.equalsIgnoreCase(owner.prefKeys.getSetMuteKey()) || s.equalsIgnoreCase(owner.prefKeys.getEnableMusicSelectionKey()) || s.equalsIgnoreCase(owner.prefKeys.getScrollInSlideshowOnlyKey())) {
                owner.loadViewPrefs();
            } else if (s.equalsIgnoreCase(owner.prefKeys.getSelectMusicKey())) {
                owner.loadSensorSettings();
            } else if (s.equalsIgnoreCase(owner.prefKeys.getFolderListPlaySpeedKey()) || s.equalsIgnoreCase(owner.prefKeys.getFullscreenPlaySpeedKey())) {
                owner.loadScalePrefs();
            } else if (s.equalsIgnoreCase(owner.prefKeys.getExcludeKey())) {
                // The selected folders are reloaded first, and only then is a folder refresh
                // requested.
                owner.loadSelectedFolders();
                owner.requestRefreshFolders();
            } else if (s.equalsIgnoreCase(owner.prefKeys.getContinueFolderKey())) {
                owner.loadAutoPlayPref();
            } else if (s.equalsIgnoreCase(owner.prefKeys.getSortFoldersKey()) || s.equalsIgnoreCase(owner.prefKeys.getSortPicturesKey())) {
                owner.loadSortPrefs();
            } else if (s.equalsIgnoreCase(owner.prefKeys.getBuiltInVideoPlayerKey()) || s.equalsIgnoreCase(owner.prefKeys.getSmoothScrollKey())) {
                owner.loadFlagPrefs();
            } else if (s.equalsIgnoreCase(owner.prefKeys.getTransitionSpeedKey()) || s.equalsIgnoreCase(owner.prefKeys.getChangeTransitionStyleKey()) || s.equalsIgnoreCase(owner.prefKeys.getMoveAllPhotosOnSelectKey()) || s.equalsIgnoreCase(owner.prefKeys.getTransitOnDoubleTapKey()) || s.equalsIgnoreCase(owner.prefKeys.getTransitOnImageSelectKey())) {
                owner.loadTransitionFlags();
            } else if (s.equalsIgnoreCase(owner.prefKeys.getDefaultBgColorKey()) || s.equalsIgnoreCase(owner.prefKeys.getAutoHideActionBarKey()) || s.equalsIgnoreCase(owner.prefKeys.getNavigationBarHideKey()) || s.equalsIgnoreCase(owner.prefKeys.getHideNavigationControlInPlayKey()) || s.equalsIgnoreCase(owner.prefKeys.getHideNavigationControlKey()) || s.equalsIgnoreCase(owner.prefKeys.getHideFirstLastToastKey()) || s.equalsIgnoreCase(owner.prefKeys.getHideTransitionToastKey())) {
                owner.loadColorPrefs();
                // Of the keys in this group, only the navigation-bar key also re-initialises the
                // visibility controller and redraws, and only when the host and its controller
                // exist. The other keys stop after loadColorPrefs.
                if (s.equalsIgnoreCase(owner.prefKeys.getNavigationBarHideKey())) {
                    if (owner.host != null && owner.host.getUiVisibilityController() != null) {
                        owner.host.getUiVisibilityController().init();
                        owner.refreshDisplay(true, true);
                    }
                }
            } else if (s.equalsIgnoreCase(owner.prefKeys.getBackgroundImagePathKey()) || s.equalsIgnoreCase(owner.prefKeys.getBackgroundBlurOffsetKey())) {
                // A change to either key reloads both values. The blur offset defaults to 0 and is
                // stored widened to double, so 12 becomes 12.0.
                int blurValue = sharedpreferences.getInt(owner.prefKeys.getBackgroundBlurOffsetKey(), 0);
                owner.viewState.blurOffset = (double) blurValue;
                String path = sharedpreferences.getString(owner.prefKeys.getBackgroundImagePathKey(), null);
                // When no path is stored, the current background is left as it is.
                if (path != null) {
                    owner.setBackgroundPath(path);
                }
            } else if (s.equalsIgnoreCase(owner.prefKeys.getWallpaperFolderDurationKey())) {
                if (owner.wallpaperMode) {
                    // The duration is stored as a string and defaults to 3600 when absent; "1800"
                    // parses to 1800. It is applied only in wallpaper mode.
                    String ss = sharedpreferences.getString(owner.prefKeys.getWallpaperFolderDurationKey(), null);
                    int duration = ss == null ? 3600 : Integer.parseInt(ss);
                    owner.viewState.refreshInterval = duration;
                }
                // The alarm is rescheduled in both modes. A value that Integer.parseInt rejects
                // throws first, so this call is skipped.
                owner.scheduleAlarm();
            }
        } catch (Throwable throwable) {
            // Errors are ignored.
        }
    }
}
