/*
 * Republishes view identifiers as public static final int fields of a single final class. Each
 * field copies the R.id field with exactly the same name, so other code can write ViewIds.X in
 * place of R.id.X. There are no methods and no instance state; the only work is assigning each
 * field once from its R.id source. The fields are declared in ascending ASCII order of their
 * names, so the all-uppercase names come first and any new field has one fixed place.
 */
package album;

/**
 * Declared final so it cannot be subclassed, and it holds only static members, so callers use it
 * through the class name and never need an instance. Whether these fields are compile-time
 * constants depends on R.id. When R.id.X is a constant expression, ViewIds.X is a constant
 * variable too, and javac copies its number into every caller. Callers compiled earlier then keep
 * the old number until they are recompiled.
 */
public final class ViewIds {

    /**
     * No field reads another ViewIds field, only R.id, so moving or inserting declarations cannot
     * change any value. Every constant is a plain int, so the compiler accepts any one of them
     * where another was meant, and only the name tells them apart. BLOCK, for example, holds
     * whatever number R.id.BLOCK holds and nothing else.
     */
    public static final int BLOCK = R.id.BLOCK;
    public static final int BOTH = R.id.BOTH;
    /**
     * BOTTOM_END and BOTTOM_START, like TOP_END and TOP_START below, are fields in their own
     * right. Each reads its own R.id field, and nothing here derives them from BOTTOM or TOP.
     */
    public static final int BOTTOM = R.id.BOTTOM;
    public static final int BOTTOM_END = R.id.BOTTOM_END;
    public static final int BOTTOM_START = R.id.BOTTOM_START;
    /**
     * CENTER and LEFT each have an all-lowercase twin further down, center and left, which read
     * R.id.center and R.id.left instead. Java names are case sensitive, so each pair is two
     * separate fields. Whether their numbers match is settled only by R.id, so code must use the
     * exact case it means.
     */
    public static final int CENTER = R.id.CENTER;
    public static final int LEFT = R.id.LEFT;

    /**
     * NONE and NORMAL also have lowercase twins, none and normal. NORMAL sorts before NO_DEBUG
     * because the letter R (82) ranks below the underscore (95) in ASCII. That is the rule for
     * placing a new uppercase name in this block.
     */
    public static final int NONE = R.id.NONE;
    public static final int NORMAL = R.id.NORMAL;
    public static final int NO_DEBUG = R.id.NO_DEBUG;
    /**
     * RIGHT, TOP and TRIANGLE, with BOTTOM, CENTER, LEFT, NONE and NORMAL, make eight uppercase
     * names that each have an exact lowercase twin. Renaming one half of a pair to the other's
     * case would declare the same field twice, which does not compile.
     */
    public static final int RIGHT = R.id.RIGHT;
    public static final int SELECT = R.id.SELECT;
    public static final int SHOW_ALL = R.id.SHOW_ALL;
    public static final int SHOW_PATH = R.id.SHOW_PATH;
    public static final int SHOW_PROGRESS = R.id.SHOW_PROGRESS;
    public static final int TOP = R.id.TOP;
    public static final int TOP_END = R.id.TOP_END;
    public static final int TOP_START = R.id.TOP_START;
    public static final int TRIANGLE = R.id.TRIANGLE;
    /**
     * accelerate is the first lowercase name. Every uppercase letter sorts below every lowercase
     * one in ASCII, so the uppercase names form a block of their own instead of mixing in
     * alphabetically. A new all-uppercase name belongs in that block.
     */
    public static final int accelerate = R.id.accelerate;

    /**
     * accessibility_action_clickable_span comes before the custom action series because, after the
     * shared accessibility_ prefix, the letter a sorts below c.
     */
    public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * The accessibility_custom_action_ series holds thirty-two fields, with suffixes 0 through 31,
     * each appearing once. They are ordered as strings, not numbers: 0, 1, 10 to 19, 2, 20 to 29,
     * 3, 30, 31, then 4 to 9.
     */
    public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    /**
     * Comparing _10 with _2 stops at the first differing character, 1 against 2. That places _10
     * through _19 between _1 and _2, and a suffix's numeric value plays no part in where it is
     * declared.
     */
    public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    /**
     * _2 comes only after _19, so a field's place in the list does not give its suffix. The third
     * field of the series is _10, not _2, and anything counting declarations to find an index gets
     * the wrong name.
     */
    public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    /**
     * _30 and _31 come straight after _3 and before _4, closing the run of suffixes that begin
     * with 3. A _32 would also go after _31 and before _4.
     */
    public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    /**
     * action0 sorts ahead of actionDown, actionDownUp and actionUp because digits (48 to 57) rank
     * below uppercase letters. All four come before action_bar because uppercase letters rank
     * below the underscore.
     */
    public static final int action0 = R.id.action0;
    public static final int actionDown = R.id.actionDown;
    public static final int actionDownUp = R.id.actionDownUp;
    public static final int actionUp = R.id.actionUp;

    /**
     * The action_bar run starts with the bare action_bar, because a string that is a prefix of
     * another sorts first. Each field in the run still reads its own R.id field, so a shared
     * prefix implies no shared or related value.
     */
    public static final int action_bar = R.id.action_bar;
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;
    public static final int action_bar_container = R.id.action_bar_container;
    public static final int action_bar_root = R.id.action_bar_root;
    public static final int action_bar_spinner = R.id.action_bar_spinner;
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;
    public static final int action_bar_title = R.id.action_bar_title;
    public static final int action_container = R.id.action_container;
    public static final int action_context_bar = R.id.action_context_bar;
    public static final int action_divider = R.id.action_divider;
    public static final int action_image = R.id.action_image;
    public static final int action_menu_divider = R.id.action_menu_divider;
    public static final int action_menu_presenter = R.id.action_menu_presenter;
    public static final int action_mode_bar = R.id.action_mode_bar;
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = R.id.action_mode_close_button;

    /**
     * action_text is followed by actions because the underscore (95) ranks below lowercase s
     * (115). actions then precedes activity_chooser_view_content because, after acti, o sorts
     * below v.
     */
    public static final int action_text = R.id.action_text;

