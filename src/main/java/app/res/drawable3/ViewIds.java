/*
 * Maps view names to int ids as public static final fields, with no methods or instance state.
 * Most fields have a literal initializer, which makes each a constant expression that javac copies
 * into any class reading it, while eleven blank finals get their values in the static initializer
 * at the end and are read at run time. Values climb with the names in code-point order, uppercase
 * names first, e.g. TRIANGLE 2131361816 then accelerate 2131361817. There are gaps in the numbers,
 * so one id cannot be worked out from another; each has to be read by its own name.
 */
package app.res.drawable3;

/** Resource ids of the app's views. */
public final class ViewIds {
    /**
     * Holds 2131361793, the lowest value in the table. Being set from a literal, it is a constant
     * expression, so it can be a switch case label, and a class that reads it keeps the copied
     * number until that class is recompiled.
     */
    public static final int BLOCK = 2131361793;
    public static final int BOTH = 2131361794;
    /**
     * Field names are case-sensitive, so BOTTOM (2131361795) and the lowercase bottom (2131361998)
     * are two separate ids, and mixing up the spelling yields a different number.
     */
    public static final int BOTTOM = 2131361795;
    public static final int BOTTOM_END = 2131361796;
    public static final int BOTTOM_START = 2131361797;
    /**
     * The next field, LEFT, holds 2131361801, so 2131361799 and 2131361800 belong to no field
     * here; neighbouring names need not have consecutive ids.
     */
    public static final int CENTER = 2131361798;
    public static final int LEFT = 2131361801;
    /**
     * NONE, NORMAL and NO_DEBUG get 2131361803, 2131361804 and 2131361805 because names are
     * compared character by character: at the third character 'N' (78) comes before 'R' (82),
     * which comes before '_' (95).
     */
    public static final int NONE = 2131361803;
    public static final int NORMAL = 2131361804;
    public static final int NO_DEBUG = 2131361805;
    /**
     * Separate from the lowercase right at 2131364078; the two spellings are never
     * interchangeable.
     */
    public static final int RIGHT = 2131361806;
    public static final int SELECT = 2131361807;
    /**
     * SELECT holds 2131361807 and SHOW_ALL 2131361809, so 2131361808 is not used by any field in
     * this class.
     */
    public static final int SHOW_ALL = 2131361809;
    public static final int SHOW_PATH = 2131361810;
    public static final int SHOW_PROGRESS = 2131361811;
    /**
     * The value 2131361812, between SHOW_PROGRESS and TOP, is skipped, in the same way as the
     * other gaps in this table.
     */
    public static final int TOP = 2131361813;
    public static final int TOP_END = 2131361814;
    public static final int TOP_START = 2131361815;
    /**
     * Last of the uppercase names. The next field, accelerate, holds 2131361817, because every
     * uppercase letter has a lower code point than any lowercase one. The lowercase triangle is a
     * different field holding 2131364499.
     */
    public static final int TRIANGLE = 2131361816;
    public static final int accelerate = 2131361817;

    public static final int accessibility_action_clickable_span = 2131361818;

    /**
     * The 32 custom action ids take the consecutive block 2131361819 to 2131361850, but in name
     * order rather than index order. For that reason the id for index n cannot be got by adding n
     * to this one: 2131361819 plus 2 gives 2131361821, which is _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 2131361819;

    /**
     * Holds 2131361820; _10 through _19 come next, because a name continuing with '0' sorts before
     * one that ends after '1'.
     */
    public static final int accessibility_custom_action_1 = 2131361820;

    /**
     * Follows _1 by one (2131361821), since "1" followed by "0" sorts before "2".
     */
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
     * Holds 2131361831, eleven above _1, because _10 to _19 take the ten values in between.
     */
    public static final int accessibility_custom_action_2 = 2131361831;

    /**
     * _20 to _29 follow _2 in the same way _10 to _19 follow _1, so _20 is 2131361832.
     */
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

    /**
     * The highest index, but not the highest value: _31 is 2131361844, and _4 to _9 take the six
     * values after it.
     */
    public static final int accessibility_custom_action_31 = 2131361844;

    public static final int accessibility_custom_action_4 = 2131361845;

    public static final int accessibility_custom_action_5 = 2131361846;

    public static final int accessibility_custom_action_6 = 2131361847;

    public static final int accessibility_custom_action_7 = 2131361848;

    public static final int accessibility_custom_action_8 = 2131361849;

    /**
     * Holds 2131361850, the top of the 32-value block; index 9 sorts after 31 because '9' is
     * greater than '3'.
     */
    public static final int accessibility_custom_action_9 = 2131361850;

    public static final int act_pick_share_background = 2131361851;
    public static final int action0 = 2131361852;
    /**
     * actionDown, actionDownUp and actionUp come before action_bar (2131361856), because the
     * uppercase 'D' and 'U' sort before '_'.
     */
    public static final int actionDown = 2131361853;
    /**
     * One above actionDown: when one name is a prefix of another, the shorter name sorts first.
     */
    public static final int actionDownUp = 2131361854;
    public static final int actionUp = 2131361855;
    /**
     * Starts the action_ run at 2131361856, right after actionUp's 2131361855.
     */
    public static final int action_bar = 2131361856;
    public static final int action_bar_activity_content = 2131361857;
    public static final int action_bar_container = 2131361858;

    public static final int action_bar_root = 2131361859;

    public static final int action_bar_spinner = 2131361860;
    public static final int action_bar_subtitle = 2131361861;
    public static final int action_bar_title = 2131361862;
    public static final int action_cancel = 2131361863;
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
     * Sorts after every action_ name because 'b' (98) follows '_' (95), and it holds 2131361874,
     * one above action_text.
     */
    public static final int actionbarLayoutId = 2131361874;
    public static final int actions = 2131361875;
    public static final int activity_chooser_view_content = 2131361876;

    /**
     * activity_chooser_view_content holds 2131361876 and this one 2131361879, so 2131361877 and
     * 2131361878 go unused here.
     */
    public static final int ad_choice = 2131361879;

    public static final int ad_choice_container = 2131361880;

    public static final int ad_contentPanel = 2131361881;

    public static final int ad_icon_container = 2131361883;

    public static final int ad_loading_tips = 2131361884;
    public static final int ad_loading_view = 2131361885;
    public static final int ad_tip = 2131361886;
    public static final int ad_title_creative_btn_layout = 2131361888;

    /**
     * Separate from ad_choice (2131361880) and ads_choice (2131361894). The names differ only by
     * an underscore or an s, so a lookup with one of them does not match a view carrying another.
     */
    public static final int adchoice = 2131361890;
    public static final int add = 2131361891;
    /**
     * ads_choice sorts after add (2131361891) because 's' follows 'd' at the third character.
     */
    public static final int ads_choice = 2131361894;
    public static final int ads_root_layout = 2131361895;

    public static final int adv_pager = 2131361896;
    public static final int agree_tip_2 = 2131361897;
    public static final int agree_tip_ll = 2131361898;
    public static final int agree_tip_parent = 2131361899;
    public static final int agree_tv = 2131361900;
    public static final int album_cover = 2131361903;
    public static final int album_media_count = 2131361904;
    public static final int album_name = 2131361905;
    public static final int alertTitle = 2131361906;

    public static final int alert_btn = 2131361907;

    public static final int alert_cb = 2131361908;
    public static final int alert_iv_finish = 2131361909;

    public static final int alert_tv_check = 2131361910;

    public static final int alert_tv_title = 2131361911;

    public static final int alert_wv = 2131361912;
    public static final int aligned = 2131361913;
    public static final int all = 2131361914;
    public static final int allStates = 2131361915;
    /**
     * allStates holds 2131361915 and always 2131361919, so three values in between belong to no
     * field here.
     */
    public static final int always = 2131361919;
    public static final int animateToEnd = 2131361921;
    public static final int animateToStart = 2131361922;
    public static final int antiClockwise = 2131361923;
    public static final int anticipate = 2131361924;
    public static final int appIcon = 2131361925;
    public static final int appName = 2131361926;

    /**
     * app_info and app_name sort after appIcon and appName because the uppercase 'I' and 'N' come
     * before '_'.
     */
    public static final int app_info = 2131361929;
    public static final int app_name = 2131361930;

    public static final int app_update_guide_ok = 2131361931;
    public static final int app_update_notification_content = 2131361932;

    public static final int app_update_notification_icon = 2131361933;

    public static final int app_update_notification_large_image = 2131361934;

    public static final int app_update_notification_title = 2131361935;

    public static final int applog_tag_ignore = 2131361938;
    public static final int applog_tag_view_id = 2131361939;
    public static final int applog_tag_view_name = 2131361940;
    public static final int apply = 2131361941;
    public static final int asConfigured = 2131361945;
    /**
     * The next literal, auto, jumps to 2131361950; the three author_ fields set in the static
     * initializer fill 2131361947 to 2131361949.
     */
    public static final int async = 2131361946;

    /**
     * Blank final: it has no initializer here, so the static initializer must assign it exactly
     * once (2131361947), or the class does not compile. It is not a constant expression, so it
     * cannot be a switch case label, and readers load it when the code runs.
     */
    public static final int author_container;

    /**
     * Blank final set to 2131361948 in the static initializer, between author_container and
     * author_photo; like them, it needs an if/else chain rather than a case label when compared.
     */
    public static final int author_name;

    /**
     * Blank final set to 2131361949; with the other two author_ fields it closes the gap between
     * async (2131361946) and auto (2131361950).
     */
    public static final int author_photo;
    /**
     * Continues the sequence right after the value given to author_photo in the static block, so
     * the literal and static-block fields together form one ascending run here.
     */
    public static final int auto = 2131361950;
    public static final int autoComplete = 2131361951;
    public static final int autoCompleteToEnd = 2131361952;
    public static final int autoCompleteToStart = 2131361953;
    public static final int automatic = 2131361955;

    public static final int az_toast_content = 2131361956;

    public static final int az_toast_title = 2131361957;

    public static final int back_iv = 2131361960;

    public static final int background_view = 2131361961;

    public static final int bannerContainer = 2131361963;

    public static final int bannerDefaultImage = 2131361964;

    public static final int bannerTitle = 2131361965;

    public static final int bannerViewPager = 2131361966;

    public static final int banner_ad_container = 2131361967;

    public static final int banner_body = 2131361969;

    public static final int banner_content_root = 2131361971;

    public static final int banner_image = 2131361974;

    public static final int banner_image_only = 2131361975;
    public static final int banner_root = 2131361977;

    public static final int banner_text_container = 2131361978;

    public static final int banner_title = 2131361980;

    public static final int barrier = 2131361983;

    public static final int baseView = 2131361984;
    public static final int baseline = 2131361985;
    public static final int beginning = 2131361987;
    public static final int bestChoice = 2131361988;
    public static final int blocking = 2131361993;
    public static final int bold = 2131361997;
    /**
     * Separate from BOTTOM (2131361795); only the exact spelling gives this value.
     */
    public static final int bottom = 2131361998;

    public static final int bottom_anchor_point = 2131361999;

    public static final int bottom_layout = 2131362003;
    public static final int bottom_sheet = 2131362009;
    public static final int bounce = 2131362014;

    public static final int btn_action = 2131362024;

    public static final int btn_alert_cancel = 2131362026;

    public static final int btn_alert_ok = 2131362027;

    public static final int btn_listitem_creative = 2131362031;
    public static final int btn_listitem_remove = 2131362032;
    public static final int btn_listitem_stop = 2131362033;
    public static final int btn_native_ctr = 2131362034;

    public static final int btn_send = 2131362039;
    public static final int buttonPanel = 2131362046;

