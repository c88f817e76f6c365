/*
 * Binds drawable names to int ids that all begin with 0x7f02. The constants are grouped by name
 * prefix rather than by value, so neighbouring lines can jump, as from 0x7f02010f back to
 * 0x7f020013. Every member is a public static final int set from a literal, which makes each a
 * compile-time constant: the compiler copies the value into every reader, so a changed value
 * reaches callers only once they are rebuilt. Nothing here is computed or mutable, and no call
 * order or shared state exists.
 */
package com.telrenor.resources;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing and members are read through the class
 * name.
 */
public final class DrawableResourceIds {
    /**
     * From here through design_snackbar_background the values run without a gap from 0x7f02006d to
     * 0x7f020098, forty-four ids, rising by one per line in listing order.
     */
    public static final int common_full_open_on_phone = 0x7f02006d;
    /**
     * Each sign-in style is a base id followed by disabled, focused, normal and pressed on the
     * next four values. For the dark icon that is 0x7f02006e, then 0x7f02006f to 0x7f020072.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f02006e;
    public static final int common_google_signin_btn_icon_dark_disabled = 0x7f02006f;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f020070;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f020071;
    public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020072;
    public static final int common_google_signin_btn_icon_light = 0x7f020073;
    public static final int common_google_signin_btn_icon_light_disabled = 0x7f020074;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f020075;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f020076;
    public static final int common_google_signin_btn_icon_light_pressed = 0x7f020077;
    /**
     * Text styles follow the icon styles, so for a given theme the text base id is the icon base
     * id plus ten. For example, dark is 0x7f02006e + 10 = 0x7f020078.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f020078;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f020079;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f02007a;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f02007b;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f02007c;
    public static final int common_google_signin_btn_text_light = 0x7f02007d;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f02007e;
    public static final int common_google_signin_btn_text_light_focused = 0x7f02007f;
    public static final int common_google_signin_btn_text_light_normal = 0x7f020080;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f020081;
    public static final int common_ic_googleplayservices = 0x7f020082;
    /**
     * The plus set repeats the same five-value layout for four styles, twenty ids from 0x7f020083
     * to 0x7f020096.
     */
    public static final int common_plus_signin_btn_icon_dark = 0x7f020083;
    public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f020084;
    public static final int common_plus_signin_btn_icon_dark_focused = 0x7f020085;
    public static final int common_plus_signin_btn_icon_dark_normal = 0x7f020086;
    public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f020087;
    public static final int common_plus_signin_btn_icon_light = 0x7f020088;
    public static final int common_plus_signin_btn_icon_light_disabled = 0x7f020089;
    public static final int common_plus_signin_btn_icon_light_focused = 0x7f02008a;
    public static final int common_plus_signin_btn_icon_light_normal = 0x7f02008b;
    public static final int common_plus_signin_btn_icon_light_pressed = 0x7f02008c;
    public static final int common_plus_signin_btn_text_dark = 0x7f02008d;
    public static final int common_plus_signin_btn_text_dark_disabled = 0x7f02008e;
    public static final int common_plus_signin_btn_text_dark_focused = 0x7f02008f;
    public static final int common_plus_signin_btn_text_dark_normal = 0x7f020090;
    public static final int common_plus_signin_btn_text_dark_pressed = 0x7f020091;
    public static final int common_plus_signin_btn_text_light = 0x7f020092;
    public static final int common_plus_signin_btn_text_light_disabled = 0x7f020093;
    public static final int common_plus_signin_btn_text_light_focused = 0x7f020094;
    public static final int common_plus_signin_btn_text_light_normal = 0x7f020095;
    public static final int common_plus_signin_btn_text_light_pressed = 0x7f020096;
    public static final int design_fab_background = 0x7f020097;
    public static final int design_snackbar_background = 0x7f020098;
    
