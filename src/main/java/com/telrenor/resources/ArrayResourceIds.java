/*
 * Maps array names to fourteen int ids, 0x7f090000 through 0x7f09000d, and no two names share a
 * value. Each member is a public static final int set from a literal, so the compiler copies its
 * value into every class that reads it, and callers see a changed value only once they are
 * rebuilt.
 */
package com.telrenor.resources;

public final class ArrayResourceIds {
    public static final int pref_draw_image_detail_transition_entries = 0x7f090000;
    public static final int pref_draw_image_folder_transition_entries = 0x7f090001;

    public static final int pref_folder_duration_entries = 0x7f090002;
    public static final int pref_screen_default_bgcolor_entries = 0x7f090003;
    public static final int transition_speed_entries = 0x7f090004;
    
    /**
     * An entryvalues id is not at a fixed offset from its entries id: detail transition is
     * 0x7f090000 against 0x7f090005, and transition speed is 0x7f090004 against 0x7f09000d. Pair
     * them by name.
     */
    public static final int pref_draw_image_detail_transition_entryvalues = 0x7f090005;
    public static final int pref_draw_image_folder_transition_entryvalues = 0x7f090006;
    
    public static final int pref_folder_duration_entryvalues = 0x7f090007;
    public static final int pref_screen_bgcolor_entryvalues = 0x7f090008;
    
    public static final int settings_sort_entries = 0x7f090009;
    
    public static final int settings_sort_photos_entries = 0x7f09000a;
    public static final int settings_sort_photos_values = 0x7f09000b;


    public static final int settings_sort_values = 0x7f09000c;
    public static final int transition_speed_entryvalues = 0x7f09000d;
}