    public static final int button_apply = 2131362047;

    public static final int button_back = 2131362048;

    public static final int button_close = 2131362051;
    public static final int button_install = 2131362055;
    public static final int button_summary = 2131362058;
    public static final int button_summary_native = 2131362059;
    public static final int callMeasure = 2131362062;
    public static final int cancel = 2131362084;
    public static final int cancel_action = 2131362086;
    public static final int cancel_button = 2131362088;
    public static final int cancel_phone = 2131362089;
    public static final int cancel_tv = 2131362090;
    public static final int card_container = 2131362093;
    public static final int card_content = 2131362094;
    public static final int card_content_bg = 2131362095;
    public static final int card_footer_btn = 2131362098;

    public static final int card_footer_btn_default = 2131362099;
    public static final int card_footer_btn_placeholder = 2131362100;

    public static final int card_title = 2131362103;

    public static final int carryVelocity = 2131362104;

    public static final int cb_sms_select = 2131362107;

    /**
     * Not the same id as CENTER (2131361798) or ksad_center (2131363029); each is its own field
     * with its own number.
     */
    public static final int center = 2131362109;
    public static final int center_play_button = 2131362111;
    public static final int chain = 2131362114;
    public static final int chain2 = 2131362115;
    public static final int chains = 2131362116;
    public static final int check_view = 2131362118;
    public static final int checkbox = 2131362119;
    public static final int checked = 2131362120;
    public static final int chevron = 2131362121;
    public static final int chip = 2131362122;
    public static final int chip1 = 2131362123;
    public static final int chip2 = 2131362124;
    public static final int chip3 = 2131362125;
    public static final int chip_group = 2131362126;
    public static final int chronometer = 2131362133;
    public static final int circleIndicator = 2131362135;
    public static final int circle_center = 2131362137;
    public static final int cl_img = 2131362148;
    public static final int clamp = 2131362158;
    /**
     * Blank final set to 2131362159 in the static initializer. That places it between clamp
     * (2131362158) and clear_text (2131362160) in value, but as a non-constant it cannot appear in
     * a case label.
     */
    public static final int classic_keyword;
    /**
     * One above the static-block value of classic_keyword, so the numbering has no gap across it.
     */
    public static final int clear_text = 2131362160;
    public static final int click_compliance_text = 2131362161;
    public static final int clockwise = 2131362165;
    public static final int close_btn = 2131362168;

    public static final int close_draw_express = 2131362170;
    public static final int close_third = 2131362171;
    public static final int closest = 2131362172;
    public static final int collapseActionView = 2131362178;
    public static final int color = 2131362179;
    public static final int color_chooser = 2131362182;
    public static final int color_type = 2131362184;
    public static final int common_confirm_dialog_close = 2131362185;
    public static final int common_confirm_dialog_confirm = 2131362186;
    public static final int common_confirm_dialog_desc = 2131362187;
    public static final int common_confirm_dialog_title = 2131362188;

    public static final int common_dialog_button_container = 2131362189;

    public static final int community = 2131362190;
    public static final int community_common_id = 2131362191;
    public static final int confirm_btn = 2131362195;
    public static final int confirm_button = 2131362196;
    public static final int confirm_tv = 2131362197;
    public static final int constraint = 2131362198;
    public static final int constraintLayout_placeholder = 2131362200;
    public static final int constraintLayout_true = 2131362201;
    public static final int container = 2131362204;
    public static final int container_placeholder = 2131362205;
    public static final int container_truth = 2131362206;
    public static final int container_view = 2131362207;
    /**
     * content, contentPanel and content_layout are three ids (2131362208, 2131362209, 2131362213);
     * names sharing a stem do not share a value.
     */
    public static final int content = 2131362208;
    public static final int contentPanel = 2131362209;

    public static final int content_layout = 2131362213;
    public static final int content_layout_default = 2131362214;
    public static final int content_status = 2131362215;
    public static final int content_text = 2131362216;
    public static final int content_view = 2131362217;
    public static final int contiguous = 2131362219;
    public static final int continuousVelocity = 2131362220;
    public static final int controlbar_video_pause_button = 2131362222;
    public static final int controlbar_video_play_button = 2131362223;
    public static final int coordinator = 2131362224;
    public static final int cos = 2131362226;
    public static final int count_btn = 2131362227;
    public static final int counterclockwise = 2131362229;
    public static final int currentState = 2131362244;
    public static final int custom = 2131362246;
    public static final int customPanel = 2131362247;
    public static final int cut = 2131362248;

    public static final int cv_ad_icon_container = 2131362253;

    public static final int cv_ad_icon_container_default = 2131362254;

    public static final int dash_line = 2131362256;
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

    public static final int dialog_loading_view = 2131362278;
    public static final int dialog_neg_button = 2131362279;
    public static final int dialog_pos_button = 2131362280;
    public static final int dialog_title = 2131362281;
    public static final int dimensions = 2131362282;
    public static final int direct = 2131362283;
    public static final int disableHome = 2131362284;
    public static final int disjoint = 2131362288;
    public static final int disposable = 2131362289;

    public static final int download_confirm_close = 2131362292;
    public static final int download_confirm_confirm = 2131362293;
    public static final int download_confirm_content = 2131362294;

    public static final int download_confirm_holder = 2131362295;

    public static final int download_confirm_progress_bar = 2131362296;
    public static final int download_confirm_reload_button = 2131362297;

    public static final int download_confirm_root = 2131362298;

    public static final int download_pop_advertiser = 2131362299;

    public static final int download_pop_app_list = 2131362300;

    public static final int download_pop_app_privacy = 2131362301;

    public static final int download_pop_button = 2131362302;

    public static final int download_pop_close = 2131362303;

    public static final int download_pop_icon = 2131362304;

    public static final int download_pop_title = 2131362305;

    public static final int download_pop_version = 2131362306;
    public static final int download_success_size = 2131362307;
    public static final int dragAnticlockwise = 2131362309;
    public static final int dragClockwise = 2131362310;
    public static final int dragDown = 2131362311;
    public static final int dragEnd = 2131362312;
    public static final int dragLeft = 2131362313;
    public static final int dragRight = 2131362314;
    public static final int dragStart = 2131362315;
    public static final int dragUp = 2131362316;
    public static final int drag_layout = 2131362318;
    public static final int drop = 2131362323;
    public static final int dropdown_menu = 2131362324;
    public static final int easeIn = 2131362326;
    public static final int easeInOut = 2131362327;
    public static final int easeOut = 2131362328;
    public static final int east = 2131362329;
    public static final int editCode = 2131362330;
    public static final int edit_item_iv = 2131362334;
    public static final int edit_query = 2131362335;

    /**
     * Distinct from edit_query (2131362335) two values below; 2131362336 belongs to no field here.
     */
    public static final int edit_text = 2131362337;
    public static final int elastic = 2131362338;
    public static final int empty_view_button = 2131362344;
    public static final int empty_view_detail = 2131362345;
    public static final int empty_view_loading = 2131362346;

    public static final int empty_view_title = 2131362347;
    public static final int enable = 2131362348;

    public static final int enable_service_text = 2131362349;
    public static final int end = 2131362350;
    public static final int endToStart = 2131362351;
    public static final int end_padder = 2131362352;

    public static final int exception_layout = 2131362363;
    public static final int exo_ad_overlay = 2131362365;
    public static final int exo_artwork = 2131362366;
    /**
     * The exo_ ids have many gaps, e.g. exo_artwork 2131362366 then exo_buffering 2131362370, so
     * they cannot be walked by adding one.
     */
    public static final int exo_buffering = 2131362370;

    public static final int exo_content_frame = 2131362373;

    public static final int exo_controller = 2131362374;

    public static final int exo_controller_placeholder = 2131362375;

    public static final int exo_duration = 2131362377;

    public static final int exo_error_message = 2131362378;

    public static final int exo_ffwd = 2131362381;
    public static final int exo_next = 2131362388;
    public static final int exo_overlay = 2131362391;
    public static final int exo_pause = 2131362392;
    public static final int exo_play = 2131362393;
    public static final int exo_position = 2131362396;
    public static final int exo_prev = 2131362397;
    public static final int exo_progress = 2131362398;
    public static final int exo_progress_placeholder = 2131362399;
    public static final int exo_repeat_toggle = 2131362400;
    public static final int exo_rew = 2131362401;
    public static final int exo_shuffle = 2131362405;
    public static final int exo_shutter = 2131362406;
    public static final int exo_subtitles = 2131362409;
    public static final int exo_track_selection_view = 2131362412;
    public static final int exo_vr = 2131362413;
    public static final int expand_activities_button = 2131362414;
    public static final int expanded_menu = 2131362415;

    public static final int fad_view = 2131362419;
    public static final int fade = 2131362420;

    public static final int fb_login_layout = 2131362426;
    public static final int fill = 2131362427;
    public static final int filled = 2131362434;
    public static final int filterList = 2131362435;
    public static final int fit = 2131362448;
    public static final int fixed = 2131362455;
    public static final int fixed_height = 2131362456;
    public static final int fixed_width = 2131362457;
    public static final int fl_bucket_container = 2131362467;
    public static final int fl_check_view = 2131362469;

    public static final int fl_container = 2131362472;

    public static final int fl_content = 2131362473;

    public static final int fl_cover_view = 2131362474;
    public static final int fl_crop_view = 2131362475;
    public static final int fl_icon_container = 2131362480;

    public static final int fl_native_ad_container = 2131362484;
    public static final int fl_native_mediaview = 2131362485;

    public static final int fl_permission_hint = 2131362487;

    public static final int fl_play_control = 2131362488;

    public static final int fl_resource_container = 2131362491;

    public static final int fl_root_view = 2131362496;

    public static final int fl_top_indicate_container = 2131362509;
    public static final int flip = 2131362518;
    public static final int floating = 2131362520;
    public static final int font_view = 2131362526;
    public static final int forever = 2131362527;

    public static final int fragment_container = 2131362528;

    public static final int fragment_container_view_tag = 2131362529;
    public static final int frame_container = 2131362530;
    public static final int frame_layout = 2131362533;
    public static final int frost = 2131362534;
    /**
     * Blank final set to 2131362539 in the static initializer, between frost (2131362534) and
     * get_code (2131362542). Unlike its literal neighbours, its value is read from this class when
     * the code runs, not copied into the reader.
     */
    public static final int fv_ad_view;
    public static final int get_code = 2131362542;
    public static final int ghost_view = 2131362543;
    public static final int ghost_view_holder = 2131362544;

    public static final int glide_custom_view_target_tag = 2131362549;
    public static final int gone = 2131362550;
    public static final int gridLayout = 2131362556;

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
    public static final int groups = 2131362572;
    public static final int guide_banner = 2131362574;

    public static final int guide_dialog_content = 2131362577;
    public static final int guideline = 2131362585;
    public static final int hardware = 2131362588;
    public static final int header_title = 2131362593;
    public static final int heading = 2131362594;
    /**
     * home and homeAsUp are one apart (2131362597, 2131362598) because home is a prefix of
     * homeAsUp and the shorter name sorts first.
     */
    public static final int home = 2131362597;
    public static final int homeAsUp = 2131362598;
    public static final int honorRequest = 2131362599;
    public static final int horizontal = 2131362604;
    public static final int horizontal_only = 2131362605;

    public static final int hulk_inter_ad = 2131362608;

    public static final int hulk_native_ad = 2131362609;
    public static final int icon = 2131362610;
    public static final int icon_group = 2131362613;
    public static final int icon_source_layout = 2131362615;
    public static final int ifRoom = 2131362620;
    public static final int ignore = 2131362621;
    public static final int ignoreRequest = 2131362622;

