/*
 * Holds a flat table of named int identifiers as public static final fields of one final class
 * with no methods, so callers read a value by field name and compare it or pass it on. Most fields
 * are compile-time constants, which javac copies into each class that reads them. The rest are
 * blank finals that get their values in the static initializer at the end, so reads of them go
 * through ResourceIds at run time. The names are in ASCII order, uppercase before lowercase, and
 * the values strictly rise down that order, blank finals included, so no two fields share a value.
 */
package app.resource.ids;

/**
 * The class is final, so it cannot be subclassed to add or shadow ids. It declares no constructor,
 * so Java supplies the default public one, but every member is static and an instance holds no
 * state.
 */
public final class ResourceIds {
    /**
     * The all-uppercase names come first because uppercase letters sort below lowercase in ASCII.
     * Their values run from 0x7f0a0001 at BLOCK to 0x7f0a0018 at TRIANGLE, and the lowercase run
     * continues at 0x7f0a0019 with accelerate. A new uppercase name keeps the value order only if
     * its value falls between those of its neighbours.
     */
    public static final int BLOCK = 0x7f0a0001;
    public static final int BOTH = 0x7f0a0002;
    /**
     * Java names are case sensitive, so BOTTOM and bottom are separate fields with separate
     * values: 0x7f0a0003 and 0x7f0a00ce. The same holds for CENTER/center, LEFT/left, NONE/none,
     * NORMAL/normal, RIGHT/right, TOP/top and TRIANGLE/triangle. Picking the wrong case compiles
     * but yields a different number, for example 0x7f0a000e for RIGHT instead of 0x7f0a08ee for
     * right.
     */
    public static final int BOTTOM = 0x7f0a0003;
    public static final int BOTTOM_END = 0x7f0a0004;
    public static final int BOTTOM_START = 0x7f0a0005;
    public static final int CENTER = 0x7f0a0006;
    /**
     * The values skip numbers here. CENTER holds 0x7f0a0006 and LEFT holds 0x7f0a0009, so no field
     * holds 0x7f0a0007 or 0x7f0a0008. Similar gaps follow: nothing holds 0x7f0a000a after LEFT,
     * 0x7f0a0010 after SELECT, or 0x7f0a0014 after SHOW_PROGRESS. Looking up a skipped value by
     * value finds no name in this class.
     */
    public static final int LEFT = 0x7f0a0009;
    /**
     * NONE, NORMAL and NO_DEBUG show the ordering rule at work. The character '_' (0x5F) sorts
     * after 'N' (0x4E) and 'R' (0x52), so NO_DEBUG follows NORMAL. The values 0x7f0a000b,
     * 0x7f0a000c and 0x7f0a000d follow the same order.
     */
    public static final int NONE = 0x7f0a000b;
    public static final int NORMAL = 0x7f0a000c;
    public static final int NO_DEBUG = 0x7f0a000d;
    public static final int RIGHT = 0x7f0a000e;
    public static final int SELECT = 0x7f0a000f;
    public static final int SHOW_ALL = 0x7f0a0011;
    public static final int SHOW_PATH = 0x7f0a0012;
    public static final int SHOW_PROGRESS = 0x7f0a0013;
    public static final int TOP = 0x7f0a0015;
    public static final int TOP_END = 0x7f0a0016;
    public static final int TOP_START = 0x7f0a0017;
    public static final int TRIANGLE = 0x7f0a0018;
    public static final int accelerate = 0x7f0a0019;
    public static final int accessibility_action_clickable_span = 0x7f0a001a;
    /**
     * The numbered custom action names sort as text, not as numbers, so _10 through _19 sit
     * between _1 and _2. The values follow that text order, which gives
     * accessibility_custom_action_2 the value 0x7f0a0027, just above
     * accessibility_custom_action_19 at 0x7f0a0026. So the id for action n cannot be computed as a
     * base value plus n; each one has to be read by its field name.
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
    public static final int accessibility_custom_action_30 = 0x7f0a0033;
    public static final int accessibility_custom_action_31 = 0x7f0a0034;
    public static final int accessibility_custom_action_4 = 0x7f0a0035;
    public static final int accessibility_custom_action_5 = 0x7f0a0036;
    public static final int accessibility_custom_action_6 = 0x7f0a0037;
    public static final int accessibility_custom_action_7 = 0x7f0a0038;
    public static final int accessibility_custom_action_8 = 0x7f0a0039;
    public static final int accessibility_custom_action_9 = 0x7f0a003a;
    /**
     * action0 sorts ahead of actionDown because '0' is below every letter. The camel-case names
     * actionDown, actionDownUp and actionUp all come before action_bar because '_' sorts after
     * uppercase letters. No field holds 0x7f0a003b, which lies between
     * accessibility_custom_action_9 and action0.
     */
    public static final int action0 = 0x7f0a003c;
    public static final int actionDown = 0x7f0a003d;
    public static final int actionDownUp = 0x7f0a003e;
    public static final int actionUp = 0x7f0a003f;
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
    /**
     * actions comes after action_text rather than next to action because 's' (0x73) is above '_'
     * (0x5F). Its value 0x7f0a0053 skips 0x7f0a0052, so the ordering of values tracks names, not a
     * dense count.
     */
    public static final int actions = 0x7f0a0053;
    public static final int activity_chooser_view_content = 0x7f0a0054;
    public static final int add = 0x7f0a0063;
    public static final int adv_pager = 0x7f0a0068;
    public static final int alertTitle = 0x7f0a0072;
    public static final int aligned = 0x7f0a0079;
    public static final int all = 0x7f0a007a;
    public static final int allStates = 0x7f0a007b;
    public static final int always = 0x7f0a007f;
    public static final int animateToEnd = 0x7f0a0081;
    public static final int animateToStart = 0x7f0a0082;
    public static final int antiClockwise = 0x7f0a0083;
    public static final int anticipate = 0x7f0a0084;
    public static final int app_update_guide_ok = 0x7f0a008b;
    public static final int app_update_notification_content = 0x7f0a008c;
    public static final int app_update_notification_icon = 0x7f0a008d;
    public static final int app_update_notification_large_image = 0x7f0a008e;
    public static final int app_update_notification_title = 0x7f0a008f;
    /**
     * asConfigured sorts before async because 'C' (0x43) is below 'y' (0x79). Its value 0x7f0a0099
     * likewise precedes async's 0x7f0a009a.
     */
    public static final int asConfigured = 0x7f0a0099;
    public static final int async = 0x7f0a009a;
    public static final int auto = 0x7f0a009e;
    public static final int autoComplete = 0x7f0a009f;
    public static final int autoCompleteToEnd = 0x7f0a00a0;
    public static final int autoCompleteToStart = 0x7f0a00a1;
    public static final int automatic = 0x7f0a00a3;
    public static final int az_toast_content = 0x7f0a00a4;
    public static final int az_toast_title = 0x7f0a00a5;
    public static final int bannerContainer = 0x7f0a00ab;
    public static final int bannerDefaultImage = 0x7f0a00ac;
    public static final int bannerTitle = 0x7f0a00ad;
    public static final int bannerViewPager = 0x7f0a00ae;
    public static final int barrier = 0x7f0a00bf;
    public static final int baseline = 0x7f0a00c1;
    public static final int beginning = 0x7f0a00c3;
    public static final int bestChoice = 0x7f0a00c4;
    public static final int blocking = 0x7f0a00c9;
    public static final int bottom = 0x7f0a00ce;
    public static final int bounce = 0x7f0a00de;
    public static final int buttonPanel = 0x7f0a00fe;
    public static final int callMeasure = 0x7f0a010e;
    /**
     * cancel has no initializer here and gets 0x7f0a0124 in the static block. That value fits
     * between callMeasure at 0x7f0a010e and cancel_action at 0x7f0a0126, so the rising order holds
     * across both kinds of field. Because cancel is not a constant expression, it cannot appear as
     * a switch case label or an annotation element value, while its neighbour cancel_action can.
     */
    public static final int cancel;
    public static final int cancel_action = 0x7f0a0126;
    public static final int cancel_button = 0x7f0a0128;
    public static final int card_container = 0x7f0a012d;
    public static final int card_title = 0x7f0a0137;
    public static final int carryVelocity = 0x7f0a0138;
    public static final int center = 0x7f0a013d;
    public static final int chain = 0x7f0a0142;
    public static final int chain2 = 0x7f0a0143;
    public static final int checkbox = 0x7f0a0147;
    public static final int checked = 0x7f0a0148;
    public static final int chip = 0x7f0a014a;
    public static final int chip1 = 0x7f0a014b;
    public static final int chip2 = 0x7f0a014c;
    public static final int chip3 = 0x7f0a014d;
    public static final int chip_group = 0x7f0a014e;
    public static final int chronometer = 0x7f0a0155;
    public static final int circleIndicator = 0x7f0a0157;
    public static final int circle_center = 0x7f0a0159;
    public static final int clamp = 0x7f0a016e;
    public static final int clear_text = 0x7f0a0170;
    public static final int clockwise = 0x7f0a0175;
    /**
     * close_btn receives 0x7f0a0178 in the static block, between clockwise at 0x7f0a0175 and
     * closest at 0x7f0a017c. It sorts before closest because '_' (0x5F) is below 's' (0x73). A
     * read of it compiles to a field access on ResourceIds rather than a copied literal.
     */
    public static final int close_btn;
    public static final int closest = 0x7f0a017c;
    public static final int collapseActionView = 0x7f0a0182;
    public static final int color = 0x7f0a0183;
    /**
     * The four common_confirm_dialog fields take the consecutive values 0x7f0a0189 to 0x7f0a018c
     * in the static block, just below common_dialog_button_container at 0x7f0a018d. Reading any of
     * them triggers ResourceIds initialization if it has not run yet. Reading a constant such as
     * common_dialog_button_container does not, since javac copies that value into the reader.
     */
    public static final int common_confirm_dialog_close;
    public static final int common_confirm_dialog_confirm;
    public static final int common_confirm_dialog_desc;
    public static final int common_confirm_dialog_title;
    public static final int common_dialog_button_container = 0x7f0a018d;
    public static final int community_common_id = 0x7f0a018f;
    /**
     * confirm_btn (0x7f0a0193) and confirm_button (0x7f0a0194) are adjacent in name and in value
     * but are distinct fields. Only confirm_button is a compile-time constant. Comparing the two
     * at run time works, but only confirm_button may appear in a case label.
     */
    public static final int confirm_btn;
    public static final int confirm_button = 0x7f0a0194;
    public static final int constraint = 0x7f0a0196;
    public static final int container = 0x7f0a019c;
    /**
     * content gets 0x7f0a01a0, one below contentPanel at 0x7f0a01a1. If the constant contentPanel
     * changes, other classes see the new value only after they are recompiled, because its value
     * was copied into them. A change to content in the static block takes effect on the next run
     * without recompiling its readers.
     */
    public static final int content;
    public static final int contentPanel = 0x7f0a01a1;
    public static final int contiguous = 0x7f0a01ab;
    public static final int continuousVelocity = 0x7f0a01ac;
    public static final int coordinator = 0x7f0a01b0;
    public static final int cos = 0x7f0a01b2;
    public static final int counterclockwise = 0x7f0a01b5;
    public static final int currentState = 0x7f0a01c4;
    public static final int custom = 0x7f0a01c6;
    public static final int customPanel = 0x7f0a01c7;
    public static final int cut = 0x7f0a01c8;
    public static final int date_picker_actions = 0x7f0a01d1;
    public static final int decelerate = 0x7f0a01d2;
    public static final int decelerateAndComplete = 0x7f0a01d3;
    public static final int decor_content_parent = 0x7f0a01d4;
    public static final int default_activity_button = 0x7f0a01d5;
    public static final int delimiter = 0x7f0a01d6;
    public static final int deltaRelative = 0x7f0a01d7;
    /**
     * desc_view and description take 0x7f0a01da and 0x7f0a01db. Together they fill most of the
     * space between deltaRelative at 0x7f0a01d7 and design_bottom_sheet at 0x7f0a01dc; no field
     * holds 0x7f0a01d8 or 0x7f0a01d9.
     */
    public static final int desc_view;
    public static final int description;
    public static final int design_bottom_sheet = 0x7f0a01dc;
    public static final int design_menu_item_action_area = 0x7f0a01dd;
    public static final int design_menu_item_action_area_stub = 0x7f0a01de;
    public static final int design_menu_item_text = 0x7f0a01df;
    public static final int design_navigation_view = 0x7f0a01e0;
    public static final int dialog = 0x7f0a01e1;
    public static final int dialog_button = 0x7f0a01e2;
    public static final int dialog_content = 0x7f0a01e3;
    public static final int dialog_img = 0x7f0a01e5;
    public static final int dialog_neg_button = 0x7f0a01e7;
    public static final int dialog_pos_button = 0x7f0a01e8;
    public static final int dialog_title = 0x7f0a01e9;
    public static final int disableHome = 0x7f0a01ec;
    public static final int disjoint = 0x7f0a01f0;
    /**
     * The eight drag names sit in letter order A, C, D, E, L, R, S, U and take the consecutive
     * values 0x7f0a0205 to 0x7f0a020c. A name added inside this run would need a value already
     * held by a neighbour, so it could not keep both orders.
     */
    public static final int dragAnticlockwise = 0x7f0a0205;
    public static final int dragClockwise = 0x7f0a0206;
    public static final int dragDown = 0x7f0a0207;
    public static final int dragEnd = 0x7f0a0208;
    public static final int dragLeft = 0x7f0a0209;
    public static final int dragRight = 0x7f0a020a;
    public static final int dragStart = 0x7f0a020b;
    public static final int dragUp = 0x7f0a020c;
    public static final int drop = 0x7f0a0213;
    public static final int dropdown_menu = 0x7f0a0214;
    public static final int easeIn = 0x7f0a0216;
    public static final int easeInOut = 0x7f0a0217;
    public static final int easeOut = 0x7f0a0218;
    public static final int east = 0x7f0a0219;
    public static final int edit_item_iv = 0x7f0a021e;
    public static final int edit_query = 0x7f0a021f;
    public static final int elastic = 0x7f0a0222;
    /**
     * enable gets 0x7f0a022c, two below end at 0x7f0a022e, and no field holds 0x7f0a022d. The
     * spacing between neighbours varies, so a value cannot be predicted from the names around it.
     */
    public static final int enable;
    public static final int end = 0x7f0a022e;
    public static final int endToStart = 0x7f0a022f;
    public static final int end_padder = 0x7f0a0230;
    /**
     * Values jump widely here, from end_padder at 0x7f0a0230 to expand_activities_button at
     * 0x7f0a026e. Later jumps are larger: iv_tab_icon at 0x7f0a044d is followed by jumpToEnd at
     * 0x7f0a0492, and jumpToStart at 0x7f0a0493 by labelGroup at 0x7f0a0697. The table is sparse
     * across its range.
     */
    public static final int expand_activities_button = 0x7f0a026e;
    public static final int expanded_menu = 0x7f0a026f;
    public static final int fade = 0x7f0a0274;
    public static final int fill = 0x7f0a027b;
    public static final int filled = 0x7f0a0282;
    public static final int fixed = 0x7f0a0297;
    public static final int flip = 0x7f0a02d6;
    public static final int floating = 0x7f0a02d8;
    public static final int forever = 0x7f0a02df;
    public static final int fragment_container_view_tag = 0x7f0a02e1;
    public static final int frost = 0x7f0a02e6;
    public static final int ghost_view = 0x7f0a02ef;
    public static final int ghost_view_holder = 0x7f0a02f0;
    public static final int glide_custom_view_target_tag = 0x7f0a02f5;
    public static final int gone = 0x7f0a02f6;
    public static final int group_divider = 0x7f0a0300;
    public static final int guide_banner = 0x7f0a030e;
    public static final int guide_dialog_content = 0x7f0a0311;
    public static final int guideline = 0x7f0a0319;
    public static final int hardware = 0x7f0a031c;
    public static final int header_title = 0x7f0a0321;
    /**
     * heading is a blank final set to 0x7f0a0322. That is one above header_title at 0x7f0a0321 and
     * below home at 0x7f0a0325. It sorts after header_title because, after the shared prefix, 'e'
     * comes before 'i'.
     */
    public static final int heading;
    public static final int home = 0x7f0a0325;
    public static final int homeAsUp = 0x7f0a0326;
    public static final int honorRequest = 0x7f0a0327;
    public static final int horizontal_only = 0x7f0a032d;
    public static final int icon = 0x7f0a0332;
    public static final int icon_group = 0x7f0a0335;
    public static final int ifRoom = 0x7f0a033c;
    public static final int ignore = 0x7f0a033d;
    public static final int ignoreRequest = 0x7f0a033e;
    public static final int im_hand_view = 0x7f0a033f;
    public static final int image = 0x7f0a0340;
    /**
     * imageView is a blank final set to 0x7f0a0341, while image just above is the constant
     * 0x7f0a0340 and image_view_crop is 0x7f0a034c. imageView sorts ahead of image_view_crop
     * because 'V' (0x56) is below '_' (0x5F).
     */
    public static final int imageView;
    public static final int image_view_crop = 0x7f0a034c;
    /**
     * img_icon (0x7f0a0355) and img_title (0x7f0a035f) bracket the constants img_position_key
     * (0x7f0a0358) and img_tag_key (0x7f0a035d). The static-block fields are mixed in with the
     * constants by name and by value; they do not form a separate block.
     */
    public static final int img_icon;
    public static final int img_position_key = 0x7f0a0358;
    public static final int img_tag_key = 0x7f0a035d;
    public static final int img_title;
    public static final int immediateStop = 0x7f0a0360;
    public static final int immersion_fits_layout_overlap = 0x7f0a0361;
    public static final int immersion_navigation_bar_view = 0x7f0a0362;
    public static final int immersion_status_bar_view = 0x7f0a0363;
    public static final int included = 0x7f0a0364;
    public static final int indicatorInside = 0x7f0a0367;
    public static final int info = 0x7f0a036a;
    public static final int invisible = 0x7f0a0370;
    public static final int inward = 0x7f0a0371;
    public static final int italic = 0x7f0a0372;
    public static final int item_touch_helper_previous_elevation = 0x7f0a0378;
    public static final int iv_close = 0x7f0a03b7;
    public static final int iv_gesture_hand_bg = 0x7f0a03dd;
    public static final int iv_gesture_hand_bg2 = 0x7f0a03de;
    public static final int iv_tab_icon = 0x7f0a044d;
    public static final int jumpToEnd = 0x7f0a0492;
    public static final int jumpToStart = 0x7f0a0493;
    public static final int labelGroup = 0x7f0a0697;
    public static final int labeled = 0x7f0a0698;
    public static final int largeLabel = 0x7f0a0699;
    public static final int layout = 0x7f0a069e;
    public static final int left = 0x7f0a06b4;
    public static final int leftToRight = 0x7f0a06b5;
    public static final int left_circle = 0x7f0a06b8;
    /**
     * left_layout and left_tag_text take 0x7f0a06ba and 0x7f0a06bb, after left_circle at
     * 0x7f0a06b8. Their right counterparts use 0x7f0a08f3 and 0x7f0a08f5, which are offsets of
     * 0x239 and 0x23a. Left and right pairs share no fixed offset, so one cannot be derived from
     * the other.
     */
    public static final int left_layout;
    public static final int left_tag_text;
    public static final int line1 = 0x7f0a06c6;
    public static final int line3 = 0x7f0a06c7;
    public static final int linear = 0x7f0a06c8;
    public static final int listMode = 0x7f0a06c9;
    public static final int list_item = 0x7f0a06ca;
    public static final int listview = 0x7f0a06d1;
    public static final int ll_tap = 0x7f0a072a;
    public static final int llayout_indicator_container = 0x7f0a073b;
    public static final int lottie_layer_name = 0x7f0a074a;
    public static final int masked = 0x7f0a0764;
    public static final int match_constraint = 0x7f0a0765;
    public static final int match_parent = 0x7f0a0766;
    /**
     * The clock and timepicker names use values from 0x7f0a0769 to 0x7f0a077c. The only gap is
     * 0x7f0a0772, between material_label and material_minute_text_input.
     */
    public static final int material_clock_display = 0x7f0a0769;
    public static final int material_clock_face = 0x7f0a076a;
    public static final int material_clock_hand = 0x7f0a076b;
    public static final int material_clock_period_am_button = 0x7f0a076c;
    public static final int material_clock_period_pm_button = 0x7f0a076d;
    public static final int material_clock_period_toggle = 0x7f0a076e;
    public static final int material_hour_text_input = 0x7f0a076f;
    public static final int material_hour_tv = 0x7f0a0770;
    public static final int material_label = 0x7f0a0771;
    public static final int material_minute_text_input = 0x7f0a0773;
    public static final int material_minute_tv = 0x7f0a0774;
    public static final int material_textinput_timepicker = 0x7f0a0775;
    public static final int material_timepicker_cancel_button = 0x7f0a0776;
    public static final int material_timepicker_container = 0x7f0a0777;
    public static final int material_timepicker_edit_text = 0x7f0a0778;
    public static final int material_timepicker_mode_button = 0x7f0a0779;
    public static final int material_timepicker_ok_button = 0x7f0a077a;
    public static final int material_timepicker_view = 0x7f0a077b;
    public static final int material_value_index = 0x7f0a077c;
    public static final int media_actions = 0x7f0a077f;
    public static final int message = 0x7f0a0783;
    public static final int middle = 0x7f0a0785;
    public static final int mini = 0x7f0a0787;
    public static final int mirror = 0x7f0a0789;
    public static final int mode_arrow = 0x7f0a078b;
    public static final int mode_none = 0x7f0a078d;
    public static final int mode_switch = 0x7f0a0790;
    public static final int moment_item = 0x7f0a0794;
    public static final int month_grid = 0x7f0a0796;
    public static final int month_navigation_bar = 0x7f0a0797;
    public static final int month_navigation_fragment_toggle = 0x7f0a0798;
    public static final int month_navigation_next = 0x7f0a0799;
    public static final int month_navigation_previous = 0x7f0a079a;
    public static final int month_title = 0x7f0a079b;
    public static final int motion_base = 0x7f0a079f;
    /**
     * The mtrl_ run is consecutive from 0x7f0a07a0 to 0x7f0a07b6: twenty-three fields with no gap.
     * Within it, each value is exactly one more than the value above it.
     */
    public static final int mtrl_anchor_parent = 0x7f0a07a0;
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a07a1;
    public static final int mtrl_calendar_days_of_week = 0x7f0a07a2;
    public static final int mtrl_calendar_frame = 0x7f0a07a3;
    public static final int mtrl_calendar_main_pane = 0x7f0a07a4;
    public static final int mtrl_calendar_months = 0x7f0a07a5;
    public static final int mtrl_calendar_selection_frame = 0x7f0a07a6;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a07a7;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a07a8;
    public static final int mtrl_card_checked_layer_id = 0x7f0a07a9;
    public static final int mtrl_child_content_container = 0x7f0a07aa;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a07ab;
    public static final int mtrl_motion_snapshot_view = 0x7f0a07ac;
    public static final int mtrl_picker_fullscreen = 0x7f0a07ad;
    public static final int mtrl_picker_header = 0x7f0a07ae;
    public static final int mtrl_picker_header_selection_text = 0x7f0a07af;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a07b0;
    public static final int mtrl_picker_header_toggle = 0x7f0a07b1;
    public static final int mtrl_picker_text_input_date = 0x7f0a07b2;
    public static final int mtrl_picker_text_input_range_end = 0x7f0a07b3;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a07b4;
    public static final int mtrl_picker_title_text = 0x7f0a07b5;
    public static final int mtrl_view_tag_bottom_padding = 0x7f0a07b6;
    public static final int multi_pic_view_id = 0x7f0a07ba;
    public static final int multiply = 0x7f0a07bb;
    public static final int navigation_header_container = 0x7f0a07bf;
    public static final int never = 0x7f0a07c2;
    public static final int neverCompleteToEnd = 0x7f0a07c3;
    public static final int neverCompleteToStart = 0x7f0a07c4;
    public static final int noState = 0x7f0a07ca;
    public static final int none = 0x7f0a07d0;
    public static final int normal = 0x7f0a07d1;
    public static final int north = 0x7f0a07d3;
    public static final int notification_background = 0x7f0a07d9;
    public static final int notification_main_column = 0x7f0a07e5;
    public static final int notification_main_column_container = 0x7f0a07e6;
    public static final int nox_dialog_progressBar = 0x7f0a07e9;
    public static final int nox_dialog_progressText = 0x7f0a07ea;
    public static final int nox_dialog_rl = 0x7f0a07eb;
    public static final int numIndicator = 0x7f0a07ec;
    public static final int numIndicatorInside = 0x7f0a07ed;
    public static final int off = 0x7f0a07ef;
    public static final int on = 0x7f0a07f0;
    public static final int outline = 0x7f0a07fb;
    public static final int outward = 0x7f0a07fc;
    public static final int overshoot = 0x7f0a07ff;
    public static final int packed = 0x7f0a0801;
    public static final int parallax = 0x7f0a0807;
    public static final int parent = 0x7f0a0808;
    public static final int parentPanel = 0x7f0a080a;
    public static final int parentRelative = 0x7f0a080b;
    public static final int parent_matrix = 0x7f0a080c;
    public static final int password_toggle = 0x7f0a080d;
    public static final int path = 0x7f0a080e;
    public static final int pathRelative = 0x7f0a080f;
    public static final int pb_loading = 0x7f0a0815;
    public static final int percent = 0x7f0a081b;
    public static final int pin = 0x7f0a082d;
    public static final int position = 0x7f0a0839;
    public static final int postLayout = 0x7f0a083a;
    public static final int progressBar = 0x7f0a0862;
    public static final int progress_circular = 0x7f0a0866;
    public static final int progress_horizontal = 0x7f0a0867;
    public static final int radio = 0x7f0a08b8;
    public static final int rectangles = 0x7f0a08d0;
    public static final int refresh_icon = 0x7f0a08dc;
    /**
     * refresh_layout is a blank final set to 0x7f0a08dd, one above the constant refresh_icon at
     * 0x7f0a08dc. The shorter name refresh_icon sorts first because 'i' is below 'l'.
     */
    public static final int refresh_layout;
    public static final int repeat = 0x7f0a08e2;
    public static final int restart = 0x7f0a08e5;
    public static final int reverse = 0x7f0a08e9;
    public static final int reverseSawtooth = 0x7f0a08ea;
    public static final int right = 0x7f0a08ee;
    public static final int rightToLeft = 0x7f0a08ef;
    public static final int right_circle = 0x7f0a08f1;
    public static final int right_icon = 0x7f0a08f2;
    /**
     * right_layout (0x7f0a08f3) and right_tag_text (0x7f0a08f5) sit on either side of the constant
     * right_side (0x7f0a08f4). So a constant can lie between two static-block values, and a value
     * range is not a test of field kind.
     */
    public static final int right_layout;
    public static final int right_side = 0x7f0a08f4;
    public static final int right_tag_text;
    public static final int rounded = 0x7f0a0945;
    public static final int row_index_key = 0x7f0a0946;
    public static final int rtv_msg_tip = 0x7f0a094d;
    public static final int save_non_transition_alpha = 0x7f0a0979;
    public static final int save_overlay_view = 0x7f0a097a;
    public static final int sawtooth = 0x7f0a097d;
    public static final int scale = 0x7f0a097f;
    public static final int screen = 0x7f0a0981;
    public static final int scrollIndicatorDown = 0x7f0a0982;
    public static final int scrollIndicatorUp = 0x7f0a0983;
    public static final int scrollView = 0x7f0a0984;
    public static final int scrollable = 0x7f0a0987;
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
    public static final int seek_bar = 0x7f0a099c;
    public static final int select_dialog_listview = 0x7f0a09a9;
    public static final int selected = 0x7f0a09aa;
    public static final int selection_type = 0x7f0a09af;
    public static final int share_app_item = 0x7f0a09b6;
    public static final int sharedValueSet = 0x7f0a09bc;
    public static final int sharedValueUnset = 0x7f0a09bd;
    public static final int shortcut = 0x7f0a09be;
    public static final int showCustom = 0x7f0a09c0;
    public static final int showHome = 0x7f0a09c1;
    public static final int showTitle = 0x7f0a09c2;
    public static final int sin = 0x7f0a09c9;
    public static final int skipped = 0x7f0a09ce;
    /**
     * The eight sl_preference fields are the longest static-block run. They take the consecutive
     * values 0x7f0a09d0 to 0x7f0a09d7, between skipped at 0x7f0a09ce and slide at 0x7f0a09d8. They
     * sort before slide because '_' is below 'i'.
     */
    public static final int sl_preference_arrow;
    public static final int sl_preference_divider;
    public static final int sl_preference_explanation;
    public static final int sl_preference_icon;
    public static final int sl_preference_red_point;
    public static final int sl_preference_summary;
    public static final int sl_preference_switch;
    public static final int sl_preference_title_divider;
    public static final int slide = 0x7f0a09d8;
    public static final int smallLabel = 0x7f0a09da;
    public static final int snackbar_action = 0x7f0a09de;
    public static final int snackbar_text = 0x7f0a09df;
    public static final int software = 0x7f0a09e2;
    public static final int south = 0x7f0a09e4;
    public static final int spacer = 0x7f0a09e7;
    public static final int special_effects_controller_view_tag = 0x7f0a09e8;
    /**
     * spinner gets 0x7f0a09ea in the static block, after special_effects_controller_view_tag at
     * 0x7f0a09e8 and before spline at 0x7f0a09ef. It sorts ahead of spline because 'i' is below
     * 'l'.
     */
    public static final int spinner;
    public static final int spline = 0x7f0a09ef;
    public static final int split_action_bar = 0x7f0a09f0;
    public static final int spread = 0x7f0a09f1;
    public static final int spread_inside = 0x7f0a09f2;
    public static final int spring = 0x7f0a09f3;
    public static final int square = 0x7f0a09f4;
    public static final int src_atop = 0x7f0a09f6;
    public static final int src_in = 0x7f0a09f7;
    public static final int src_over = 0x7f0a09f8;
    public static final int standard = 0x7f0a09fe;
    public static final int start = 0x7f0a09ff;
    public static final int startHorizontal = 0x7f0a0a00;
    public static final int startToEnd = 0x7f0a0a01;
    public static final int startVertical = 0x7f0a0a02;
    public static final int staticLayout = 0x7f0a0a04;
    public static final int staticPostLayout = 0x7f0a0a05;
    public static final int status_bar_latest_event_content = 0x7f0a0a07;
    public static final int stop = 0x7f0a0a0a;
    public static final int stretch = 0x7f0a0a0e;
    public static final int submenuarrow = 0x7f0a0a12;
    public static final int submit_area = 0x7f0a0a13;
    public static final int swap = 0x7f0a0a1c;
    public static final int tabMode = 0x7f0a0a25;
    public static final int tag_accessibility_actions = 0x7f0a0a29;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0a2a;
    public static final int tag_accessibility_heading = 0x7f0a0a2b;
    public static final int tag_accessibility_pane_title = 0x7f0a0a2c;
    public static final int tag_filter_id = 0x7f0a0a2d;
    public static final int tag_on_apply_window_listener = 0x7f0a0a2e;
    public static final int tag_on_receive_content_listener = 0x7f0a0a2f;
    public static final int tag_on_receive_content_mime_types = 0x7f0a0a30;
    public static final int tag_screen_reader_focusable = 0x7f0a0a31;
    public static final int tag_state_description = 0x7f0a0a32;
    public static final int tag_transition_group = 0x7f0a0a35;
    public static final int tag_unhandled_key_event_manager = 0x7f0a0a36;
    public static final int tag_unhandled_key_listeners = 0x7f0a0a37;
    public static final int tag_window_insets_animation_callback = 0x7f0a0a38;
    public static final int test_checkbox_android_button_tint = 0x7f0a0a3d;
    public static final int test_checkbox_app_button_tint = 0x7f0a0a3e;
    public static final int test_radiobutton_android_button_tint = 0x7f0a0a3f;
    public static final int test_radiobutton_app_button_tint = 0x7f0a0a40;
    /**
     * text (0x7f0a0a41) sorts before text2 (0x7f0a0a42) because a name comes before any longer
     * name that extends it. The same rule puts chip before chip1 and chip_group, and visible
     * before visible_removing_fragment_view_tag.
     */
    public static final int text = 0x7f0a0a41;
    public static final int text2 = 0x7f0a0a42;
    public static final int textSpacerNoButtons = 0x7f0a0a44;
    public static final int textSpacerNoTitle = 0x7f0a0a45;
    public static final int text_input_end_icon = 0x7f0a0a48;
    public static final int text_input_error_icon = 0x7f0a0a49;
    public static final int text_input_start_icon = 0x7f0a0a4a;
    public static final int textinput_counter = 0x7f0a0a50;
    public static final int textinput_error = 0x7f0a0a51;
    public static final int textinput_helper_text = 0x7f0a0a52;
    public static final int textinput_placeholder = 0x7f0a0a53;
    public static final int textinput_prefix_text = 0x7f0a0a54;
    public static final int textinput_suffix_text = 0x7f0a0a55;
    public static final int thinWorm = 0x7f0a0a5a;
    public static final int time = 0x7f0a0a5b;
    public static final int title = 0x7f0a0a60;
    public static final int titleDividerNoCustom = 0x7f0a0a62;
    public static final int titleView = 0x7f0a0a63;
    /**
     * title_bar_back, title_bar_menu and title_bar_title get 0x7f0a0a65, 0x7f0a0a68 and
     * 0x7f0a0a69. The values skip 0x7f0a0a66 and 0x7f0a0a67 even though the names are adjacent.
     * The group sits between titleView at 0x7f0a0a63 and title_template at 0x7f0a0a6b.
     */
    public static final int title_bar_back;
    public static final int title_bar_menu;
    public static final int title_bar_title;
    public static final int title_template = 0x7f0a0a6b;
    public static final int title_view = 0x7f0a0a6d;
    public static final int toast = 0x7f0a0a71;
    public static final int toolbar = 0x7f0a0a7d;
    /**
     * toolbar_home, toolbar_menu_items and toolbar_text take the consecutive values 0x7f0a0a7e to
     * 0x7f0a0a80. They exactly fill the space between toolbar at 0x7f0a0a7d and top at 0x7f0a0a81.
     */
    public static final int toolbar_home;
    public static final int toolbar_menu_items;
    public static final int toolbar_text;
    public static final int top = 0x7f0a0a81;
    public static final int topPanel = 0x7f0a0a82;
    public static final int touch_outside = 0x7f0a0a87;
    public static final int transition_current_scene = 0x7f0a0a8e;
    public static final int transition_layout_save = 0x7f0a0a8f;
    public static final int transition_position = 0x7f0a0a90;
    public static final int transition_scene_layoutid_cache = 0x7f0a0a91;
    public static final int transition_transform = 0x7f0a0a92;
    public static final int triangle = 0x7f0a0a93;
    /**
     * tv_cancel (0x7f0a0b0d) is a static-block field, while tv_confirm below is a constant.
     * tv_delete, tv_desc, tv_reload and tv_right_text are static-block fields too. The tv_ names
     * mix both kinds, so check each one before using it where a constant expression is required.
     */
    public static final int tv_cancel;
    public static final int tv_confirm = 0x7f0a0b1d;
    public static final int tv_delete;
    public static final int tv_desc;
    public static final int tv_float_view_title = 0x7f0a0b51;
    public static final int tv_message = 0x7f0a0b82;
    public static final int tv_reload;
    public static final int tv_right_text;
    public static final int tv_tab_title = 0x7f0a0bed;
    public static final int tv_title = 0x7f0a0bfd;
    public static final int unchecked = 0x7f0a0c24;
    public static final int uniform = 0x7f0a0c26;
    public static final int unlabeled = 0x7f0a0c27;
    public static final int up = 0x7f0a0c28;
    public static final int useLogo = 0x7f0a0c2f;
    public static final int vertical_only = 0x7f0a0c44;
    public static final int view_offset_helper = 0x7f0a0c70;
    public static final int view_overlay = 0x7f0a0c71;
    public static final int view_tag = 0x7f0a0c7c;
    public static final int view_transition = 0x7f0a0c81;
    public static final int view_tree_lifecycle_owner = 0x7f0a0c82;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a0c83;
    public static final int view_tree_view_model_store_owner = 0x7f0a0c84;
    public static final int visible = 0x7f0a0c8a;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0c8b;
    public static final int west = 0x7f0a0c9d;
    public static final int withText = 0x7f0a0c9f;
    public static final int withinBounds = 0x7f0a0ca0;
    public static final int worm = 0x7f0a0ca1;
    public static final int wrap = 0x7f0a0ca2;
    public static final int wrap_content = 0x7f0a0ca3;
    public static final int wrap_content_constrained = 0x7f0a0ca4;
    /**
     * The five wx_list_item fields run consecutively from 0x7f0a0ca7 to 0x7f0a0cab. x_left and
     * x_right follow at 0x7f0a0cac and 0x7f0a0cad, since 'w' sorts below 'x'.
     */
    public static final int wx_list_item_arrow = 0x7f0a0ca7;
    public static final int wx_list_item_checkable = 0x7f0a0ca8;
    public static final int wx_list_item_icon = 0x7f0a0ca9;
    public static final int wx_list_item_summary = 0x7f0a0caa;
    public static final int wx_list_item_title = 0x7f0a0cab;
    public static final int x_left = 0x7f0a0cac;
    public static final int x_right = 0x7f0a0cad;
    /**
     * zero_corner_chip holds the highest value in the class, 0x7f0a0cae; the lowest is BLOCK at
     * 0x7f0a0001. A field added after this one keeps the rising order only if its value is larger.
     */
    public static final int zero_corner_chip = 0x7f0a0cae;

