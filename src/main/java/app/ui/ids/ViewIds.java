/*
 * Maps each name to a fixed int so that code elsewhere can refer to one view slot by name rather
 * than by a bare number. The class holds no state and no methods, only public static final int
 * fields. Each value sits on one line, and the values climb strictly from the first field to the
 * last, so no two names share a number. Because every field is a compile-time constant, the Java
 * compiler copies its value into each class that reads it. If a value is changed here, every class
 * that reads it must be recompiled, or it will keep the old number.
 */
package app.ui.ids;

/**
 * View IDs for the app's layouts and libraries.
 */
public final class ViewIds {
    /**
     * The fields run in ascending name order, and their values ascend with them. A new entry
     * therefore has to be placed by name, and it has to get a number that fits between its
     * neighbours and matches no existing value. Moving a field to another line changes nothing at
     * runtime; only its value matters.
     */
    public static final int accessibility_action_clickable_span = 0x7f0a001a;
    /**
     * The numbered fields from here on are ordered by name as text, not by the number inside the
     * name. So _0 and _1 are followed by _10 through _19, each one higher than the one before.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a001b;
    public static final int accessibility_custom_action_1 = 0x7f0a001c;
    public static final int accessibility_custom_action_10 = 0x7f0a001d;
    public static final int accessibility_custom_action_11 = 0x7f0a001e;
    public static final int accessibility_custom_action_12 = 0x7f0a001f;
    public static final int accessibility_custom_action_13 = 0x7f0a0020;
    public static final int accessibility_custom_action_14 = 0x7f0a0021;
    public static final int accessibility_custom_action_15 = 0x7f0a0022;
    public static final int accessibility_custom_action_16 = 0x7f0a0023;
    public static final int accessibility_custom_action_17 = 0x7f0a0024;
    public static final int accessibility_custom_action_18 = 0x7f0a0025;
    public static final int accessibility_custom_action_19 = 0x7f0a0026;
    /**
     * Here the ordering by text shows in the values: _19 holds 0x7f0a0026 and _2 holds the next
     * value, 0x7f0a0027. Code that loops over this family by adding to _0 would therefore not
     * reach _2 at _0 plus two.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a0027;
    public static final int accessibility_custom_action_20 = 0x7f0a0028;
    public static final int accessibility_custom_action_21 = 0x7f0a0029;
    public static final int accessibility_custom_action_22 = 0x7f0a002a;
    public static final int accessibility_custom_action_23 = 0x7f0a002b;
    public static final int accessibility_custom_action_24 = 0x7f0a002c;
    public static final int accessibility_custom_action_25 = 0x7f0a002d;
    public static final int accessibility_custom_action_26 = 0x7f0a002e;
    public static final int accessibility_custom_action_27 = 0x7f0a002f;
    public static final int accessibility_custom_action_28 = 0x7f0a0030;
    public static final int accessibility_custom_action_29 = 0x7f0a0031;
    public static final int accessibility_custom_action_3 = 0x7f0a0032;
    /**
     * After _3, the _30 and _31 fields come before _4. This is why _31 is not the last of the
     * family and why the family ends with _9 at 0x7f0a003a.
     */
    public static final int accessibility_custom_action_30 = 0x7f0a0033;
    public static final int accessibility_custom_action_31 = 0x7f0a0034;
    public static final int accessibility_custom_action_4 = 0x7f0a0035;
    public static final int accessibility_custom_action_5 = 0x7f0a0036;
    public static final int accessibility_custom_action_6 = 0x7f0a0037;
    public static final int accessibility_custom_action_7 = 0x7f0a0038;
    public static final int accessibility_custom_action_8 = 0x7f0a0039;
    public static final int accessibility_custom_action_9 = 0x7f0a003a;
    /**
     * The values are not contiguous. _9 ends at 0x7f0a003a and this field starts at 0x7f0a0040, so
     * the difference between two fields says nothing about how many fields lie between them.
     */
    public static final int action_bar = 0x7f0a0040;
    public static final int action_bar_activity_content = 0x7f0a0041;
    public static final int action_bar_container = 0x7f0a0042;
    public static final int action_bar_root = 0x7f0a0043;
    public static final int action_bar_spinner = 0x7f0a0044;
    public static final int action_bar_subtitle = 0x7f0a0045;
    public static final int action_bar_title = 0x7f0a0046;
    public static final int action_container = 0x7f0a0048;
    public static final int action_context_bar = 0x7f0a0049;
    public static final int action_divider = 0x7f0a004a;
    public static final int action_image = 0x7f0a004b;
    public static final int action_menu_divider = 0x7f0a004c;
    public static final int action_menu_presenter = 0x7f0a004d;
    public static final int action_mode_bar = 0x7f0a004e;
    public static final int action_mode_bar_stub = 0x7f0a004f;
    public static final int action_mode_close_button = 0x7f0a0050;
    public static final int action_text = 0x7f0a0051;
    public static final int actions = 0x7f0a0053;
    public static final int activity_chooser_view_content = 0x7f0a0054;
    /**
     * Larger gaps show up from here on, for example 0x7f0a0054 to 0x7f0a0063. Code should rely
     * only on each constant's own value and never on arithmetic between constants.
     */
    public static final int add = 0x7f0a0063;
    public static final int alertTitle = 0x7f0a0072;
    public static final int async = 0x7f0a009a;
    public static final int blocking = 0x7f0a00c9;
    public static final int buttonPanel = 0x7f0a00fe;
    public static final int checkbox = 0x7f0a0147;
    public static final int checked = 0x7f0a0148;
    public static final int chronometer = 0x7f0a0155;
    public static final int content = 0x7f0a01a0;
    public static final int contentPanel = 0x7f0a01a1;
    public static final int custom = 0x7f0a01c6;
    public static final int customPanel = 0x7f0a01c7;
    public static final int decor_content_parent = 0x7f0a01d4;
    public static final int default_activity_button = 0x7f0a01d5;
    public static final int dialog_button = 0x7f0a01e2;
    public static final int edit_query = 0x7f0a021f;
    public static final int expand_activities_button = 0x7f0a026e;
    public static final int expanded_menu = 0x7f0a026f;
    public static final int forever = 0x7f0a02df;
    public static final int fragment_container_view_tag = 0x7f0a02e1;
    public static final int group_divider = 0x7f0a0300;
    public static final int home = 0x7f0a0325;
    public static final int icon = 0x7f0a0332;
    public static final int icon_group = 0x7f0a0335;
    public static final int image = 0x7f0a0340;
    public static final int immersion_fits_layout_overlap = 0x7f0a0361;
    public static final int immersion_navigation_bar_view = 0x7f0a0362;
    public static final int immersion_status_bar_view = 0x7f0a0363;
    public static final int info = 0x7f0a036a;
    public static final int italic = 0x7f0a0372;
    /**
     * The name line1 is followed directly by line3, with no line2 in this class. The values
     * 0x7f0a06c6 and 0x7f0a06c7 are adjacent, so no number is held in reserve between them.
     */
    public static final int line1 = 0x7f0a06c6;
    public static final int line3 = 0x7f0a06c7;
    public static final int listMode = 0x7f0a06c9;
    public static final int list_item = 0x7f0a06ca;
    public static final int message = 0x7f0a0783;
    public static final int multiply = 0x7f0a07bb;
    public static final int none = 0x7f0a07d0;
    public static final int normal = 0x7f0a07d1;
    public static final int notification_background = 0x7f0a07d9;
    public static final int notification_main_column = 0x7f0a07e5;
    public static final int notification_main_column_container = 0x7f0a07e6;
    public static final int off = 0x7f0a07ef;
    public static final int on = 0x7f0a07f0;
    public static final int parentPanel = 0x7f0a080a;
    public static final int progress_circular = 0x7f0a0866;
    public static final int progress_horizontal = 0x7f0a0867;
    public static final int radio = 0x7f0a08b8;
    public static final int right_icon = 0x7f0a08f2;
    public static final int right_side = 0x7f0a08f4;
    public static final int screen = 0x7f0a0981;
    public static final int scrollIndicatorDown = 0x7f0a0983;
    public static final int scrollIndicatorUp = 0x7f0a0984;
    public static final int scrollView = 0x7f0a0985;
    public static final int search_badge = 0x7f0a0988;
    public static final int search_bar = 0x7f0a0989;
    public static final int search_button = 0x7f0a098a;
    public static final int search_close_btn = 0x7f0a098b;
    public static final int search_edit_frame = 0x7f0a098c;
    public static final int search_go_btn = 0x7f0a098d;
    public static final int search_mag_icon = 0x7f0a098f;
    public static final int search_plate = 0x7f0a0990;
    public static final int search_src_text = 0x7f0a0991;
    public static final int search_voice_btn = 0x7f0a0992;
    public static final int select_dialog_listview = 0x7f0a09a9;
    public static final int shortcut = 0x7f0a09be;
    public static final int spacer = 0x7f0a09e7;
    public static final int special_effects_controller_view_tag = 0x7f0a09e8;
    public static final int split_action_bar = 0x7f0a09f0;
    public static final int src_atop = 0x7f0a09f6;
    public static final int src_in = 0x7f0a09f7;
    public static final int src_over = 0x7f0a09f8;
    public static final int submenuarrow = 0x7f0a0a12;
    public static final int submit_area = 0x7f0a0a13;
    public static final int tabMode = 0x7f0a0a25;
    /**
     * The tag_ fields keep the same rules as all the others: distinct, ascending, compile-time
     * constants. Because they are constants, any of them can also be used as a case label in a
     * Java switch, and the distinct values keep such labels from clashing.
     */
    public static final int tag_accessibility_actions = 0x7f0a0a29;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0a2a;
    public static final int tag_accessibility_heading = 0x7f0a0a2b;
    public static final int tag_accessibility_pane_title = 0x7f0a0a2c;
    public static final int tag_on_apply_window_listener = 0x7f0a0a2e;
    public static final int tag_on_receive_content_listener = 0x7f0a0a2f;
    public static final int tag_on_receive_content_mime_types = 0x7f0a0a30;
    public static final int tag_screen_reader_focusable = 0x7f0a0a31;
    public static final int tag_state_description = 0x7f0a0a32;
    /**
     * The values jump from 0x7f0a0a32 to 0x7f0a0a35 here, which is another gap. Adding a field
     * between these two names would need a value in that range so the ascending order still holds.
     */
    public static final int tag_transition_group = 0x7f0a0a35;
    public static final int tag_unhandled_key_event_manager = 0x7f0a0a36;
    public static final int tag_unhandled_key_listeners = 0x7f0a0a37;
    public static final int tag_window_insets_animation_callback = 0x7f0a0a38;
    public static final int text = 0x7f0a0a41;
    public static final int text2 = 0x7f0a0a42;
    public static final int textSpacerNoButtons = 0x7f0a0a44;
    public static final int textSpacerNoTitle = 0x7f0a0a45;
    public static final int time = 0x7f0a0a5b;
    public static final int title = 0x7f0a0a60;
    public static final int titleDividerNoCustom = 0x7f0a0a62;
    public static final int title_template = 0x7f0a0a6b;
    public static final int topPanel = 0x7f0a0a82;
    /**
     * The jump from 0x7f0a0a82 to 0x7f0a0c24 is the widest step in the class.
     */
    public static final int unchecked = 0x7f0a0c24;
    public static final int uniform = 0x7f0a0c26;
    public static final int up = 0x7f0a0c28;
    public static final int view_tree_lifecycle_owner = 0x7f0a0c82;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a0c83;
    public static final int view_tree_view_model_store_owner = 0x7f0a0c84;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0c8b;
    /**
     * This is the last and highest value, 0x7f0a0ca3. A name that sorts after wrap_content would
     * need a value greater than this one to keep the order.
     */
    public static final int wrap_content = 0x7f0a0ca3;
}