    public static final int im_hand_view = 2131362623;
    public static final int image = 2131362624;
    /**
     * imageView (2131362625) and image_view (2131362635) are separate ids; the camel-case one
     * sorts first since 'V' (86) is below '_' (95).
     */
    public static final int imageView = 2131362625;

    public static final int imageView_icon = 2131362626;
    public static final int imageView_mediaview_banner = 2131362627;
    /**
     * Ten above imageView; imageView_icon and imageView_mediaview_banner sit between them.
     */
    public static final int image_view = 2131362635;
    public static final int image_view_crop = 2131362636;

    public static final int imgRichpushBtnBack = 2131362638;
    public static final int imgView = 2131362639;

    public static final int img_back = 2131362640;

    public static final int img_close = 2131362642;

    public static final int img_close_btn = 2131362643;

    public static final int img_download_flag = 2131362644;

    public static final int img_icon = 2131362645;

    public static final int img_icon_hide = 2131362646;

    public static final int img_item_icon = 2131362647;

    public static final int img_position_key = 2131362648;

    public static final int img_pro_icon = 2131362649;
    public static final int img_save = 2131362650;
    public static final int img_select = 2131362651;
    public static final int img_sms_header = 2131362652;

    public static final int img_tag_key = 2131362653;

    public static final int img_title = 2131362655;
    public static final int immediateStop = 2131362656;

    public static final int immersion_fits_layout_overlap = 2131362657;
    public static final int immersion_navigation_bar_view = 2131362658;
    public static final int immersion_status_bar_view = 2131362659;
    public static final int included = 2131362660;
    public static final int incompressible = 2131362661;
    public static final int indicatorInside = 2131362663;
    public static final int info = 2131362666;
    public static final int input_code = 2131362668;
    public static final int input_phone = 2131362669;

    public static final int interstitial_close = 2131362670;

    public static final int interstitial_main_image = 2131362671;
    public static final int invisible = 2131362672;
    public static final int inward = 2131362673;
    public static final int italic = 2131362674;

    public static final int item_root = 2131362679;

    public static final int item_touch_helper_previous_elevation = 2131362680;

    public static final int iv_ad_video = 2131362710;

    public static final int iv_album_cover = 2131362714;

    public static final int iv_alert_image_cancle = 2131362715;

    public static final int iv_alert_image_sure = 2131362716;
    public static final int iv_app_icon = 2131362718;
    public static final int iv_back = 2131362722;
    public static final int iv_bannerView = 2131362725;
    public static final int iv_cancel = 2131362737;
    public static final int iv_check_status = 2131362741;
    public static final int iv_close = 2131362743;
    public static final int iv_cover = 2131362759;
    public static final int iv_delete = 2131362763;
    public static final int iv_detail_back = 2131362765;
    public static final int iv_equity_bg = 2131362769;
    public static final int iv_finish = 2131362778;
    public static final int iv_gesture_hand_bg = 2131362781;
    public static final int iv_gesture_hand_bg2 = 2131362782;
    public static final int iv_icon = 2131362791;

    public static final int iv_icon_placeholder = 2131362793;

    public static final int iv_icon_select_view = 2131362794;
    public static final int iv_icon_status = 2131362795;

    public static final int iv_icon_view = 2131362796;
    public static final int iv_image = 2131362797;

    public static final int iv_indicate_bg = 2131362799;

    public static final int iv_indicate_title = 2131362800;
    public static final int iv_last_selected = 2131362803;
    public static final int iv_listitem_dislike = 2131362805;
    public static final int iv_listitem_dislike_layout = 2131362806;
    public static final int iv_listitem_express = 2131362807;
    public static final int iv_listitem_icon = 2131362808;
    public static final int iv_listitem_image = 2131362809;
    public static final int iv_listitem_image1 = 2131362810;
    public static final int iv_listitem_image2 = 2131362811;
    public static final int iv_listitem_image3 = 2131362812;
    public static final int iv_listitem_video = 2131362813;
    public static final int iv_load_icon = 2131362814;
    public static final int iv_main = 2131362816;
    public static final int iv_native_icon = 2131362825;
    /**
     * Blank final set to 2131362827 in the static initializer, between iv_native_icon (2131362825)
     * and iv_origin_view (2131362833), and not usable as a case label.
     */
    public static final int iv_need_buy_tip;
    /**
     * The value 2131362828 and up to 2131362832 belong to no field here, so iv_need_buy_tip and
     * this id are not neighbours in number.
     */
    public static final int iv_origin_view = 2131362833;
    public static final int iv_play_btn = 2131362843;
    public static final int iv_privacy_back = 2131362854;
    public static final int iv_right = 2131362864;

    public static final int iv_tab_icon = 2131362893;

    public static final int iv_take_photo = 2131362895;
    public static final int iv_video_selected = 2131362922;

    public static final int jad_action = 2131362934;
    public static final int jad_banner_pointId = 2131362935;

    public static final int jad_close = 2131362936;
    public static final int jad_desc = 2131362937;

    public static final int jad_download = 2131362938;

    public static final int jad_download_size = 2131362939;

    public static final int jad_download_status = 2131362940;

    public static final int jad_download_success = 2131362941;

    public static final int jad_download_success_status = 2131362942;

    public static final int jad_download_text = 2131362943;
    public static final int jad_glide_custom_view_target_tag = 2131362944;

    public static final int jad_icon = 2131362945;

    public static final int jad_image = 2131362946;

    public static final int jad_logo = 2131362947;
    public static final int jad_native_insert_ad_img = 2131362948;

    public static final int jad_native_insert_ad_root = 2131362949;
    public static final int jad_root_view = 2131362950;
    public static final int jad_source = 2131362951;

    public static final int jad_splash_click_area_container = 2131362952;

    public static final int jad_splash_image = 2131362953;

    public static final int jad_splash_skip_btn = 2131362954;
    public static final int jad_src = 2131362955;
    public static final int jad_title = 2131362956;
    public static final int jad_toolbar_back = 2131362957;

    public static final int jad_toolbar_back_1 = 2131362958;

    public static final int jad_toolbar_title = 2131362959;
    public static final int jad_webView = 2131362960;
    public static final int join_btn = 2131362961;
    public static final int jumpToEnd = 2131362962;
    public static final int jumpToStart = 2131362963;

    public static final int ke_splash_container = 2131362964;

    /**
     * The ksad_ ids run from 2131362965 to 2131363477 largely without gaps, still in code-point
     * name order.
     */
    public static final int ksad_actionbar_black_style_h5 = 2131362965;
    public static final int ksad_activity_apk_info_area_native = 2131362966;
    public static final int ksad_ad_cover = 2131362967;

    public static final int ksad_ad_desc = 2131362968;

    public static final int ksad_ad_desc_layout = 2131362969;
    public static final int ksad_ad_dislike = 2131362970;
    public static final int ksad_ad_dislike_logo = 2131362971;
    public static final int ksad_ad_download_container = 2131362972;
    public static final int ksad_ad_h5_container = 2131362973;
    public static final int ksad_ad_image = 2131362974;
    public static final int ksad_ad_image_left = 2131362975;
    public static final int ksad_ad_image_mid = 2131362976;
    public static final int ksad_ad_image_right = 2131362977;
    public static final int ksad_ad_info = 2131362978;
    public static final int ksad_ad_interstitial_logo = 2131362979;

    public static final int ksad_ad_label_play_bar = 2131362980;
    public static final int ksad_ad_land_page_native = 2131362981;

    public static final int ksad_ad_light_convert_btn = 2131362982;
    public static final int ksad_ad_normal_container = 2131362983;

    public static final int ksad_ad_normal_convert_btn = 2131362984;
    public static final int ksad_ad_normal_des = 2131362985;
    public static final int ksad_ad_normal_logo = 2131362986;
    public static final int ksad_ad_normal_title = 2131362987;
    public static final int ksad_ad_title = 2131362988;
    public static final int ksad_app_ad_desc = 2131362989;
    public static final int ksad_app_container = 2131362990;
    public static final int ksad_app_desc = 2131362991;
    public static final int ksad_app_download = 2131362992;
    public static final int ksad_app_download_btn = 2131362993;
    public static final int ksad_app_download_count = 2131362994;
    public static final int ksad_app_icon = 2131362995;

    public static final int ksad_app_introduce = 2131362996;
    public static final int ksad_app_name = 2131362997;

    public static final int ksad_app_score = 2131362998;
    public static final int ksad_app_title = 2131362999;
    public static final int ksad_author_animator = 2131363000;
    public static final int ksad_author_animator2 = 2131363001;
    public static final int ksad_author_arrow_down = 2131363002;
    public static final int ksad_author_btn_follow = 2131363003;
    public static final int ksad_author_icon = 2131363004;
    public static final int ksad_author_icon_frame = 2131363005;
    public static final int ksad_author_icon_outer = 2131363006;

    public static final int ksad_auto_close_btn = 2131363007;
    public static final int ksad_auto_close_text = 2131363008;
    public static final int ksad_back_icon = 2131363009;

    public static final int ksad_blur_end_cover = 2131363010;

    public static final int ksad_blur_video_cover = 2131363011;

    public static final int ksad_card_ad_desc = 2131363012;
    public static final int ksad_card_app_close = 2131363013;
    public static final int ksad_card_app_container = 2131363014;
    public static final int ksad_card_app_desc = 2131363015;
    public static final int ksad_card_app_download_btn = 2131363016;
    public static final int ksad_card_app_download_count = 2131363017;
    public static final int ksad_card_app_icon = 2131363018;
    public static final int ksad_card_app_name = 2131363019;
    public static final int ksad_card_app_score = 2131363020;
    public static final int ksad_card_app_score_container = 2131363021;
    public static final int ksad_card_close = 2131363022;
    public static final int ksad_card_h5_container = 2131363023;
    public static final int ksad_card_h5_open_btn = 2131363024;
    public static final int ksad_card_logo = 2131363025;
    public static final int ksad_card_tips_root = 2131363026;
    public static final int ksad_card_tips_title = 2131363027;
    public static final int ksad_card_tips_view = 2131363028;
    /**
     * Separate from center (2131362109) and CENTER (2131361798).
     */
    public static final int ksad_center = 2131363029;
    public static final int ksad_click_mask = 2131363030;
    public static final int ksad_close_btn = 2131363031;
    public static final int ksad_compliance_view = 2131363032;
    public static final int ksad_container = 2131363033;
    public static final int ksad_continue_btn = 2131363034;
    public static final int ksad_coupon_dialog_bg = 2131363035;
    public static final int ksad_coupon_dialog_btn_action = 2131363036;
    public static final int ksad_coupon_dialog_card = 2131363037;
    public static final int ksad_coupon_dialog_content = 2131363038;
    public static final int ksad_coupon_dialog_desc = 2131363039;
    public static final int ksad_coupon_dialog_title = 2131363040;
    public static final int ksad_data_flow_container = 2131363041;
    public static final int ksad_data_flow_play_btn = 2131363042;
    public static final int ksad_data_flow_play_tip = 2131363043;
    public static final int ksad_detail_call_btn = 2131363044;
    public static final int ksad_detail_close_btn = 2131363045;
    public static final int ksad_detail_reward_deep_task_view = 2131363046;
    public static final int ksad_detail_reward_deep_task_view_playend = 2131363047;
    public static final int ksad_detail_reward_icon = 2131363048;

