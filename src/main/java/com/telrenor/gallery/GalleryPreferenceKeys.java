/*
 * Each key is resolved once with Context.getString in the constructor and held in a field, and
 * every PrefKeys getter just returns its field, so key lookups after construction need no Context.
 * Context.getString never returns null, so no getter returns null once the object exists; a
 * missing resource instead makes the constructor throw.
 */
package com.telrenor.gallery;

import android.content.Context;

import com.telrenor.galleryres.Strings;

import java.util.Arrays;
import java.util.List;

/**
 * Provides the gallery's preference keys, read from string resources.
 */
public class GalleryPreferenceKeys implements PrefKeys {
    /**
     * These start null, but the constructor assigns every key field, including the ones declared
     * below without an initializer.
     */
    private String albumsKey = null;
    private String folderTransitionKey = null;
    private String listTransitionKey = null;
    private String detailTransitionKey = null;
    private String folderTransitionLandscapeKey = null;
    private String listTransitionLandscapeKey = null;
    private String detailTransitionLandscapeKey = null;
    private String sortFoldersKey = null;
    private String sortPicturesKey = null;
    private String defaultBgColorKey = null;
    private String backgroundImagePathKey = null;
    private String wallpaperFolderDurationKey = null;
    private String galleryDataKey = null;
    private String transitionSpeedKey = null;
    private String galleryKey = null;
    private String baseTextureKey = null;
    private String intermediateTextureKey = null;
    private String origTextureKey = null;
    private String renderKey = null;
    private String translateKey = null;
    private String playKey = null;
    private String excludeKey = null;
    /**
     * A fixed-size empty list from Arrays.asList; adding to it throws
     * UnsupportedOperationException.
     */
    private List emptyKeys = Arrays.asList(new String[0]);
    private String smoothScrollKey;
    private String autoHideActionBarKey;
    private String hideNavigationControlKey;
    private String hideFirstLastToastKey;
    private String hideTransitionToastKey;
    private String changeTransitionStyleKey;
    private String moveAllPhotosOnSelectKey;
    private String navigationBarHideKey;
    private String builtInVideoPlayerKey;
    private String folderListPlaySpeedKey;
    private String fullscreenPlaySpeedKey;
    private String continueFolderKey;
    private String setMuteKey;
    private String enableMusicSelectionKey;
    private String selectMusicKey;
    private String haltAtEachPhotoKey;
    private String hideNavigationControlInPlayKey;
    private String transitOnDoubleTapKey;
    private String transitOnImageSelectKey;
    private String playSettingsKey;
    private String setBackgroundKey;
    private String excludeDialogKey;
    private String backgroundBlurOffsetKey;
    private String scrollInSlideshowOnlyKey;
    private String openPromoVideoKey;