    public static final int actions = R.id.actions;

    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
    public static final int add = R.id.add;
    public static final int adv_pager = R.id.adv_pager;
    /**
     * album_cover here and iv_album_cover further on are two fields with separate R.id sources.
     * The prefix makes them different names, so neither stands in for the other.
     */
    public static final int album_cover = R.id.album_cover;
    public static final int album_media_count = R.id.album_media_count;
    public static final int album_name = R.id.album_name;
    public static final int alertTitle = R.id.alertTitle;
    public static final int aligned = R.id.aligned;
    public static final int all = R.id.all;
    public static final int allStates = R.id.allStates;
    public static final int always = R.id.always;
    public static final int animateToEnd = R.id.animateToEnd;
    public static final int animateToStart = R.id.animateToStart;
    /**
     * antiClockwise precedes anticipate because uppercase C ranks below lowercase c. The same
     * case-driven order decides every camel-case name in this class.
     */
    public static final int antiClockwise = R.id.antiClockwise;
    public static final int anticipate = R.id.anticipate;
    public static final int app_update_guide_ok = R.id.app_update_guide_ok;
    public static final int app_update_notification_content = R.id.app_update_notification_content;
    public static final int app_update_notification_icon = R.id.app_update_notification_icon;
    public static final int app_update_notification_large_image = R.id.app_update_notification_large_image;
    public static final int app_update_notification_title = R.id.app_update_notification_title;
    public static final int asConfigured = R.id.asConfigured;
    public static final int async = R.id.async;
    /**
     * auto, autoComplete, autoCompleteToEnd, autoCompleteToStart and automatic show the camel-case
     * rule. autoComplete precedes automatic because C sorts below m, so the camel-case extensions
     * cluster right after the shorter name.
     */
    public static final int auto = R.id.auto;
    public static final int autoComplete = R.id.autoComplete;
    public static final int autoCompleteToEnd = R.id.autoCompleteToEnd;
    public static final int autoCompleteToStart = R.id.autoCompleteToStart;
    public static final int automatic = R.id.automatic;
    public static final int az_toast_content = R.id.az_toast_content;
    public static final int az_toast_title = R.id.az_toast_title;
    public static final int bannerContainer = R.id.bannerContainer;

    /**
     * bannerDefaultImage, bannerTitle and bannerViewPager follow bannerContainer in the order of
     * their first uppercase letter: C, D, T, V. barrier follows them because lowercase r ranks
     * above every uppercase letter.
     */
    public static final int bannerDefaultImage = R.id.bannerDefaultImage;
    public static final int bannerTitle = R.id.bannerTitle;
    public static final int bannerViewPager = R.id.bannerViewPager;
    public static final int barrier = R.id.barrier;
    public static final int baseline = R.id.baseline;
    public static final int beginning = R.id.beginning;
    public static final int bestChoice = R.id.bestChoice;
    public static final int blocking = R.id.blocking;
    /**
     * Lowercase bottom reads R.id.bottom, not R.id.BOTTOM. A comparison written with one of the
     * pair matches only the number that field holds, so switching case is not a harmless spelling
     * change.
     */
    public static final int bottom = R.id.bottom;
    public static final int bounce = R.id.bounce;
    public static final int buttonPanel = R.id.buttonPanel;
    public static final int button_apply = R.id.button_apply;
    public static final int button_back = R.id.button_back;
    public static final int callMeasure = R.id.callMeasure;
    /**
     * cancel, cancel_action and cancel_button are three fields, and iv_cancel and tv_cancel
     * further on are two more. Each has its own R.id source, so code has to name the one it needs
     * exactly rather than lean on the shared stem.
     */
    public static final int cancel = R.id.cancel;
    public static final int cancel_action = R.id.cancel_action;
    public static final int cancel_button = R.id.cancel_button;
    public static final int card_container = R.id.card_container;
    public static final int card_title = R.id.card_title;
    public static final int carryVelocity = R.id.carryVelocity;
    /**
     * center pairs with CENTER. If R.id gives both the same number, swapping them changes nothing
     * at run time. If it does not, a check written with one fails for the other, and the int type
     * gives no compile-time signal.
     */
    public static final int center = R.id.center;
    public static final int chain = R.id.chain;
    /**
     * chain and chain2 are independent fields. The shorter name sorts first because it is a prefix
     * of the longer one.
     */
    public static final int chain2 = R.id.chain2;
    /**
     * check_view precedes checkbox and checked because the underscore ranks below every lowercase
     * letter. fl_check_view and rl_check_container elsewhere are different names with their own
     * sources.
     */
    public static final int check_view = R.id.check_view;
    public static final int checkbox = R.id.checkbox;

    public static final int checked = R.id.checked;
    /**
     * chip, chip1, chip2 and chip3 appear in numeric order only because single digits sort that
     * way. chip_group follows them because the underscore ranks above every digit.
     */
    public static final int chip = R.id.chip;
    public static final int chip1 = R.id.chip1;
    public static final int chip2 = R.id.chip2;
    public static final int chip3 = R.id.chip3;
    public static final int chip_group = R.id.chip_group;
    public static final int chronometer = R.id.chronometer;
    public static final int circleIndicator = R.id.circleIndicator;
    public static final int circle_center = R.id.circle_center;
    public static final int clamp = R.id.clamp;
    public static final int clear_text = R.id.clear_text;
    /**
     * clockwise, counterclockwise, antiClockwise, dragClockwise and dragAnticlockwise are five
     * distinct names. A lookup has to match exact spelling, including the capital C in
     * antiClockwise and the lowercase c in dragAnticlockwise.
     */
    public static final int clockwise = R.id.clockwise;
    public static final int close_btn = R.id.close_btn;
    public static final int closest = R.id.closest;
    public static final int collapseActionView = R.id.collapseActionView;

    public static final int color = R.id.color;