    public static final int ksad_download_bar = 2131363049;
    public static final int ksad_download_bar_cover = 2131363050;
    public static final int ksad_download_container = 2131363051;
    public static final int ksad_download_control_bg_image = 2131363052;
    public static final int ksad_download_control_btn = 2131363053;
    public static final int ksad_download_control_view = 2131363054;
    public static final int ksad_download_icon = 2131363055;
    public static final int ksad_download_install = 2131363056;
    public static final int ksad_download_name = 2131363057;
    public static final int ksad_download_percent_num = 2131363058;
    public static final int ksad_download_progress = 2131363059;
    public static final int ksad_download_progress_cover = 2131363060;
    public static final int ksad_download_size = 2131363061;
    public static final int ksad_download_status = 2131363062;

    public static final int ksad_download_tips_web_card_webView = 2131363063;

    public static final int ksad_download_title_view = 2131363064;
    public static final int ksad_draw_h5_logo = 2131363065;
    public static final int ksad_draw_tailframe_logo = 2131363066;
    public static final int ksad_end_close_btn = 2131363067;
    public static final int ksad_end_left_call_btn = 2131363068;
    public static final int ksad_end_reward_icon = 2131363069;
    public static final int ksad_end_reward_icon_layout = 2131363070;
    public static final int ksad_end_right_call_btn = 2131363071;
    public static final int ksad_exit_intercept_content = 2131363072;
    public static final int ksad_exit_intercept_content_layout = 2131363073;
    public static final int ksad_exit_intercept_dialog_layout = 2131363074;
    public static final int ksad_fans_count = 2131363075;
    public static final int ksad_feed_ad_label = 2131363076;
    public static final int ksad_feed_logo = 2131363077;
    public static final int ksad_feed_video_container = 2131363078;
    public static final int ksad_foreground_cover = 2131363079;
    public static final int ksad_h5_ad_desc = 2131363080;

    public static final int ksad_h5_container = 2131363081;
    public static final int ksad_h5_desc = 2131363082;
    public static final int ksad_h5_open = 2131363083;
    public static final int ksad_h5_open_btn = 2131363084;
    public static final int ksad_h5_open_cover = 2131363085;
    public static final int ksad_hand = 2131363086;
    public static final int ksad_image_container = 2131363087;

    public static final int ksad_info_container = 2131363088;

    public static final int ksad_inside_circle = 2131363089;
    public static final int ksad_install_cancel = 2131363090;

    public static final int ksad_install_tips_close = 2131363091;

    public static final int ksad_install_tips_content = 2131363092;

    public static final int ksad_install_tips_icon = 2131363093;

    public static final int ksad_install_tips_install = 2131363094;

    public static final int ksad_install_tv = 2131363095;
    public static final int ksad_interactive_landing_page_container = 2131363096;
    public static final int ksad_interstitial_auto_close = 2131363097;
    public static final int ksad_interstitial_close_outer = 2131363098;
    public static final int ksad_interstitial_count_down = 2131363099;

    public static final int ksad_interstitial_desc = 2131363100;

    public static final int ksad_interstitial_download_btn = 2131363101;

    public static final int ksad_interstitial_full_bg = 2131363102;
    public static final int ksad_interstitial_intercept_app_icon = 2131363103;
    public static final int ksad_interstitial_intercept_app_title = 2131363104;
    public static final int ksad_interstitial_intercept_dialog_btn_continue = 2131363105;
    public static final int ksad_interstitial_intercept_dialog_btn_deny = 2131363106;
    public static final int ksad_interstitial_intercept_dialog_desc = 2131363107;
    public static final int ksad_interstitial_intercept_dialog_detail = 2131363108;

    public static final int ksad_interstitial_logo = 2131363109;
    public static final int ksad_interstitial_mute = 2131363110;
    public static final int ksad_interstitial_name = 2131363111;
    public static final int ksad_interstitial_native = 2131363112;
    public static final int ksad_interstitial_native_container = 2131363113;
    public static final int ksad_interstitial_native_video_container = 2131363114;
    public static final int ksad_interstitial_play_end = 2131363115;
    public static final int ksad_interstitial_playable_timer = 2131363116;
    public static final int ksad_interstitial_playing = 2131363117;
    public static final int ksad_interstitial_tail_frame = 2131363118;
    public static final int ksad_interstitial_toast_container = 2131363119;
    public static final int ksad_interstitial_video_blur = 2131363120;
    public static final int ksad_js_bottom = 2131363121;
    public static final int ksad_js_middle = 2131363122;
    public static final int ksad_js_slide_black = 2131363123;
    public static final int ksad_js_top = 2131363124;
    public static final int ksad_kwad_titlebar = 2131363125;
    public static final int ksad_kwad_titlebar_title = 2131363126;
    public static final int ksad_kwad_web_navi_back = 2131363127;
    public static final int ksad_kwad_web_navi_close = 2131363128;
    public static final int ksad_kwad_web_title_bar = 2131363129;
    public static final int ksad_land_page_logo = 2131363130;

    public static final int ksad_landing_page_container = 2131363131;
    public static final int ksad_landing_page_root = 2131363132;
    public static final int ksad_landing_page_webview = 2131363133;
    public static final int ksad_left_slide = 2131363134;

    public static final int ksad_live_subscribe_dialog_btn_close = 2131363135;

    public static final int ksad_live_subscribe_dialog_btn_continue = 2131363136;

    public static final int ksad_live_subscribe_dialog_btn_deny = 2131363137;

    public static final int ksad_live_subscribe_dialog_content = 2131363138;

    public static final int ksad_live_subscribe_dialog_icon = 2131363139;

    public static final int ksad_live_subscribe_dialog_title = 2131363140;

    public static final int ksad_live_subscribe_dialog_vide_detail = 2131363141;

    public static final int ksad_live_subscribe_end_btn_close = 2131363142;

    public static final int ksad_live_subscribe_end_btn_detail = 2131363143;

    public static final int ksad_live_subscribe_end_btn_subscribe = 2131363144;

    public static final int ksad_live_subscribe_end_icon = 2131363145;

    public static final int ksad_live_subscribe_end_root = 2131363146;

    public static final int ksad_live_subscribe_end_start_time = 2131363147;

    public static final int ksad_live_subscribe_end_subscribe_count = 2131363148;

    public static final int ksad_live_subscribe_end_title = 2131363149;
    public static final int ksad_logo_container = 2131363150;
    public static final int ksad_logo_icon = 2131363151;
    public static final int ksad_logo_text = 2131363152;
    public static final int ksad_message_toast_txt = 2131363153;

    public static final int ksad_middle_end_card = 2131363154;

    public static final int ksad_middle_end_card_webview_container = 2131363155;

    public static final int ksad_multi_ad_container = 2131363156;
    public static final int ksad_multi_ad_indicator = 2131363157;

    public static final int ksad_no_title_common_content_layout = 2131363158;
    public static final int ksad_no_title_common_content_text = 2131363159;

    public static final int ksad_no_title_common_dialog_layout = 2131363160;

    public static final int ksad_no_title_common_negative_btn = 2131363161;
    public static final int ksad_no_title_common_positive_btn = 2131363162;
    public static final int ksad_normal_text = 2131363163;
    public static final int ksad_outside_circle = 2131363164;
    public static final int ksad_play_again_btn_action = 2131363165;
    public static final int ksad_play_again_btn_exit = 2131363166;

    public static final int ksad_play_again_card = 2131363167;

    public static final int ksad_play_again_content = 2131363168;
    public static final int ksad_play_again_end_btn_action = 2131363169;
    public static final int ksad_play_again_end_btn_download = 2131363170;

    public static final int ksad_play_again_end_card = 2131363171;

    public static final int ksad_play_again_end_count = 2131363172;

    public static final int ksad_play_again_end_desc = 2131363173;

    public static final int ksad_play_again_end_icon = 2131363174;

    public static final int ksad_play_again_end_logo = 2131363175;

    public static final int ksad_play_again_end_root = 2131363176;

    public static final int ksad_play_again_end_score = 2131363177;

    public static final int ksad_play_again_end_title = 2131363178;

    public static final int ksad_play_again_web_card_container = 2131363179;
    public static final int ksad_play_detail_top_toolbar = 2131363180;
    public static final int ksad_play_end_top_toolbar = 2131363181;
    public static final int ksad_play_end_web_card_container = 2131363182;
    public static final int ksad_play_right_area = 2131363183;
    public static final int ksad_play_right_area_bg_img = 2131363184;
    public static final int ksad_play_right_area_container = 2131363185;

    public static final int ksad_play_web_card_webView = 2131363186;

    public static final int ksad_playabale_end_blur_img = 2131363187;
    public static final int ksad_playabale_end_btn_action = 2131363188;
    public static final int ksad_playabale_end_btn_container = 2131363189;
    public static final int ksad_playabale_end_card = 2131363190;
    public static final int ksad_playabale_end_content = 2131363191;
    public static final int ksad_playabale_end_desc = 2131363192;
    public static final int ksad_playabale_end_icon = 2131363193;
    public static final int ksad_playabale_end_title = 2131363194;

    public static final int ksad_playabale_logo = 2131363195;
    public static final int ksad_playabale_middle_divider = 2131363196;
    public static final int ksad_playabale_try = 2131363197;
    public static final int ksad_playabel_pre_tips_icon = 2131363198;
    public static final int ksad_playabel_pre_tips_text = 2131363199;
    public static final int ksad_playable_activity_root = 2131363200;
    public static final int ksad_playable_end_stub = 2131363201;
    public static final int ksad_playable_end_tags = 2131363202;
    public static final int ksad_playable_pre_tips_root = 2131363203;
    public static final int ksad_playable_pre_tips_stub = 2131363204;
    public static final int ksad_playable_webview = 2131363205;
    public static final int ksad_playend_native_container = 2131363206;
    public static final int ksad_playend_native_jinniu = 2131363207;
    public static final int ksad_playend_native_play_again = 2131363208;
    public static final int ksad_preload_container = 2131363209;
    public static final int ksad_product_price = 2131363210;

    public static final int ksad_progress_bar = 2131363211;
    public static final int ksad_progress_bg = 2131363212;
    public static final int ksad_recycler_container = 2131363213;
    public static final int ksad_recycler_view = 2131363214;
    public static final int ksad_reflux_app_desc = 2131363215;
    public static final int ksad_reflux_app_download_btn = 2131363216;
    public static final int ksad_reflux_app_icon = 2131363217;
    public static final int ksad_reflux_app_name = 2131363218;
    public static final int ksad_reflux_back = 2131363219;
    public static final int ksad_reflux_card_blur = 2131363220;
    public static final int ksad_reflux_card_divider = 2131363221;
    public static final int ksad_reflux_card_img = 2131363222;
    public static final int ksad_reflux_card_logo = 2131363223;
    public static final int ksad_reflux_card_title = 2131363224;
    public static final int ksad_reflux_card_title_compliance = 2131363225;
    public static final int ksad_reflux_close = 2131363226;

    public static final int ksad_reflux_content = 2131363227;
    public static final int ksad_reflux_native = 2131363228;
    public static final int ksad_reflux_native_list = 2131363229;

    public static final int ksad_reflux_recommend = 2131363230;
    public static final int ksad_reflux_title = 2131363231;
    public static final int ksad_reflux_title_bar = 2131363232;
    public static final int ksad_reflux_webview = 2131363233;

    public static final int ksad_reward_apk_info_card_h5 = 2131363234;

    public static final int ksad_reward_apk_info_card_native_container = 2131363235;
    public static final int ksad_reward_apk_info_card_root = 2131363236;

    public static final int ksad_reward_apk_info_desc = 2131363237;

    public static final int ksad_reward_apk_info_desc_2 = 2131363238;

    public static final int ksad_reward_apk_info_icon = 2131363239;

