/*
 * Holds int constants that name view identifiers, with no methods, no state and no call order.
 * Each is a static final int set from a literal, so javac copies the number into every class that
 * reads it, and a changed value reaches a caller only after that caller is recompiled. Such
 * constants can also serve as switch case labels. The values rise in the same order as the names,
 * which are sorted by Java String order (character codes). Many numbers are skipped between
 * neighbours, so no id can be worked out from another by arithmetic.
 */
package app.res.ids;

/** aapt-generated resource. */
public final class ShareViewIds {

  /**
   * Lowest value in the class, 2131361793. The upper-case names from here to TRIANGLE come first
   * because capital letters have smaller character codes than lower-case ones, and their values
   * are also the smallest here.
   */
  public static final int BLOCK = 2131361793;

  /**
   * BOTH is BLOCK plus one only because no number lies between them; the next entries show that
   * this does not hold in general.
   */
  public static final int BOTH = 2131361794;

  /**
   * Compare bottom further down, which is 2131361998. A name typed in the wrong case still
   * compiles and quietly yields the other id.
   */
  public static final int BOTTOM = 2131361795;

  public static final int BOTTOM_END = 2131361796;

  public static final int BOTTOM_START = 2131361797;

  /**
   * CENTER is 2131361798 while center is 2131362109, two separate ids for names that differ only
   * in case.
   */
  public static final int CENTER = 2131361798;

  /**
   * The jump from CENTER at 2131361798 to LEFT at 2131361801 leaves 1799 and 1800 without a
   * constant here, so a neighbour's id cannot be reached by adding one.
   */
  public static final int LEFT = 2131361801;

  /**
   * NONE (2131361803) and none (2131363792) are distinct values despite the matching spelling.
   */
  public static final int NONE = 2131361803;

  /**
   * NORMAL (2131361804) and normal (2131363793) are likewise distinct.
   */
  public static final int NORMAL = 2131361804;

  public static final int NO_DEBUG = 2131361805;

  /**
   * RIGHT (2131361806) differs from right (2131364078), just as LEFT differs from left.
   */
  public static final int RIGHT = 2131361806;

  public static final int SELECT = 2131361807;

  public static final int SHOW_ALL = 2131361809;

  public static final int SHOW_PATH = 2131361810;

  public static final int SHOW_PROGRESS = 2131361811;

  /**
   * TOP is 2131361813 and top is 2131364481.
   */
  public static final int TOP = 2131361813;

  public static final int TOP_END = 2131361814;

  public static final int TOP_START = 2131361815;

  /**
   * Last upper-case name. Its value, 2131361816, is directly followed by accelerate at 2131361817.
   */
  public static final int TRIANGLE = 2131361816;

  /**
   * First lower-case name. From here on, an underscore (code 95) sorts after capital letters but
   * before lower-case letters, and that decides where each constant sits.
   */
  public static final int accelerate = 2131361817;

  public static final int accessibility_action_clickable_span = 2131361818;

  /**
   * There are thirty-two accessibility_custom_action constants, suffixes 0 to 31, and they follow
   * string order, not numeric order. _0 is 2131361819, _1 is 2131361820, _10 is 2131361821 and _2
   * is only 2131361831. So an index n cannot be turned into an id as _0 plus n, and code that
   * picks one by index needs a table written in suffix order.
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
   * The suffix 2 lands after _19, at 2131361831, which is eleven past _1 rather than one past it.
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

  /**
   * Suffix 3 sits between _29 and _30, as string order puts "3" before "30".
   */
  public static final int accessibility_custom_action_3 = 2131361842;

  public static final int accessibility_custom_action_30 = 2131361843;

  public static final int accessibility_custom_action_31 = 2131361844;

  /**
   * Suffixes 4 to 9 come last (2131361845 to 2131361850), after _31, because their first
   * characters sort above "3".
   */
  public static final int accessibility_custom_action_4 = 2131361845;

  public static final int accessibility_custom_action_5 = 2131361846;

  public static final int accessibility_custom_action_6 = 2131361847;

  public static final int accessibility_custom_action_7 = 2131361848;

  public static final int accessibility_custom_action_8 = 2131361849;

  public static final int accessibility_custom_action_9 = 2131361850;

