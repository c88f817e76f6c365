/*
 * Collects under short names the string resource ids that the gallery packages read. Each value is
 * R's int id, not the text, so Context.getString is needed to read it. SettingsFragment uses the
 * exclude-dialog entry as a preference key, and PromoHelper reads the promo video id from here.
 * Because the fields copy R, a renamed string resource must be renamed here too or this class
 * stops compiling.
 */
package com.telrenor.galleryres;

import com.telrenor.R;

/**
 * String resource ids that this package's classes name, taken from the generated R.
 */
public final class Strings {
    /**
     * Entries run in ASCII name order, capitals before lower case, so the VyomGallery_Gallery
     * group comes first and a new id goes at its sorted place.
     */
    public static final int VyomGallery_Gallery = R.string.VyomGallery_Gallery;
    public static final int VyomGallery_Gallery_BaseTexture = R.string.VyomGallery_Gallery_BaseTexture;
    public static final int VyomGallery_Gallery_Exclude = R.string.VyomGallery_Gallery_Exclude;
    public static final int VyomGallery_Gallery_IntermediateTexture = R.string.VyomGallery_Gallery_IntermediateTexture;
    public static final int VyomGallery_Gallery_OrigTexture = R.string.VyomGallery_Gallery_OrigTexture;
    public static final int VyomGallery_Gallery_Play = R.string.VyomGallery_Gallery_Play;
    public static final int VyomGallery_Gallery_Render = R.string.VyomGallery_Gallery_Render;
    public static final int VyomGallery_Gallery_Translate = R.string.VyomGallery_Gallery_Translate;
    /**
     * SettingsFragment passes the text of this id to findPreference, so the preference XML must
     * use the same text as the entry's key.
     */
    public static final int VyomGallery_Gallery_action_exclude_dialogTag = R.string.VyomGallery_Gallery_action_exclude_dialogTag;
    /**
     * The ids ending in Tag each name a settings entry. Their text, not the field name, is what
     * any lookup compares.
     */
    public static final int VyomGallery_Gallery_action_play_settingsTag = R.string.VyomGallery_Gallery_action_play_settingsTag;
    public static final int VyomGallery_Gallery_autoHideActionbarTag = R.string.VyomGallery_Gallery_autoHideActionbarTag;
    public static final int VyomGallery_Gallery_background_blur_offsetTag = R.string.VyomGallery_Gallery_background_blur_offsetTag;
    public static final int VyomGallery_Gallery_changeTransitionStyleTag = R.string.VyomGallery_Gallery_changeTransitionStyleTag;
    public static final int VyomGallery_Gallery_continue_folder_where_you_left_offTag = R.string.VyomGallery_Gallery_continue_folder_where_you_left_offTag;
    public static final int VyomGallery_Gallery_enable_music_selectionTag = R.string.VyomGallery_Gallery_enable_music_selectionTag;
    public static final int VyomGallery_Gallery_folderListPlaySpeedTag = R.string.VyomGallery_Gallery_folderListPlaySpeedTag;
    public static final int VyomGallery_Gallery_fullscreenPlaySpeedTag = R.string.VyomGallery_Gallery_fullscreenPlaySpeedTag;
    public static final int VyomGallery_Gallery_halt_at_each_photoTag = R.string.VyomGallery_Gallery_halt_at_each_photoTag;
    public static final int VyomGallery_Gallery_hideFirstLastImageToastTag = R.string.VyomGallery_Gallery_hideFirstLastImageToastTag;
    public static final int VyomGallery_Gallery_hideNavigationControlInPlayTag = R.string.VyomGallery_Gallery_hideNavigationControlInPlayTag;
    public static final int VyomGallery_Gallery_hideNavigationControlTag = R.string.VyomGallery_Gallery_hideNavigationControlTag;
    public static final int VyomGallery_Gallery_hideTransitionToastTag = R.string.VyomGallery_Gallery_hideTransitionToastTag;
    public static final int VyomGallery_Gallery_innbuiltVideoplayerTag = R.string.VyomGallery_Gallery_innbuiltVideoplayerTag;
    public static final int VyomGallery_Gallery_move_all_photos_on_selectTag = R.string.VyomGallery_Gallery_move_all_photos_on_selectTag;
    public static final int VyomGallery_Gallery_navigationbar_hideTag = R.string.VyomGallery_Gallery_navigationbar_hideTag;
    /**
     * SettingsFragment finds the promo entry through PrefKeys.getOpenPromoVideoKey rather than
     * through this field.
     */
    public static final int VyomGallery_Gallery_open_promo_videoTag = R.string.VyomGallery_Gallery_open_promo_videoTag;
    public static final int VyomGallery_Gallery_prefSmoothScrollTag = R.string.VyomGallery_Gallery_prefSmoothScrollTag;
    public static final int VyomGallery_Gallery_scroll_In_Slideshow_OnlyTag = R.string.VyomGallery_Gallery_scroll_In_Slideshow_OnlyTag;
    public static final int VyomGallery_Gallery_select_musicTag = R.string.VyomGallery_Gallery_select_musicTag;
    public static final int VyomGallery_Gallery_set_backgroundTag = R.string.VyomGallery_Gallery_set_backgroundTag;
    public static final int VyomGallery_Gallery_set_muteTag = R.string.VyomGallery_Gallery_set_muteTag;
    public static final int VyomGallery_Gallery_transitOnDoubleTapTag = R.string.VyomGallery_Gallery_transitOnDoubleTapTag;
    public static final int VyomGallery_Gallery_transitOnImageSelectTag = R.string.VyomGallery_Gallery_transitOnImageSelectTag;
    /**
     * From here on, names are lower case and follow the resource names as they stand.
     */
    public static final int albums_preference = R.string.albums_preference;
    public static final int background_image_path = R.string.background_image_path;
    /**
     * Transition ids come in pairs, a name and the same name ending in _landscap, for the detail,
     * folder and list views.
     */
    public static final int draw_image_detail_transition = R.string.draw_image_detail_transition;
    public static final int draw_image_detail_transition_landscap = R.string.draw_image_detail_transition_landscap;
    public static final int draw_image_folder_transition = R.string.draw_image_folder_transition;
    public static final int draw_image_folder_transition_landscap = R.string.draw_image_folder_transition_landscap;
    public static final int draw_image_list_transition = R.string.draw_image_list_transition;
    public static final int draw_image_list_transition_landscap = R.string.draw_image_list_transition_landscap;
    public static final int gallery_data = R.string.gallery_data;
    public static final int open = R.string.open;
    public static final int pic_image = R.string.pic_image;
    /**
     * PromoHelper reads this string and hands it to VideoOpener.openVideo as the video to open.
     */
    public static final int promo_video_id = R.string.promo_video_id;
    public static final int screen_default_bgcolor = R.string.screen_default_bgcolor;
    public static final int select_music_title = R.string.select_music_title;
    public static final int sort_folders = R.string.sort_folders;
    public static final int sort_pictures = R.string.sort_pictures;
    public static final int transition_speed = R.string.transition_speed;
    public static final int wallpaper_folder_duration_sec = R.string.wallpaper_folder_duration_sec;
}