    public static final int ksad_reward_apk_info_install_action = 2131363240;
    public static final int ksad_reward_apk_info_install_container = 2131363241;

    public static final int ksad_reward_apk_info_install_start = 2131363242;
    public static final int ksad_reward_apk_info_name = 2131363243;
    public static final int ksad_reward_apk_info_score = 2131363244;
    public static final int ksad_reward_apk_info_stub = 2131363245;
    public static final int ksad_reward_apk_info_tags = 2131363246;
    public static final int ksad_reward_app_download_btn = 2131363247;
    public static final int ksad_reward_btn_for_live_cover = 2131363248;
    public static final int ksad_reward_close_extend_dialog_btn_continue = 2131363249;

    public static final int ksad_reward_close_extend_dialog_btn_deny = 2131363250;

    public static final int ksad_reward_close_extend_dialog_gift = 2131363251;

    public static final int ksad_reward_close_extend_dialog_play_time_tips = 2131363252;

    public static final int ksad_reward_deep_task_count_down = 2131363253;

    public static final int ksad_reward_deep_task_count_down_playend = 2131363254;
    public static final int ksad_reward_deep_task_sound_switch = 2131363255;
    public static final int ksad_reward_jinniu_btn_buy = 2131363256;
    public static final int ksad_reward_jinniu_card = 2131363257;
    public static final int ksad_reward_jinniu_coupon = 2131363258;
    public static final int ksad_reward_jinniu_coupon_layout = 2131363259;
    public static final int ksad_reward_jinniu_coupon_prefix = 2131363260;
    public static final int ksad_reward_jinniu_desc = 2131363261;
    public static final int ksad_reward_jinniu_dialog_btn_close = 2131363262;
    public static final int ksad_reward_jinniu_dialog_btn_continue = 2131363263;
    public static final int ksad_reward_jinniu_dialog_btn_deny = 2131363264;
    public static final int ksad_reward_jinniu_dialog_desc = 2131363265;
    public static final int ksad_reward_jinniu_dialog_detail = 2131363266;
    public static final int ksad_reward_jinniu_dialog_icon = 2131363267;
    public static final int ksad_reward_jinniu_dialog_play_time_tips = 2131363268;
    public static final int ksad_reward_jinniu_dialog_title = 2131363269;
    public static final int ksad_reward_jinniu_end_btn_buy = 2131363270;
    public static final int ksad_reward_jinniu_end_btn_vide_detail = 2131363271;
    public static final int ksad_reward_jinniu_end_card = 2131363272;
    public static final int ksad_reward_jinniu_end_card_root = 2131363273;
    public static final int ksad_reward_jinniu_end_desc = 2131363274;
    public static final int ksad_reward_jinniu_end_icon = 2131363275;
    public static final int ksad_reward_jinniu_end_price = 2131363276;
    public static final int ksad_reward_jinniu_end_title = 2131363277;
    public static final int ksad_reward_jinniu_icon = 2131363278;
    public static final int ksad_reward_jinniu_light_sweep = 2131363279;
    public static final int ksad_reward_jinniu_price = 2131363280;
    public static final int ksad_reward_jinniu_price_layout = 2131363281;
    public static final int ksad_reward_jinniu_right_label = 2131363282;
    public static final int ksad_reward_jinniu_root = 2131363283;
    public static final int ksad_reward_jinniu_text_area = 2131363284;
    public static final int ksad_reward_jinniu_title = 2131363285;
    public static final int ksad_reward_land_page_open_colon = 2131363286;
    public static final int ksad_reward_land_page_open_desc = 2131363287;
    public static final int ksad_reward_land_page_open_minute = 2131363288;
    public static final int ksad_reward_land_page_open_second = 2131363289;
    public static final int ksad_reward_land_page_open_tip = 2131363290;
    public static final int ksad_reward_live_subscribe_badge = 2131363291;
    public static final int ksad_reward_live_subscribe_btn_follow = 2131363292;
    public static final int ksad_reward_live_subscribe_count = 2131363293;
    public static final int ksad_reward_live_subscribe_desc = 2131363294;
    public static final int ksad_reward_live_subscribe_follower_area = 2131363295;
    public static final int ksad_reward_live_subscribe_follower_icon1 = 2131363296;
    public static final int ksad_reward_live_subscribe_follower_icon2 = 2131363297;
    public static final int ksad_reward_live_subscribe_follower_icon3 = 2131363298;
    public static final int ksad_reward_live_subscribe_icon = 2131363299;
    public static final int ksad_reward_live_subscribe_kwai_logo = 2131363300;
    public static final int ksad_reward_live_subscribe_name = 2131363301;
    public static final int ksad_reward_live_subscribe_right = 2131363302;
    public static final int ksad_reward_live_subscribe_root = 2131363303;
    public static final int ksad_reward_live_subscribe_stub = 2131363304;
    public static final int ksad_reward_mini_card_close = 2131363305;
    public static final int ksad_reward_order_btn_buy = 2131363306;
    public static final int ksad_reward_order_card = 2131363307;
    public static final int ksad_reward_order_coupon = 2131363308;
    public static final int ksad_reward_order_coupon_list = 2131363309;
    public static final int ksad_reward_order_dialog_btn_close = 2131363310;
    public static final int ksad_reward_order_dialog_btn_deny = 2131363311;
    public static final int ksad_reward_order_dialog_btn_view_detail = 2131363312;
    public static final int ksad_reward_order_dialog_desc = 2131363313;
    public static final int ksad_reward_order_dialog_icon = 2131363314;
    public static final int ksad_reward_order_end_btn_buy = 2131363315;
    public static final int ksad_reward_order_end_btn_close = 2131363316;
    public static final int ksad_reward_order_end_card = 2131363317;
    public static final int ksad_reward_order_end_card_root = 2131363318;
    public static final int ksad_reward_order_end_desc = 2131363319;
    public static final int ksad_reward_order_end_icon = 2131363320;
    public static final int ksad_reward_order_end_price = 2131363321;
    public static final int ksad_reward_order_end_title = 2131363322;
    public static final int ksad_reward_order_icon = 2131363323;
    public static final int ksad_reward_order_kwai_logo = 2131363324;
    public static final int ksad_reward_order_price = 2131363325;
    public static final int ksad_reward_order_root = 2131363326;
    public static final int ksad_reward_order_text_area = 2131363327;
    public static final int ksad_reward_order_title = 2131363328;
    public static final int ksad_reward_playable_action = 2131363329;

    public static final int ksad_reward_playable_card_root = 2131363330;
    public static final int ksad_reward_playable_card_stub = 2131363331;

    public static final int ksad_reward_playable_desc = 2131363332;

    public static final int ksad_reward_playable_desc2 = 2131363333;
    public static final int ksad_reward_playable_icon = 2131363334;
    public static final int ksad_reward_playable_install_container = 2131363335;

    public static final int ksad_reward_playable_install_try = 2131363336;
    public static final int ksad_reward_playable_logo = 2131363337;
    public static final int ksad_reward_playable_middle_divider = 2131363338;
    public static final int ksad_reward_playable_name = 2131363339;
    public static final int ksad_reward_playable_tags = 2131363340;
    public static final int ksad_reward_preview_skip_time = 2131363341;

    public static final int ksad_reward_reflux = 2131363342;
    public static final int ksad_reward_right_arrow = 2131363343;
    public static final int ksad_reward_task_dialog_abandon = 2131363344;
    public static final int ksad_reward_task_dialog_continue = 2131363345;
    public static final int ksad_reward_task_dialog_icon = 2131363346;
    public static final int ksad_reward_task_dialog_steps = 2131363347;
    public static final int ksad_reward_task_dialog_title = 2131363348;
    public static final int ksad_reward_task_step_item_icon = 2131363349;
    public static final int ksad_reward_task_step_item_icon_text = 2131363350;
    public static final int ksad_reward_task_step_item_text = 2131363351;
    public static final int ksad_reward_text_aera = 2131363352;

    public static final int ksad_reward_time_close_dialog_btn_continue = 2131363353;

    public static final int ksad_reward_time_close_dialog_btn_deny = 2131363354;

    public static final int ksad_reward_time_close_dialog_desc = 2131363355;

    public static final int ksad_reward_time_close_dialog_detail = 2131363356;

    public static final int ksad_reward_time_close_dialog_icon = 2131363357;

    public static final int ksad_reward_time_close_dialog_play_time_tips = 2131363358;

    public static final int ksad_reward_time_close_dialog_title = 2131363359;

    public static final int ksad_right_area_webview = 2131363360;

    public static final int ksad_right_area_webview_container = 2131363361;
    public static final int ksad_right_close = 2131363362;
    public static final int ksad_right_slide = 2131363363;
    public static final int ksad_root_container = 2131363364;
    public static final int ksad_rotate_action = 2131363365;
    public static final int ksad_rotate_layout = 2131363366;
    public static final int ksad_rotate_text = 2131363367;
    public static final int ksad_rotate_view = 2131363368;
    public static final int ksad_score_fifth = 2131363369;
    public static final int ksad_score_fourth = 2131363370;
    public static final int ksad_shake_action = 2131363371;
    public static final int ksad_shake_center_circle_area = 2131363372;
    public static final int ksad_shake_center_circle_area_bg = 2131363373;
    public static final int ksad_shake_center_icon = 2131363374;

    public static final int ksad_shake_center_root = 2131363375;
    public static final int ksad_shake_center_sub_title = 2131363376;
    public static final int ksad_shake_center_title = 2131363377;
    public static final int ksad_shake_layout = 2131363378;
    public static final int ksad_shake_text = 2131363379;
    public static final int ksad_shake_tips_label = 2131363380;
    public static final int ksad_shake_view = 2131363381;
    public static final int ksad_skip_icon = 2131363382;
    public static final int ksad_skip_view_area = 2131363383;
    public static final int ksad_skip_view_divider = 2131363384;
    public static final int ksad_skip_view_skip = 2131363385;
    public static final int ksad_skip_view_timer = 2131363386;
    public static final int ksad_slide_layout = 2131363387;
    public static final int ksad_space = 2131363388;

    public static final int ksad_splash_actionbar_full_screen = 2131363389;
    public static final int ksad_splash_actionbar_native = 2131363390;
    public static final int ksad_splash_actionbar_native_root = 2131363391;
    public static final int ksad_splash_actionbar_native_stub = 2131363392;
    public static final int ksad_splash_actionbar_text = 2131363393;
    public static final int ksad_splash_background = 2131363394;
    public static final int ksad_splash_circle_skip_view = 2131363395;
    public static final int ksad_splash_close_btn = 2131363396;
    public static final int ksad_splash_foreground = 2131363397;
    public static final int ksad_splash_frame = 2131363398;
    public static final int ksad_splash_logo_container = 2131363399;
    public static final int ksad_splash_preload_tips = 2131363400;
    public static final int ksad_splash_root_container = 2131363401;
    public static final int ksad_splash_skip_view = 2131363402;
    public static final int ksad_splash_slideTouchView = 2131363403;
    public static final int ksad_splash_slideView = 2131363404;
    public static final int ksad_splash_slide_actiontext = 2131363405;
    public static final int ksad_splash_slide_title = 2131363406;
    public static final int ksad_splash_sound = 2131363407;
    public static final int ksad_splash_texture = 2131363408;
    public static final int ksad_splash_v_plus = 2131363409;
    public static final int ksad_splash_video_player = 2131363410;
    public static final int ksad_splash_web_card_webView = 2131363411;
    public static final int ksad_status_tv = 2131363412;