  public static final int act_pick_share_background = 2131361851;

  public static final int action0 = 2131361852;

  /**
   * actionDown sorts before action_bar because 'D' has a smaller character code than '_'. This is
   * also why actionDownUp and actionUp come here.
   */
  public static final int actionDown = 2131361853;

  public static final int actionDownUp = 2131361854;

  public static final int actionUp = 2131361855;

  /**
   * action_bar, action_bar_activity_content and the other action_bar names share a prefix but not
   * a value. Each is a separate int.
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

  /**
   * actions follows action_text because '_' sorts before 's', and the value 2131361875 follows
   * accordingly.
   */
  public static final int actions = 2131361875;

  public static final int activity_chooser_view_content = 2131361876;

  /**
   * add is 2131361891, fifteen above activity_chooser_view_content at 2131361876, another skipped
   * stretch.
   */
  public static final int add = 2131361891;

  public static final int adv_pager = 2131361896;

  public static final int alertTitle = 2131361906;

  public static final int aligned = 2131361913;

  public static final int all = 2131361914;

  public static final int allStates = 2131361915;

  public static final int always = 2131361919;

  public static final int animateToEnd = 2131361921;

  public static final int animateToStart = 2131361922;

  public static final int antiClockwise = 2131361923;

  public static final int anticipate = 2131361924;

  public static final int appIcon = 2131361925;

  public static final int appName = 2131361926;

  public static final int app_update_guide_ok = 2131361931;

  public static final int app_update_notification_content = 2131361932;

  public static final int app_update_notification_icon = 2131361933;

  public static final int app_update_notification_large_image = 2131361934;

  public static final int app_update_notification_title = 2131361935;

  public static final int asConfigured = 2131361945;

  public static final int async = 2131361946;

  public static final int auto = 2131361950;

  public static final int autoComplete = 2131361951;

  public static final int autoCompleteToEnd = 2131361952;

  public static final int autoCompleteToStart = 2131361953;

  public static final int automatic = 2131361955;

  public static final int az_toast_content = 2131361956;

  public static final int az_toast_title = 2131361957;

  public static final int background_view = 2131361961;

  public static final int bannerContainer = 2131361963;

  public static final int bannerDefaultImage = 2131361964;

  public static final int bannerTitle = 2131361965;

  public static final int bannerViewPager = 2131361966;

  public static final int barrier = 2131361983;

  public static final int baseline = 2131361985;

  public static final int beginning = 2131361987;

  public static final int bestChoice = 2131361988;

  public static final int blocking = 2131361993;

  public static final int bottom = 2131361998;

  public static final int bounce = 2131362014;

  public static final int buttonPanel = 2131362046;

  public static final int callMeasure = 2131362062;

  public static final int cancel = 2131362084;

  public static final int cancel_action = 2131362086;

  public static final int cancel_button = 2131362088;

  public static final int card_container = 2131362093;

  public static final int card_title = 2131362103;

  public static final int carryVelocity = 2131362104;

  /**
   * center pairs with CENTER (2131361798) but holds 2131362109.
   */
  public static final int center = 2131362109;

  public static final int chain = 2131362114;

  /**
   * chain2 happens to be chain plus one. Nothing in the class guarantees such spacing.
   */
  public static final int chain2 = 2131362115;

  public static final int checkbox = 2131362119;

  public static final int checked = 2131362120;

  public static final int chip = 2131362122;

  /**
   * chip1 to chip3 happen to be chip plus 1, 2 and 3 (2131362123 to 2131362125). The
   * accessibility_custom_action run shows why that pattern cannot be relied on.
   */
  public static final int chip1 = 2131362123;

  public static final int chip2 = 2131362124;

  public static final int chip3 = 2131362125;

  public static final int chip_group = 2131362126;

  public static final int chronometer = 2131362133;

  public static final int circleIndicator = 2131362135;

  public static final int circle_center = 2131362137;

  public static final int clamp = 2131362158;

  public static final int clear_text = 2131362160;

  public static final int clockwise = 2131362165;

  public static final int close_btn = 2131362168;

  public static final int closest = 2131362172;

  public static final int collapseActionView = 2131362178;

  public static final int color = 2131362179;