    /**
     * The common_confirm_dialog_ fields sort by suffix: close, confirm, desc, title.
     * common_dialog_button_container follows because d comes after c. community_common_id comes
     * after both because the fifth letter, o, ranks below u.
     */
    public static final int common_confirm_dialog_close = R.id.common_confirm_dialog_close;
    public static final int common_confirm_dialog_confirm = R.id.common_confirm_dialog_confirm;
    public static final int common_confirm_dialog_desc = R.id.common_confirm_dialog_desc;
    public static final int common_confirm_dialog_title = R.id.common_confirm_dialog_title;
    public static final int common_dialog_button_container = R.id.common_dialog_button_container;
    public static final int community_common_id = R.id.community_common_id;
    /**
     * confirm_btn and confirm_button are separate fields, and btn sorts first because t precedes
     * u. Neither is an alias for the other, and tv_confirm and common_confirm_dialog_confirm are
     * further distinct names.
     */
    public static final int confirm_btn = R.id.confirm_btn;
    public static final int confirm_button = R.id.confirm_button;
    public static final int constraint = R.id.constraint;
    public static final int container = R.id.container;
    /**
     * content precedes contentPanel because it is a prefix of it. contentPanel precedes contiguous
     * because e ranks below i, and contiguous precedes continuousVelocity because g ranks below n.
     */
    public static final int content = R.id.content;
    public static final int contentPanel = R.id.contentPanel;
    public static final int contiguous = R.id.contiguous;
    public static final int continuousVelocity = R.id.continuousVelocity;
    public static final int coordinator = R.id.coordinator;
    public static final int cos = R.id.cos;
    public static final int counterclockwise = R.id.counterclockwise;
    public static final int currentState = R.id.currentState;
    public static final int custom = R.id.custom;
    public static final int customPanel = R.id.customPanel;
    public static final int cut = R.id.cut;
    public static final int date_picker_actions = R.id.date_picker_actions;
    public static final int decelerate = R.id.decelerate;
    public static final int decelerateAndComplete = R.id.decelerateAndComplete;
    public static final int decor_content_parent = R.id.decor_content_parent;
    public static final int default_activity_button = R.id.default_activity_button;
    public static final int delimiter = R.id.delimiter;
    public static final int deltaRelative = R.id.deltaRelative;
    public static final int desc_view = R.id.desc_view;
    public static final int description = R.id.description;
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text = R.id.design_menu_item_text;
    public static final int design_navigation_view = R.id.design_navigation_view;
    /**
     * The bare dialog comes before six dialog_ fields: button, content, img, neg_button,
     * pos_button and title. Each of the seven reads a different R.id field, so dialog_neg_button
     * and dialog_pos_button are not variants of dialog_button.
     */
    public static final int dialog = R.id.dialog;
    public static final int dialog_button = R.id.dialog_button;
    public static final int dialog_content = R.id.dialog_content;
    public static final int dialog_img = R.id.dialog_img;
    public static final int dialog_neg_button = R.id.dialog_neg_button;
    public static final int dialog_pos_button = R.id.dialog_pos_button;
    public static final int dialog_title = R.id.dialog_title;
    public static final int disableHome = R.id.disableHome;
    public static final int disjoint = R.id.disjoint;
    /**
     * The eight drag fields sort by the uppercase letter after drag: A, C, D, E, L, R, S, U. drop
     * and dropdown_menu follow because lowercase o ranks above every uppercase letter.
     */
    public static final int dragAnticlockwise = R.id.dragAnticlockwise;
    public static final int dragClockwise = R.id.dragClockwise;
    public static final int dragDown = R.id.dragDown;
    public static final int dragEnd = R.id.dragEnd;
    public static final int dragLeft = R.id.dragLeft;
    public static final int dragRight = R.id.dragRight;
    public static final int dragStart = R.id.dragStart;
    public static final int dragUp = R.id.dragUp;
    public static final int drop = R.id.drop;
    public static final int dropdown_menu = R.id.dropdown_menu;
    /**
     * easeIn, easeInOut and easeOut precede east because the uppercase letters after ease rank
     * below lowercase t. easeIn precedes easeInOut because it is its prefix.
     */
    public static final int easeIn = R.id.easeIn;
    public static final int easeInOut = R.id.easeInOut;
    public static final int easeOut = R.id.easeOut;
    public static final int east = R.id.east;
    public static final int edit_item_iv = R.id.edit_item_iv;
    public static final int edit_query = R.id.edit_query;
    public static final int edit_text = R.id.edit_text;
    public static final int elastic = R.id.elastic;
    public static final int enable = R.id.enable;
    /**
     * endToStart precedes end_padder because T (84) ranks below the underscore (95). startToEnd
     * further on is a separate field with its own source, not derived from endToStart.
     */
    public static final int end = R.id.end;
    public static final int endToStart = R.id.endToStart;
    public static final int end_padder = R.id.end_padder;
    /**
     * The exo_ fields form one unbroken run of twenty-four names sorted by suffix.
     * exo_controller_placeholder and exo_progress_placeholder directly follow their shorter names.
     * exo_content_frame precedes exo_controller because content and controller first differ at e
     * against r.
     */
    public static final int exo_ad_overlay = R.id.exo_ad_overlay;
    public static final int exo_artwork = R.id.exo_artwork;