    /**
     * Numbering resumes at 0x7f0200ec after 0x7f020098 above. Several values in between, such as
     * 0x7f020099 for exclude_button, are listed further down in this class.
     */
    public static final int places_ic_clear = 0x7f0200ec;
    public static final int places_ic_search = 0x7f0200ed;
    public static final int powered_by_google_dark = 0x7f0200ee;
    public static final int powered_by_google_light = 0x7f0200ef;
    public static final int progress = 0x7f0200f0;
    public static final int progress_background = 0x7f0200f1;
    public static final int progress_fill = 0x7f0200f2;
    /**
     * The trailing 24, 36 and 48 are part of the names only. For example, play_arrow at 48 is
     * 0x7f0200fa and at 24 is 0x7f0200fb, so no id is derived from a size.
     */
    public static final int quantum_ic_cast_connected_white_24 = 0x7f0200f3;
    public static final int quantum_ic_cast_white_36 = 0x7f0200f4;
    public static final int quantum_ic_clear_white_24 = 0x7f0200f5;
    public static final int quantum_ic_forward_10_white_24 = 0x7f0200f6;
    public static final int quantum_ic_forward_30_white_24 = 0x7f0200f7;
    public static final int quantum_ic_pause_grey600_48 = 0x7f0200f8;
    public static final int quantum_ic_pause_white_24 = 0x7f0200f9;
    public static final int quantum_ic_play_arrow_grey600_48 = 0x7f0200fa;
    public static final int quantum_ic_play_arrow_white_24 = 0x7f0200fb;
    public static final int quantum_ic_refresh_white_24 = 0x7f0200fc;
    public static final int quantum_ic_replay_10_white_24 = 0x7f0200fd;
    public static final int quantum_ic_replay_30_white_24 = 0x7f0200fe;
    public static final int quantum_ic_replay_white_24 = 0x7f0200ff;
    public static final int quantum_ic_skip_next_white_24 = 0x7f020100;
    public static final int quantum_ic_skip_previous_white_24 = 0x7f020101;
    public static final int quantum_ic_stop_grey600_48 = 0x7f020102;
    public static final int quantum_ic_stop_white_24 = 0x7f020103;
    /**
     * These seekbar ids, 0x7f020104 to 0x7f020106, lie far from the abc_seekbar_ ids near
     * 0x7f02003f, so a value range does not identify a seekbar drawable.
     */
    public static final int seekbar_thumb_holo = 0x7f020104;
    public static final int seekbar_thumb_pressed_holo = 0x7f020105;
    public static final int seekbar_track_default_holo_light = 0x7f020106;
    public static final int splash_text = 0x7f020107;
    public static final int start_hover = 0x7f020108;
    public static final int start_normal = 0x7f020109;
    public static final int taptostartbackground = 0x7f02010a;
    /**
     * This run skips 0x7f02010b between taptostartbackground and vyomy_editor_min. That value
     * belongs to thumb_small below, so taking the next number in this block as free would reuse
     * it.
     */
    public static final int vyomy_editor_min = 0x7f02010c;
    public static final int vyomy_gallery = 0x7f02010d;
    public static final int vyomy_mirror = 0x7f02010e;
    public static final int vyomy_projector = 0x7f02010f;

    /**
     * The listing jumps back to low values here. 0x7f020013 and 0x7f02003a fill the holes in the
     * abc_ numbering below, between 0x7f020012 and 0x7f020014 and between 0x7f020039 and
     * 0x7f02003b.
     */
    public static final int abc_ic_ab_back_material = 0x7f020013;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f02003a;

    /**
     * ic_menu_folder at 0x7f0200c0 follows directly after the media route run further down, which
     * ends at 0x7f0200bf.
     */
    public static final int ic_menu_folder = 0x7f0200c0;
    
    
    /**
     * thumb_small holds 0x7f02010b, the value skipped in the vyomy_ run above. image_selector sits
     * at 0x7f0200d7, one above ic_transfer at 0x7f0200d6.
     */
    public static final int thumb_small = 0x7f02010b;
    public static final int image_selector = 0x7f0200d7;
    
    /**
     * ic_media_pause and ic_media_play are adjacent at 0x7f0200b8 and 0x7f0200b9. The themed pause
     * and play icons below use 0x7f0200c2 to 0x7f0200c6, with ic_play_36 at 0x7f0200c4 between the
     * two pairs, so those pairs are not evenly spaced.
     */
    public static final int ic_media_pause = 0x7f0200b8;
    public static final int ic_media_play = 0x7f0200b9;
    public static final int ic_transfer = 0x7f0200d6;
    public static final int ic_fab_exclude = 0x7f0200b5;
    public static final int ic_fab_mini_exclude = 0x7f0200b6;
    public static final int exclude_button = 0x7f020099;
    public static final int ic_pause_dark = 0x7f0200c2;
    public static final int ic_pause_light = 0x7f0200c3;
    public static final int ic_play_dark = 0x7f0200c5;
    public static final int ic_play_light = 0x7f0200c6;
    public static final int ic_play_36 = 0x7f0200c4;
    /**
     * Theme pairs usually take dark first, as ic_setting_dark 0x7f0200cb then ic_setting_light
     * 0x7f0200cc. The dashboard pair is the reverse, with black at 0x7f0200ad and white at
     * 0x7f0200ae.
     */
    public static final int ic_setting_dark = 0x7f0200cb;
    public static final int ic_setting_light = 0x7f0200cc;
    public static final int ic_dashboard_white_24dp = 0x7f0200ae;
    public static final int ic_dashboard_black_24dp = 0x7f0200ad;

    