  public static final int common_confirm_dialog_close = 2131362185;

  public static final int common_confirm_dialog_confirm = 2131362186;

  public static final int common_confirm_dialog_desc = 2131362187;

  public static final int common_confirm_dialog_title = 2131362188;

  public static final int common_dialog_button_container = 2131362189;

  public static final int community_common_id = 2131362191;

  /**
   * confirm_btn (2131362195) and confirm_button (2131362196) have near-identical names but
   * separate values, so swapping one for the other compiles and targets a different id.
   */
  public static final int confirm_btn = 2131362195;

  public static final int confirm_button = 2131362196;

  public static final int constraint = 2131362198;

  public static final int container = 2131362204;

  public static final int container_view = 2131362207;

  public static final int content = 2131362208;

  public static final int contentPanel = 2131362209;

  public static final int contiguous = 2131362219;

  public static final int continuousVelocity = 2131362220;

  public static final int coordinator = 2131362224;

  public static final int cos = 2131362226;

  public static final int counterclockwise = 2131362229;

  public static final int currentState = 2131362244;

  public static final int custom = 2131362246;

  public static final int customPanel = 2131362247;

  public static final int cut = 2131362248;

  public static final int date_picker_actions = 2131362257;

  public static final int decelerate = 2131362258;

  public static final int decelerateAndComplete = 2131362259;

  public static final int decor_content_parent = 2131362260;

  public static final int default_activity_button = 2131362261;

  public static final int delimiter = 2131362262;

  public static final int deltaRelative = 2131362263;

  public static final int desc_view = 2131362266;

  public static final int description = 2131362267;

  public static final int design_bottom_sheet = 2131362268;

  public static final int design_menu_item_action_area = 2131362269;

  public static final int design_menu_item_action_area_stub = 2131362270;

  public static final int design_menu_item_text = 2131362271;

  public static final int design_navigation_view = 2131362272;

  public static final int dialog = 2131362273;

  public static final int dialog_button = 2131362274;

  public static final int dialog_content = 2131362275;

  public static final int dialog_img = 2131362277;

  public static final int dialog_neg_button = 2131362279;

  public static final int dialog_pos_button = 2131362280;

  public static final int dialog_title = 2131362281;

  public static final int disableHome = 2131362284;

  public static final int disjoint = 2131362288;

  public static final int dragAnticlockwise = 2131362309;

  public static final int dragClockwise = 2131362310;

  public static final int dragDown = 2131362311;

  public static final int dragEnd = 2131362312;

  public static final int dragLeft = 2131362313;

  public static final int dragRight = 2131362314;

  public static final int dragStart = 2131362315;

  public static final int dragUp = 2131362316;

  public static final int drop = 2131362323;

  public static final int dropdown_menu = 2131362324;

  public static final int easeIn = 2131362326;

  public static final int easeInOut = 2131362327;

  public static final int easeOut = 2131362328;

  public static final int east = 2131362329;

  public static final int edit_item_iv = 2131362334;

  public static final int edit_query = 2131362335;

  public static final int elastic = 2131362338;

  public static final int enable = 2131362348;

  public static final int end = 2131362350;

  public static final int endToStart = 2131362351;

  public static final int end_padder = 2131362352;

  public static final int expand_activities_button = 2131362414;

  public static final int expanded_menu = 2131362415;

  public static final int fade = 2131362420;

  public static final int fill = 2131362427;

  public static final int filled = 2131362434;

  public static final int fixed = 2131362455;

  public static final int fl_content = 2131362473;

  public static final int fl_icon_container = 2131362480;

  public static final int fl_permission_hint = 2131362487;

  public static final int flip = 2131362518;

  public static final int floating = 2131362520;

  public static final int forever = 2131362527;

  public static final int fragment_container = 2131362528;

  public static final int fragment_container_view_tag = 2131362529;

  public static final int frost = 2131362534;

  public static final int ghost_view = 2131362543;

  public static final int ghost_view_holder = 2131362544;

  public static final int glide_custom_view_target_tag = 2131362549;

  public static final int gone = 2131362550;

  public static final int gridLayout = 2131362556;

  public static final int group_divider = 2131362560;

  public static final int guide_banner = 2131362574;