    public static final int exo_buffering = R.id.exo_buffering;
    public static final int exo_content_frame = R.id.exo_content_frame;
    public static final int exo_controller = R.id.exo_controller;
    public static final int exo_controller_placeholder = R.id.exo_controller_placeholder;
    public static final int exo_duration = R.id.exo_duration;
    public static final int exo_error_message = R.id.exo_error_message;
    public static final int exo_ffwd = R.id.exo_ffwd;
    public static final int exo_next = R.id.exo_next;
    public static final int exo_overlay = R.id.exo_overlay;
    public static final int exo_pause = R.id.exo_pause;
    public static final int exo_play = R.id.exo_play;
    public static final int exo_position = R.id.exo_position;
    public static final int exo_prev = R.id.exo_prev;
    public static final int exo_progress = R.id.exo_progress;
    public static final int exo_progress_placeholder = R.id.exo_progress_placeholder;
    public static final int exo_repeat_toggle = R.id.exo_repeat_toggle;
    public static final int exo_rew = R.id.exo_rew;
    public static final int exo_shuffle = R.id.exo_shuffle;
    public static final int exo_shutter = R.id.exo_shutter;
    public static final int exo_subtitles = R.id.exo_subtitles;
    public static final int exo_track_selection_view = R.id.exo_track_selection_view;
    public static final int exo_vr = R.id.exo_vr;
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int expanded_menu = R.id.expanded_menu;
    public static final int fade = R.id.fade;
    public static final int fill = R.id.fill;
    public static final int filled = R.id.filled;
    public static final int fit = R.id.fit;
    public static final int fixed = R.id.fixed;
    public static final int fixed_height = R.id.fixed_height;
    public static final int fixed_width = R.id.fixed_width;
    /**
     * The fl_ fields precede flip and floating because the underscore after fl ranks below i and
     * o. Every fl_ name reads its own R.id field, so fl_container and fl_root_view are independent
     * of container and root_view.
     */
    public static final int fl_bucket_container = R.id.fl_bucket_container;
    public static final int fl_check_view = R.id.fl_check_view;
    public static final int fl_container = R.id.fl_container;

    public static final int fl_cover_view = R.id.fl_cover_view;
    public static final int fl_crop_view = R.id.fl_crop_view;
    public static final int fl_icon_container = R.id.fl_icon_container;
    public static final int fl_permission_hint = R.id.fl_permission_hint;
    public static final int fl_play_control = R.id.fl_play_control;
    public static final int fl_resource_container = R.id.fl_resource_container;
    public static final int fl_root_view = R.id.fl_root_view;
    public static final int fl_top_indicate_container = R.id.fl_top_indicate_container;
    public static final int flip = R.id.flip;
    public static final int floating = R.id.floating;
    public static final int forever = R.id.forever;
    /**
     * fragment_container_view_tag extends fragment_container and so follows it. It is a separate
     * field with its own source, not a value computed from the shorter one.
     */
    public static final int fragment_container = R.id.fragment_container;
    public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;
    public static final int frost = R.id.frost;
    public static final int ghost_view = R.id.ghost_view;
    public static final int ghost_view_holder = R.id.ghost_view_holder;
    public static final int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
    public static final int gone = R.id.gone;
    public static final int group_divider = R.id.group_divider;
    public static final int guide_banner = R.id.guide_banner;
    public static final int guide_dialog_content = R.id.guide_dialog_content;
    public static final int guideline = R.id.guideline;
    public static final int hardware = R.id.hardware;
    public static final int header_title = R.id.header_title;
    public static final int heading = R.id.heading;
    /**
     * homeAsUp follows home as its extension, and honorRequest follows because n ranks above m.
     * honorRequest and ignoreRequest share only their ending and read unrelated R.id fields.
     */
    public static final int home = R.id.home;
    public static final int homeAsUp = R.id.homeAsUp;
    public static final int honorRequest = R.id.honorRequest;