    /**
     * The two exclude background states sit side by side at 0x7f02004e and 0x7f02004f, just past
     * the last abc_ value, 0x7f02004d.
     */
    public static final int bg_fab_exclude_base = 0x7f02004e;
    public static final int bg_fab_exclude_pressed = 0x7f02004f;
    public static final int ic_launcher = 0x7f0200b7;

    
    /**
     * The grey delete icon, 0x7f0200af, directly precedes the white delete sizes, 0x7f0200b0 to
     * 0x7f0200b3.
     */
    public static final int ic_delete_grey600_24dp = 0x7f0200af;
    
    // Chromecast
    public static final int cast_album_art_placeholder = 0x7f020051;
    /**
     * This group is contiguous from 0x7f020051 above to 0x7f02006c, twenty-eight values in listing
     * order. It ends one below the first sign-in value, 0x7f02006d.
     */
    public static final int cast_album_art_placeholder_large = 0x7f020052;
    public static final int cast_ic_mini_controller_pause = 0x7f020053;
    public static final int cast_ic_mini_controller_play = 0x7f020054;
    public static final int cast_ic_mini_controller_stop = 0x7f020055;
    public static final int cast_ic_mini_controller_upcoming_play = 0x7f020056;
    public static final int cast_ic_mini_controller_upcoming_stop = 0x7f020057;
    /**
     * The digit suffix equals the offset from 0x7f020058: _2 is 0x7f020058 + 2 = 0x7f02005a.
     */
    public static final int cast_ic_notification_0 = 0x7f020058;
    public static final int cast_ic_notification_1 = 0x7f020059;
    public static final int cast_ic_notification_2 = 0x7f02005a;
    public static final int cast_ic_notification_connecting = 0x7f02005b;
    public static final int cast_ic_notification_disconnect = 0x7f02005c;
    public static final int cast_ic_notification_forward = 0x7f02005d;
    /**
     * Here 10 and 30 are names, not offsets. forward, forward10 and forward30 simply take
     * 0x7f02005d, 0x7f02005e and 0x7f02005f, and rewind repeats that at 0x7f020063 to 0x7f020065.
     */
    public static final int cast_ic_notification_forward10 = 0x7f02005e;
    public static final int cast_ic_notification_forward30 = 0x7f02005f;
    public static final int cast_ic_notification_on = 0x7f020060;
    public static final int cast_ic_notification_pause = 0x7f020061;
    public static final int cast_ic_notification_play = 0x7f020062;
    public static final int cast_ic_notification_rewind = 0x7f020063;
    public static final int cast_ic_notification_rewind10 = 0x7f020064;
    public static final int cast_ic_notification_rewind30 = 0x7f020065;
    public static final int cast_ic_notification_skip_next = 0x7f020066;
    public static final int cast_ic_notification_skip_prev = 0x7f020067;
    public static final int cast_ic_notification_small_icon = 0x7f020068;
    public static final int cast_ic_notification_stop_live_stream = 0x7f020069;
    public static final int cast_mini_controller_gradient_light = 0x7f02006a;
    public static final int cast_mini_controller_img_placeholder = 0x7f02006b;
    public static final int cast_mini_controller_progress_drawable = 0x7f02006c;
    
    /**
     * Each size set below lists its sizes in rising order on consecutive values, so 48dp here is
     * 0x7f02009c + 3 = 0x7f02009f. The share set adds a 16dp entry, giving five values from
     * 0x7f0200cd.
     */
    public static final int ic_arrow_back_white_18dp = 0x7f02009c;
    public static final int ic_arrow_back_white_24dp = 0x7f02009d;
    public static final int ic_arrow_back_white_36dp = 0x7f02009e;
    public static final int ic_arrow_back_white_48dp = 0x7f02009f;
    