  public static final int guide_dialog_content = 2131362577;

  public static final int guideline = 2131362585;

  public static final int hardware = 2131362588;

  public static final int header_title = 2131362593;

  public static final int heading = 2131362594;

  public static final int home = 2131362597;

  public static final int homeAsUp = 2131362598;

  public static final int honorRequest = 2131362599;

  public static final int horizontal_only = 2131362605;

  public static final int icon = 2131362610;

  public static final int icon_group = 2131362613;

  public static final int ifRoom = 2131362620;

  public static final int ignore = 2131362621;

  public static final int ignoreRequest = 2131362622;

  public static final int im_hand_view = 2131362623;

  public static final int image = 2131362624;

  public static final int imageView = 2131362625;

  public static final int image_view_crop = 2131362636;

  public static final int img_icon = 2131362645;

  public static final int img_position_key = 2131362648;

  public static final int img_tag_key = 2131362653;

  public static final int img_title = 2131362655;

  public static final int immediateStop = 2131362656;

  public static final int immersion_fits_layout_overlap = 2131362657;

  public static final int immersion_navigation_bar_view = 2131362658;

  public static final int immersion_status_bar_view = 2131362659;

  public static final int included = 2131362660;

  public static final int indicatorInside = 2131362663;

  public static final int info = 2131362666;

  public static final int invisible = 2131362672;

  public static final int inward = 2131362673;

  public static final int italic = 2131362674;

  public static final int item_root = 2131362679;

  public static final int item_touch_helper_previous_elevation = 2131362680;

  public static final int iv_close = 2131362743;

  public static final int iv_gesture_hand_bg = 2131362781;

  /**
   * iv_gesture_hand_bg2 is one above iv_gesture_hand_bg. The suffix does not carry a meaning the
   * code can compute with.
   */
  public static final int iv_gesture_hand_bg2 = 2131362782;

  public static final int iv_icon = 2131362791;

  public static final int iv_icon_status = 2131362795;

  public static final int iv_tab_icon = 2131362893;

  /**
   * jumpToEnd and jumpToStart are followed by labelGroup at 2131363479, more than five hundred
   * numbers higher, the widest gap between neighbours in this region.
   */
  public static final int jumpToEnd = 2131362962;

  public static final int jumpToStart = 2131362963;

  public static final int labelGroup = 2131363479;

  public static final int labeled = 2131363480;

  public static final int largeLabel = 2131363481;

  public static final int layout = 2131363486;

  public static final int layout_permission_list = 2131363497;

  /**
   * left (2131363508) is distinct from LEFT (2131361801).
   */
  public static final int left = 2131363508;

  public static final int leftToRight = 2131363509;

  public static final int left_circle = 2131363512;

  public static final int left_layout = 2131363514;

  public static final int left_tag_text = 2131363515;

  /**
   * line1 is 2131363526 and line3 is 2131363527, with no line2 constant, so the digit is not a
   * position within a sequence of ids.
   */
  public static final int line1 = 2131363526;

  public static final int line3 = 2131363527;

  public static final int linear = 2131363528;

  public static final int listMode = 2131363529;

  public static final int list_item = 2131363530;

  public static final int listview = 2131363537;

  public static final int ll_cancel = 2131363565;

  public static final int ll_tap = 2131363626;

  public static final int llayout_indicator_container = 2131363643;

  public static final int lottie_layer_name = 2131363658;

  public static final int masked = 2131363684;

  public static final int match_constraint = 2131363685;

  public static final int match_parent = 2131363686;

  public static final int material_clock_display = 2131363689;

  public static final int material_clock_face = 2131363690;

  public static final int material_clock_hand = 2131363691;

  public static final int material_clock_period_am_button = 2131363692;

  public static final int material_clock_period_pm_button = 2131363693;

  public static final int material_clock_period_toggle = 2131363694;

  public static final int material_hour_text_input = 2131363695;

  public static final int material_hour_tv = 2131363696;

  public static final int material_label = 2131363697;

  public static final int material_minute_text_input = 2131363699;

  public static final int material_minute_tv = 2131363700;

  public static final int material_textinput_timepicker = 2131363701;

  public static final int material_timepicker_cancel_button = 2131363702;