    public static final int ksad_tf_h5_ad_desc = 2131363413;
    public static final int ksad_tf_h5_open_btn = 2131363414;
    public static final int ksad_title = 2131363415;
    public static final int ksad_tk_dialog_container = 2131363416;
    public static final int ksad_tk_view = 2131363417;
    public static final int ksad_toast_view = 2131363418;
    public static final int ksad_top_left = 2131363419;
    public static final int ksad_top_toolbar_close_tip = 2131363420;

    public static final int ksad_total_count_down_text = 2131363421;
    public static final int ksad_video_app_tail_frame = 2131363422;

    public static final int ksad_video_blur_bg = 2131363423;

    public static final int ksad_video_complete_app_container = 2131363424;
    public static final int ksad_video_complete_app_icon = 2131363425;
    public static final int ksad_video_complete_h5_container = 2131363426;
    public static final int ksad_video_container = 2131363427;

    public static final int ksad_video_control_button = 2131363428;
    public static final int ksad_video_control_container = 2131363429;
    public static final int ksad_video_control_fullscreen = 2131363430;
    public static final int ksad_video_control_fullscreen_container = 2131363431;
    public static final int ksad_video_control_fullscreen_title = 2131363432;
    public static final int ksad_video_control_play_button = 2131363433;
    public static final int ksad_video_control_play_duration = 2131363434;
    public static final int ksad_video_control_play_status = 2131363435;
    public static final int ksad_video_control_play_total = 2131363436;
    public static final int ksad_video_count_down = 2131363437;
    public static final int ksad_video_cover = 2131363438;
    public static final int ksad_video_cover_image = 2131363439;
    public static final int ksad_video_error_container = 2131363440;
    public static final int ksad_video_fail_tip = 2131363441;
    public static final int ksad_video_first_frame = 2131363442;
    public static final int ksad_video_first_frame_container = 2131363443;
    public static final int ksad_video_h5_tail_frame = 2131363444;
    public static final int ksad_video_network_unavailable = 2131363445;
    public static final int ksad_video_play_bar_app_landscape = 2131363446;
    public static final int ksad_video_play_bar_app_portrait = 2131363447;
    public static final int ksad_video_play_bar_app_portrait_for_live = 2131363448;
    public static final int ksad_video_play_bar_h5 = 2131363449;
    public static final int ksad_video_player = 2131363450;
    public static final int ksad_video_progress = 2131363451;
    public static final int ksad_video_root_container = 2131363452;
    public static final int ksad_video_sound_switch = 2131363453;
    public static final int ksad_video_tail_frame = 2131363454;
    public static final int ksad_video_tail_frame_container = 2131363455;
    public static final int ksad_video_text_below = 2131363456;
    public static final int ksad_video_tf_logo = 2131363457;
    public static final int ksad_video_thumb_container = 2131363458;
    public static final int ksad_video_thumb_image = 2131363459;
    public static final int ksad_video_thumb_img = 2131363460;
    public static final int ksad_video_thumb_left = 2131363461;
    public static final int ksad_video_thumb_mid = 2131363462;
    public static final int ksad_video_thumb_right = 2131363463;

    /**
     * ksad_video_webView (2131363464) and ksad_video_webview (2131363465) differ only in the case
     * of one letter; the uppercase 'V' sorts first, so the two are separate ids one apart.
     */
    public static final int ksad_video_webView = 2131363464;
    /**
     * Lowercase twin of ksad_video_webView; a lookup with the wrong case gets the other number.
     */
    public static final int ksad_video_webview = 2131363465;
    public static final int ksad_web_card_container = 2131363466;
    public static final int ksad_web_card_frame = 2131363467;
    public static final int ksad_web_card_webView = 2131363468;

    public static final int ksad_web_close_btn = 2131363469;
    public static final int ksad_web_download_container = 2131363470;
    public static final int ksad_web_download_progress = 2131363471;
    public static final int ksad_web_exit_intercept_negative_btn = 2131363472;
    public static final int ksad_web_exit_intercept_positive_btn = 2131363473;
    public static final int ksad_web_tip_bar = 2131363474;
    public static final int ksad_web_tip_bar_textview = 2131363475;
    public static final int ksad_web_tip_close_btn = 2131363476;
    public static final int ksad_web_video_seek_bar = 2131363477;
    public static final int la_loading_view = 2131363478;
    public static final int labelGroup = 2131363479;
    public static final int labeled = 2131363480;
    public static final int largeLabel = 2131363481;
    public static final int large_progress_bar = 2131363482;
    public static final int layout = 2131363486;
    public static final int layout_image_group = 2131363493;
    public static final int layout_no_record = 2131363496;
    public static final int layout_permission_list = 2131363497;
    public static final int layout_version_2 = 2131363507;

    /**
     * Separate from LEFT (2131361801); the lowercase name sorts with the other lowercase ones and
     * so has a much higher value.
     */
    public static final int left = 2131363508;
    public static final int leftToRight = 2131363509;
    public static final int left_center = 2131363511;
    public static final int left_circle = 2131363512;
    public static final int left_icon = 2131363513;
    public static final int left_layout = 2131363514;
    public static final int left_tag_text = 2131363515;
    public static final int like_anim_view = 2131363518;
    /**
     * Blank final set to 2131363519 in the static initializer, between like_anim_view (2131363518)
     * and like_btn_container (2131363520).
     */
    public static final int like_btn;
    /**
     * like_btn sorts before like_btn_container because it is a prefix of it, so this literal is
     * one above the value the static block gives like_btn.
     */
    public static final int like_btn_container = 2131363520;
    public static final int like_icon = 2131363521;

    /**
     * Blank final set to 2131363522 in the static initializer, between like_icon (2131363521) and
     * like_times_view (2131363523).
     */
    public static final int like_layout_container;
    public static final int like_times_view = 2131363523;
    /**
     * Blank final set to 2131363524 in the static initializer; line follows at 2131363525, so the
     * like_ run has no gap.
     */
    public static final int like_user_times;
    public static final int line = 2131363525;

    public static final int line1 = 2131363526;

    public static final int line3 = 2131363527;
    public static final int linear = 2131363528;
    public static final int listMode = 2131363529;
    public static final int list_item = 2131363530;
    public static final int list_root_layout = 2131363535;

    /**
     * list_view (2131363536) and listview (2131363537) are two ids; '_' sorts before 'v', so the
     * underscore name is lower.
     */
    public static final int list_view = 2131363536;
    public static final int listview = 2131363537;

    public static final int llPhone = 2131363545;

    public static final int ll_bottom_bar = 2131363557;

    public static final int ll_bottom_bar_container = 2131363558;

    public static final int ll_bottom_view = 2131363560;
    public static final int ll_btn_send = 2131363561;
    public static final int ll_cancel = 2131363565;
    public static final int ll_container = 2131363572;
    public static final int ll_desc_container = 2131363573;
    public static final int ll_desc_container_default = 2131363574;
    public static final int ll_download = 2131363577;

    public static final int ll_join = 2131363594;
    public static final int ll_like = 2131363596;
    public static final int ll_loading_view = 2131363597;

    public static final int ll_placeholder_default = 2131363604;
    public static final int ll_tap = 2131363626;
    public static final int ll_title = 2131363629;
    public static final int ll_title_default = 2131363631;
    public static final int ll_unlock = 2131363635;
    public static final int ll_vip_unlock = 2131363637;
    public static final int ll_withdraw_account = 2131363642;
    public static final int llayout_indicator_container = 2131363643;
    public static final int loading = 2131363645;
    public static final int loading_icon = 2131363647;
    public static final int loading_text = 2131363651;
    public static final int login_close_btn = 2131363652;
    public static final int login_phone = 2131363653;
    public static final int login_qq = 2131363654;
    public static final int login_tip_tv = 2131363655;
    public static final int lottie_layer_name = 2131363658;
    public static final int lottie_layout = 2131363659;
    public static final int lottie_view = 2131363660;

    public static final int m_progressBar = 2131363673;

    public static final int main_dialog = 2131363676;

    public static final int main_video_view = 2131363678;

    public static final int mask_left = 2131363682;
    public static final int mask_right = 2131363683;
    public static final int masked = 2131363684;
    public static final int match_constraint = 2131363685;
    public static final int match_parent = 2131363686;
    /**
     * Blank final set to 2131363687 in the static initializer, one above match_parent
     * (2131363686).
     */
    public static final int material_banner_container_view;
    /**
     * Blank final set to 2131363688; material_clock_display continues at 2131363689.
     */
    public static final int material_banner_view;

    public static final int material_clock_display = 2131363689;
    public static final int material_clock_face = 2131363690;
    public static final int material_clock_hand = 2131363691;
    public static final int material_clock_period_am_button = 2131363692;
    public static final int material_clock_period_pm_button = 2131363693;
    public static final int material_clock_period_toggle = 2131363694;
    public static final int material_hour_text_input = 2131363695;
    public static final int material_hour_tv = 2131363696;
    /**
     * material_label holds 2131363697 and material_minute_text_input 2131363699, so 2131363698
     * belongs to no field here.
     */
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
    public static final int mediaView_native = 2131363710;
    public static final int media_actions = 2131363711;

    public static final int media_selected_mark = 2131363713;

    public static final int message = 2131363715;
    public static final int message_tv = 2131363716;
    public static final int middle = 2131363717;
    public static final int mini = 2131363719;
    public static final int mini_content_protection = 2131363720;
    public static final int mirror = 2131363721;
    public static final int mission_tag = 2131363722;
    public static final int mode_arrow = 2131363723;

    public static final int mode_none = 2131363725;
    public static final int mode_switch = 2131363728;
    public static final int moment_banner = 2131363729;
    public static final int moment_banner_container_view = 2131363730;

    public static final int moment_banner_view = 2131363731;
    public static final int moment_item = 2131363732;
    public static final int monospace = 2131363733;
    public static final int month_grid = 2131363734;
    public static final int month_navigation_bar = 2131363735;

    public static final int month_navigation_fragment_toggle = 2131363736;
    public static final int month_navigation_next = 2131363737;
    public static final int month_navigation_previous = 2131363738;
    public static final int month_title = 2131363739;
    public static final int more_btn = 2131363741;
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

    public static final int native_root_view = 2131363774;

    public static final int navigation_header_container = 2131363775;
    public static final int never = 2131363778;
    public static final int neverCompleteToEnd = 2131363779;
    public static final int neverCompleteToStart = 2131363780;
    public static final int noState = 2131363786;

    public static final int no_photo_gallery_layout = 2131363788;

    public static final int no_photo_icon_gallery = 2131363789;
    public static final int no_retry = 2131363790;

    public static final int no_video_layout = 2131363791;
    /**
     * Separate from NONE (2131361803) and mode_none (2131363725).
     */
    public static final int none = 2131363792;
    /**
     * Separate from NORMAL (2131361804); the uppercase one is far lower because uppercase names
     * sort first.
     */
    public static final int normal = 2131363793;

    public static final int normal_tag = 2131363794;
    public static final int north = 2131363795;

    public static final int notification_background = 2131363801;
    public static final int notification_bar_image = 2131363802;
    public static final int notification_container = 2131363803;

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
    public static final int obscuration_view = 2131363822;
    public static final int off = 2131363823;
    public static final int on = 2131363824;
    public static final int operation_container = 2131363829;
    public static final int outline = 2131363835;
    public static final int outward = 2131363836;
    public static final int overshoot = 2131363839;

    public static final int package_size = 2131363840;
    public static final int packed = 2131363841;
    public static final int page_load_failed_container = 2131363842;

    public static final int page_load_state_view = 2131363843;
    public static final int pager = 2131363844;
    public static final int parallax = 2131363847;
    public static final int parent = 2131363848;