    public static final int horizontal_only = R.id.horizontal_only;
    public static final int icon = R.id.icon;
    public static final int icon_group = R.id.icon_group;
    public static final int ifRoom = R.id.ifRoom;
    public static final int ignore = R.id.ignore;
    public static final int ignoreRequest = R.id.ignoreRequest;
    public static final int im_hand_view = R.id.im_hand_view;
    /**
     * image, imageView, image_view and image_view_crop are four separate fields. imageView and
     * image_view differ only in camel case against underscore, yet each reads its own R.id name.
     */
    public static final int image = R.id.image;
    public static final int imageView = R.id.imageView;
    public static final int image_view = R.id.image_view;
    public static final int image_view_crop = R.id.image_view_crop;
    public static final int img_icon = R.id.img_icon;
    public static final int img_item_icon = R.id.img_item_icon;
    public static final int img_position_key = R.id.img_position_key;
    public static final int img_tag_key = R.id.img_tag_key;
    public static final int img_title = R.id.img_title;
    public static final int immediateStop = R.id.immediateStop;
    public static final int immersion_fits_layout_overlap = R.id.immersion_fits_layout_overlap;
    public static final int immersion_navigation_bar_view = R.id.immersion_navigation_bar_view;
    public static final int immersion_status_bar_view = R.id.immersion_status_bar_view;
    public static final int included = R.id.included;
    public static final int indicatorInside = R.id.indicatorInside;
    public static final int info = R.id.info;
    public static final int invisible = R.id.invisible;
    public static final int inward = R.id.inward;
    public static final int italic = R.id.italic;
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    /**
     * The iv_ run holds nineteen fields, from iv_album_cover to iv_video_selected.
     * iv_gesture_hand_bg is directly followed by iv_gesture_hand_bg2, shorter first, because it is
     * a prefix of the longer name.
     */
    public static final int iv_album_cover = R.id.iv_album_cover;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_cancel = R.id.iv_cancel;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_cover = R.id.iv_cover;
    public static final int iv_delete = R.id.iv_delete;
    public static final int iv_finish = R.id.iv_finish;
    public static final int iv_gesture_hand_bg = R.id.iv_gesture_hand_bg;
    public static final int iv_gesture_hand_bg2 = R.id.iv_gesture_hand_bg2;
    public static final int iv_icon = R.id.iv_icon;
    public static final int iv_icon_status = R.id.iv_icon_status;
    public static final int iv_indicate_bg = R.id.iv_indicate_bg;
    public static final int iv_indicate_title = R.id.iv_indicate_title;
    public static final int iv_last_selected = R.id.iv_last_selected;
    public static final int iv_play_btn = R.id.iv_play_btn;
    public static final int iv_right = R.id.iv_right;
    public static final int iv_tab_icon = R.id.iv_tab_icon;
    public static final int iv_take_photo = R.id.iv_take_photo;
    public static final int iv_video_selected = R.id.iv_video_selected;
    public static final int jumpToEnd = R.id.jumpToEnd;
    public static final int jumpToStart = R.id.jumpToStart;
    /**
     * la_loading_view, ll_loading_view and tv_loading_title share the word loading but are three
     * independent fields. la_loading_view precedes labelGroup because the underscore after la
     * ranks below b.
     */
    public static final int la_loading_view = R.id.la_loading_view;
    public static final int labelGroup = R.id.labelGroup;
    public static final int labeled = R.id.labeled;
    public static final int largeLabel = R.id.largeLabel;
    public static final int layout = R.id.layout;
    public static final int layout_permission_list = R.id.layout_permission_list;
    /**
     * Lowercase left and its extensions leftToRight, left_circle, left_layout and left_tag_text
     * follow the same order as end and its extensions. right further on mirrors this run with
     * rightToLeft, right_circle and right_layout.
     */
    public static final int left = R.id.left;
    public static final int leftToRight = R.id.leftToRight;
    public static final int left_circle = R.id.left_circle;
    public static final int left_layout = R.id.left_layout;
    public static final int left_tag_text = R.id.left_tag_text;
    /**
     * line1 and line3 are independent of each other, and the digit suffix gives no arithmetic link
     * between them. linear follows them because digits rank below lowercase a.
     */
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int linear = R.id.linear;
    /**
     * listMode precedes list_item because M ranks below the underscore. list_view and listview are
     * distinct names reading R.id.list_view and R.id.listview, with the underscore spelling first.
     */
    public static final int listMode = R.id.listMode;
    public static final int list_item = R.id.list_item;
    public static final int list_view = R.id.list_view;
    public static final int listview = R.id.listview;
    public static final int ll_bottom_bar = R.id.ll_bottom_bar;
    public static final int ll_bottom_view = R.id.ll_bottom_view;
    public static final int ll_loading_view = R.id.ll_loading_view;
    public static final int ll_tap = R.id.ll_tap;
    public static final int llayout_indicator_container = R.id.llayout_indicator_container;
    public static final int lottie_layer_name = R.id.lottie_layer_name;
    public static final int masked = R.id.masked;
    public static final int match_constraint = R.id.match_constraint;
    public static final int match_parent = R.id.match_parent;
    /**
     * The material_ run has nineteen fields. material_hour_text_input precedes material_hour_tv,
     * and the minute pair follows the same order, because e ranks below v.
     */
    public static final int material_clock_display = R.id.material_clock_display;
    public static final int material_clock_face = R.id.material_clock_face;
    public static final int material_clock_hand = R.id.material_clock_hand;
    public static final int material_clock_period_am_button = R.id.material_clock_period_am_button;
    public static final int material_clock_period_pm_button = R.id.material_clock_period_pm_button;
    public static final int material_clock_period_toggle = R.id.material_clock_period_toggle;
    public static final int material_hour_text_input = R.id.material_hour_text_input;
    public static final int material_hour_tv = R.id.material_hour_tv;
    public static final int material_label = R.id.material_label;
    public static final int material_minute_text_input = R.id.material_minute_text_input;
    public static final int material_minute_tv = R.id.material_minute_tv;
    public static final int material_textinput_timepicker = R.id.material_textinput_timepicker;
    public static final int material_timepicker_cancel_button = R.id.material_timepicker_cancel_button;
    public static final int material_timepicker_container = R.id.material_timepicker_container;
    public static final int material_timepicker_edit_text = R.id.material_timepicker_edit_text;
    public static final int material_timepicker_mode_button = R.id.material_timepicker_mode_button;
    public static final int material_timepicker_ok_button = R.id.material_timepicker_ok_button;
    public static final int material_timepicker_view = R.id.material_timepicker_view;
    public static final int material_value_index = R.id.material_value_index;
    public static final int media_actions = R.id.media_actions;
    public static final int media_selected_mark = R.id.media_selected_mark;
    public static final int message = R.id.message;
    public static final int middle = R.id.middle;
    public static final int mini = R.id.mini;
    public static final int mirror = R.id.mirror;
    public static final int mode_arrow = R.id.mode_arrow;
    public static final int mode_none = R.id.mode_none;

    public static final int mode_switch = R.id.mode_switch;
    public static final int moment_item = R.id.moment_item;
    public static final int month_grid = R.id.month_grid;
    public static final int month_navigation_bar = R.id.month_navigation_bar;
    public static final int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;
    public static final int month_navigation_next = R.id.month_navigation_next;
    public static final int month_navigation_previous = R.id.month_navigation_previous;
    public static final int month_title = R.id.month_title;
    public static final int motion_base = R.id.motion_base;
    /**
     * The mtrl_ run has twenty-three fields. mtrl_calendar_day_selector_frame precedes
     * mtrl_calendar_days_of_week because, after day, the underscore ranks below s.
     */
    public static final int mtrl_anchor_parent = R.id.mtrl_anchor_parent;
    public static final int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;
    public static final int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;
    public static final int mtrl_calendar_frame = R.id.mtrl_calendar_frame;
    public static final int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;
    public static final int mtrl_calendar_months = R.id.mtrl_calendar_months;
    public static final int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;
    public static final int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;
    public static final int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;
    public static final int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;
    public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
    public static final int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;
    public static final int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;
    public static final int mtrl_picker_header = R.id.mtrl_picker_header;
    public static final int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;
    public static final int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;
    public static final int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;
    public static final int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;
    public static final int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;
    public static final int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;
    public static final int mtrl_picker_title_text = R.id.mtrl_picker_title_text;
    public static final int mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;
    /**
     * multi_pic_view_id precedes multiply because, after multi, the underscore ranks below p.
     */
    public static final int multi_pic_view_id = R.id.multi_pic_view_id;
    public static final int multiply = R.id.multiply;
    public static final int navigation_header_container = R.id.navigation_header_container;
    public static final int never = R.id.never;
    public static final int neverCompleteToEnd = R.id.neverCompleteToEnd;
    public static final int neverCompleteToStart = R.id.neverCompleteToStart;
    public static final int noState = R.id.noState;
    public static final int no_photo_gallery_layout = R.id.no_photo_gallery_layout;