    /**
     * The camera set starts at 0x7f0200a1, so 48dp is 0x7f0200a1 + 3 = 0x7f0200a4. The cast icons
     * continue at 0x7f0200a5.
     */
    public static final int ic_camera_alt_grey600_18dp = 0x7f0200a1;
    public static final int ic_camera_alt_grey600_24dp = 0x7f0200a2;
    public static final int ic_camera_alt_grey600_36dp = 0x7f0200a3;
    public static final int ic_camera_alt_grey600_48dp = 0x7f0200a4;
    
    public static final int ic_delete_white_18dp = 0x7f0200b0;
    public static final int ic_delete_white_24dp = 0x7f0200b1;
    public static final int ic_delete_white_36dp = 0x7f0200b2;
    public static final int ic_delete_white_48dp = 0x7f0200b3;
    
    /**
     * Because the share set starts at 16dp, its 18dp id is 0x7f0200ce, the second value, not the
     * first as in the other sets.
     */
    public static final int ic_share_white_16dp = 0x7f0200cd;
    public static final int ic_share_white_18dp = 0x7f0200ce;
    public static final int ic_share_white_24dp = 0x7f0200cf;
    public static final int ic_share_white_36dp = 0x7f0200d0;
    public static final int ic_share_white_48dp = 0x7f0200d1;
    
    /**
     * This id, 0x7f0200eb, sits one below places_ic_clear at 0x7f0200ec, which starts the block
     * near the top.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f0200eb;
    
    // From ActionBar
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    /**
     * From 0x7f020000 just above, the abc_ names take rising values in listing order. Four values
     * in that range are listed elsewhere in this class: 0x7f02000f, 0x7f020013, 0x7f02003a and
     * 0x7f020040.
     */
    public static final int abc_action_bar_item_background_material = 0x7f020001;
    public static final int abc_btn_borderless_material = 0x7f020002;
    public static final int abc_btn_check_material = 0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020004;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020005;
    public static final int abc_btn_colored_material = 0x7f020006;
    public static final int abc_btn_default_mtrl_shape = 0x7f020007;
    public static final int abc_btn_radio_material = 0x7f020008;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020009;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
    public static final int abc_cab_background_internal_bg = 0x7f02000d;
    public static final int abc_cab_background_top_material = 0x7f02000e;
    public static final int abc_control_background_material = 0x7f020010;
    public static final int abc_dialog_material_background = 0x7f020011;
    public static final int abc_edit_text_material = 0x7f020012;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f020014;
    public static final int abc_ic_clear_material = 0x7f020015;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020016;
    public static final int abc_ic_go = 0x7f020017;
    public static final int abc_ic_go_search_api_holo_light = 0x7f020018;
    public static final int abc_ic_go_search_api_material = 0x7f020019;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f02001a;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f02001b;
    public static final int abc_ic_menu_overflow_material = 0x7f02001c;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001d;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001e;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001f;
    public static final int abc_ic_search_api_material = 0x7f020020;
    /**
     * Full and half stars each run 16, 36, 48 on consecutive ids, so a half star is the full star
     * id plus three. For example, at 16dp 0x7f020021 + 3 = 0x7f020024.
     */
    public static final int abc_ic_star_black_16dp = 0x7f020021;
    public static final int abc_ic_star_black_36dp = 0x7f020022;
    public static final int abc_ic_star_black_48dp = 0x7f020023;
    public static final int abc_ic_star_half_black_16dp = 0x7f020024;
    public static final int abc_ic_star_half_black_36dp = 0x7f020025;
    public static final int abc_ic_star_half_black_48dp = 0x7f020026;
    public static final int abc_ic_voice_search_api_material = 0x7f020027;
    /**
     * In every holo dark and light pair in this block, dark takes the lower value, as in
     * 0x7f020028 and 0x7f020029, and 0x7f020033 and 0x7f020034.
     */
    public static final int abc_item_background_holo_dark = 0x7f020028;
    public static final int abc_item_background_holo_light = 0x7f020029;
    public static final int abc_list_divider_mtrl_alpha = 0x7f02002a;
    public static final int abc_list_focused_holo = 0x7f02002b;
    public static final int abc_list_longpressed_holo = 0x7f02002c;
    public static final int abc_list_pressed_holo_dark = 0x7f02002d;
    public static final int abc_list_pressed_holo_light = 0x7f02002e;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f02002f;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020030;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020031;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020032;
    public static final int abc_list_selector_holo_dark = 0x7f020033;
    public static final int abc_list_selector_holo_light = 0x7f020034;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020035;
    public static final int abc_popup_background_mtrl_mult = 0x7f020036;
    public static final int abc_ratingbar_indicator_material = 0x7f020037;
    public static final int abc_ratingbar_material = 0x7f020038;
    public static final int abc_ratingbar_small_material = 0x7f020039;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f02003b;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f02003c;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f02003d;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f02003e;
    public static final int abc_seekbar_thumb_material = 0x7f02003f;
    public static final int abc_seekbar_track_material = 0x7f020041;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f020042;
    public static final int abc_spinner_textfield_background_material = 0x7f020043;
    public static final int abc_switch_thumb_material = 0x7f020044;
    public static final int abc_switch_track_mtrl_alpha = 0x7f020045;
    public static final int abc_tab_indicator_material = 0x7f020046;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020047;
    public static final int abc_text_cursor_material = 0x7f020048;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020049;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f02004a;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f02004b;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f02004c;
    public static final int abc_textfield_search_material = 0x7f02004d;