    /**
     * Needs a Context whose resources hold every id used here; a Resources.NotFoundException from
     * any getString call aborts construction.
     */
    public GalleryPreferenceKeys(Context context) {
    	albumsKey = context.getString(Strings.albums_preference);
        folderTransitionKey = context.getString(Strings.draw_image_folder_transition);
        listTransitionKey = context.getString(Strings.draw_image_list_transition);
        detailTransitionKey = context.getString(Strings.draw_image_detail_transition);
        // Landscape variants of the three transition keys are separate keys, so landscape values
        // are stored apart from the others.
        folderTransitionLandscapeKey = context.getString(Strings.draw_image_folder_transition_landscap);
        listTransitionLandscapeKey = context.getString(Strings.draw_image_list_transition_landscap);
        detailTransitionLandscapeKey = context.getString(Strings.draw_image_detail_transition_landscap);
        sortFoldersKey = context.getString(Strings.sort_folders);
        sortPicturesKey = context.getString(Strings.sort_pictures);
        defaultBgColorKey = context.getString(Strings.screen_default_bgcolor);
        backgroundImagePathKey = context.getString(Strings.background_image_path);
        wallpaperFolderDurationKey = context.getString(Strings.wallpaper_folder_duration_sec);
        galleryDataKey = context.getString(Strings.gallery_data);
        transitionSpeedKey = context.getString(Strings.transition_speed);
        galleryKey = context.getString(Strings.VyomGallery_Gallery);
        baseTextureKey = context.getString(Strings.VyomGallery_Gallery_BaseTexture);
        intermediateTextureKey = context.getString(Strings.VyomGallery_Gallery_IntermediateTexture);
        origTextureKey = context.getString(Strings.VyomGallery_Gallery_OrigTexture);
        renderKey = context.getString(Strings.VyomGallery_Gallery_Render);
        translateKey = context.getString(Strings.VyomGallery_Gallery_Translate);
        playKey = context.getString(Strings.VyomGallery_Gallery_Play);
        excludeKey = context.getString(Strings.VyomGallery_Gallery_Exclude);
        
        smoothScrollKey = context.getString(Strings.VyomGallery_Gallery_prefSmoothScrollTag);
        autoHideActionBarKey = context.getString(Strings.VyomGallery_Gallery_autoHideActionbarTag);
        hideNavigationControlKey = context.getString(Strings.VyomGallery_Gallery_hideNavigationControlTag);
        hideFirstLastToastKey = context.getString(Strings.VyomGallery_Gallery_hideFirstLastImageToastTag);
        hideTransitionToastKey = context.getString(Strings.VyomGallery_Gallery_hideTransitionToastTag);
        changeTransitionStyleKey = context.getString(Strings.VyomGallery_Gallery_changeTransitionStyleTag);
        moveAllPhotosOnSelectKey = context.getString(Strings.VyomGallery_Gallery_move_all_photos_on_selectTag);
        navigationBarHideKey = context.getString(Strings.VyomGallery_Gallery_navigationbar_hideTag);
        builtInVideoPlayerKey = context.getString(Strings.VyomGallery_Gallery_innbuiltVideoplayerTag);
        folderListPlaySpeedKey = context.getString(Strings.VyomGallery_Gallery_folderListPlaySpeedTag);
        fullscreenPlaySpeedKey = context.getString(Strings.VyomGallery_Gallery_fullscreenPlaySpeedTag);
        continueFolderKey = context.getString(Strings.VyomGallery_Gallery_continue_folder_where_you_left_offTag);
        setMuteKey = context.getString(Strings.VyomGallery_Gallery_set_muteTag);
        enableMusicSelectionKey = context.getString(Strings.VyomGallery_Gallery_enable_music_selectionTag);
        selectMusicKey = context.getString(Strings.VyomGallery_Gallery_select_musicTag);
        haltAtEachPhotoKey = context.getString(Strings.VyomGallery_Gallery_halt_at_each_photoTag);
        hideNavigationControlInPlayKey = context.getString(Strings.VyomGallery_Gallery_hideNavigationControlInPlayTag);
        transitOnDoubleTapKey = context.getString(Strings.VyomGallery_Gallery_transitOnDoubleTapTag);
        transitOnImageSelectKey = context.getString(Strings.VyomGallery_Gallery_transitOnImageSelectTag);
        playSettingsKey = context.getString(Strings.VyomGallery_Gallery_action_play_settingsTag);
        setBackgroundKey = context.getString(Strings.VyomGallery_Gallery_set_backgroundTag);
        excludeDialogKey = context.getString(Strings.VyomGallery_Gallery_action_exclude_dialogTag);
        backgroundBlurOffsetKey = context.getString(Strings.VyomGallery_Gallery_background_blur_offsetTag);
        scrollInSlideshowOnlyKey = context.getString(Strings.VyomGallery_Gallery_scroll_In_Slideshow_OnlyTag);
        openPromoVideoKey = context.getString(Strings.VyomGallery_Gallery_open_promo_videoTag);
	}

    /**
     * Like every getter below, this returns the field the constructor filled, with no lookup or
     * fallback.
     */
    @Override
    public String getFolderListPlaySpeedKey() {
        return folderListPlaySpeedKey;
    }

    @Override
    public String getFullscreenPlaySpeedKey() {
        return fullscreenPlaySpeedKey;
    }

    @Override
    public String getChangeTransitionStyleKey() {
        return changeTransitionStyleKey;
    }

    @Override
    public String getMoveAllPhotosOnSelectKey() {
        return moveAllPhotosOnSelectKey;
    }

    @Override
    public String getNavigationBarHideKey() {
        return navigationBarHideKey;
    }

    @Override
    public String getContinueFolderKey() {
        return continueFolderKey;
    }

    /**
     * Built from the same resource that GallerySettingsActivity reads into muteTag, so both name
     * one preference.
     */
    @Override
    public String getSetMuteKey() {
        return setMuteKey;
    }