    public static final int no_photo_icon_gallery = R.id.no_photo_icon_gallery;
    public static final int no_video_layout = R.id.no_video_layout;
    /**
     * none and normal are the lowercase twins of NONE and NORMAL. no_video_layout sorts ahead of
     * none because, after no, the underscore ranks below n.
     */
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    public static final int north = R.id.north;
    public static final int notification_background = R.id.notification_background;
    public static final int notification_bar_image = R.id.notification_bar_image;
    /**
     * notification_large_icon1 and notification_large_icon2 are two independent fields. The digit
     * orders them, but nothing here guarantees that icon2 holds icon1's number plus one.
     */
    public static final int notification_large_icon1 = R.id.notification_large_icon1;
    public static final int notification_large_icon2 = R.id.notification_large_icon2;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    public static final int notification_text = R.id.notification_text;
    public static final int notification_title = R.id.notification_title;
    public static final int nox_dialog_progressBar = R.id.nox_dialog_progressBar;
    public static final int nox_dialog_progressText = R.id.nox_dialog_progressText;
    public static final int nox_dialog_rl = R.id.nox_dialog_rl;
    /**
     * numIndicator, numIndicatorInside, indicatorInside and circleIndicator are four fields with
     * separate sources. A shared word in their names implies no shared value.
     */
    public static final int numIndicator = R.id.numIndicator;
    public static final int numIndicatorInside = R.id.numIndicatorInside;
    public static final int off = R.id.off;
    public static final int on = R.id.on;
    public static final int outline = R.id.outline;
    public static final int outward = R.id.outward;
    public static final int overshoot = R.id.overshoot;
    public static final int packed = R.id.packed;
    public static final int page_load_state_view = R.id.page_load_state_view;
    public static final int pager = R.id.pager;
    public static final int parallax = R.id.parallax;
    public static final int parent = R.id.parent;
    public static final int parentPanel = R.id.parentPanel;
    public static final int parentRelative = R.id.parentRelative;
    public static final int parent_matrix = R.id.parent_matrix;
    public static final int password_toggle = R.id.password_toggle;

    public static final int path = R.id.path;
    public static final int pathRelative = R.id.pathRelative;

    public static final int pb_loading = R.id.pb_loading;
    public static final int percent = R.id.percent;
    public static final int permission_item_view = R.id.permission_item_view;
    public static final int pin = R.id.pin;
    public static final int position = R.id.position;
    public static final int postLayout = R.id.postLayout;
    public static final int preview_indicator = R.id.preview_indicator;
    /**
     * progressBar, progress_bar, progress_circular and progress_horizontal are four fields.
     * progressBar and progress_bar differ only in spelling and read different R.id names.
     * pb_loading, nox_dialog_progressBar and tv_progress_text are separate again.
     */
    public static final int progressBar = R.id.progressBar;
    public static final int progress_bar = R.id.progress_bar;
    public static final int progress_circular = R.id.progress_circular;
    public static final int progress_horizontal = R.id.progress_horizontal;
    public static final int radio = R.id.radio;
    public static final int rectangles = R.id.rectangles;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refresh_icon = R.id.refresh_icon;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int repeat = R.id.repeat;
    public static final int restart = R.id.restart;
    public static final int reverse = R.id.reverse;
    public static final int reverseSawtooth = R.id.reverseSawtooth;
    /**
     * right pairs with RIGHT, and the same case rule applies. rightToLeft comes before
     * right_circle because T ranks below the underscore.
     */
    public static final int right = R.id.right;
    public static final int rightToLeft = R.id.rightToLeft;
    public static final int right_circle = R.id.right_circle;
    public static final int right_icon = R.id.right_icon;
    public static final int right_layout = R.id.right_layout;
    public static final int right_side = R.id.right_side;
    public static final int right_tag_text = R.id.right_tag_text;