    public static final int parentPanel = 2131363850;
    public static final int parentRelative = 2131363851;

    public static final int parent_matrix = 2131363852;

    public static final int password_toggle = 2131363853;

    public static final int path = 2131363854;
    public static final int pathRelative = 2131363855;
    public static final int pb_download_progress = 2131363857;
    public static final int pb_loading = 2131363861;
    public static final int percent = 2131363867;

    public static final int permission_item_view = 2131363869;

    public static final int permission_list = 2131363870;

    public static final int permissions_content = 2131363871;

    public static final int permissions_url = 2131363872;
    public static final int phone_login_layout = 2131363873;
    public static final int pin = 2131363885;
    public static final int platform_tv = 2131363889;

    public static final int popLayoutId = 2131363893;

    public static final int pop_ad_root = 2131363894;

    public static final int position = 2131363897;

    public static final int postLayout = 2131363898;

    public static final int preview_indicator = 2131363930;

    public static final int privacy_agreement = 2131363931;
    public static final int privacy_webview = 2131363935;
    /**
     * progressBar (2131363938) and progress_bar (2131363941) are different ids, with progressWheel
     * between them.
     */
    public static final int progressBar = 2131363938;
    public static final int progressWheel = 2131363940;
    public static final int progress_bar = 2131363941;
    public static final int progress_circular = 2131363942;
    public static final int progress_horizontal = 2131363943;
    public static final int progress_text = 2131363945;
    public static final int pushPrograssBar = 2131363966;

    public static final int push_notification_banner_icon = 2131363967;

    public static final int push_notification_banner_img = 2131363968;

    public static final int push_notification_banner_layout = 2131363969;

    public static final int push_notification_big_icon = 2131363970;

    public static final int push_notification_content = 2131363971;

    public static final int push_notification_content_one_line = 2131363972;
    public static final int push_notification_date = 2131363973;
    public static final int push_notification_dot = 2131363974;
    public static final int push_notification_fb_content = 2131363975;

    public static final int push_notification_fb_content_no_like1 = 2131363976;

    public static final int push_notification_fb_content_no_like2 = 2131363977;

    public static final int push_notification_fb_content_no_like3 = 2131363978;

    public static final int push_notification_fb_content_no_like4 = 2131363979;

    public static final int push_notification_for_bottom_margin = 2131363980;

    public static final int push_notification_header_expand = 2131363981;

    public static final int push_notification_header_neg_fb = 2131363982;

    public static final int push_notification_layout_lefttop = 2131363983;

    public static final int push_notification_layout_time = 2131363984;

    public static final int push_notification_main_layout = 2131363985;

    public static final int push_notification_null = 2131363986;

    public static final int push_notification_small_icon = 2131363987;

    public static final int push_notification_style_1 = 2131363988;

    public static final int push_notification_style_1_banner_icon = 2131363989;

    public static final int push_notification_style_1_big_icon = 2131363990;

    public static final int push_notification_style_1_content = 2131363991;

    public static final int push_notification_style_1_date = 2131363992;

    public static final int push_notification_style_1_main_layout = 2131363993;

    public static final int push_notification_style_1_title = 2131363994;

    public static final int push_notification_style_default = 2131363995;

    public static final int push_notification_sub_title = 2131363996;

    public static final int push_notification_title = 2131363997;

    public static final int push_root_view = 2131363998;

    /**
     * The qmui_ ids run from 2131364002 to 2131364023 without gaps, in name order.
     */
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
    public static final int recycle_view_sms = 2131364049;
    /**
     * recyclerView (2131364051) and recycler_view (2131364056) are separate; recycler_color and
     * recycler_font sit between them.
     */
    public static final int recyclerView = 2131364051;
    public static final int recycler_color = 2131364052;
    public static final int recycler_font = 2131364053;
    public static final int recycler_view = 2131364056;
    public static final int refresh_icon = 2131364060;
    public static final int refresh_layout = 2131364061;
    public static final int repeat = 2131364066;
    public static final int resource = 2131364067;

    public static final int resource_exception_layout = 2131364068;
    public static final int restart = 2131364069;
    public static final int result_root_view = 2131364070;
    public static final int retry = 2131364071;
    public static final int reverse = 2131364073;
    public static final int reverseSawtooth = 2131364074;

    public static final int reward_image_view = 2131364075;
    public static final int reward_place_holder = 2131364076;
    public static final int reward_video_view = 2131364077;
    /**
     * Separate from RIGHT (2131361806).
     */
    public static final int right = 2131364078;
    public static final int rightToLeft = 2131364079;
    public static final int right_circle = 2131364081;
    public static final int right_icon = 2131364082;
    public static final int right_layout = 2131364083;
    public static final int right_side = 2131364084;
    public static final int right_tag_text = 2131364085;
    public static final int rlRichpushTitleBar = 2131364089;
    public static final int rl_ad_icon = 2131364092;
    public static final int rl_ad_icon_default = 2131364093;
    public static final int rl_ad_image = 2131364094;
    public static final int rl_ad_view = 2131364095;
    public static final int rl_anim_container = 2131364099;
    public static final int rl_bottom_bar = 2131364102;
    public static final int rl_check_container = 2131364106;
    public static final int rl_container = 2131364107;
    public static final int rl_delete = 2131364109;
    public static final int rl_detail = 2131364110;
    public static final int rl_drawnative_view = 2131364113;
    public static final int rl_edit = 2131364114;
    public static final int rl_error_view = 2131364117;
    public static final int rl_indicate = 2131364124;
    public static final int rl_next = 2131364128;
    public static final int rl_normal_ad = 2131364129;
    public static final int rl_place_holder = 2131364130;
    public static final int rl_preview_detail = 2131364131;
    public static final int rl_preview_rename = 2131364132;
    public static final int rl_preview_set_as = 2131364133;
    public static final int rl_pro = 2131364134;
    public static final int rl_share = 2131364141;
    public static final int rl_sms_root = 2131364143;
    public static final int rl_title = 2131364147;
    public static final int rl_view = 2131364151;

    public static final int rl_watch_video = 2131364152;
    /**
     * root, rootView, root_layout and root_view hold 2131364154, 2131364155, 2131364157 and
     * 2131364158; four near-identical names, four different ids.
     */
    public static final int root = 2131364154;
    public static final int rootView = 2131364155;
    public static final int root_layout = 2131364157;
    public static final int root_view = 2131364158;
    public static final int rounded = 2131364165;
    public static final int row_index_key = 2131364166;
    public static final int rr_ad_icon = 2131364167;
    public static final int rr_ad_icon_placeHolder = 2131364168;

    public static final int rr_content = 2131364169;
    public static final int rtv_msg_tip = 2131364173;
    public static final int rv_album_bucket = 2131364176;
    public static final int rv_list = 2131364188;
    public static final int rv_listView = 2131364189;
    public static final int rv_selected_list = 2131364199;
    public static final int sans = 2131364214;

    public static final int save_non_transition_alpha = 2131364217;
    public static final int save_overlay_view = 2131364218;
    public static final int sawtooth = 2131364221;
    public static final int sb_download_progress = 2131364222;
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
    public static final int search_icon_view = 2131364238;
    public static final int search_mag_icon = 2131364239;
    public static final int search_plate = 2131364240;
    public static final int search_src_text = 2131364241;
    public static final int search_voice_btn = 2131364242;
    public static final int seek_bar = 2131364252;
    public static final int select_dialog_listview = 2131364265;
    public static final int selected = 2131364266;
    public static final int selection_type = 2131364271;
    public static final int serif = 2131364273;
    public static final int sfad_icon_view = 2131364275;
    public static final int shareContent = 2131364276;
    public static final int share_app_icon_view = 2131364277;
    public static final int share_app_item = 2131364278;
    public static final int share_app_name = 2131364279;
    public static final int share_app_recycler_view = 2131364280;
    public static final int share_btn = 2131364281;
    public static final int share_close_btn = 2131364283;
    public static final int sharedValueSet = 2131364284;
    public static final int sharedValueUnset = 2131364285;
    public static final int shortcut = 2131364286;
    public static final int shot_ad_view = 2131364287;
    public static final int showCustom = 2131364288;

    public static final int showHome = 2131364289;
    public static final int showTitle = 2131364290;

    public static final int show_code_num = 2131364292;
    public static final int side_bar = 2131364296;
    public static final int sin = 2131364297;
    public static final int skip_view = 2131364301;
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

    public static final int spherical_gl_surface_view = 2131364329;

    public static final int spinner = 2131364330;

    public static final int splash_ad_choice = 2131364333;

    public static final int spline = 2131364335;

    public static final int split_action_bar = 2131364336;
    public static final int spread = 2131364337;
    public static final int spread_inside = 2131364338;
    public static final int spring = 2131364339;
    public static final int square = 2131364340;

    public static final int square_upload_dialog_content = 2131364341;

    public static final int src_atop = 2131364342;
    public static final int src_in = 2131364343;
    public static final int src_over = 2131364344;
    public static final int ssp_guide_close = 2131364345;
    public static final int ssp_guide_icon = 2131364346;
    public static final int ssp_guide_open_app = 2131364347;
    public static final int ssp_guide_open_cancel = 2131364348;
    public static final int ssp_guide_title = 2131364349;
    public static final int standard = 2131364350;
    public static final int start = 2131364351;
    public static final int startHorizontal = 2131364352;
    public static final int startToEnd = 2131364353;
    public static final int startVertical = 2131364354;

    public static final int state_container = 2131364355;

    public static final int staticLayout = 2131364356;

    public static final int staticPostLayout = 2131364357;

    public static final int statusBar = 2131364358;
    public static final int status_bar_latest_event_content = 2131364359;

    public static final int stop = 2131364362;

    public static final int store_failed_page_tv = 2131364363;

    public static final int store_load_failed_retry = 2131364364;

    public static final int store_load_icon = 2131364365;
    public static final int stretch = 2131364366;

    public static final int submenuarrow = 2131364370;

    public static final int submit_area = 2131364371;
    public static final int success_frame = 2131364372;

    public static final int success_tick = 2131364374;

    public static final int support_skbar_progress = 2131364378;
    public static final int surface_view = 2131364379;
    public static final int swap = 2131364380;

    public static final int switcher = 2131364383;

    public static final int system_title_bar = 2131364384;
    public static final int t_image = 2131364385;
    public static final int t_text = 2131364386;

    public static final int tabMode = 2131364389;
    /**
     * tabMode, tab_layout and tablayout are 2131364389, 2131364390 and 2131364392, in code-point
     * order of their fourth character.
     */
    public static final int tab_layout = 2131364390;

    public static final int tablayout = 2131364392;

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

    public static final int tc_view = 2131364410;

    public static final int test_checkbox_android_button_tint = 2131364413;

    public static final int test_checkbox_app_button_tint = 2131364414;

    public static final int test_radiobutton_android_button_tint = 2131364415;

    public static final int test_radiobutton_app_button_tint = 2131364416;
    public static final int text = 2131364417;
    public static final int text2 = 2131364418;
    public static final int textSpacerNoButtons = 2131364420;
    public static final int textSpacerNoTitle = 2131364421;
    public static final int text_input_end_icon = 2131364424;
    public static final int text_input_error_icon = 2131364425;
    public static final int text_input_start_icon = 2131364426;
    public static final int text_tip = 2131364429;
    public static final int textinput_counter = 2131364432;
    public static final int textinput_error = 2131364433;
    public static final int textinput_helper_text = 2131364434;
    public static final int textinput_placeholder = 2131364435;
    public static final int textinput_prefix_text = 2131364436;
    public static final int textinput_suffix_text = 2131364437;
    public static final int texture_view = 2131364439;
    public static final int textview_summary = 2131364440;
    public static final int textview_title = 2131364441;
    public static final int thinWorm = 2131364442;
    public static final int time = 2131364443;
    public static final int tip = 2131364444;
    public static final int tipTextView = 2131364445;
    /**
     * title (2131364448), titleView (2131364451) and title_view (2131364461) are separate ids.
     */
    public static final int title = 2131364448;