  public static final int material_timepicker_container = 2131363703;

  public static final int material_timepicker_edit_text = 2131363704;

  public static final int material_timepicker_mode_button = 2131363705;

  public static final int material_timepicker_ok_button = 2131363706;

  public static final int material_timepicker_view = 2131363707;

  public static final int material_value_index = 2131363708;

  public static final int media_actions = 2131363711;

  public static final int message = 2131363715;

  public static final int middle = 2131363717;

  public static final int mini = 2131363719;

  public static final int mirror = 2131363721;

  public static final int mode_arrow = 2131363723;

  public static final int mode_none = 2131363725;

  public static final int mode_switch = 2131363728;

  public static final int moment_item = 2131363732;

  public static final int month_grid = 2131363734;

  public static final int month_navigation_bar = 2131363735;

  public static final int month_navigation_fragment_toggle = 2131363736;

  public static final int month_navigation_next = 2131363737;

  public static final int month_navigation_previous = 2131363738;

  public static final int month_title = 2131363739;

  public static final int motion_base = 2131363743;

  public static final int mtrl_anchor_parent = 2131363744;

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

  public static final int mtrl_motion_snapshot_view = 2131363756;

  public static final int mtrl_picker_fullscreen = 2131363757;

  public static final int mtrl_picker_header = 2131363758;

  public static final int mtrl_picker_header_selection_text = 2131363759;

  public static final int mtrl_picker_header_title_and_selection = 2131363760;

  public static final int mtrl_picker_header_toggle = 2131363761;

  public static final int mtrl_picker_text_input_date = 2131363762;

  public static final int mtrl_picker_text_input_range_end = 2131363763;

  public static final int mtrl_picker_text_input_range_start = 2131363764;

  public static final int mtrl_picker_title_text = 2131363765;

  public static final int mtrl_view_tag_bottom_padding = 2131363766;

  public static final int multi_pic_view_id = 2131363770;

  public static final int multiply = 2131363771;

  public static final int navigation_header_container = 2131363775;

  public static final int never = 2131363778;

  public static final int neverCompleteToEnd = 2131363779;

  public static final int neverCompleteToStart = 2131363780;

  public static final int noState = 2131363786;

  public static final int none = 2131363792;

  public static final int normal = 2131363793;

  public static final int north = 2131363795;

  public static final int notification_background = 2131363801;

  public static final int notification_bar_image = 2131363802;

  /**
   * notification_large_icon1 and notification_large_icon2 are consecutive, 2131363806 and
   * 2131363807.
   */
  public static final int notification_large_icon1 = 2131363806;

  public static final int notification_large_icon2 = 2131363807;

  public static final int notification_main_column = 2131363813;

  public static final int notification_main_column_container = 2131363814;

  public static final int notification_text = 2131363815;

  public static final int notification_title = 2131363816;

  public static final int nox_dialog_progressBar = 2131363817;

  public static final int nox_dialog_progressText = 2131363818;

  public static final int nox_dialog_rl = 2131363819;

  public static final int numIndicator = 2131363820;

  public static final int numIndicatorInside = 2131363821;

  public static final int off = 2131363823;

  public static final int on = 2131363824;

  public static final int outline = 2131363835;

  public static final int outward = 2131363836;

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

  public static final int pb_loading = 2131363861;

  public static final int percent = 2131363867;

  public static final int permission_item_view = 2131363869;

  public static final int pin = 2131363885;

  public static final int position = 2131363897;

  public static final int postLayout = 2131363898;

  public static final int progressBar = 2131363938;

  public static final int progress_circular = 2131363942;

  public static final int progress_horizontal = 2131363943;

  public static final int radio = 2131364024;

  public static final int rectangles = 2131364048;

  public static final int refresh_icon = 2131364060;

  public static final int refresh_layout = 2131364061;

  public static final int repeat = 2131364066;

  public static final int restart = 2131364069;

  public static final int reverse = 2131364073;

  public static final int reverseSawtooth = 2131364074;

  /**
   * right is 2131364078, separate from RIGHT at 2131361806.
   */
  public static final int right = 2131364078;

  public static final int rightToLeft = 2131364079;

  public static final int right_circle = 2131364081;