    /**
     * The rl_ run has twelve fields. rl_preview_detail, rl_preview_rename and rl_preview_set_as
     * are separate from rl_detail, rl_edit and rl_share, and each reads its own R.id field.
     */
    public static final int rl_anim_container = R.id.rl_anim_container;
    public static final int rl_bottom_bar = R.id.rl_bottom_bar;
    public static final int rl_check_container = R.id.rl_check_container;
    public static final int rl_delete = R.id.rl_delete;
    public static final int rl_detail = R.id.rl_detail;
    public static final int rl_edit = R.id.rl_edit;
    public static final int rl_indicate = R.id.rl_indicate;
    public static final int rl_next = R.id.rl_next;
    public static final int rl_preview_detail = R.id.rl_preview_detail;
    public static final int rl_preview_rename = R.id.rl_preview_rename;
    public static final int rl_preview_set_as = R.id.rl_preview_set_as;
    public static final int rl_share = R.id.rl_share;
    /**
     * rootView and root_view, like imageView and image_view, differ only in camel case against
     * underscore. They read R.id.rootView and R.id.root_view respectively.
     */
    public static final int rootView = R.id.rootView;
    public static final int root_view = R.id.root_view;
    public static final int rounded = R.id.rounded;
    public static final int row_index_key = R.id.row_index_key;
    public static final int rtv_msg_tip = R.id.rtv_msg_tip;
    public static final int rv_album_bucket = R.id.rv_album_bucket;
    public static final int rv_list = R.id.rv_list;
    public static final int rv_selected_list = R.id.rv_selected_list;
    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
    public static final int save_overlay_view = R.id.save_overlay_view;
    public static final int sawtooth = R.id.sawtooth;
    public static final int scale = R.id.scale;
    public static final int screen = R.id.screen;
    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView precede scrollable because every
     * uppercase letter ranks below lowercase a.
     */
    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
    public static final int scrollView = R.id.scrollView;
    public static final int scrollable = R.id.scrollable;
    /**
     * The ten search_ fields sort by suffix, from badge to voice_btn. search_close_btn is
     * unrelated to close_btn and iv_close, and each has its own source.
     */
    public static final int search_badge = R.id.search_badge;
    public static final int search_bar = R.id.search_bar;
    public static final int search_button = R.id.search_button;
    public static final int search_close_btn = R.id.search_close_btn;
    public static final int search_edit_frame = R.id.search_edit_frame;
    public static final int search_go_btn = R.id.search_go_btn;
    public static final int search_mag_icon = R.id.search_mag_icon;
    public static final int search_plate = R.id.search_plate;
    public static final int search_src_text = R.id.search_src_text;
    public static final int search_voice_btn = R.id.search_voice_btn;
    public static final int seek_bar = R.id.seek_bar;
    public static final int select_dialog_listview = R.id.select_dialog_listview;
    public static final int selected = R.id.selected;
    public static final int selection_type = R.id.selection_type;
    public static final int share_app_item = R.id.share_app_item;
    public static final int sharedValueSet = R.id.sharedValueSet;
    public static final int sharedValueUnset = R.id.sharedValueUnset;
    public static final int shortcut = R.id.shortcut;
    public static final int shot_ad_view = R.id.shot_ad_view;
    public static final int showCustom = R.id.showCustom;
    public static final int showHome = R.id.showHome;
    public static final int showTitle = R.id.showTitle;
    public static final int sin = R.id.sin;
    public static final int skipped = R.id.skipped;
    /**
     * The eight sl_preference_ fields sort before slide because the underscore after sl ranks
     * below i.
     */
    public static final int sl_preference_arrow = R.id.sl_preference_arrow;
    public static final int sl_preference_divider = R.id.sl_preference_divider;
    public static final int sl_preference_explanation = R.id.sl_preference_explanation;
    public static final int sl_preference_icon = R.id.sl_preference_icon;
    public static final int sl_preference_red_point = R.id.sl_preference_red_point;
    public static final int sl_preference_summary = R.id.sl_preference_summary;
    public static final int sl_preference_switch = R.id.sl_preference_switch;
    public static final int sl_preference_title_divider = R.id.sl_preference_title_divider;
    public static final int slide = R.id.slide;
    public static final int smallLabel = R.id.smallLabel;
    public static final int snackbar_action = R.id.snackbar_action;
    public static final int snackbar_text = R.id.snackbar_text;
    public static final int software = R.id.software;
    public static final int south = R.id.south;
    public static final int spacer = R.id.spacer;
    public static final int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;
    public static final int spherical_gl_surface_view = R.id.spherical_gl_surface_view;
    public static final int spinner = R.id.spinner;
    public static final int spline = R.id.spline;
    public static final int split_action_bar = R.id.split_action_bar;
    public static final int spread = R.id.spread;
    public static final int spread_inside = R.id.spread_inside;
    public static final int spring = R.id.spring;
    public static final int square = R.id.square;
    public static final int src_atop = R.id.src_atop;
    public static final int src_in = R.id.src_in;
    public static final int src_over = R.id.src_over;
    public static final int standard = R.id.standard;
    public static final int start = R.id.start;
    public static final int startHorizontal = R.id.startHorizontal;
    public static final int startToEnd = R.id.startToEnd;
    public static final int startVertical = R.id.startVertical;
    public static final int staticLayout = R.id.staticLayout;
    public static final int staticPostLayout = R.id.staticPostLayout;
    public static final int statusBar = R.id.statusBar;
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public static final int stop = R.id.stop;
    public static final int stretch = R.id.stretch;
    public static final int submenuarrow = R.id.submenuarrow;
    public static final int submit_area = R.id.submit_area;
    public static final int surface_view = R.id.surface_view;
    public static final int swap = R.id.swap;
    public static final int tabMode = R.id.tabMode;
    /**
     * The fourteen tag_ fields sort by suffix. tag_on_receive_content_listener and
     * tag_on_receive_content_mime_types agree up to their last word, and l ranks below m.
     * tag_unhandled_key_event_manager precedes tag_unhandled_key_listeners because e ranks below
     * l.
     */
    public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    public static final int tag_filter_id = R.id.tag_filter_id;
    public static final int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;
    public static final int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;
    public static final int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;
    public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    public static final int tag_state_description = R.id.tag_state_description;
    public static final int tag_transition_group = R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    public static final int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;
    /**
     * The four test_ fields pair checkbox and radiobutton with an android and an app variant,
     * sorted with android first because n ranks below p.
     */
    public static final int test_checkbox_android_button_tint = R.id.test_checkbox_android_button_tint;
    public static final int test_checkbox_app_button_tint = R.id.test_checkbox_app_button_tint;
    public static final int test_radiobutton_android_button_tint = R.id.test_radiobutton_android_button_tint;
    public static final int test_radiobutton_app_button_tint = R.id.test_radiobutton_app_button_tint;
    /**
     * text and text2 are separate fields, followed by textSpacerNoButtons and textSpacerNoTitle.
     * After those come text_input_ and then textinput_: the underscore ranks below i, so
     * text_input_end_icon precedes textinput_counter.
     */
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
    public static final int text_input_end_icon = R.id.text_input_end_icon;
    public static final int text_input_error_icon = R.id.text_input_error_icon;
    public static final int text_input_start_icon = R.id.text_input_start_icon;
    public static final int textinput_counter = R.id.textinput_counter;
    public static final int textinput_error = R.id.textinput_error;
    public static final int textinput_helper_text = R.id.textinput_helper_text;
    public static final int textinput_placeholder = R.id.textinput_placeholder;
    public static final int textinput_prefix_text = R.id.textinput_prefix_text;
    public static final int textinput_suffix_text = R.id.textinput_suffix_text;
    public static final int texture_view = R.id.texture_view;
    public static final int thinWorm = R.id.thinWorm;
    public static final int time = R.id.time;
    public static final int tip = R.id.tip;
    /**
     * titleDividerNoCustom and titleView follow title as camel-case extensions and precede the
     * title_ names. titleView and title_view are two fields that differ only in spelling.
     */
    public static final int title = R.id.title;
    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public static final int titleView = R.id.titleView;
    public static final int title_bar_back = R.id.title_bar_back;
    public static final int title_bar_menu = R.id.title_bar_menu;
    public static final int title_bar_title = R.id.title_bar_title;
    public static final int title_template = R.id.title_template;
    public static final int title_view = R.id.title_view;
    public static final int toast = R.id.toast;
    public static final int toast_text = R.id.toast_text;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_home = R.id.toolbar_home;
    public static final int toolbar_menu_items = R.id.toolbar_menu_items;
    public static final int toolbar_text = R.id.toolbar_text;
    /**
     * top pairs with TOP. topPanel follows top because a string that is a prefix of another sorts
     * first.
     */
    public static final int top = R.id.top;
    public static final int topPanel = R.id.topPanel;
    public static final int touch_outside = R.id.touch_outside;
    /**
     * The five transition_ fields sort by suffix. transition_scene_layoutid_cache precedes
     * transition_transform because s ranks below t.
     */
    public static final int transition_current_scene = R.id.transition_current_scene;
    public static final int transition_layout_save = R.id.transition_layout_save;
    public static final int transition_position = R.id.transition_position;
    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    public static final int transition_transform = R.id.transition_transform;
    /**
     * triangle pairs with TRIANGLE. It follows the transition_ run because, after tr, a ranks
     * below i.
     */
    public static final int triangle = R.id.triangle;
    /**
     * The tv_ run holds thirty fields, from tv_bucket to tv_video. tv_next precedes tv_next_step,
     * and tv_title precedes tv_title_sub, as prefixes. tv_preview_next and rl_next are separate
     * names with separate sources.
     */
    public static final int tv_bucket = R.id.tv_bucket;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_check = R.id.tv_check;
    public static final int tv_check_value = R.id.tv_check_value;
    public static final int tv_confirm = R.id.tv_confirm;
    public static final int tv_delete = R.id.tv_delete;

