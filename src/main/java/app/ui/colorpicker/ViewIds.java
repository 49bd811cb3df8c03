/*
 * Maps names of view entries to int identifiers through public static final fields, with no
 * methods or mutable state. Declarations follow the names' character-code order, and their values
 * strictly increase along that order, so every value appears once. Most fields are compile-time
 * constants that the Java compiler copies into each class reading them. Seven are blank finals
 * filled by the static initializer at the end and read at run time instead, and each of these
 * carries a Javadoc note with its number.
 */
package app.ui.colorpicker;

public final class ViewIds {

    /**
     * Callers read these fields directly; there is no lookup by name, so a misspelt name fails at
     * compile time, but nothing here catches a wrong number.
     */
    public static final int accessibility_action_clickable_span = 2131361818;
    /**
     * The custom action fields run in character order of their names, not in numeric order of
     * their suffixes: _0 is 2131361819 and _1 is 2131361820, then _10 through _19 take 2131361821
     * to 2131361830. An index n therefore can't be turned into an identifier as 2131361819 + n;
     * pick the field by its name.
     */
    public static final int accessibility_custom_action_0 = 2131361819;
    public static final int accessibility_custom_action_1 = 2131361820;
    public static final int accessibility_custom_action_10 = 2131361821;
    public static final int accessibility_custom_action_11 = 2131361822;
    public static final int accessibility_custom_action_12 = 2131361823;
    public static final int accessibility_custom_action_13 = 2131361824;
    public static final int accessibility_custom_action_14 = 2131361825;
    public static final int accessibility_custom_action_15 = 2131361826;
    public static final int accessibility_custom_action_16 = 2131361827;
    public static final int accessibility_custom_action_17 = 2131361828;
    public static final int accessibility_custom_action_18 = 2131361829;
    public static final int accessibility_custom_action_19 = 2131361830;
    /**
     * The order resumes after _19: _2 is 2131361831, eleven above _1, and _20 follows at
     * 2131361832.
     */
    public static final int accessibility_custom_action_2 = 2131361831;
    public static final int accessibility_custom_action_20 = 2131361832;
    public static final int accessibility_custom_action_21 = 2131361833;
    public static final int accessibility_custom_action_22 = 2131361834;
    public static final int accessibility_custom_action_23 = 2131361835;
    public static final int accessibility_custom_action_24 = 2131361836;
    public static final int accessibility_custom_action_25 = 2131361837;
    public static final int accessibility_custom_action_26 = 2131361838;
    public static final int accessibility_custom_action_27 = 2131361839;
    public static final int accessibility_custom_action_28 = 2131361840;
    public static final int accessibility_custom_action_29 = 2131361841;
    public static final int accessibility_custom_action_3 = 2131361842;
    public static final int accessibility_custom_action_30 = 2131361843;
    public static final int accessibility_custom_action_31 = 2131361844;
    public static final int accessibility_custom_action_4 = 2131361845;
    public static final int accessibility_custom_action_5 = 2131361846;
    public static final int accessibility_custom_action_6 = 2131361847;
    public static final int accessibility_custom_action_7 = 2131361848;
    public static final int accessibility_custom_action_8 = 2131361849;
    public static final int accessibility_custom_action_9 = 2131361850;
    /**
     * The action_ run begins at 2131361856, skipping the five numbers after the last accessibility
     * value, 2131361850.
     */
    public static final int action_bar = 2131361856;
    public static final int action_bar_activity_content = 2131361857;
    public static final int action_bar_container = 2131361858;
    public static final int action_bar_root = 2131361859;
    public static final int action_bar_spinner = 2131361860;
    public static final int action_bar_subtitle = 2131361861;
    public static final int action_bar_title = 2131361862;
    public static final int action_container = 2131361864;
    public static final int action_context_bar = 2131361865;
    public static final int action_divider = 2131361866;
    public static final int action_image = 2131361867;
    public static final int action_menu_divider = 2131361868;
    public static final int action_menu_presenter = 2131361869;
    public static final int action_mode_bar = 2131361870;
    public static final int action_mode_bar_stub = 2131361871;
    public static final int action_mode_close_button = 2131361872;
    public static final int action_text = 2131361873;
    public static final int actions = 2131361875;
    public static final int activity_chooser_view_content = 2131361876;
    public static final int add = 2131361891;
    public static final int alertTitle = 2131361906;
    /**
     * 2131361916
     */
    public static final int alphaSlideBar;
    /**
     * 2131361917
     */
    public static final int alphaSlideBarFrame;
    /**
     * always returns to literal constants after the two alpha slide bar fields above. Those two
     * are blank finals set in the static block, so callers do not get them inlined.
     */
    public static final int always = 2131361919;
    public static final int async = 2131361946;
    public static final int blocking = 2131361993;
    /**
     * 2131362018
     */
    public static final int brightnessSlideBar;
    /**
     * 2131362019
     */
    public static final int brightnessSlideBarFrame;
    public static final int bubble = 2131362040;
    public static final int buttonPanel = 2131362046;
    public static final int checkbox = 2131362119;
    public static final int checked = 2131362120;
    public static final int chronometer = 2131362133;
    /**
     * 2131362180
     */
    public static final int colorPickerView;
    /**
     * 2131362181
     */
    public static final int colorPickerViewFrame;
    /**
     * content follows the two color picker fields and again holds a literal value, 2131362208,
     * twenty-seven above colorPickerViewFrame.
     */
    public static final int content = 2131362208;
    public static final int contentPanel = 2131362209;
    public static final int custom = 2131362246;
    public static final int customPanel = 2131362247;
    public static final int decor_content_parent = 2131362260;
    public static final int default_activity_button = 2131362261;
    public static final int dialog_button = 2131362274;
    public static final int edit_query = 2131362335;
    public static final int expand_activities_button = 2131362414;
    public static final int expanded_menu = 2131362415;
    public static final int forever = 2131362527;
    public static final int group_divider = 2131362560;
    public static final int home = 2131362597;
    public static final int icon = 2131362610;
    public static final int icon_group = 2131362613;
    public static final int image = 2131362624;
    public static final int info = 2131362666;
    public static final int italic = 2131362674;
    /**
     * This is the largest gap in the list: italic holds 2131362674 and last jumps to 2131363483.
     */
    public static final int last = 2131363483;
    public static final int layout = 2131363486;
    public static final int line1 = 2131363526;
    public static final int line3 = 2131363527;
    /**
     * listMode sorts ahead of list_item because uppercase letters come before the underscore in
     * character order; the values agree, 2131363529 then 2131363530.
     */
    public static final int listMode = 2131363529;
    public static final int list_item = 2131363530;
    public static final int message = 2131363715;
    public static final int multiply = 2131363771;
    public static final int none = 2131363792;
    public static final int normal = 2131363793;
    public static final int notification_background = 2131363801;
    public static final int notification_main_column = 2131363813;
    public static final int notification_main_column_container = 2131363814;
    public static final int off = 2131363823;
    public static final int on = 2131363824;
    public static final int parentPanel = 2131363850;
    public static final int progress_circular = 2131363942;
    public static final int progress_horizontal = 2131363943;
    public static final int radio = 2131364024;
    public static final int right_icon = 2131364082;
    public static final int right_side = 2131364084;
    public static final int screen = 2131364225;
    public static final int scrollIndicatorDown = 2131364227;
    public static final int scrollIndicatorUp = 2131364228;
    public static final int scrollView = 2131364229;
    public static final int search_badge = 2131364232;
    public static final int search_bar = 2131364233;
    public static final int search_button = 2131364234;
    public static final int search_close_btn = 2131364235;
    public static final int search_edit_frame = 2131364236;
    public static final int search_go_btn = 2131364237;
    /**
     * One number is skipped in the search_ run: search_go_btn holds 2131364237 and search_mag_icon
     * 2131364239.
     */
    public static final int search_mag_icon = 2131364239;
    public static final int search_plate = 2131364240;
    public static final int search_src_text = 2131364241;
    public static final int search_voice_btn = 2131364242;
    public static final int select_dialog_listview = 2131364265;
    public static final int shortcut = 2131364286;
    /**
     * 2131364326
     */
    public static final int space_bottom;
    /**
     * spacer comes right after space_bottom because the underscore sorts before r. Its literal
     * 2131364327 is one above the value the static block gives space_bottom.
     */
    public static final int spacer = 2131364327;
    public static final int split_action_bar = 2131364336;
    public static final int src_atop = 2131364342;
    public static final int src_in = 2131364343;
    public static final int src_over = 2131364344;
    public static final int submenuarrow = 2131364370;
    public static final int submit_area = 2131364371;
    public static final int tabMode = 2131364389;
    public static final int tag_accessibility_actions = 2131364393;
    public static final int tag_accessibility_clickable_spans = 2131364394;
    public static final int tag_accessibility_heading = 2131364395;
    public static final int tag_accessibility_pane_title = 2131364396;
    public static final int tag_screen_reader_focusable = 2131364401;
    public static final int tag_transition_group = 2131364405;
    public static final int tag_unhandled_key_event_manager = 2131364406;
    public static final int tag_unhandled_key_listeners = 2131364407;
    public static final int text = 2131364417;
    public static final int text2 = 2131364418;
    public static final int textSpacerNoButtons = 2131364420;
    public static final int textSpacerNoTitle = 2131364421;
    public static final int time = 2131364443;
    public static final int title = 2131364448;
    public static final int titleDividerNoCustom = 2131364450;
    public static final int title_template = 2131364459;
    public static final int topPanel = 2131364482;
    /**
     * unchecked jumps to 2131364900 from topPanel's 2131364482, so the last four fields sit apart
     * from the rest of the list.
     */
    public static final int unchecked = 2131364900;
    public static final int uniform = 2131364902;
    public static final int up = 2131364904;
    /**
     * wrap_content holds the largest identifier in the class and ends the ascending order.
     */
    public static final int wrap_content = 2131365027;

    static {
        // Java runs this block once during class initialization, and it is the only place the
        // seven blank finals get their values; a second assignment would not compile. These fields
        // are not constant expressions, so reading them triggers this initialization first, and
        // they can't be switch case labels. Each value must match its field's Javadoc number and
        // must not repeat a literal used above.
        alphaSlideBar = 2131361916;
        alphaSlideBarFrame = 2131361917;
        brightnessSlideBar = 2131362018;
        brightnessSlideBarFrame = 2131362019;
        // The color picker pair, like the two slide bar pairs, takes consecutive values, with the
        // frame one above the view.
        colorPickerView = 2131362180;
        colorPickerViewFrame = 2131362181;
        space_bottom = 2131364326;
    }

}