  public static final int right_icon = 2131364082;

  public static final int right_layout = 2131364083;

  public static final int right_side = 2131364084;

  public static final int right_tag_text = 2131364085;

  /**
   * rootView (2131364155) and root_view (2131364158) differ only in case and an underscore, yet
   * are separate ids. rootView sorts first because 'V' has a smaller code than '_'.
   */
  public static final int rootView = 2131364155;

  public static final int root_view = 2131364158;

  public static final int rounded = 2131364165;

  public static final int row_index_key = 2131364166;

  public static final int rtv_msg_tip = 2131364173;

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

  public static final int seek_bar = 2131364252;

  public static final int select_dialog_listview = 2131364265;

  public static final int selected = 2131364266;

  public static final int selection_type = 2131364271;

  public static final int shareContent = 2131364276;

  public static final int share_app_icon_view = 2131364277;

  public static final int share_app_item = 2131364278;

  public static final int share_app_name = 2131364279;

  public static final int share_app_recycler_view = 2131364280;

  public static final int share_close_btn = 2131364283;

  public static final int sharedValueSet = 2131364284;

  public static final int sharedValueUnset = 2131364285;

  public static final int shortcut = 2131364286;

  public static final int showCustom = 2131364288;

  public static final int showHome = 2131364289;

  public static final int showTitle = 2131364290;

  public static final int sin = 2131364297;

  public static final int skipped = 2131364302;

  public static final int sl_preference_arrow = 2131364304;

  public static final int sl_preference_divider = 2131364305;

  public static final int sl_preference_explanation = 2131364306;

  public static final int sl_preference_icon = 2131364307;

  public static final int sl_preference_red_point = 2131364308;

  public static final int sl_preference_summary = 2131364309;

  public static final int sl_preference_switch = 2131364310;

  public static final int sl_preference_title_divider = 2131364311;

  public static final int slide = 2131364312;

  public static final int smallLabel = 2131364314;

  public static final int snackbar_action = 2131364318;

  public static final int snackbar_text = 2131364319;

  public static final int software = 2131364322;

  public static final int south = 2131364324;

  public static final int spacer = 2131364327;

  public static final int special_effects_controller_view_tag = 2131364328;

  public static final int spinner = 2131364330;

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

  public static final int startToEnd = 2131364353;

  public static final int startVertical = 2131364354;

  public static final int staticLayout = 2131364356;

  public static final int staticPostLayout = 2131364357;

  public static final int statusBar = 2131364358;

  public static final int status_bar_latest_event_content = 2131364359;

  public static final int stop = 2131364362;

  public static final int stretch = 2131364366;

  public static final int submenuarrow = 2131364370;

  public static final int submit_area = 2131364371;

  public static final int swap = 2131364380;

  public static final int tabMode = 2131364389;

  public static final int tag_accessibility_actions = 2131364393;

  public static final int tag_accessibility_clickable_spans = 2131364394;

  public static final int tag_accessibility_heading = 2131364395;

  public static final int tag_accessibility_pane_title = 2131364396;

  public static final int tag_filter_id = 2131364397;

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

  public static final int test_radiobutton_android_button_tint = 2131364415;

  public static final int test_radiobutton_app_button_tint = 2131364416;

  /**
   * text and text2 are consecutive (2131364417 and 2131364418), and textSpacerNoButtons follows
   * two numbers later.
   */
  public static final int text = 2131364417;

  public static final int text2 = 2131364418;

  public static final int textSpacerNoButtons = 2131364420;

  public static final int textSpacerNoTitle = 2131364421;

  public static final int text_input_end_icon = 2131364424;

  public static final int text_input_error_icon = 2131364425;

  public static final int text_input_start_icon = 2131364426;

  public static final int textinput_counter = 2131364432;

  public static final int textinput_error = 2131364433;

  public static final int textinput_helper_text = 2131364434;

  public static final int textinput_placeholder = 2131364435;

  public static final int textinput_prefix_text = 2131364436;

  public static final int textinput_suffix_text = 2131364437;

  public static final int thinWorm = 2131364442;

  public static final int time = 2131364443;

  public static final int tip = 2131364444;