    public static final int tv_desc = R.id.tv_desc;
    public static final int tv_done_btn = R.id.tv_done_btn;
    public static final int tv_exit_btn = R.id.tv_exit_btn;

    public static final int tv_float_view_title = R.id.tv_float_view_title;
    public static final int tv_hint2 = R.id.tv_hint2;
    public static final int tv_indicator = R.id.tv_indicator;
    public static final int tv_loading_title = R.id.tv_loading_title;
    public static final int tv_message = R.id.tv_message;
    public static final int tv_next = R.id.tv_next;
    public static final int tv_next_step = R.id.tv_next_step;
    public static final int tv_portrait = R.id.tv_portrait;
    public static final int tv_preview_next = R.id.tv_preview_next;
    public static final int tv_progress_text = R.id.tv_progress_text;
    public static final int tv_reload = R.id.tv_reload;
    public static final int tv_right_text = R.id.tv_right_text;
    public static final int tv_sample = R.id.tv_sample;
    public static final int tv_select_tips = R.id.tv_select_tips;
    public static final int tv_state = R.id.tv_state;
    public static final int tv_sticker = R.id.tv_sticker;
    public static final int tv_tab_title = R.id.tv_tab_title;
    public static final int tv_time = R.id.tv_time;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_title_sub = R.id.tv_title_sub;
    public static final int tv_video = R.id.tv_video;
    public static final int unchecked = R.id.unchecked;
    public static final int uniform = R.id.uniform;
    public static final int unlabeled = R.id.unlabeled;
    public static final int up = R.id.up;
    /**
     * upush_notification1 and upush_notification2 are independent fields. Their digits order them
     * but link their values in no way shown here.
     */
    public static final int upush_notification1 = R.id.upush_notification1;
    public static final int upush_notification2 = R.id.upush_notification2;
    public static final int useLogo = R.id.useLogo;
    /**
     * v_bottom_bar_bg, ll_bottom_bar and rl_bottom_bar share bottom_bar but read three different
     * R.id fields. v_ precedes vertical_only because the underscore ranks below e.
     */
    public static final int v_bottom_bar_bg = R.id.v_bottom_bar_bg;
    public static final int vertical_only = R.id.vertical_only;
    public static final int video_decoder_gl_surface_view = R.id.video_decoder_gl_surface_view;
    public static final int video_duration = R.id.video_duration;
    public static final int view_offset_helper = R.id.view_offset_helper;
    public static final int view_overlay = R.id.view_overlay;
    public static final int view_tag = R.id.view_tag;
    public static final int view_transition = R.id.view_transition;
    /**
     * The three view_tree_ fields sort by the word after view_tree_: lifecycle, saved, view. They
     * come after view_transition because the two names first differ at a against e.
     */
    public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
    public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
    public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
    public static final int visible = R.id.visible;
    /**
     * visible_removing_fragment_view_tag follows visible as its extension and is a separate field
     * with its own source.
     */
    public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
    public static final int vv_player_view = R.id.vv_player_view;
    public static final int west = R.id.west;
    public static final int when_playing = R.id.when_playing;
    /**
     * withText precedes withinBounds because uppercase T ranks below lowercase i.
     */
    public static final int withText = R.id.withText;
    public static final int withinBounds = R.id.withinBounds;
    public static final int worm = R.id.worm;
    /**
     * wrap, wrap_content and wrap_content_constrained form a prefix chain. Each shorter name sorts
     * first, and each is read independently from R.id.
     */
    public static final int wrap = R.id.wrap;
    public static final int wrap_content = R.id.wrap_content;
    public static final int wrap_content_constrained = R.id.wrap_content_constrained;
    /**
     * The five wx_list_item_ fields sort by suffix: arrow, checkable, icon, summary, title.
     */
    public static final int wx_list_item_arrow = R.id.wx_list_item_arrow;
    public static final int wx_list_item_checkable = R.id.wx_list_item_checkable;
    public static final int wx_list_item_icon = R.id.wx_list_item_icon;
    public static final int wx_list_item_summary = R.id.wx_list_item_summary;
    public static final int wx_list_item_title = R.id.wx_list_item_title;
    /**
     * x_left and x_right are separate from left, right, LEFT and RIGHT. The x_ prefix makes them
     * distinct names with their own R.id sources.
     */
    public static final int x_left = R.id.x_left;
    public static final int x_right = R.id.x_right;
    public static final int zero_corner_chip = R.id.zero_corner_chip;
    /**
     * zoom is the last field. Any new name that sorts after zoom in ASCII goes below it, which
     * keeps the whole list in order.
     */
    public static final int zoom = R.id.zoom;

}