    /**
     * These five ids and ic_media_route_on_mono_dark below form one run, 0x7f0200ba to 0x7f0200bf.
     */
    public static final int ic_media_route_disabled_mono_dark = 0x7f0200ba;
    public static final int ic_media_route_off_mono_dark = 0x7f0200bb;
    public static final int ic_media_route_on_0_mono_dark = 0x7f0200bc;
    public static final int ic_media_route_on_1_mono_dark = 0x7f0200bd;
    public static final int ic_media_route_on_2_mono_dark = 0x7f0200be;
    
    public static final int ic_media_route_on_mono_dark = 0x7f0200bf;
    /**
     * This id fills 0x7f02000f, between abc_cab_background_top_material at 0x7f02000e and
     * abc_control_background_material at 0x7f020010.
     */
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
    
    /**
     * At 0x7f020110 this is the highest value in the class.
     */
    public static final int notification_template_icon_bg = 0x7f020110;
    
    /**
     * These run from 0x7f0200a5 to 0x7f0200ac. ic_cast_dark comes first, and the numbered on_0 to
     * on_2 ids lie between ic_cast_off_light and ic_cast_on_light.
     */
    public static final int ic_cast_dark = 0x7f0200a5;
    public static final int ic_cast_disabled_light = 0x7f0200a6;
    public static final int ic_cast_light = 0x7f0200a7;
    public static final int ic_cast_off_light = 0x7f0200a8;
    public static final int ic_cast_on_0_light = 0x7f0200a9;
    public static final int ic_cast_on_1_light = 0x7f0200aa;
    public static final int ic_cast_on_2_light = 0x7f0200ab;
    public static final int ic_cast_on_light = 0x7f0200ac;

    /**
     * The medium, small, standard and tall sizes take 0x7f0200c7 to 0x7f0200ca in alphabetical
     * order.
     */
    public static final int ic_plusone_medium_off_client = 0x7f0200c7;
    public static final int ic_plusone_small_off_client = 0x7f0200c8;
    public static final int ic_plusone_standard_off_client = 0x7f0200c9;
    public static final int ic_plusone_tall_off_client = 0x7f0200ca;

    /**
     * This id, 0x7f020040, lies between abc_seekbar_thumb_material at 0x7f02003f and
     * abc_seekbar_track_material at 0x7f020041.
     */
    public static final int abc_seekbar_tick_mark_material = 0x7f020040;
    
    // Media Router
    public static final int mr_ic_cast_dark = 0x7f0200dd;
    /**
     * The mr_ ids run 0x7f0200dd to 0x7f0200e8 in dark-then-light pairs, so each light id is its
     * dark id plus one. For pause that is 0x7f0200e3 and 0x7f0200e4.
     */
    public static final int mr_ic_cast_light = 0x7f0200de;
    public static final int mr_ic_media_route_connecting_mono_dark = 0x7f0200df;
    public static final int mr_ic_media_route_connecting_mono_light = 0x7f0200e0;
    public static final int mr_ic_media_route_mono_dark = 0x7f0200e1;
    public static final int mr_ic_media_route_mono_light = 0x7f0200e2;
    public static final int mr_ic_pause_dark = 0x7f0200e3;
    public static final int mr_ic_pause_light = 0x7f0200e4;
    public static final int mr_ic_play_dark = 0x7f0200e5;
    public static final int mr_ic_play_light = 0x7f0200e6;
    public static final int mr_ic_settings_dark = 0x7f0200e7;
    public static final int mr_ic_settings_light = 0x7f0200e8;
    
}