    public static final int titleDividerNoCustom = 2131364450;
    public static final int titleView = 2131364451;
    public static final int title_bar = 2131364452;
    public static final int title_bar_back = 2131364453;
    public static final int title_bar_menu = 2131364456;
    public static final int title_bar_title = 2131364457;
    public static final int title_template = 2131364459;
    public static final int title_tv = 2131364460;
    public static final int title_view = 2131364461;
    public static final int titlebar_left = 2131364462;
    public static final int titlebar_text = 2131364463;
    public static final int toast = 2131364465;
    public static final int toast_text = 2131364467;

    public static final int toolbar = 2131364477;
    public static final int toolbar_home = 2131364478;
    public static final int toolbar_menu_items = 2131364479;
    public static final int toolbar_text = 2131364480;

    /**
     * Separate from TOP (2131361813).
     */
    public static final int top = 2131364481;

    public static final int topPanel = 2131364482;

    public static final int top_layout = 2131364483;
    public static final int top_layout_default = 2131364484;
    public static final int touch_outside = 2131364487;

    public static final int transition_current_scene = 2131364494;
    public static final int transition_layout_save = 2131364495;
    public static final int transition_position = 2131364496;
    public static final int transition_scene_layoutid_cache = 2131364497;
    public static final int transition_transform = 2131364498;
    /**
     * Separate from TRIANGLE (2131361816).
     */
    public static final int triangle = 2131364499;
    public static final int tt_ad_logo = 2131364500;

    public static final int tt_appdownloader_action = 2131364501;

    public static final int tt_appdownloader_desc = 2131364502;
    public static final int tt_appdownloader_download_progress = 2131364503;
    public static final int tt_appdownloader_download_progress_new = 2131364504;
    public static final int tt_appdownloader_download_size = 2131364505;
    public static final int tt_appdownloader_download_status = 2131364506;
    public static final int tt_appdownloader_download_success = 2131364507;

    public static final int tt_appdownloader_download_success_size = 2131364508;
    public static final int tt_appdownloader_download_success_status = 2131364509;
    public static final int tt_appdownloader_download_text = 2131364510;

    public static final int tt_appdownloader_icon = 2131364511;
    public static final int tt_appdownloader_root = 2131364512;

    public static final int tt_mediation_admob_developer_view_root_tag_key = 2131364513;
    public static final int tt_mediation_admob_developer_view_tag_key = 2131364514;

    public static final int tt_mediation_gdt_developer_view_logo_tag_key = 2131364515;
    public static final int tt_mediation_gdt_developer_view_root_tag_key = 2131364516;

    public static final int tt_mediation_gdt_developer_view_tag_key = 2131364517;

    public static final int tt_mediation_mtg_ad_choice = 2131364518;

    public static final int tvAppName = 2131364522;
    public static final int tvConfirmWithdrawAccount = 2131364533;
    public static final int tvContent = 2131364534;

    public static final int tvEditor = 2131364540;
    public static final int tvEquityTips = 2131364541;

    public static final int tvLogout = 2131364560;
    public static final int tvPhotoTips = 2131364565;
    public static final int tvRichpushTitle = 2131364571;
    public static final int tvThinkAgain = 2131364575;
    public static final int tvTips = 2131364577;
    /**
     * tvTitle (2131364580) and tv_title (2131364861) are different ids; camel-case tv names sort
     * before every tv_ name.
     */
    public static final int tvTitle = 2131364580;
    public static final int tv_alert_content = 2131364597;
    public static final int tv_alert_title = 2131364598;
    public static final int tv_app_detail = 2131364603;
    public static final int tv_app_developer = 2131364604;
    public static final int tv_app_name = 2131364605;
    public static final int tv_app_privacy = 2131364606;
    public static final int tv_app_version = 2131364607;
    public static final int tv_bucket = 2131364615;

    public static final int tv_cancel = 2131364621;
    public static final int tv_check = 2131364624;
    public static final int tv_check_value = 2131364625;

    public static final int tv_confirm = 2131364637;
    public static final int tv_content_normal = 2131364640;

    public static final int tv_count = 2131364644;

    public static final int tv_delete = 2131364652;
    public static final int tv_desc = 2131364654;
    public static final int tv_done_btn = 2131364658;

    public static final int tv_empty = 2131364664;

    public static final int tv_exit_btn = 2131364670;
    public static final int tv_failed_page_tv = 2131364677;
    public static final int tv_float_view_title = 2131364689;
    public static final int tv_give_up = 2131364698;
    public static final int tv_hint = 2131364711;
    public static final int tv_hint2 = 2131364712;
    public static final int tv_indicator = 2131364715;
    public static final int tv_listitem_ad_desc = 2131364719;
    public static final int tv_listitem_ad_source = 2131364720;
    public static final int tv_listitem_ad_title = 2131364721;
    public static final int tv_load_failed_retry = 2131364722;
    public static final int tv_loading_title = 2131364724;

    public static final int tv_maybe_see_ad = 2131364734;
    public static final int tv_message = 2131364738;
    public static final int tv_name_view = 2131364746;
    public static final int tv_native_ad_desc = 2131364747;
    public static final int tv_native_ad_title = 2131364748;
    public static final int tv_next = 2131364750;
    public static final int tv_next_step = 2131364751;
    public static final int tv_permission_description = 2131364761;
    public static final int tv_permission_title = 2131364762;
    public static final int tv_pinyin = 2131364765;
    public static final int tv_portrait = 2131364767;

    public static final int tv_preview_next = 2131364768;

    public static final int tv_pro_des = 2131364774;
    public static final int tv_process = 2131364775;
    public static final int tv_progress_text = 2131364777;
    public static final int tv_reload = 2131364782;
    public static final int tv_right_text = 2131364795;
    public static final int tv_sample = 2131364798;
    public static final int tv_select_tips = 2131364811;
    public static final int tv_share_desc = 2131364818;
    public static final int tv_share_guide_desc = 2131364819;
    public static final int tv_share_image = 2131364820;
    public static final int tv_shuffle = 2131364821;
    public static final int tv_skip = 2131364825;
    public static final int tv_sms_name = 2131364826;
    public static final int tv_sms_number = 2131364827;
    public static final int tv_source_desc_layout = 2131364828;
    public static final int tv_state = 2131364831;
    public static final int tv_sticker = 2131364833;
    public static final int tv_tab_item_title = 2131364842;
    public static final int tv_tab_mission_item_title = 2131364843;

    public static final int tv_tab_title = 2131364845;
    public static final int tv_tag = 2131364846;
    public static final int tv_ten_times_reward = 2131364852;

    public static final int tv_time = 2131364856;

    /**
     * Separate from tvTitle (2131364580) and title (2131364448).
     */
    public static final int tv_title = 2131364861;
    public static final int tv_title_des = 2131364862;

    public static final int tv_title_normal = 2131364864;

    public static final int tv_title_sub = 2131364867;

    public static final int tv_topic_title = 2131364872;
    public static final int tv_video = 2131364882;
    public static final int tv_video_des = 2131364883;
    public static final int type_circle = 2131364897;
    public static final int type_rect = 2131364898;
    public static final int unchecked = 2131364900;
    public static final int uniform = 2131364902;
    public static final int unlabeled = 2131364903;
    public static final int up = 2131364904;

    public static final int upload_dialog_container = 2131364905;

    public static final int upload_state_img = 2131364906;

    public static final int upload_state_txt = 2131364907;
    public static final int upush_notification1 = 2131364909;
    public static final int upush_notification2 = 2131364910;
    public static final int useLogo = 2131364911;
    public static final int user = 2131364912;
    public static final int v21 = 2131364914;
    public static final int v_alert_line = 2131364915;
    public static final int v_bottom_bar_bg = 2131364917;
    public static final int version_name = 2131364930;
    public static final int vertical = 2131364931;
    public static final int vertical_only = 2131364932;
    public static final int video_cover = 2131364934;
    public static final int video_cover_end = 2131364935;
    public static final int video_currentTime = 2131364936;
    public static final int video_decoder_gl_surface_view = 2131364937;
    public static final int video_duration = 2131364938;
    public static final int video_endTime = 2131364939;
    public static final int video_layout = 2131364940;

    public static final int video_main = 2131364942;
    public static final int video_play_progress = 2131364943;

    public static final int video_root_view = 2131364944;
    public static final int video_seekBar = 2131364945;

    public static final int video_view = 2131364946;
    public static final int video_volume_mute = 2131364947;
    public static final int video_volume_voiced = 2131364948;
    public static final int view_bottom = 2131364963;
    public static final int view_keyboard = 2131364972;
    public static final int view_line = 2131364973;
    public static final int view_offset_helper = 2131364976;
    public static final int view_overlay = 2131364977;
    public static final int view_stub_image = 2131364987;
    public static final int view_tag = 2131364988;
    public static final int view_text = 2131364989;
    public static final int view_top = 2131364990;

    public static final int view_transition = 2131364993;

    public static final int view_tree_lifecycle_owner = 2131364994;

    public static final int view_tree_saved_state_registry_owner = 2131364995;

    public static final int view_tree_view_model_store_owner = 2131364996;
    public static final int visible = 2131365002;

    public static final int visible_removing_fragment_view_tag = 2131365003;

    public static final int vv_player_view = 2131365014;
    public static final int webview = 2131365019;
    public static final int wechat_login = 2131365020;
    public static final int west = 2131365021;
    public static final int when_playing = 2131365022;
    public static final int withText = 2131365023;
    public static final int withinBounds = 2131365024;
    public static final int worm = 2131365025;
    public static final int wrap = 2131365026;
    public static final int wrap_content = 2131365027;
    public static final int wrap_content_constrained = 2131365028;
    public static final int wvPopwin = 2131365029;
    public static final int wx_list_item_arrow = 2131365031;
    public static final int wx_list_item_checkable = 2131365032;
    public static final int wx_list_item_icon = 2131365033;
    public static final int wx_list_item_summary = 2131365034;
    public static final int wx_list_item_title = 2131365035;
    public static final int x_left = 2131365036;
    public static final int x_right = 2131365037;
    public static final int zero_corner_chip = 2131365038;
    /**
     * Holds 2131365041, the highest value in the table, which is still well under
     * Integer.MAX_VALUE (2147483647), so every id here is a positive int.
     */
    public static final int zoom = 2131365041;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        // Runs once, when the class is initialized, which happens on first use, such as reading
        // one of these eleven fields. Reading a literal-initialized field from another class does
        // not trigger it, because that value was copied in when the reader was compiled.
        author_container = 2131361947;
        author_name = 2131361948;
        author_photo = 2131361949;
        // None of these assignments reads another field, so their order inside the block does not
        // change any value.
        classic_keyword = 2131362159;
        fv_ad_view = 2131362539;
        iv_need_buy_tip = 2131362827;
        // A reader compiled against this class picks up a new value for like_btn without
        // recompiling, unlike the literal fields above.
        like_btn = 2131363519;
        like_layout_container = 2131363522;
        like_user_times = 2131363524;
        // Each blank final needs exactly one assignment on this path; adding a second one or
        // dropping this line is a compile error.
        material_banner_container_view = 2131363687;
        material_banner_view = 2131363688;
    }
}