    /**
     * Matches enableMusicTag in GallerySettingsActivity, which reads the stored value as a
     * boolean, false when absent.
     */
    @Override
    public String getEnableMusicSelectionKey() {
        return enableMusicSelectionKey;
    }

    /**
     * Matches selectMusicTag. saveSelection stores a hex-serialized Playlist under it, including
     * an empty Playlist when music is switched off.
     */
    @Override
    public String getSelectMusicKey() {
        return selectMusicKey;
    }

    @Override
    public String getHaltAtEachPhotoKey() {
        return haltAtEachPhotoKey;
    }

    @Override
    public String getHideNavigationControlInPlayKey() {
        return hideNavigationControlInPlayKey;
    }

    @Override
    public String getTransitOnDoubleTapKey() {
        return transitOnDoubleTapKey;
    }

    @Override
    public String getTransitOnImageSelectKey() {
        return transitOnImageSelectKey;
    }

    /**
     * GallerySettingsActivity.onCreate looks this key up to attach the background image picker.
     */
    @Override
    public String getSetBackgroundKey() {
        return setBackgroundKey;
    }

    /**
     * Looked up in GallerySettingsActivity.onCreate to attach the play settings listener; the
     * dialog that listener opens also receives this whole key set.
     */
    @Override
    public String getPlaySettingsKey() {
        return playSettingsKey;
    }

    @Override
    public String getBackgroundBlurOffsetKey() {
        return backgroundBlurOffsetKey;
    }

    @Override
    public String getScrollInSlideshowOnlyKey() {
        return scrollInSlideshowOnlyKey;
    }

    /**
     * Looked up in GallerySettingsActivity.onCreate to attach the promo video listener.
     */
    @Override
    public String getOpenPromoVideoKey() {
        return openPromoVideoKey;
    }

    /**
     * Its landscape counterpart comes from getFolderTransitionLandscapeKey; the two are distinct
     * keys.
     */
    @Override
    public String getFolderTransitionKey() {
        return folderTransitionKey;
    }

    @Override
    public String getListTransitionKey() {
        return listTransitionKey;
    }

    @Override
    public String getDetailTransitionKey() {
        return detailTransitionKey;
    }

    @Override
    public String getFolderTransitionLandscapeKey() {
        return folderTransitionLandscapeKey;
    }

    @Override
    public String getListTransitionLandscapeKey() {
        return listTransitionLandscapeKey;
    }

    @Override
    public String getDetailTransitionLandscapeKey() {
        return detailTransitionLandscapeKey;
    }

    @Override
    public String getDefaultBgColorKey() {
        return defaultBgColorKey;
    }

    /**
     * onActivityResult in GallerySettingsActivity stores the picked image's real path as a string
     * under this key.
     */
    @Override
    public String getBackgroundImagePathKey() {
        return backgroundImagePathKey;
    }

    @Override
    public String getWallpaperFolderDurationKey() {
        return wallpaperFolderDurationKey;
    }

    @Override
    public String getGalleryDataKey() {
        return galleryDataKey;
    }

    @Override
    public String getTransitionSpeedKey() {
        return transitionSpeedKey;
    }

    @Override
    public String getGalleryKey() {
        return galleryKey;
    }

    @Override
    public String getBaseTextureKey() {
        return baseTextureKey;
    }

    @Override
    public String getIntermediateTextureKey() {
        return intermediateTextureKey;
    }

    @Override
    public String getOrigTextureKey() {
        return origTextureKey;
    }

    @Override
    public String getRenderKey() {
        return renderKey;
    }

    @Override
    public String getTranslateKey() {
        return translateKey;
    }

    @Override
    public String getSortFoldersKey() {
        return sortFoldersKey;
    }

    @Override
    public String getSortPicturesKey() {
        return sortPicturesKey;
    }

    @Override
    public String getExcludeKey() {
        return excludeKey;
    }

    @Override
	public String getAutoHideActionBarKey() {
		return autoHideActionBarKey;
	}

	@Override
	public String getHideNavigationControlKey() {
		return hideNavigationControlKey;
	}

	@Override
	public String getBuiltInVideoPlayerKey() {
		return builtInVideoPlayerKey;
	}

	@Override
	public String getSmoothScrollKey() {
		return smoothScrollKey;
	}

	@Override
	public String getHideFirstLastToastKey() {
		return hideFirstLastToastKey;
	}

	@Override
	public String getHideTransitionToastKey() {
		return hideTransitionToastKey;
	}
}
