/*
 * Maps view names to fixed int identifiers, one public static final int field per name, with no
 * methods and no state beyond those fields. Most fields are compile-time constants whose value is
 * written in their own declaration. A smaller set, twenty-one fields, is declared without an
 * initializer and gets its value in the static block at the end of the class. Callers only read
 * fields, so the one order of events that matters is Java's own: the blank finals hold their
 * values once the class is initialized, and the first read of any of them starts that
 * initialization.
 */
package app.ads.core;

/**
 * Declared final, so no subclass can add or hide identifiers. Every member is static, so callers
 * reach a value through the class name, as in ViewIds.title, and never need an instance.
 */
public final class ViewIds {
    /**
     * Declarations follow the character-code order of their names, so every upper-case name comes
     * before every lower-case one. In this stretch the values rise with that order: BOTTOM_END is
     * 2131361796, TOP_START is 2131361815, and the first lower-case name, accelerate, is
     * 2131361817. Nothing in the class depends on this order, but keeping it makes an entry easy
     * to find.
     */
    public static final int BOTTOM_END = 2131361796;
    /**
     * Each initializer of this kind is a constant expression, so javac copies the number into
     * every class that reads the field. If a value here changes, those readers must be recompiled
     * too, or they keep the old number. These fields can also serve as switch case labels and
     * annotation values.
     */
    public static final int BOTTOM_START = 2131361797;
    public static final int NO_DEBUG = 2131361805;
    public static final int SHOW_ALL = 2131361809;
    public static final int SHOW_PATH = 2131361810;
    public static final int SHOW_PROGRESS = 2131361811;
    public static final int TOP_END = 2131361814;
    public static final int TOP_START = 2131361815;
    public static final int accelerate = 2131361817;
    public static final int accessibility_action_clickable_span = 2131361818;
    /**
     * The thirty-two accessibility_custom_action fields, suffixes 0 to 31, are sorted as strings,
     * not as numbers, so suffix 10 follows suffix 1. For example, _1 is 2131361820 and _10 is
     * 2131361821. Because of this, code that needs the entry for index n cannot add n to the value
     * of _0; it has to name the field directly.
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
     * Worked case of the string order: _19 holds 2131361830 and _2 holds 2131361831, one higher,
     * even though 2 is smaller than 19 as a number. _20 then continues at 2131361832 and _3 comes
     * only after _29.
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
     * In character-code order, the digit 0 sorts before the capital letters D and U, and those
     * sort before the underscore. That is why actionDown, actionDownUp and actionUp, holding
     * 2131361853 to 2131361855, sit between action0 and action_bar, which holds 2131361856.
     */
    public static final int action0 = 2131361852;
    public static final int actionDown = 2131361853;
    public static final int actionDownUp = 2131361854;
    public static final int actionUp = 2131361855;
    public static final int action_bar = 2131361856;
    public static final int action_bar_activity_content = 2131361857;
    public static final int action_bar_container = 2131361858;
    public static final int action_bar_root = 2131361859;
    public static final int action_bar_spinner = 2131361860;
    public static final int action_bar_subtitle = 2131361861;
    public static final int action_bar_title = 2131361862;
    /**
     * Values are not contiguous. action_bar_title is 2131361862 and action_container is
     * 2131361864, and no field here holds 2131361863. A gap between neighbours therefore carries
     * no meaning inside this class, and no value can be derived from the one before it.
     */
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
    /**
     * First of the blank finals. With no initializer it is not a constant expression: its value,
     * 2131361879, is set in the static block and is read at run time instead of being copied in by
     * the compiler. It therefore cannot be a switch case label or an annotation value. Java
     * requires exactly one assignment to it in the static block, so removing that line, or adding
     * a second one, stops compilation.
     */
    public static final int ad_choice;
    /**
     * adchoice and ad_choice are separate fields with separate values, 2131361890 and 2131361879.
     * Only the underscore tells the names apart, so a change meant for one must check which
     * spelling each caller uses.
     */
    public static final int adchoice = 2131361890;
    public static final int add = 2131361891;
    /**
     * A blank final set to 2131361894 in the static block. That puts it one below ads_root_layout,
     * at 2131361895, in the numeric sequence, matching its place in the name order.
     */
    public static final int ads_choice;
    public static final int ads_root_layout = 2131361895;
    public static final int alertTitle = 2131361906;
    public static final int aligned = 2131361913;
    public static final int allStates = 2131361915;
    public static final int animateToEnd = 2131361921;
    public static final int animateToStart = 2131361922;
    public static final int antiClockwise = 2131361923;
    public static final int anticipate = 2131361924;
    public static final int asConfigured = 2131361945;
    public static final int async = 2131361946;
    public static final int auto = 2131361950;
    public static final int autoComplete = 2131361951;
    public static final int autoCompleteToEnd = 2131361952;
    public static final int autoCompleteToStart = 2131361953;
    public static final int baseline = 2131361985;
    public static final int bestChoice = 2131361988;
    public static final int blocking = 2131361993;
    public static final int bottom = 2131361998;
    public static final int bottom_sheet = 2131362009;
    public static final int bounce = 2131362014;
    /**
     * A blank final that receives 2131362034 at class initialization. The same static-block rules
     * as for ad_choice apply: one assignment, read at run time, and not usable where a constant
     * expression is required.
     */
    public static final int btn_native_ctr;
    public static final int buttonPanel = 2131362046;
    /**
     * button_close and button_install are both blank finals, with 2131362051 and 2131362055. Their
     * neighbour button_summary, at 2131362058, is an ordinary constant. The two kinds can sit side
     * by side because they differ only in when the value is fixed and how readers obtain it.
     */
    public static final int button_close;
    public static final int button_install;
    public static final int button_summary = 2131362058;
    public static final int button_summary_native = 2131362059;
    public static final int callMeasure = 2131362062;
    public static final int cancel_action = 2131362086;
    public static final int cancel_button = 2131362088;
    public static final int carryVelocity = 2131362104;
    public static final int center = 2131362109;
    public static final int chain = 2131362114;
    public static final int chain2 = 2131362115;
    public static final int checkbox = 2131362119;
    public static final int checked = 2131362120;
    public static final int chevron = 2131362121;
    public static final int chip = 2131362122;
    public static final int chip_group = 2131362126;
    public static final int chronometer = 2131362133;
    public static final int clear_text = 2131362160;
    public static final int clockwise = 2131362165;
    /**
     * close_draw_express is assigned 2131362170 in the static block. That falls between clockwise
     * at 2131362165 and closest at 2131362172, the same place its name takes in the listing.
     */
    public static final int close_draw_express;
    public static final int closest = 2131362172;
    public static final int confirm_button = 2131362196;
    public static final int constraint = 2131362198;
    public static final int container = 2131362204;
    public static final int content = 2131362208;
    public static final int contentPanel = 2131362209;
    public static final int continuousVelocity = 2131362220;
    public static final int coordinator = 2131362224;
    public static final int cos = 2131362226;
    public static final int currentState = 2131362244;
    public static final int custom = 2131362246;
    public static final int customPanel = 2131362247;
    public static final int cut = 2131362248;
    public static final int date_picker_actions = 2131362257;
    public static final int decelerate = 2131362258;
    public static final int decelerateAndComplete = 2131362259;
    public static final int decor_content_parent = 2131362260;
    public static final int default_activity_button = 2131362261;
    public static final int deltaRelative = 2131362263;
    public static final int design_bottom_sheet = 2131362268;
    public static final int design_menu_item_action_area = 2131362269;
    public static final int design_menu_item_action_area_stub = 2131362270;
    public static final int design_menu_item_text = 2131362271;
    public static final int design_navigation_view = 2131362272;
    public static final int dialog_button = 2131362274;
    public static final int disposable = 2131362289;
    public static final int dragAnticlockwise = 2131362309;
    public static final int dragClockwise = 2131362310;
    public static final int dragDown = 2131362311;
    public static final int dragEnd = 2131362312;
    public static final int dragLeft = 2131362313;
    public static final int dragRight = 2131362314;
    public static final int dragStart = 2131362315;
    public static final int dragUp = 2131362316;
    public static final int dropdown_menu = 2131362324;
    public static final int easeIn = 2131362326;
    public static final int easeInOut = 2131362327;
    public static final int easeOut = 2131362328;
    public static final int east = 2131362329;
    public static final int edit_query = 2131362335;
    public static final int empty_view_button = 2131362344;
    public static final int empty_view_detail = 2131362345;
    public static final int empty_view_loading = 2131362346;
    public static final int empty_view_title = 2131362347;
    public static final int end = 2131362350;
    public static final int end_padder = 2131362352;
    public static final int expand_activities_button = 2131362414;
    public static final int expanded_menu = 2131362415;
    public static final int fade = 2131362420;
    public static final int fill = 2131362427;
    public static final int filled = 2131362434;
    public static final int fixed = 2131362455;
    /**
     * fl_native_ad_container and fl_native_mediaview are consecutive numbers, 2131362484 and
     * 2131362485, and both are assigned in the static block. The next field, flip, jumps to
     * 2131362518.
     */
    public static final int fl_native_ad_container;
    public static final int fl_native_mediaview;
    public static final int flip = 2131362518;
    public static final int forever = 2131362527;
    public static final int fragment_container_view_tag = 2131362529;
    public static final int frost = 2131362534;
    public static final int ghost_view = 2131362543;
    public static final int ghost_view_holder = 2131362544;
    public static final int glide_custom_view_target_tag = 2131362549;
    public static final int gone = 2131362550;
    public static final int group_divider = 2131362560;
    public static final int group_list_item_accessoryView = 2131362562;
    public static final int group_list_item_detailTextView = 2131362563;
    public static final int group_list_item_holder_after_title = 2131362564;
    public static final int group_list_item_holder_before_accessory = 2131362565;
    public static final int group_list_item_imageView = 2131362566;
    public static final int group_list_item_textView = 2131362567;
    public static final int group_list_item_tips_dot = 2131362568;
    public static final int group_list_item_tips_new = 2131362569;
    public static final int group_list_section_header_textView = 2131362570;
    public static final int home = 2131362597;
    public static final int honorRequest = 2131362599;
    public static final int horizontal = 2131362604;
    public static final int horizontal_only = 2131362605;
    public static final int hulk_inter_ad = 2131362608;
    public static final int hulk_native_ad = 2131362609;
    public static final int icon = 2131362610;
    public static final int icon_group = 2131362613;
    public static final int ignore = 2131362621;
    public static final int ignoreRequest = 2131362622;
    public static final int image = 2131362624;
    /**
     * imageView_icon sorts between image and immediateStop because lower-case a comes before m.
     * Its static-block value, 2131362626, likewise falls between their values, 2131362624 and
     * 2131362656. imageView_mediaview_banner follows at 2131362627.
     */
    public static final int imageView_icon;
    public static final int imageView_mediaview_banner;
    public static final int immediateStop = 2131362656;
    public static final int included = 2131362660;
    public static final int incompressible = 2131362661;
    public static final int info = 2131362666;
    public static final int invisible = 2131362672;
    public static final int italic = 2131362674;
    public static final int item_touch_helper_previous_elevation = 2131362680;
    /**
     * iv_native_icon gets 2131362825 in the static block. The numbers jump widely on either side
     * of it, from item_touch_helper_previous_elevation at 2131362680 to jumpToEnd at 2131362962,
     * and then to labeled at 2131363480.
     */
    public static final int iv_native_icon;
    public static final int jumpToEnd = 2131362962;
    public static final int jumpToStart = 2131362963;
    public static final int labeled = 2131363480;
    public static final int largeLabel = 2131363481;
    public static final int layout = 2131363486;
    public static final int left = 2131363508;
    public static final int left_center = 2131363511;
    public static final int line1 = 2131363526;
    public static final int line3 = 2131363527;
    public static final int linear = 2131363528;
    public static final int listMode = 2131363529;
    public static final int list_item = 2131363530;
    public static final int masked = 2131363684;
    public static final int match_constraint = 2131363685;
    public static final int match_parent = 2131363686;
    public static final int mediaView_native = 2131363710;
    public static final int media_actions = 2131363711;
    public static final int message = 2131363715;
    public static final int middle = 2131363717;
    public static final int mini = 2131363719;
    public static final int mini_content_protection = 2131363720;
    public static final int month_grid = 2131363734;
    public static final int month_navigation_bar = 2131363735;
    public static final int month_navigation_fragment_toggle = 2131363736;
    public static final int month_navigation_next = 2131363737;
    public static final int month_navigation_previous = 2131363738;
    public static final int month_title = 2131363739;
    public static final int motion_base = 2131363743;
    public static final int mtrl_calendar_day_selector_frame = 2131363745;
    public static final int mtrl_calendar_days_of_week = 2131363746;
    public static final int mtrl_calendar_frame = 2131363747;
    public static final int mtrl_calendar_main_pane = 2131363748;
    public static final int mtrl_calendar_months = 2131363749;
    public static final int mtrl_calendar_selection_frame = 2131363750;
    public static final int mtrl_calendar_text_input_frame = 2131363751;
    public static final int mtrl_calendar_year_selector_frame = 2131363752;
    public static final int mtrl_card_checked_layer_id = 2131363753;
    public static final int mtrl_child_content_container = 2131363754;
    public static final int mtrl_internal_children_alpha_tag = 2131363755;
    public static final int mtrl_picker_fullscreen = 2131363757;
    public static final int mtrl_picker_header = 2131363758;
    public static final int mtrl_picker_header_selection_text = 2131363759;
    public static final int mtrl_picker_header_title_and_selection = 2131363760;
    public static final int mtrl_picker_header_toggle = 2131363761;
    public static final int mtrl_picker_text_input_date = 2131363762;
    public static final int mtrl_picker_text_input_range_end = 2131363763;
    public static final int mtrl_picker_text_input_range_start = 2131363764;
    public static final int mtrl_picker_title_text = 2131363765;
    public static final int multiply = 2131363771;
    /**
     * native_root_view is a blank final with 2131363774. It sits directly below
     * navigation_header_container, an ordinary constant at 2131363775, in both name order and
     * value.
     */
    public static final int native_root_view;
    public static final int navigation_header_container = 2131363775;
    public static final int neverCompleteToEnd = 2131363779;
    public static final int neverCompleteToStart = 2131363780;
    public static final int noState = 2131363786;
    public static final int none = 2131363792;
    public static final int normal = 2131363793;
    public static final int north = 2131363795;
    public static final int notification_background = 2131363801;
    public static final int notification_main_column = 2131363813;
    public static final int notification_main_column_container = 2131363814;
    public static final int off = 2131363823;
    public static final int on = 2131363824;
    public static final int outline = 2131363835;
    public static final int overshoot = 2131363839;
    public static final int packed = 2131363841;
    public static final int parallax = 2131363847;
    public static final int parent = 2131363848;
    public static final int parentPanel = 2131363850;
    public static final int parentRelative = 2131363851;
    public static final int parent_matrix = 2131363852;
    public static final int password_toggle = 2131363853;
    public static final int path = 2131363854;
    public static final int pathRelative = 2131363855;
    public static final int percent = 2131363867;
    public static final int pin = 2131363885;
    public static final int position = 2131363897;
    public static final int postLayout = 2131363898;
    public static final int progress_circular = 2131363942;
    public static final int progress_horizontal = 2131363943;
    public static final int qmui_bottom_sheet_cancel = 2131364002;
    public static final int qmui_bottom_sheet_title = 2131364003;
    public static final int qmui_click_debounce_action = 2131364004;
    public static final int qmui_click_timestamp = 2131364005;
    public static final int qmui_dialog_content_id = 2131364006;
    public static final int qmui_dialog_edit_input = 2131364007;
    public static final int qmui_dialog_edit_right_icon = 2131364008;
    public static final int qmui_dialog_operator_layout_id = 2131364009;
    public static final int qmui_dialog_title_id = 2131364010;
    public static final int qmui_do_not_intercept_keyboard_inset = 2131364011;
    public static final int qmui_popup_close_btn_id = 2131364012;
    public static final int qmui_skin_adapter = 2131364013;
    public static final int qmui_skin_apply_listener = 2131364014;
    public static final int qmui_skin_current = 2131364015;
    public static final int qmui_skin_default_attr_provider = 2131364016;
    public static final int qmui_skin_skip_for_maker = 2131364017;
    public static final int qmui_skin_value = 2131364018;
    public static final int qmui_tab_segment_item_id = 2131364019;
    public static final int qmui_topbar_item_left_back = 2131364020;
    public static final int qmui_view_can_not_cache_tag = 2131364021;
    public static final int qmui_view_offset_helper = 2131364022;
    public static final int qmui_window_inset_keyboard_area_consumer = 2131364023;
    public static final int radio = 2131364024;
    public static final int rectangles = 2131364048;
    public static final int result_root_view = 2131364070;
    public static final int reverseSawtooth = 2131364074;
    public static final int right = 2131364078;
    public static final int right_icon = 2131364082;
    public static final int right_side = 2131364084;
    /**
     * rl_ad_view, rl_drawnative_view and rl_normal_ad are blank finals with 2131364095, 2131364113
     * and 2131364129. rl_view, just after them, is an ordinary constant at 2131364151. A switch
     * over these four could use only rl_view as a case label.
     */
    public static final int rl_ad_view;
    public static final int rl_drawnative_view;
    public static final int rl_normal_ad;
    public static final int rl_view = 2131364151;
    /**
     * root_view is a blank final with 2131364158. It is separate from native_root_view and
     * result_root_view, whose values are 2131363774 and 2131364070.
     */
    public static final int root_view;
    public static final int rounded = 2131364165;
    public static final int save_non_transition_alpha = 2131364217;
    public static final int save_overlay_view = 2131364218;
    public static final int sawtooth = 2131364221;
    public static final int scale = 2131364223;
    public static final int screen = 2131364225;
    public static final int scrollIndicatorDown = 2131364227;
    public static final int scrollIndicatorUp = 2131364228;
    public static final int scrollView = 2131364229;
    public static final int scrollable = 2131364231;
    public static final int search_badge = 2131364232;
    public static final int search_bar = 2131364233;
    public static final int search_button = 2131364234;
    public static final int search_close_btn = 2131364235;
    public static final int search_edit_frame = 2131364236;
    public static final int search_go_btn = 2131364237;
    public static final int search_mag_icon = 2131364239;
    public static final int search_plate = 2131364240;
    public static final int search_src_text = 2131364241;
    public static final int search_voice_btn = 2131364242;
    public static final int select_dialog_listview = 2131364265;
    public static final int selected = 2131364266;
    public static final int sharedValueSet = 2131364284;
    public static final int sharedValueUnset = 2131364285;
    public static final int shortcut = 2131364286;
    public static final int sin = 2131364297;
    /**
     * skip_view and skipped differ by one letter and by one in value: 2131364301 and 2131364302.
     * Only skip_view waits for the static block, so mixing up the names yields a valid-looking but
     * different identifier.
     */
    public static final int skip_view;
    public static final int skipped = 2131364302;
    public static final int slide = 2131364312;
    public static final int smallLabel = 2131364314;
    public static final int snackbar_action = 2131364318;
    public static final int snackbar_text = 2131364319;
    public static final int south = 2131364324;
    public static final int spacer = 2131364327;
    public static final int special_effects_controller_view_tag = 2131364328;
    public static final int spline = 2131364335;
    public static final int split_action_bar = 2131364336;
    public static final int spread = 2131364337;
    public static final int spread_inside = 2131364338;
    public static final int spring = 2131364339;
    public static final int square = 2131364340;
    public static final int src_atop = 2131364342;
    public static final int src_in = 2131364343;
    public static final int src_over = 2131364344;
    public static final int standard = 2131364350;
    public static final int start = 2131364351;
    public static final int startHorizontal = 2131364352;
    public static final int startVertical = 2131364354;
    public static final int staticLayout = 2131364356;
    public static final int staticPostLayout = 2131364357;
    public static final int status_bar_latest_event_content = 2131364359;
    public static final int stop = 2131364362;
    public static final int stretch = 2131364366;
    public static final int submenuarrow = 2131364370;
    public static final int submit_area = 2131364371;
    public static final int switcher = 2131364383;
    public static final int tabMode = 2131364389;
    /**
     * The tag_ fields run from 2131364393 to 2131364408 but skip 2131364397, 2131364403 and
     * 2131364404. As elsewhere, these fields cannot be iterated by stepping through numbers.
     */
    public static final int tag_accessibility_actions = 2131364393;
    public static final int tag_accessibility_clickable_spans = 2131364394;
    public static final int tag_accessibility_heading = 2131364395;
    public static final int tag_accessibility_pane_title = 2131364396;
    public static final int tag_on_apply_window_listener = 2131364398;
    public static final int tag_on_receive_content_listener = 2131364399;
    public static final int tag_on_receive_content_mime_types = 2131364400;
    public static final int tag_screen_reader_focusable = 2131364401;
    public static final int tag_state_description = 2131364402;
    public static final int tag_transition_group = 2131364405;
    public static final int tag_unhandled_key_event_manager = 2131364406;
    public static final int tag_unhandled_key_listeners = 2131364407;
    public static final int tag_window_insets_animation_callback = 2131364408;
    public static final int test_checkbox_android_button_tint = 2131364413;
    public static final int test_checkbox_app_button_tint = 2131364414;
    public static final int text = 2131364417;
    public static final int text2 = 2131364418;
    public static final int textSpacerNoButtons = 2131364420;
    public static final int textSpacerNoTitle = 2131364421;
    public static final int text_input_end_icon = 2131364424;
    public static final int text_input_start_icon = 2131364426;
    public static final int text_tip = 2131364429;
    public static final int textinput_counter = 2131364432;
    public static final int textinput_error = 2131364433;
    public static final int textinput_helper_text = 2131364434;
    /**
     * textview_summary and textview_title are blank finals with the consecutive values 2131364440
     * and 2131364441. They are assigned in the static block in the same order as they are
     * declared.
     */
    public static final int textview_summary;
    public static final int textview_title;
    public static final int time = 2131364443;
    public static final int title = 2131364448;
    public static final int titleDividerNoCustom = 2131364450;
    public static final int title_template = 2131364459;
    public static final int top = 2131364481;
    public static final int topPanel = 2131364482;
    public static final int touch_outside = 2131364487;
    public static final int transition_current_scene = 2131364494;
    public static final int transition_layout_save = 2131364495;
    public static final int transition_position = 2131364496;
    public static final int transition_scene_layoutid_cache = 2131364497;
    public static final int transition_transform = 2131364498;
    public static final int triangle = 2131364499;
    /**
     * tv_native_ad_desc and tv_native_ad_title hold 2131364747 and 2131364748 from the static
     * block. The next field, type_circle, jumps to 2131364897.
     */
    public static final int tv_native_ad_desc;
    public static final int tv_native_ad_title;
    public static final int type_circle = 2131364897;
    public static final int type_rect = 2131364898;
    public static final int unchecked = 2131364900;
    public static final int uniform = 2131364902;
    public static final int unlabeled = 2131364903;
    public static final int up = 2131364904;
    public static final int vertical = 2131364931;
    public static final int vertical_only = 2131364932;
    public static final int view_offset_helper = 2131364976;
    public static final int view_transition = 2131364993;
    public static final int view_tree_lifecycle_owner = 2131364994;
    public static final int view_tree_saved_state_registry_owner = 2131364995;
    public static final int view_tree_view_model_store_owner = 2131364996;
    public static final int visible = 2131365002;
    public static final int visible_removing_fragment_view_tag = 2131365003;
    public static final int west = 2131365021;
    public static final int wrap = 2131365026;
    public static final int wrap_content = 2131365027;
    public static final int wrap_content_constrained = 2131365028;
    public static final int x_left = 2131365036;
    /**
     * Last field and largest value. Every value here is positive and below Integer.MAX_VALUE,
     * which is 2147483647. The difference of any two fits in an int. The sum of any two does not:
     * even twice the smallest, 2131361796, is more than 4.2 billion, so such a sum wraps to a
     * negative int.
     */
    public static final int x_right = 2131365037;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each assignment here runs once, when the JVM initializes the class. No outside read can
        // see one of these fields unset, because reading a non-constant static field is itself
        // what triggers initialization. Order inside the block does not matter, since every line
        // stores a literal and none reads another field.
        ad_choice = 2131361879;
        ads_choice = 2131361894;
        btn_native_ctr = 2131362034;
        button_close = 2131362051;
        button_install = 2131362055;
        close_draw_express = 2131362170;
        // Assignments follow the declaration order of the blank finals, which makes it easy to
        // check each field against its line here. Reordering them would not change any result.
        fl_native_ad_container = 2131362484;
        fl_native_mediaview = 2131362485;
        imageView_icon = 2131362626;
        imageView_mediaview_banner = 2131362627;
        iv_native_icon = 2131362825;
        native_root_view = 2131363774;
        rl_ad_view = 2131364095;
        rl_drawnative_view = 2131364113;
        rl_normal_ad = 2131364129;
        // root_view and native_root_view are assigned independently. Changing one number here
        // affects only the field named on that line, and readers pick up the new value without
        // being recompiled.
        root_view = 2131364158;
        skip_view = 2131364301;
        textview_summary = 2131364440;
        textview_title = 2131364441;
        tv_native_ad_desc = 2131364747;
        // Last of the twenty-one assignments. Each field declared without an initializer above has
        // exactly one matching line in this block, and javac checks this. A new blank final
        // therefore needs a line here, and a removed one must lose its line too.
        tv_native_ad_title = 2131364748;
    }
}