    // These ids are assigned at class initialization rather than as compile-time constants.
    static {
        // The assignments follow the declaration order above, so each value here is larger than
        // the one before it, from cancel at 0x7f0a0124 to tv_right_text at 0x7f0a0bbb. They run
        // once, when the JVM initializes ResourceIds on its first active use. They are plain int
        // literals with no side effects, so reordering them would not change any field's final
        // value.
        cancel = 0x7f0a0124;
        close_btn = 0x7f0a0178;
        common_confirm_dialog_close = 0x7f0a0189;
        common_confirm_dialog_confirm = 0x7f0a018a;
        common_confirm_dialog_desc = 0x7f0a018b;
        common_confirm_dialog_title = 0x7f0a018c;
        confirm_btn = 0x7f0a0193;
        content = 0x7f0a01a0;
        desc_view = 0x7f0a01da;
        description = 0x7f0a01db;
        enable = 0x7f0a022c;
        heading = 0x7f0a0322;
        imageView = 0x7f0a0341;
        img_icon = 0x7f0a0355;
        img_title = 0x7f0a035f;
        left_layout = 0x7f0a06ba;
        left_tag_text = 0x7f0a06bb;
        refresh_layout = 0x7f0a08dd;
        right_layout = 0x7f0a08f3;
        right_tag_text = 0x7f0a08f5;
        sl_preference_arrow = 0x7f0a09d0;
        sl_preference_divider = 0x7f0a09d1;
        sl_preference_explanation = 0x7f0a09d2;
        sl_preference_icon = 0x7f0a09d3;
        sl_preference_red_point = 0x7f0a09d4;
        sl_preference_summary = 0x7f0a09d5;
        sl_preference_switch = 0x7f0a09d6;
        sl_preference_title_divider = 0x7f0a09d7;
        spinner = 0x7f0a09ea;
        title_bar_back = 0x7f0a0a65;
        title_bar_menu = 0x7f0a0a68;
        title_bar_title = 0x7f0a0a69;
        toolbar_home = 0x7f0a0a7e;
        toolbar_menu_items = 0x7f0a0a7f;
        toolbar_text = 0x7f0a0a80;
        tv_cancel = 0x7f0a0b0d;
        tv_delete = 0x7f0a0b2c;
        tv_desc = 0x7f0a0b2e;
        tv_reload = 0x7f0a0bae;
        // tv_right_text at 0x7f0a0bbb is the last and largest static-block value. Java requires
        // every blank static final to be assigned exactly once by the end of the static
        // initializers. A new blank field declared above without an assignment here, or assigned
        // twice, stops the class from compiling rather than leaving it zero.
        tv_right_text = 0x7f0a0bbb;
    }
}