  /**
   * title, titleView and title_view are three separate ids (2131364448, 2131364451 and
   * 2131364461).
   */
  public static final int title = 2131364448;

  public static final int titleDividerNoCustom = 2131364450;

  public static final int titleView = 2131364451;

  public static final int title_bar_back = 2131364453;

  public static final int title_bar_menu = 2131364456;

  public static final int title_bar_title = 2131364457;

  public static final int title_template = 2131364459;

  public static final int title_view = 2131364461;

  public static final int toast = 2131364465;

  public static final int toolbar = 2131364477;

  public static final int toolbar_home = 2131364478;

  public static final int toolbar_menu_items = 2131364479;

  public static final int toolbar_text = 2131364480;

  /**
   * top (2131364481) is the lower-case twin of TOP (2131361813).
   */
  public static final int top = 2131364481;

  public static final int topPanel = 2131364482;

  public static final int touch_outside = 2131364487;

  public static final int transition_current_scene = 2131364494;

  public static final int transition_layout_save = 2131364495;

  public static final int transition_position = 2131364496;

  public static final int transition_scene_layoutid_cache = 2131364497;

  public static final int transition_transform = 2131364498;

  /**
   * triangle (2131364499) is distinct from TRIANGLE (2131361816).
   */
  public static final int triangle = 2131364499;

  public static final int tv_cancel = 2131364621;

  public static final int tv_confirm = 2131364637;

  public static final int tv_delete = 2131364652;

  public static final int tv_desc = 2131364654;

  public static final int tv_done_btn = 2131364658;

  public static final int tv_exit_btn = 2131364670;

  public static final int tv_float_view_title = 2131364689;

  public static final int tv_hint2 = 2131364712;

  public static final int tv_message = 2131364738;

  public static final int tv_reload = 2131364782;

  public static final int tv_right_text = 2131364795;

  public static final int tv_share_desc = 2131364818;

  public static final int tv_share_guide_desc = 2131364819;

  public static final int tv_share_image = 2131364820;

  public static final int tv_tab_title = 2131364845;

  public static final int tv_title = 2131364861;

  public static final int tv_title_sub = 2131364867;

  public static final int unchecked = 2131364900;

  public static final int uniform = 2131364902;

  public static final int unlabeled = 2131364903;

  public static final int up = 2131364904;

  /**
   * upush_notification1 and upush_notification2 are consecutive values, like the other numbered
   * pairs.
   */
  public static final int upush_notification1 = 2131364909;

  public static final int upush_notification2 = 2131364910;

  public static final int useLogo = 2131364911;

  public static final int vertical_only = 2131364932;

  public static final int view_bottom = 2131364963;

  public static final int view_line = 2131364973;

  public static final int view_offset_helper = 2131364976;

  public static final int view_overlay = 2131364977;

  public static final int view_stub_image = 2131364987;

  public static final int view_tag = 2131364988;

  public static final int view_transition = 2131364993;

  public static final int view_tree_lifecycle_owner = 2131364994;

  public static final int view_tree_saved_state_registry_owner = 2131364995;

  public static final int view_tree_view_model_store_owner = 2131364996;

  public static final int visible = 2131365002;

  public static final int visible_removing_fragment_view_tag = 2131365003;

  public static final int west = 2131365021;

  public static final int withText = 2131365023;

  public static final int withinBounds = 2131365024;

  public static final int worm = 2131365025;

  public static final int wrap = 2131365026;

  /**
   * wrap_content and wrap_content_constrained share a prefix. The shorter name sorts first and
   * takes the lower value.
   */
  public static final int wrap_content = 2131365027;

  public static final int wrap_content_constrained = 2131365028;

  public static final int wx_list_item_arrow = 2131365031;

  public static final int wx_list_item_checkable = 2131365032;

  public static final int wx_list_item_icon = 2131365033;

  public static final int wx_list_item_summary = 2131365034;

  public static final int wx_list_item_title = 2131365035;

  public static final int x_left = 2131365036;

  public static final int x_right = 2131365037;

  /**
   * Highest value, 2131365038. The range from 2131361793 spans 3246 numbers, but the class
   * declares 607 constants, so most numbers in that range have no name here.
   */
  public static final int zero_corner_chip = 2131365038;
}
