/*
 * Holds the integer IDs of the attribute resources in this package as public static final int
 * fields, one per attribute name, with no methods and no runtime logic. Every value starts with
 * 0x7f03, so the high half is fixed and only the low 16 bits tell one attribute from another.
 * Because each field is a constant variable, javac copies the number into every class that reads
 * it, and a class compiled against an older copy keeps the older number until it is rebuilt.
 * Across the file, the values rise as the names rise in character-code order, so uppercase-led
 * names come before lowercase-led ones.
 */
package com.filter.camera.lite;

/**
 * <p>Contains the attribute IDs which are generated from the resource tool.</p><p>This list is
 * compiled at compile time.</p>
 */
public final class R$attr {
  /**
   * Entry index 0: the value splits as (id >>> 24) = 0x7f = 127, ((id >>> 16) & 0xff) = 0x03 and
   * (id & 0xffff) = 0. As a decimal int it is 2130903040, which is how it shows up when logged.
   * The top byte is below 0x80, so every ID here is a positive int.
   */
  public static final int QMUIButtonStyle = 0x7f030000;

  /**
   * One more than the field above (0x7f030001, entry 1). Each next name in sort order gets the
   * next number, so the low half works as the attribute's position in this list.
   */
  public static final int QMUICommonListItemViewStyle = 0x7f030001;

  public static final int QMUIGroupListSectionViewStyle = 0x7f030002;

  public static final int QMUILoadingStyle = 0x7f030003;

  public static final int QMUIPullLayoutStyle = 0x7f030004;

  public static final int QMUIPullLoadMoreStyle = 0x7f030005;

  public static final int QMUIPullRefreshLayoutStyle = 0x7f030006;

  /**
   * Entry 7, decimal 2130903047. Among names that start with the same capital letters, the order
   * still goes by character code: "QMUIQ..." sorts after "QMUIP..." because 'Q' (0x51) is greater
   * than 'P' (0x50).
   */
  public static final int QMUIQQFaceStyle = 0x7f030007;

  public static final int QMUIRadiusImageViewStyle = 0x7f030008;

  public static final int QMUISeekBarStyle = 0x7f030009;

  public static final int QMUISliderStyle = 0x7f03000a;

  public static final int QMUISliderThumbStyle = 0x7f03000b;

  public static final int QMUITabSegmentStyle = 0x7f03000c;

  public static final int QMUITipNewStyle = 0x7f03000d;

  public static final int QMUITipPointStyle = 0x7f03000e;

  /**
   * Entry 15 (0x0f) is the last of the names that begin with "QMUI". The next value, 0x10, belongs
   * to a name that starts with 'S', which is greater than 'Q'.
   */
  public static final int QMUITopBarStyle = 0x7f03000f;

  /**
   * Entry 16. SharedValue comes right before SharedValueId because a name that is a prefix of
   * another sorts first: the shorter name ends while the longer one still has characters left.
   */
  public static final int SharedValue = 0x7f030010;

  public static final int SharedValueId = 0x7f030011;

  /**
   * Entry 18, the last name that starts with a capital letter. 'V' (0x56) is smaller than every
   * lowercase letter ('a' is 0x61), so it sorts ahead of all the lowercase-led names that follow.
   */
  public static final int ViewSeesize = 0x7f030012;

  /**
   * Entry 19 (0x13) is the first name that starts with a lowercase letter. From here the order
   * follows lowercase character codes, with '_' (0x5f) placed before any lowercase letter but
   * after any capital.
   */
  public static final int actionBarDivider = 0x7f030013;

  public static final int actionBarItemBackground = 0x7f030014;

  public static final int actionBarPopupTheme = 0x7f030015;

  public static final int actionBarSize = 0x7f030016;

  public static final int actionBarSplitStyle = 0x7f030017;

  public static final int actionBarStyle = 0x7f030018;

  public static final int actionBarTabBarStyle = 0x7f030019;

  public static final int actionBarTabStyle = 0x7f03001a;

  public static final int actionBarTabTextStyle = 0x7f03001b;

  public static final int actionBarTheme = 0x7f03001c;

  public static final int actionBarWidgetTheme = 0x7f03001d;

  public static final int actionButtonStyle = 0x7f03001e;

  public static final int actionDropDownStyle = 0x7f03001f;

  public static final int actionLayout = 0x7f030020;

  public static final int actionMenuTextAppearance = 0x7f030021;

  public static final int actionMenuTextColor = 0x7f030022;

  public static final int actionMode = 0x7f030023;

  public static final int actionModeBackground = 0x7f030024;

  public static final int actionModeCloseButtonStyle = 0x7f030025;

  /**
   * Entry 38 (0x26). Its neighbours share the prefix actionModeClose, so the letter after that
   * prefix decides the order: 'B' (ButtonStyle, 0x25) comes before 'C' (ContentDescription, 0x26),
   * and 'C' before 'D' (Drawable, 0x27).
   */
  public static final int actionModeCloseContentDescription = 0x7f030026;

  public static final int actionModeCloseDrawable = 0x7f030027;

  public static final int actionModeCopyDrawable = 0x7f030028;

  public static final int actionModeCutDrawable = 0x7f030029;

  public static final int actionModeFindDrawable = 0x7f03002a;

  public static final int actionModePasteDrawable = 0x7f03002b;

  public static final int actionModePopupWindowStyle = 0x7f03002c;

  public static final int actionModeSelectAllDrawable = 0x7f03002d;

  public static final int actionModeShareDrawable = 0x7f03002e;

  public static final int actionModeSplitBackground = 0x7f03002f;

  public static final int actionModeStyle = 0x7f030030;

  public static final int actionModeTheme = 0x7f030031;

  public static final int actionModeWebSearchDrawable = 0x7f030032;

  public static final int actionOverflowButtonStyle = 0x7f030033;

  public static final int actionOverflowMenuStyle = 0x7f030034;

  public static final int actionProviderClass = 0x7f030035;

  public static final int actionTextColorAlpha = 0x7f030036;

  public static final int actionViewClass = 0x7f030037;

  public static final int activityChooserViewStyle = 0x7f030038;

  public static final int ad_marker_color = 0x7f030039;

  public static final int ad_marker_width = 0x7f03003a;

  public static final int alertDialogButtonGroupStyle = 0x7f03003b;

  public static final int alertDialogCenterButtons = 0x7f03003c;

  public static final int alertDialogStyle = 0x7f03003d;

  public static final int alertDialogTheme = 0x7f03003e;

  public static final int allowStacking = 0x7f03003f;

  /**
   * Entry 64 (0x40), decimal 2130903104. A short name like this still sorts among longer ones by
   * its first differing character, so alpha follows allowStacking ('l' < 'p') and comes before
   * alphabeticModifiers, which extends it.
   */
  public static final int alpha = 0x7f030040;

  public static final int alphabeticModifiers = 0x7f030041;

  public static final int altSrc = 0x7f030042;

  public static final int amplitudeRatio = 0x7f030043;

  public static final int animateCircleAngleTo = 0x7f030044;

  public static final int animateRelativeTo = 0x7f030045;

  public static final int animationMode = 0x7f030046;

  /**
   * animation_duration (0x47) follows animationMode (0x46) because 'M' (0x4d) is smaller than '_'
   * (0x5f). Once a capital and an underscore meet at the same position, the capital always sorts
   * first.
   */
  public static final int animation_duration = 0x7f030047;

  public static final int animation_enabled = 0x7f030048;

  public static final int appBarLayoutStyle = 0x7f030049;

  public static final int applyMotionScene = 0x7f03004a;

  public static final int arcMode = 0x7f03004b;

  public static final int arrowColor = 0x7f03004c;

  public static final int arrowCornerRadius = 0x7f03004d;

  public static final int arrowFill = 0x7f03004e;

  public static final int arrowHeadLength = 0x7f03004f;

  public static final int arrowHeight = 0x7f030050;

  public static final int arrowMargin = 0x7f030051;

  public static final int arrowShaftLength = 0x7f030052;

  public static final int arrowStrokeWidth = 0x7f030053;

  public static final int arrowVisibility = 0x7f030054;

  public static final int arrowWidth = 0x7f030055;

  public static final int aspectRatioX = 0x7f030056;

  public static final int aspectRatioY = 0x7f030057;

  /**
   * aspect_ratio is entry 88 (0x58) and comes after aspectRatioX (0x56) and aspectRatioY (0x57).
   * The two naming styles give different IDs, so a layout that names one spelling never fills in a
   * value read through the other.
   */
  public static final int aspect_ratio = 0x7f030058;

  public static final int assetName = 0x7f030059;

  public static final int attributeName = 0x7f03005a;

  public static final int autoCompleteMode = 0x7f03005b;

  public static final int autoCompleteTextViewStyle = 0x7f03005c;

  public static final int autoMarquee = 0x7f03005d;

  public static final int autoSizeMaxTextSize = 0x7f03005e;

  public static final int autoSizeMinTextSize = 0x7f03005f;

  public static final int autoSizePresetSizes = 0x7f030060;

  public static final int autoSizeStepGranularity = 0x7f030061;

  public static final int autoSizeTextType = 0x7f030062;

  public static final int autoTransition = 0x7f030063;

  public static final int auto_select_effect = 0x7f030064;

  public static final int auto_show = 0x7f030065;

  public static final int backVisible = 0x7f030066;

  /**
   * Entry 103 (0x67), decimal 2130903143. A constant variable like this one can appear as a case
   * label in a switch over attribute IDs, since javac knows its value at compile time.
   */
  public static final int background = 0x7f030067;

  public static final int backgroundColor = 0x7f030068;

  public static final int backgroundInsetBottom = 0x7f030069;

  public static final int backgroundInsetEnd = 0x7f03006a;

  public static final int backgroundInsetStart = 0x7f03006b;

  public static final int backgroundInsetTop = 0x7f03006c;

  public static final int backgroundOverlayColorAlpha = 0x7f03006d;

  public static final int backgroundSplit = 0x7f03006e;

  public static final int backgroundStacked = 0x7f03006f;

  public static final int backgroundTint = 0x7f030070;

  public static final int backgroundTintMode = 0x7f030071;

  public static final int badgeGravity = 0x7f030072;

  public static final int badgeStyle = 0x7f030073;

  public static final int badgeTextColor = 0x7f030074;

  /**
   * Entry 117 (0x75) starts the names with the banner_ prefix. They sort by the text after the
   * underscore: auto_loop, indicator_..., infinite_loop, loop_time, orientation, radius,
   * round_....
   */
  public static final int banner_auto_loop = 0x7f030075;

  public static final int banner_indicator_gravity = 0x7f030076;

  public static final int banner_indicator_height = 0x7f030077;

  public static final int banner_indicator_margin = 0x7f030078;

  public static final int banner_indicator_marginBottom = 0x7f030079;

  public static final int banner_indicator_marginLeft = 0x7f03007a;

  public static final int banner_indicator_marginRight = 0x7f03007b;

  public static final int banner_indicator_marginTop = 0x7f03007c;

  public static final int banner_indicator_normal_color = 0x7f03007d;

  public static final int banner_indicator_normal_width = 0x7f03007e;

  public static final int banner_indicator_radius = 0x7f03007f;

  /**
   * Entry 128 (0x80), decimal 2130903168. Among the banner_indicator_ names, "selected_color"
   * follows "radius" because 's' > 'r'. The selected/normal pairs are not next to each other,
   * because ordering is by name text and not by meaning.
   */
  public static final int banner_indicator_selected_color = 0x7f030080;

  public static final int banner_indicator_selected_width = 0x7f030081;

  public static final int banner_indicator_space = 0x7f030082;

  public static final int banner_infinite_loop = 0x7f030083;

  public static final int banner_loop_time = 0x7f030084;

  public static final int banner_orientation = 0x7f030085;

  public static final int banner_radius = 0x7f030086;

  public static final int banner_round_bottom_left = 0x7f030087;

  public static final int banner_round_bottom_right = 0x7f030088;

  public static final int banner_round_top_left = 0x7f030089;

  public static final int banner_round_top_right = 0x7f03008a;

  public static final int barLength = 0x7f03008b;

  public static final int bar_gravity = 0x7f03008c;

  public static final int bar_height = 0x7f03008d;

  public static final int barrierAllowsGoneWidgets = 0x7f03008e;

  public static final int barrierDirection = 0x7f03008f;

  public static final int barrierMargin = 0x7f030090;

  /**
   * Entry 145 (0x91) starts the behavior_ block. Since '_' sorts before lowercase letters,
   * behavior_ names come ahead of a name like behindWaveColor (0x9c), even though "behavior" and
   * "behind" share only "beh".
   */
  public static final int behavior_autoHide = 0x7f030091;

  public static final int behavior_autoShrink = 0x7f030092;

  public static final int behavior_draggable = 0x7f030093;

  public static final int behavior_expandedOffset = 0x7f030094;

  public static final int behavior_fitToContents = 0x7f030095;

  public static final int behavior_halfExpandedRatio = 0x7f030096;

  public static final int behavior_hideable = 0x7f030097;

  public static final int behavior_overlapTop = 0x7f030098;

  public static final int behavior_peekHeight = 0x7f030099;

  public static final int behavior_saveFlags = 0x7f03009a;

  public static final int behavior_skipCollapsed = 0x7f03009b;

  public static final int behindWaveColor = 0x7f03009c;

  public static final int bgColor = 0x7f03009d;

  public static final int blendSrc = 0x7f03009e;

  public static final int borderAlpha = 0x7f03009f;

  /**
   * borderColor is entry 160 (0xa0). The next field, borderColor_AlphaSlideBar (0xa1), extends
   * this name, so it follows straight after it and comes before borderRound, because '_' (0x5f) is
   * smaller than 'R'? No: 'R' is 0x52, which is smaller than '_'. Even so, the prefix rule places
   * borderColor itself first.
   */
  public static final int borderColor = 0x7f0300a0;

  /**
   * Entry 161. Because 'C' (0x43) in "borderColor" is smaller than 'R' (0x52) in "borderRound",
   * every name built on borderColor sorts before borderRound (0xa3), whatever follows the shared
   * prefix.
   */
  public static final int borderColor_AlphaSlideBar = 0x7f0300a1;

  public static final int borderColor_BrightnessSlider = 0x7f0300a2;

  public static final int borderRound = 0x7f0300a3;

  public static final int borderRoundPercent = 0x7f0300a4;

  public static final int borderSize_AlphaSlideBar = 0x7f0300a5;

  public static final int borderSize_BrightnessSlider = 0x7f0300a6;

  public static final int borderWidth = 0x7f0300a7;

  /**
   * border_color is entry 168 (0xa8), eight slots after borderColor (0xa0). They are two separate
   * attributes with different IDs. An attribute read under one name finds nothing under the other,
   * so a style must use the spelling that the reading code uses.
   */
  public static final int border_color = 0x7f0300a8;

  public static final int border_width = 0x7f0300a9;

  /**
   * Entry 170 (0xaa). borderlessButtonStyle comes after border_width (0xa9) because, at the
   * seventh character, '_' (0x5f) is smaller than 'l' (0x6c). That is why the underscore names sit
   * between borderWidth and this one.
   */
  public static final int borderlessButtonStyle = 0x7f0300aa;

  public static final int bottomAppBarStyle = 0x7f0300ab;

  public static final int bottomNavigationStyle = 0x7f0300ac;

  public static final int bottomSheetDialogTheme = 0x7f0300ad;

  public static final int bottomSheetStyle = 0x7f0300ae;

  public static final int boxBackgroundColor = 0x7f0300af;

  public static final int boxBackgroundMode = 0x7f0300b0;

  public static final int boxCollapsedPaddingTop = 0x7f0300b1;

  public static final int boxCornerRadiusBottomEnd = 0x7f0300b2;

  public static final int boxCornerRadiusBottomStart = 0x7f0300b3;

  public static final int boxCornerRadiusTopEnd = 0x7f0300b4;

  public static final int boxCornerRadiusTopStart = 0x7f0300b5;

  public static final int boxStrokeColor = 0x7f0300b6;

  public static final int boxStrokeErrorColor = 0x7f0300b7;

  public static final int boxStrokeWidth = 0x7f0300b8;

  public static final int boxStrokeWidthFocused = 0x7f0300b9;

  public static final int brightness = 0x7f0300ba;

  public static final int bringToFrontCurrentSticker = 0x7f0300bb;

  public static final int bubbleShow = 0x7f0300bc;

  public static final int buffered_color = 0x7f0300bd;

  public static final int buttonBarButtonStyle = 0x7f0300be;

  public static final int buttonBarNegativeButtonStyle = 0x7f0300bf;

  public static final int buttonBarNeutralButtonStyle = 0x7f0300c0;

  public static final int buttonBarPositiveButtonStyle = 0x7f0300c1;

  public static final int buttonBarStyle = 0x7f0300c2;

  public static final int buttonCompat = 0x7f0300c3;

  public static final int buttonGravity = 0x7f0300c4;

  public static final int buttonIconDimen = 0x7f0300c5;

  public static final int buttonPanelSideLayout = 0x7f0300c6;

  public static final int buttonStyle = 0x7f0300c7;

  public static final int buttonStyleSmall = 0x7f0300c8;

  public static final int buttonTint = 0x7f0300c9;

  public static final int buttonTintMode = 0x7f0300ca;

  public static final int button_icon = 0x7f0300cb;

  public static final int button_selected = 0x7f0300cc;

  public static final int button_title = 0x7f0300cd;

  /**
   * Entry 206 (0xce) starts the bvp_ block. It follows the button_ names because the second
   * character 'v' (0x76) is greater than 'u' (0x75), and the rest of the name plays no part once
   * the characters differ.
   */
  public static final int bvp_auto_play = 0x7f0300ce;

  public static final int bvp_can_loop = 0x7f0300cf;

  public static final int bvp_indicator_checked_color = 0x7f0300d0;

  public static final int bvp_indicator_gravity = 0x7f0300d1;

  public static final int bvp_indicator_normal_color = 0x7f0300d2;

  public static final int bvp_indicator_radius = 0x7f0300d3;

  public static final int bvp_indicator_slide_mode = 0x7f0300d4;

  public static final int bvp_indicator_style = 0x7f0300d5;

  public static final int bvp_indicator_visibility = 0x7f0300d6;

  public static final int bvp_interval = 0x7f0300d7;

  public static final int bvp_page_margin = 0x7f0300d8;

  public static final int bvp_page_style = 0x7f0300d9;

  public static final int bvp_reveal_width = 0x7f0300da;

  public static final int bvp_round_corner = 0x7f0300db;

  public static final int bvp_scroll_duration = 0x7f0300dc;

  public static final int cardBackgroundColor = 0x7f0300dd;

  public static final int cardCornerRadius = 0x7f0300de;

  public static final int cardElevation = 0x7f0300df;

  public static final int cardForegroundColor = 0x7f0300e0;

  public static final int cardMaxElevation = 0x7f0300e1;

  public static final int cardPreventCornerOverlap = 0x7f0300e2;

  public static final int cardUseCompatPadding = 0x7f0300e3;

  public static final int cardViewStyle = 0x7f0300e4;

  public static final int carousel_backwardTransition = 0x7f0300e5;

  public static final int carousel_emptyViewsBehavior = 0x7f0300e6;

  public static final int carousel_firstView = 0x7f0300e7;

  public static final int carousel_forwardTransition = 0x7f0300e8;

  public static final int carousel_infinite = 0x7f0300e9;

  public static final int carousel_nextState = 0x7f0300ea;

  public static final int carousel_previousState = 0x7f0300eb;

  public static final int carousel_touchUpMode = 0x7f0300ec;

  public static final int carousel_touchUp_dampeningFactor = 0x7f0300ed;

  public static final int carousel_touchUp_velocityThreshold = 0x7f0300ee;

  public static final int centerPointRadius = 0x7f0300ef;

  public static final int centerPointSelect = 0x7f0300f0;

  public static final int center_crop = 0x7f0300f1;

  public static final int center_loading = 0x7f0300f2;

  public static final int chainUseRtl = 0x7f0300f3;

  public static final int checkable = 0x7f0300f4;

  public static final int checkboxStyle = 0x7f0300f5;

  public static final int checkedButton = 0x7f0300f6;

  public static final int checkedChip = 0x7f0300f7;

  public static final int checkedColor = 0x7f0300f8;

  public static final int checkedIcon = 0x7f0300f9;

  public static final int checkedIconEnabled = 0x7f0300fa;

  public static final int checkedIconMargin = 0x7f0300fb;

  public static final int checkedIconSize = 0x7f0300fc;

  public static final int checkedIconTint = 0x7f0300fd;

  public static final int checkedIconVisible = 0x7f0300fe;

  /**
   * Entry 255 (0xff), the largest index that fits in one byte. The next field takes 0x100, and the
   * carry stays inside the 16-bit low half, so the 0x7f03 high half is unchanged.
   */
  public static final int checkedTextViewStyle = 0x7f0300ff;

  /**
   * Entry 256 (0x100), decimal 2130903296. The low half can hold up to 0xffff (65535) entries
   * before it would reach the type byte, and the largest index here is 0x82c (2092).
   */
  public static final int chipBackgroundColor = 0x7f030100;

  public static final int chipCornerRadius = 0x7f030101;

  public static final int chipEndPadding = 0x7f030102;

  public static final int chipGroupStyle = 0x7f030103;

  public static final int chipIcon = 0x7f030104;

  public static final int chipIconEnabled = 0x7f030105;

  public static final int chipIconSize = 0x7f030106;

  public static final int chipIconTint = 0x7f030107;

  public static final int chipIconVisible = 0x7f030108;

  public static final int chipMinHeight = 0x7f030109;

  public static final int chipMinTouchTargetSize = 0x7f03010a;

  public static final int chipSpacing = 0x7f03010b;

  public static final int chipSpacingHorizontal = 0x7f03010c;

  public static final int chipSpacingVertical = 0x7f03010d;

  public static final int chipStandaloneStyle = 0x7f03010e;

  public static final int chipStartPadding = 0x7f03010f;

  public static final int chipStrokeColor = 0x7f030110;

  public static final int chipStrokeWidth = 0x7f030111;

  public static final int chipStyle = 0x7f030112;

  public static final int chipSurfaceColor = 0x7f030113;

  public static final int chooseItemSelectedBg = 0x7f030114;

  public static final int circleRadius = 0x7f030115;

  public static final int circularProgressIndicatorStyle = 0x7f030116;

  public static final int circular_ring_inner_radius = 0x7f030117;

  public static final int circular_ring_outer_radius = 0x7f030118;

  public static final int circularflow_angles = 0x7f030119;

  public static final int circularflow_defaultAngle = 0x7f03011a;

  public static final int circularflow_defaultRadius = 0x7f03011b;

  public static final int circularflow_radiusInDP = 0x7f03011c;

  public static final int circularflow_viewCenter = 0x7f03011d;

  /**
   * civ_border_color is entry 286 (0x11e). It is a different attribute from border_color (0xa8)
   * and from other *_border_color names later on, so copying an attribute between styles means
   * matching the exact prefixed name.
   */
  public static final int civ_border_color = 0x7f03011e;

  public static final int civ_border_overlay = 0x7f03011f;

  public static final int civ_border_width = 0x7f030120;

  public static final int clearsTag = 0x7f030121;

  public static final int clickAction = 0x7f030122;

  public static final int clip_background = 0x7f030123;

  public static final int clockFaceBackgroundColor = 0x7f030124;

  public static final int clockHandColor = 0x7f030125;

  public static final int clockIcon = 0x7f030126;

  public static final int clockNumberTextColor = 0x7f030127;

  public static final int closeIcon = 0x7f030128;

  public static final int closeIconEnabled = 0x7f030129;

  public static final int closeIconEndPadding = 0x7f03012a;

  public static final int closeIconSize = 0x7f03012b;

  public static final int closeIconStartPadding = 0x7f03012c;

  public static final int closeIconTint = 0x7f03012d;

  public static final int closeIconVisible = 0x7f03012e;

  public static final int closeItemLayout = 0x7f03012f;

  public static final int collapseContentDescription = 0x7f030130;

  public static final int collapseIcon = 0x7f030131;

  public static final int collapsedSize = 0x7f030132;

  public static final int collapsedTitleGravity = 0x7f030133;

  public static final int collapsedTitleTextAppearance = 0x7f030134;

  public static final int collapsingToolbarLayoutStyle = 0x7f030135;

  /**
   * Entry 310 (0x136), the single word "color". It comes before colorAccent (0x137) and the other
   * color* names because it is their shared prefix and ends first.
   */
  public static final int color = 0x7f030136;

  public static final int colorAccent = 0x7f030137;

  public static final int colorBackgroundFloating = 0x7f030138;

  public static final int colorButtonNormal = 0x7f030139;

  public static final int colorControlActivated = 0x7f03013a;

  public static final int colorControlHighlight = 0x7f03013b;

  public static final int colorControlNormal = 0x7f03013c;

  public static final int colorError = 0x7f03013d;

  public static final int colorOnBackground = 0x7f03013e;

  public static final int colorOnError = 0x7f03013f;

  public static final int colorOnPrimary = 0x7f030140;

  public static final int colorOnPrimarySurface = 0x7f030141;

  public static final int colorOnSecondary = 0x7f030142;

  public static final int colorOnSurface = 0x7f030143;

  /**
   * Entry 324 (0x144). colorPrimary comes before colorPrimaryDark (0x145), colorPrimarySurface
   * (0x146) and colorPrimaryVariant (0x147): the bare name first, then the longer names ordered by
   * the letter after the prefix (D < S < V).
   */
  public static final int colorPrimary = 0x7f030144;

  public static final int colorPrimaryDark = 0x7f030145;

  public static final int colorPrimarySurface = 0x7f030146;

  public static final int colorPrimaryVariant = 0x7f030147;

  public static final int colorSecondary = 0x7f030148;

  public static final int colorSecondaryVariant = 0x7f030149;

  public static final int colorSurface = 0x7f03014a;

  public static final int colorSwitchThumbNormal = 0x7f03014b;

  public static final int commitButtonBg = 0x7f03014c;

  public static final int commitIcon = 0x7f03014d;

  public static final int constraintRotate = 0x7f03014e;

  public static final int constraintSet = 0x7f03014f;

  public static final int constraintSetEnd = 0x7f030150;

  public static final int constraintSetStart = 0x7f030151;

  /**
   * Entry 338 (0x152). constraint_referenced_ids and constraint_referenced_tags (0x153) differ
   * only at the 'i' versus 't' after the last underscore, and 'i' is smaller. Both sort before
   * "constraints" because '_' (0x5f) is smaller than 's' (0x73).
   */
  public static final int constraint_referenced_ids = 0x7f030152;

  public static final int constraint_referenced_tags = 0x7f030153;

  public static final int constraints = 0x7f030154;

  public static final int content = 0x7f030155;

  public static final int contentDescription = 0x7f030156;

  public static final int contentInsetEnd = 0x7f030157;

  public static final int contentInsetEndWithActions = 0x7f030158;

  public static final int contentInsetLeft = 0x7f030159;

  public static final int contentInsetRight = 0x7f03015a;

  public static final int contentInsetStart = 0x7f03015b;

  public static final int contentInsetStartWithNavigation = 0x7f03015c;

  public static final int contentPadding = 0x7f03015d;

  public static final int contentPaddingBottom = 0x7f03015e;

  public static final int contentPaddingEnd = 0x7f03015f;

  public static final int contentPaddingLeft = 0x7f030160;

  public static final int contentPaddingRight = 0x7f030161;

  public static final int contentPaddingStart = 0x7f030162;

  public static final int contentPaddingTop = 0x7f030163;

  public static final int contentScrim = 0x7f030164;

  public static final int content_background = 0x7f030165;

  public static final int contrast = 0x7f030166;

  public static final int controlBackground = 0x7f030167;

  public static final int controller_layout_id = 0x7f030168;

  public static final int coordinatorLayoutStyle = 0x7f030169;

  public static final int cornerFamily = 0x7f03016a;

  public static final int cornerFamilyBottomLeft = 0x7f03016b;

  public static final int cornerFamilyBottomRight = 0x7f03016c;

  public static final int cornerFamilyTopLeft = 0x7f03016d;

  public static final int cornerFamilyTopRight = 0x7f03016e;

  public static final int cornerRadius = 0x7f03016f;

  public static final int cornerSize = 0x7f030170;

  public static final int cornerSizeBottomLeft = 0x7f030171;

  public static final int cornerSizeBottomRight = 0x7f030172;

  public static final int cornerSizeDimen = 0x7f030173;

  public static final int cornerSizeTopLeft = 0x7f030174;

  public static final int cornerSizeTopRight = 0x7f030175;

  public static final int count = 0x7f030176;

  public static final int counterEnabled = 0x7f030177;

  public static final int counterMaxLength = 0x7f030178;

  public static final int counterOverflowTextAppearance = 0x7f030179;

  public static final int counterOverflowTextColor = 0x7f03017a;

  public static final int counterTextAppearance = 0x7f03017b;

  public static final int counterTextColor = 0x7f03017c;

  public static final int crossfade = 0x7f03017d;

  public static final int currentState = 0x7f03017e;

  public static final int curveFit = 0x7f03017f;

  /**
   * Entry 384 (0x180), decimal 2130903424, starts the custom* names. The type word after "custom"
   * decides their order (Boolean, Color..., Dimension, Float..., Integer..., ...). Two names that
   * differ only in a trailing word still get separate, adjacent IDs.
   */
  public static final int customBoolean = 0x7f030180;

  public static final int customColorDrawableValue = 0x7f030181;

  public static final int customColorValue = 0x7f030182;

  public static final int customDimension = 0x7f030183;

  public static final int customFloatValue = 0x7f030184;

  public static final int customIntegerValue = 0x7f030185;

  public static final int customNavigationLayout = 0x7f030186;

  public static final int customPixelDimension = 0x7f030187;

  public static final int customReference = 0x7f030188;

  public static final int customStringValue = 0x7f030189;

  public static final int dayInvalidStyle = 0x7f03018a;

  public static final int daySelectedStyle = 0x7f03018b;

  public static final int dayStyle = 0x7f03018c;

  public static final int dayTodayStyle = 0x7f03018d;

  public static final int debounceDuration = 0x7f03018e;

  public static final int defaultDuration = 0x7f03018f;

  public static final int defaultQueryHint = 0x7f030190;

  public static final int defaultState = 0x7f030191;

  public static final int default_artwork = 0x7f030192;

  public static final int delimiterColor = 0x7f030193;

  public static final int delimiterPadding = 0x7f030194;

  public static final int delimiterWidth = 0x7f030195;

  public static final int deltaPolarAngle = 0x7f030196;

  public static final int deltaPolarRadius = 0x7f030197;

  public static final int deriveConstraintsFrom = 0x7f030198;

  /**
   * Entry 409 (0x199) starts the desc_ block. "desc_empty_txt", "desc_error_txt" and
   * "desc_expend_txt" share "desc_e" and are ordered by the next letter: 'm' < 'r' < 'x'.
   */
  public static final int desc_empty_txt = 0x7f030199;

  public static final int desc_error_txt = 0x7f03019a;

  public static final int desc_expend_txt = 0x7f03019b;

  public static final int desc_no_net_txt = 0x7f03019c;

  public static final int desc_text_color = 0x7f03019d;

  public static final int desc_text_size = 0x7f03019e;

  public static final int dialogCornerRadius = 0x7f03019f;

  public static final int dialogPreferredPadding = 0x7f0301a0;

  public static final int dialogTheme = 0x7f0301a1;

  public static final int disappearedScale = 0x7f0301a2;

  public static final int displayOptions = 0x7f0301a3;

  public static final int divide = 0x7f0301a4;

  public static final int divider = 0x7f0301a5;

  public static final int dividerColor = 0x7f0301a6;

  public static final int dividerHorizontal = 0x7f0301a7;

  public static final int dividerPadding = 0x7f0301a8;

  public static final int dividerStrokeWidth = 0x7f0301a9;

  public static final int dividerVertical = 0x7f0301aa;

  public static final int dragDirection = 0x7f0301ab;

  public static final int dragScale = 0x7f0301ac;

  public static final int dragThreshold = 0x7f0301ad;

  /**
   * Entry 430 (0x1ae). drag_margin_top comes after dragThreshold (0x1ad) because '_' (0x5f) is
   * greater than 'T' (0x54). drag_margin_top_percent_of_parent (0x1af) follows straight after it,
   * since it extends this name.
   */
  public static final int drag_margin_top = 0x7f0301ae;

  public static final int drag_margin_top_percent_of_parent = 0x7f0301af;

  public static final int drag_min_height = 0x7f0301b0;

  public static final int drag_min_height_percent_of_parent = 0x7f0301b1;

  public static final int drag_scroll_background = 0x7f0301b2;

  public static final int drawPath = 0x7f0301b3;

  public static final int draw_top = 0x7f0301b4;

  public static final int drawableBottomCompat = 0x7f0301b5;

  public static final int drawableBottomHeight = 0x7f0301b6;

  public static final int drawableBottomWidth = 0x7f0301b7;

  public static final int drawableEndCompat = 0x7f0301b8;

  /**
   * drawableLeft is entry 441 (0x1b9), and drawableLeftCompat takes 442 right after it because it
   * extends the shorter name. The two IDs are separate, so a value set under one name is not seen
   * by code that reads the other.
   */
  public static final int drawableLeft = 0x7f0301b9;

  public static final int drawableLeftCompat = 0x7f0301ba;

  public static final int drawableLeftHeight = 0x7f0301bb;

  public static final int drawableLeftWidth = 0x7f0301bc;

  public static final int drawableRight = 0x7f0301bd;

  public static final int drawableRightCompat = 0x7f0301be;

  public static final int drawableRightHeight = 0x7f0301bf;

  public static final int drawableRightWidth = 0x7f0301c0;

  public static final int drawableSize = 0x7f0301c1;

  public static final int drawableStartCompat = 0x7f0301c2;

  public static final int drawableTint = 0x7f0301c3;

  public static final int drawableTintMode = 0x7f0301c4;

  public static final int drawableTopCompat = 0x7f0301c5;

  public static final int drawableTopHeight = 0x7f0301c6;

  public static final int drawableTopWidth = 0x7f0301c7;

  public static final int drawerArrowStyle = 0x7f0301c8;

  public static final int drawerLayoutStyle = 0x7f0301c9;

  public static final int dropDownListViewStyle = 0x7f0301ca;

  public static final int dropdownListPreferredItemHeight = 0x7f0301cb;

  /**
   * Entry 460 (0x1cc), decimal 2130903500. It sits between dropdownListPreferredItemHeight (0x1cb)
   * and editTextBackground (0x1cd): 'r' > 'u'? No, 'r' is 0x72 and 'u' is 0x75, so "dr..." sorts
   * before "du...", and 'u' in turn sorts before the 'e' names only by the first letter, 'd' <
   * 'e'.
   */
  public static final int duration = 0x7f0301cc;

  public static final int editTextBackground = 0x7f0301cd;

  public static final int editTextColor = 0x7f0301ce;

  public static final int editTextStyle = 0x7f0301cf;

  public static final int elevation = 0x7f0301d0;

  public static final int elevationOverlayColor = 0x7f0301d1;

  public static final int elevationOverlayEnabled = 0x7f0301d2;

  public static final int endIconCheckable = 0x7f0301d3;

  public static final int endIconContentDescription = 0x7f0301d4;

  public static final int endIconDrawable = 0x7f0301d5;

  public static final int endIconMode = 0x7f0301d6;

  public static final int endIconTint = 0x7f0301d7;

  public static final int endIconTintMode = 0x7f0301d8;

  public static final int enforceMaterialTheme = 0x7f0301d9;

  public static final int enforceTextAppearance = 0x7f0301da;

  public static final int ensureMinTouchTargetSize = 0x7f0301db;

  public static final int errorContentDescription = 0x7f0301dc;

  public static final int errorEnabled = 0x7f0301dd;

  public static final int errorIconDrawable = 0x7f0301de;

  public static final int errorIconTint = 0x7f0301df;

  public static final int errorIconTintMode = 0x7f0301e0;

  public static final int errorTextAppearance = 0x7f0301e1;

  public static final int errorTextColor = 0x7f0301e2;

  public static final int exception_height = 0x7f0301e3;

  public static final int excludeClass = 0x7f0301e4;

  public static final int excludeId = 0x7f0301e5;

  public static final int excludeName = 0x7f0301e6;

  public static final int expandActivityOverflowButtonDrawable = 0x7f0301e7;

  public static final int expanded = 0x7f0301e8;

  public static final int expandedHintEnabled = 0x7f0301e9;

  public static final int expandedTitleGravity = 0x7f0301ea;

  public static final int expandedTitleMargin = 0x7f0301eb;

  public static final int expandedTitleMarginBottom = 0x7f0301ec;

  public static final int expandedTitleMarginEnd = 0x7f0301ed;

  public static final int expandedTitleMarginStart = 0x7f0301ee;

  public static final int expandedTitleMarginTop = 0x7f0301ef;

  public static final int expandedTitleTextAppearance = 0x7f0301f0;

  public static final int expend_retry = 0x7f0301f1;

  public static final int extendMotionSpec = 0x7f0301f2;

  public static final int extendedFloatingActionButtonStyle = 0x7f0301f3;

  public static final int fabAlignmentMode = 0x7f0301f4;

  public static final int fabAnimationMode = 0x7f0301f5;

  public static final int fabCradleMargin = 0x7f0301f6;

  public static final int fabCradleRoundedCornerRadius = 0x7f0301f7;

  public static final int fabCradleVerticalOffset = 0x7f0301f8;

  public static final int fabCustomSize = 0x7f0301f9;

  public static final int fabSize = 0x7f0301fa;

  public static final int fadingMode = 0x7f0301fb;

  public static final int fastScrollEnabled = 0x7f0301fc;

  public static final int fastScrollHorizontalThumbDrawable = 0x7f0301fd;

  public static final int fastScrollHorizontalTrackDrawable = 0x7f0301fe;

  public static final int fastScrollVerticalThumbDrawable = 0x7f0301ff;

  public static final int fastScrollVerticalTrackDrawable = 0x7f030200;

  public static final int fastforward_increment = 0x7f030201;

  /**
   * Entry 514 (0x202). The name is used as it stands. Its place between fastforward_increment
   * (0x201) and figures (0x203) comes from the second characters alone: 'a' < 'd' < 'i'.
   */
  public static final int fdpViewType = 0x7f030202;

  public static final int figures = 0x7f030203;

  public static final int firstBaselineToTopHeight = 0x7f030204;

  public static final int fixAspectRatio = 0x7f030205;

  public static final int flag_alpha = 0x7f030206;

  public static final int flag_isFlipAble = 0x7f030207;

  public static final int floatingActionButtonStyle = 0x7f030208;

  /**
   * Entry 521 (0x209) starts the flow_ block. The first/last variants are not next to the plain
   * horizontal/vertical names, because "first" < "horizontal" < "last" < "max" < "padding" <
   * "vertical" < "wrap" in character order.
   */
  public static final int flow_firstHorizontalBias = 0x7f030209;

  public static final int flow_firstHorizontalStyle = 0x7f03020a;

  public static final int flow_firstVerticalBias = 0x7f03020b;

  public static final int flow_firstVerticalStyle = 0x7f03020c;

  public static final int flow_horizontalAlign = 0x7f03020d;

  public static final int flow_horizontalBias = 0x7f03020e;

  public static final int flow_horizontalGap = 0x7f03020f;

  public static final int flow_horizontalStyle = 0x7f030210;

  public static final int flow_lastHorizontalBias = 0x7f030211;

  public static final int flow_lastHorizontalStyle = 0x7f030212;

  public static final int flow_lastVerticalBias = 0x7f030213;

  public static final int flow_lastVerticalStyle = 0x7f030214;

  public static final int flow_maxElementsWrap = 0x7f030215;

  public static final int flow_padding = 0x7f030216;

  public static final int flow_verticalAlign = 0x7f030217;

  public static final int flow_verticalBias = 0x7f030218;

  public static final int flow_verticalGap = 0x7f030219;

  public static final int flow_verticalStyle = 0x7f03021a;

  public static final int flow_wrapMode = 0x7f03021b;

  /**
   * Entry 540 (0x21c), the bare word "font". It comes before fontFamily (0x21d) and every
   * fontProvider* name (0x21e to 0x224) because it is their shared prefix.
   */
  public static final int font = 0x7f03021c;

  public static final int fontFamily = 0x7f03021d;

  public static final int fontProviderAuthority = 0x7f03021e;

  public static final int fontProviderCerts = 0x7f03021f;

  public static final int fontProviderFetchStrategy = 0x7f030220;

  public static final int fontProviderFetchTimeout = 0x7f030221;

  public static final int fontProviderPackage = 0x7f030222;

  public static final int fontProviderQuery = 0x7f030223;

  public static final int fontProviderSystemFontFamily = 0x7f030224;

  public static final int fontStyle = 0x7f030225;

  public static final int fontVariationSettings = 0x7f030226;

  public static final int fontWeight = 0x7f030227;

  public static final int foregroundInsidePadding = 0x7f030228;

  public static final int framePosition = 0x7f030229;

  public static final int fromScene = 0x7f03022a;

  public static final int frontWaveColor = 0x7f03022b;

  public static final int fwl_animation = 0x7f03022c;

  public static final int gapBetweenBars = 0x7f03022d;

  public static final int gestureInsetBottomIgnored = 0x7f03022e;

  public static final int goIcon = 0x7f03022f;

  public static final int gravity = 0x7f030230;

  public static final int guidelineUseRtl = 0x7f030231;

  public static final int guidelines = 0x7f030232;

  public static final int haloColor = 0x7f030233;

  public static final int haloRadius = 0x7f030234;

  public static final int handle_bar_color = 0x7f030235;

  public static final int hasMiddleSpacing = 0x7f030236;

  public static final int has_icon = 0x7f030237;

  public static final int has_indicator = 0x7f030238;

  public static final int headerLayout = 0x7f030239;

  public static final int height = 0x7f03023a;

  public static final int helperText = 0x7f03023b;

  public static final int helperTextEnabled = 0x7f03023c;

  public static final int helperTextTextAppearance = 0x7f03023d;

  public static final int helperTextTextColor = 0x7f03023e;

  public static final int hideAnimationBehavior = 0x7f03023f;

  public static final int hideMenu = 0x7f030240;

  public static final int hideMotionSpec = 0x7f030241;

  public static final int hideOnContentScroll = 0x7f030242;

  public static final int hideOnScroll = 0x7f030243;

  public static final int hide_during_ads = 0x7f030244;

  public static final int hide_on_touch = 0x7f030245;

  public static final int hintAnimationEnabled = 0x7f030246;

  public static final int hintEnabled = 0x7f030247;

  public static final int hintTextAppearance = 0x7f030248;

  public static final int hintTextColor = 0x7f030249;

  public static final int hint_text = 0x7f03024a;

  public static final int homeAsUpIndicator = 0x7f03024b;

  public static final int homeLayout = 0x7f03024c;

  public static final int horizontalOffset = 0x7f03024d;

  public static final int horizontal_padding = 0x7f03024e;

  public static final int hoveredFocusedTranslationZ = 0x7f03024f;

  /**
   * Entry 592 (0x250) starts the hulk_ block. Every name in it continues with a capital 'E' after
   * the underscore, so the order inside the block is set by the text after "EffectButton" (ADType,
   * AnimationDuration, BreathDrawable..., ...).
   */
  public static final int hulk_EffectButtonADType = 0x7f030250;

  public static final int hulk_EffectButtonAnimationDuration = 0x7f030251;

  public static final int hulk_EffectButtonBreathDrawableColor = 0x7f030252;

  public static final int hulk_EffectButtonBreathDrawableRadius = 0x7f030253;

  public static final int hulk_EffectButtonBreathDrawableScaleXMultiple = 0x7f030254;

  public static final int hulk_EffectButtonBreathDrawableScaleYMultiple = 0x7f030255;

  public static final int hulk_EffectButtonEffectAutoRunning = 0x7f030256;

  public static final int hulk_EffectButtonRippleColor = 0x7f030257;

  /**
   * Entry 600 (0x258), decimal 2130903640. The bare word icon comes before iconAlpha (0x259), and
   * the icon_ names (0x262 onwards) follow all the iconX names, since capitals sort before '_'.
   */
  public static final int icon = 0x7f030258;

  public static final int iconAlpha = 0x7f030259;

  public static final int iconBgColor = 0x7f03025a;

  public static final int iconEndPadding = 0x7f03025b;

  public static final int iconGravity = 0x7f03025c;

  public static final int iconPadding = 0x7f03025d;

  public static final int iconSize = 0x7f03025e;

  public static final int iconStartPadding = 0x7f03025f;

  public static final int iconTint = 0x7f030260;

  public static final int iconTintMode = 0x7f030261;

  public static final int icon_empty = 0x7f030262;

  public static final int icon_error = 0x7f030263;

  public static final int icon_expend = 0x7f030264;

  public static final int icon_height = 0x7f030265;

  public static final int icon_no_net = 0x7f030266;

  public static final int icon_width = 0x7f030267;

  public static final int iconifiedByDefault = 0x7f030268;

  public static final int ifTagNotSet = 0x7f030269;

  public static final int ifTagSet = 0x7f03026a;

  public static final int imageButtonStyle = 0x7f03026b;

  public static final int imagePanX = 0x7f03026c;

  public static final int imagePanY = 0x7f03026d;

  public static final int imageRotate = 0x7f03026e;

  public static final int imageZoom = 0x7f03026f;

  public static final int image_ids = 0x7f030270;

  public static final int image_size = 0x7f030271;

  public static final int implementationMode = 0x7f030272;

  public static final int indeterminateAnimationType = 0x7f030273;

  public static final int indeterminateProgressStyle = 0x7f030274;

  public static final int indicatorChangeState = 0x7f030275;

  public static final int indicatorColor = 0x7f030276;

  public static final int indicatorDirectionCircular = 0x7f030277;

  public static final int indicatorDirectionLinear = 0x7f030278;

  public static final int indicatorInset = 0x7f030279;

  public static final int indicatorName = 0x7f03027a;

  public static final int indicatorSize = 0x7f03027b;

  public static final int init_animation_enable = 0x7f03027c;

  public static final int init_gravity = 0x7f03027d;

  public static final int initialActivityCount = 0x7f03027e;

  public static final int initialColor = 0x7f03027f;

  public static final int inner_padding_left = 0x7f030280;

  public static final int inner_padding_right = 0x7f030281;

  public static final int input_max_length = 0x7f030282;

  public static final int insetForeground = 0x7f030283;

  public static final int interpolator = 0x7f030284;

  public static final int isCube = 0x7f030285;

  /**
   * isDefault is entry 646 (0x286), and is_default is entry 651 (0x28b). They are two separate
   * attributes five slots apart, so a style that sets one does not supply a value to code that
   * reads the other.
   */
  public static final int isDefault = 0x7f030286;

  public static final int isLightTheme = 0x7f030287;

  public static final int isMaterialTheme = 0x7f030288;

  public static final int isSelf = 0x7f030289;

  public static final int isTitleCenter = 0x7f03028a;

  /**
   * Entry 651. It follows isTitleCenter (0x28a) because, at the third character, '_' (0x5f) is
   * greater than any capital such as 'T' (0x54). The isX names therefore all come before
   * is_default.
   */
  public static final int is_default = 0x7f03028b;

  public static final int itemBackground = 0x7f03028c;

  public static final int itemFillColor = 0x7f03028d;

  public static final int itemHorizontalPadding = 0x7f03028e;

  public static final int itemHorizontalTranslationEnabled = 0x7f03028f;

  public static final int itemIconPadding = 0x7f030290;

  public static final int itemIconSize = 0x7f030291;

  public static final int itemIconTint = 0x7f030292;

  public static final int itemMaxLines = 0x7f030293;

  public static final int itemPadding = 0x7f030294;

  public static final int itemRippleColor = 0x7f030295;

  public static final int itemShapeAppearance = 0x7f030296;

  public static final int itemShapeAppearanceOverlay = 0x7f030297;

  public static final int itemShapeFillColor = 0x7f030298;

  public static final int itemShapeInsetBottom = 0x7f030299;

  public static final int itemShapeInsetEnd = 0x7f03029a;

  public static final int itemShapeInsetStart = 0x7f03029b;

  public static final int itemShapeInsetTop = 0x7f03029c;

  public static final int itemSpacing = 0x7f03029d;

  public static final int itemStrokeColor = 0x7f03029e;

  public static final int itemStrokeWidth = 0x7f03029f;

  public static final int itemTextAppearance = 0x7f0302a0;

  public static final int itemTextAppearanceActive = 0x7f0302a1;

  public static final int itemTextAppearanceInactive = 0x7f0302a2;

  public static final int itemTextColor = 0x7f0302a3;

  public static final int keep_content_on_player_reset = 0x7f0302a4;

  public static final int keyPositionType = 0x7f0302a5;

  public static final int keyboardIcon = 0x7f0302a6;

  public static final int keylines = 0x7f0302a7;

  /**
   * Entry 680 (0x2a8) starts the ksad_ block. The ksad_SeekBar* names come first inside it because
   * capital 'S' (0x53) after the underscore is smaller than every lowercase letter.
   */
  public static final int ksad_SeekBarBackground = 0x7f0302a8;

  public static final int ksad_SeekBarDefaultIndicator = 0x7f0302a9;

  public static final int ksad_SeekBarDefaultIndicatorPass = 0x7f0302aa;

  public static final int ksad_SeekBarDisplayProgressText = 0x7f0302ab;

  public static final int ksad_SeekBarHeight = 0x7f0302ac;

  /**
   * Entry 685 (0x2ad). Digits sort before letters, but here the digits come only after
   * "ksad_SeekBarLimitProgressText", so the name is placed by its 'L' (0x4c): after
   * ksad_SeekBarHeight ('H') and before ksad_SeekBarPadding* ('P').
   */
  public static final int ksad_SeekBarLimitProgressText100 = 0x7f0302ad;

  public static final int ksad_SeekBarPaddingBottom = 0x7f0302ae;

  public static final int ksad_SeekBarPaddingLeft = 0x7f0302af;

  public static final int ksad_SeekBarPaddingRight = 0x7f0302b0;

  public static final int ksad_SeekBarPaddingTop = 0x7f0302b1;

  public static final int ksad_SeekBarProgress = 0x7f0302b2;

  public static final int ksad_SeekBarProgressTextColor = 0x7f0302b3;

  public static final int ksad_SeekBarProgressTextMargin = 0x7f0302b4;

  public static final int ksad_SeekBarProgressTextSize = 0x7f0302b5;

  public static final int ksad_SeekBarRadius = 0x7f0302b6;

  public static final int ksad_SeekBarSecondProgress = 0x7f0302b7;

  public static final int ksad_SeekBarShowProgressText = 0x7f0302b8;

  public static final int ksad_SeekBarThumb = 0x7f0302b9;

  public static final int ksad_SeekBarWidth = 0x7f0302ba;

  /**
   * Entry 699 (0x2bb), the first ksad_ name whose next character is lowercase. It follows
   * ksad_SeekBarWidth (0x2ba), the last capital-led name of the block, which puts the lowercase
   * ksad_ names after all the ksad_SeekBar ones.
   */
  public static final int ksad_autoStartMarquee = 0x7f0302bb;

  public static final int ksad_backgroundDrawable = 0x7f0302bc;

  public static final int ksad_bottomLeftCorner = 0x7f0302bd;

  public static final int ksad_clickable = 0x7f0302be;

  public static final int ksad_clipBackground = 0x7f0302bf;

  public static final int ksad_color = 0x7f0302c0;

  public static final int ksad_dashGap = 0x7f0302c1;

  public static final int ksad_dashLength = 0x7f0302c2;

  public static final int ksad_dashThickness = 0x7f0302c3;

  public static final int ksad_default_color = 0x7f0302c4;

  public static final int ksad_dot_distance = 0x7f0302c5;

  public static final int ksad_dot_height = 0x7f0302c6;

  public static final int ksad_dot_selected_width = 0x7f0302c7;

  public static final int ksad_dot_unselected_width = 0x7f0302c8;

  public static final int ksad_downloadLeftTextColor = 0x7f0302c9;

  public static final int ksad_downloadRightTextColor = 0x7f0302ca;

  public static final int ksad_downloadTextColor = 0x7f0302cb;

  public static final int ksad_downloadTextSize = 0x7f0302cc;

  public static final int ksad_downloadingFormat = 0x7f0302cd;

  public static final int ksad_halfstart = 0x7f0302ce;

  public static final int ksad_height_color = 0x7f0302cf;

  public static final int ksad_innerCirclePadding = 0x7f0302d0;

  public static final int ksad_innerCircleStrokeColor = 0x7f0302d1;

  public static final int ksad_innerCircleStrokeWidth = 0x7f0302d2;

  public static final int ksad_is_left_slide = 0x7f0302d3;

  public static final int ksad_labelRadius = 0x7f0302d4;

  public static final int ksad_leftTopCorner = 0x7f0302d5;

  public static final int ksad_marqueeSpeed = 0x7f0302d6;

  public static final int ksad_orientation = 0x7f0302d7;

  public static final int ksad_outerRadius = 0x7f0302d8;

  public static final int ksad_outerStrokeColor = 0x7f0302d9;

  public static final int ksad_outerStrokeWidth = 0x7f0302da;

  public static final int ksad_privacy_color = 0x7f0302db;

  public static final int ksad_progressDrawable = 0x7f0302dc;

  public static final int ksad_radius = 0x7f0302dd;

  public static final int ksad_ratio = 0x7f0302de;

  public static final int ksad_rightBottomCorner = 0x7f0302df;

  public static final int ksad_shakeIcon = 0x7f0302e0;

  public static final int ksad_shakeViewStyle = 0x7f0302e1;

  public static final int ksad_show_clickable_underline = 0x7f0302e2;

  public static final int ksad_sideRadius = 0x7f0302e3;

  public static final int ksad_solidColor = 0x7f0302e4;

  /**
   * Entry 739 (0x2e3). Inside the ksad_star* names the order goes Count, Empty, Fill, Half,
   * ImageHeight, ImagePadding, ImageWidth. Image* names that share that prefix are ordered by
   * their own next letter: H < P < W.
   */
  public static final int ksad_starCount = 0x7f0302e5;

  public static final int ksad_starEmpty = 0x7f0302e6;

  public static final int ksad_starFill = 0x7f0302e7;

  public static final int ksad_starHalf = 0x7f0302e8;

  public static final int ksad_starImageHeight = 0x7f0302e9;

  public static final int ksad_starImagePadding = 0x7f0302ea;

  public static final int ksad_starImageWidth = 0x7f0302eb;

  public static final int ksad_strokeColor = 0x7f0302ec;

  public static final int ksad_strokeSize = 0x7f0302ed;

  public static final int ksad_text = 0x7f0302ee;

  public static final int ksad_textAppearance = 0x7f0302ef;

  public static final int ksad_textColor = 0x7f0302f0;

  public static final int ksad_textDrawable = 0x7f0302f1;

  public static final int ksad_textIsSelected = 0x7f0302f2;

  public static final int ksad_textLeftBottomRadius = 0x7f0302f3;

  public static final int ksad_textLeftTopRadius = 0x7f0302f4;

  public static final int ksad_textNoBottomStroke = 0x7f0302f5;

  public static final int ksad_textNoLeftStroke = 0x7f0302f6;

  public static final int ksad_textNoRightStroke = 0x7f0302f7;

  public static final int ksad_textNoTopStroke = 0x7f0302f8;

  public static final int ksad_textNormalSolidColor = 0x7f0302f9;

  public static final int ksad_textNormalTextColor = 0x7f0302fa;

  public static final int ksad_textPressedSolidColor = 0x7f0302fb;

  public static final int ksad_textRadius = 0x7f0302fc;

  public static final int ksad_textRightBottomRadius = 0x7f0302fd;

  public static final int ksad_textRightTopRadius = 0x7f0302fe;

  public static final int ksad_textSelectedTextColor = 0x7f0302ff;

  public static final int ksad_textSize = 0x7f030300;

  public static final int ksad_textStrokeColor = 0x7f030301;

  public static final int ksad_textStrokeWidth = 0x7f030302;

  public static final int ksad_textStyle = 0x7f030303;

  public static final int ksad_topRightCorner = 0x7f030304;

  public static final int ksad_totalStarCount = 0x7f030305;

  public static final int ksad_typeface = 0x7f030306;

  public static final int ksad_verticalRadius = 0x7f030307;

  public static final int ksad_width_in_landscape = 0x7f030308;

  /**
   * Entry 777 (0x309) starts the ksw* names. They come after every ksad_ name because the third
   * character 'w' (0x77) is greater than 'a' (0x61), whatever comes after it.
   */
  public static final int kswAnimationDuration = 0x7f030309;

  public static final int kswAutoAdjustTextPosition = 0x7f03030a;

  public static final int kswBackColor = 0x7f03030b;

  public static final int kswBackDrawable = 0x7f03030c;

  public static final int kswBackMeasureRatio = 0x7f03030d;

  public static final int kswBackRadius = 0x7f03030e;

  public static final int kswFadeBack = 0x7f03030f;

  public static final int kswTextMarginH = 0x7f030310;

  public static final int kswTextOff = 0x7f030311;

  public static final int kswTextOn = 0x7f030312;

  public static final int kswThumbColor = 0x7f030313;

  public static final int kswThumbDrawable = 0x7f030314;

  public static final int kswThumbHeight = 0x7f030315;

  public static final int kswThumbMargin = 0x7f030316;

  public static final int kswThumbMarginBottom = 0x7f030317;

  public static final int kswThumbMarginLeft = 0x7f030318;

  public static final int kswThumbMarginRight = 0x7f030319;

  public static final int kswThumbMarginTop = 0x7f03031a;

  public static final int kswThumbRadius = 0x7f03031b;

  public static final int kswThumbWidth = 0x7f03031c;

  public static final int kswTintColor = 0x7f03031d;

  public static final int labelBehavior = 0x7f03031e;

  public static final int labelStyle = 0x7f03031f;

  public static final int labelVisibilityMode = 0x7f030320;

  public static final int lastBaselineToBottomHeight = 0x7f030321;

  /**
   * Entry 802 (0x322), decimal 2130903842. The bare word layout sorts before layoutDescription
   * (0x323) and every layout_ name, because it ends first and because capitals sort before '_'.
   */
  public static final int layout = 0x7f030322;

  public static final int layoutDescription = 0x7f030323;

  public static final int layoutDuringTransition = 0x7f030324;

  public static final int layoutManager = 0x7f030325;

  public static final int layout_anchor = 0x7f030326;

  public static final int layout_anchorGravity = 0x7f030327;

  public static final int layout_behavior = 0x7f030328;

  public static final int layout_collapseMode = 0x7f030329;

  public static final int layout_collapseParallaxMultiplier = 0x7f03032a;

  public static final int layout_constrainedHeight = 0x7f03032b;

  public static final int layout_constrainedWidth = 0x7f03032c;

  /**
   * Entry 813 (0x32d) starts the layout_constraint* names. Their order is by the edge name after
   * "constraint" (Baseline, Bottom, Circle, Dimension, End, Guide, Height, ...), so related
   * left/right or start/end pairs are not grouped together.
   */
  public static final int layout_constraintBaseline_creator = 0x7f03032d;

  public static final int layout_constraintBaseline_toBaselineOf = 0x7f03032e;

  public static final int layout_constraintBaseline_toBottomOf = 0x7f03032f;

  public static final int layout_constraintBaseline_toTopOf = 0x7f030330;

  public static final int layout_constraintBottom_creator = 0x7f030331;

  public static final int layout_constraintBottom_toBottomOf = 0x7f030332;

  public static final int layout_constraintBottom_toTopOf = 0x7f030333;

  public static final int layout_constraintCircle = 0x7f030334;

  public static final int layout_constraintCircleAngle = 0x7f030335;

  public static final int layout_constraintCircleRadius = 0x7f030336;

  public static final int layout_constraintDimensionRatio = 0x7f030337;

  public static final int layout_constraintEnd_toEndOf = 0x7f030338;

  public static final int layout_constraintEnd_toStartOf = 0x7f030339;

  public static final int layout_constraintGuide_begin = 0x7f03033a;

  public static final int layout_constraintGuide_end = 0x7f03033b;

  public static final int layout_constraintGuide_percent = 0x7f03033c;

  public static final int layout_constraintHeight = 0x7f03033d;

  public static final int layout_constraintHeight_default = 0x7f03033e;

  public static final int layout_constraintHeight_max = 0x7f03033f;

  public static final int layout_constraintHeight_min = 0x7f030340;

  public static final int layout_constraintHeight_percent = 0x7f030341;

  public static final int layout_constraintHorizontal_bias = 0x7f030342;

  public static final int layout_constraintHorizontal_chainStyle = 0x7f030343;

  public static final int layout_constraintHorizontal_weight = 0x7f030344;

  public static final int layout_constraintLeft_creator = 0x7f030345;

  public static final int layout_constraintLeft_toLeftOf = 0x7f030346;

  public static final int layout_constraintLeft_toRightOf = 0x7f030347;

  public static final int layout_constraintRight_creator = 0x7f030348;

  public static final int layout_constraintRight_toLeftOf = 0x7f030349;

  public static final int layout_constraintRight_toRightOf = 0x7f03034a;

  public static final int layout_constraintStart_toEndOf = 0x7f03034b;

  public static final int layout_constraintStart_toStartOf = 0x7f03034c;

  public static final int layout_constraintTag = 0x7f03034d;

  public static final int layout_constraintTop_creator = 0x7f03034e;

  public static final int layout_constraintTop_toBottomOf = 0x7f03034f;

  public static final int layout_constraintTop_toTopOf = 0x7f030350;

  public static final int layout_constraintVertical_bias = 0x7f030351;

  public static final int layout_constraintVertical_chainStyle = 0x7f030352;

  public static final int layout_constraintVertical_weight = 0x7f030353;

  public static final int layout_constraintWidth = 0x7f030354;

  public static final int layout_constraintWidth_default = 0x7f030355;

  public static final int layout_constraintWidth_max = 0x7f030356;

  public static final int layout_constraintWidth_min = 0x7f030357;

  public static final int layout_constraintWidth_percent = 0x7f030358;

  public static final int layout_dodgeInsetEdges = 0x7f030359;

  /**
   * Entry 858 (0x35a). The layout_editor_absoluteX/Y pair sorts after layout_dodgeInsetEdges
   * because 'e' > 'd', and the X/Y suffix puts X (0x35a) one slot before Y (0x35b).
   */
  public static final int layout_editor_absoluteX = 0x7f03035a;

  public static final int layout_editor_absoluteY = 0x7f03035b;

  public static final int layout_goneMarginBaseline = 0x7f03035c;

  public static final int layout_goneMarginBottom = 0x7f03035d;

  public static final int layout_goneMarginEnd = 0x7f03035e;

  public static final int layout_goneMarginLeft = 0x7f03035f;

  public static final int layout_goneMarginRight = 0x7f030360;

  public static final int layout_goneMarginStart = 0x7f030361;

  public static final int layout_goneMarginTop = 0x7f030362;

  public static final int layout_insetEdge = 0x7f030363;

  public static final int layout_keyline = 0x7f030364;

  public static final int layout_marginBaseline = 0x7f030365;

  public static final int layout_optimizationLevel = 0x7f030366;

  public static final int layout_scrollFlags = 0x7f030367;

  public static final int layout_scrollInterpolator = 0x7f030368;

  public static final int layout_wrapBehaviorInParent = 0x7f030369;

  public static final int leftColor = 0x7f03036a;

  public static final int leftText = 0x7f03036b;

  public static final int leftViewId = 0x7f03036c;

  /**
   * Entry 877 (0x36d) starts the li_ block. The two-letter prefix with '_' sorts before
   * liftOnScroll (0x37c) because '_' (0x5f) is smaller than 'f' (0x66), and the name is used here
   * only as it stands.
   */
  public static final int li_arrow = 0x7f03036d;

  public static final int li_arrow_visible = 0x7f03036e;

  public static final int li_checked = 0x7f03036f;

  public static final int li_clickable = 0x7f030370;

  public static final int li_divider_align_with_text_area = 0x7f030371;

  public static final int li_divider_color = 0x7f030372;

  public static final int li_divider_margin_end = 0x7f030373;

  public static final int li_divider_margin_start = 0x7f030374;

  public static final int li_divider_thickness = 0x7f030375;

  public static final int li_icon = 0x7f030376;

  public static final int li_icon_visible = 0x7f030377;

  public static final int li_layout = 0x7f030378;

  public static final int li_summary = 0x7f030379;

  public static final int li_summary_visible = 0x7f03037a;

  public static final int li_title = 0x7f03037b;

  public static final int liftOnScroll = 0x7f03037c;

  public static final int liftOnScrollTargetViewId = 0x7f03037d;

  public static final int limitBoundsTo = 0x7f03037e;

  public static final int lineHeight = 0x7f03037f;

  public static final int lineSpacing = 0x7f030380;

  public static final int line_color = 0x7f030381;

  public static final int line_size = 0x7f030382;

  public static final int linearProgressIndicatorStyle = 0x7f030383;

  public static final int listChoiceBackgroundIndicator = 0x7f030384;

  public static final int listChoiceIndicatorMultipleAnimated = 0x7f030385;

  public static final int listChoiceIndicatorSingleAnimated = 0x7f030386;

  public static final int listDividerAlertDialog = 0x7f030387;

  public static final int listItemLayout = 0x7f030388;

  public static final int listLayout = 0x7f030389;

  public static final int listMenuViewStyle = 0x7f03038a;

  public static final int listPopupWindowStyle = 0x7f03038b;

  public static final int listPreferredItemHeight = 0x7f03038c;

  public static final int listPreferredItemHeightLarge = 0x7f03038d;

  public static final int listPreferredItemHeightSmall = 0x7f03038e;

  public static final int listPreferredItemPaddingEnd = 0x7f03038f;

  public static final int listPreferredItemPaddingLeft = 0x7f030390;

  public static final int listPreferredItemPaddingRight = 0x7f030391;

  public static final int listPreferredItemPaddingStart = 0x7f030392;

  public static final int logo = 0x7f030393;

  public static final int logoDescription = 0x7f030394;

  public static final int lottieAnimationViewStyle = 0x7f030395;

  /**
   * Entry 918 (0x396), decimal 2130903958. The lottie_ names follow lottieAnimationViewStyle
   * (0x395) because capital 'A' is smaller than '_', and inside the block they are ordered by the
   * text after the underscore.
   */
  public static final int lottie_autoPlay = 0x7f030396;

  public static final int lottie_cacheComposition = 0x7f030397;

  public static final int lottie_clipToCompositionBounds = 0x7f030398;

  public static final int lottie_colorFilter = 0x7f030399;

  public static final int lottie_enableMergePathsForKitKatAndAbove = 0x7f03039a;

  public static final int lottie_fallbackRes = 0x7f03039b;

  public static final int lottie_fileName = 0x7f03039c;

  public static final int lottie_ignoreDisabledSystemAnimations = 0x7f03039d;

  public static final int lottie_imageAssetsFolder = 0x7f03039e;

  public static final int lottie_loop = 0x7f03039f;

  public static final int lottie_progress = 0x7f0303a0;

  public static final int lottie_rawRes = 0x7f0303a1;

  public static final int lottie_renderMode = 0x7f0303a2;

  public static final int lottie_repeatCount = 0x7f0303a3;

  public static final int lottie_repeatMode = 0x7f0303a4;

  public static final int lottie_speed = 0x7f0303a5;

  public static final int lottie_url = 0x7f0303a6;

  public static final int manual_carousel_enable = 0x7f0303a7;

  /**
   * Entry 936 (0x3a8) starts the matProg_ names. A capital inside the prefix ('P') still counts by
   * its code, so "matP" sorts before "matc" (matchOrder, 0x3b3) and before "mate" (material*, from
   * 0x3b4).
   */
  public static final int matProg_barColor = 0x7f0303a8;

  public static final int matProg_barSpinCycleTime = 0x7f0303a9;

  public static final int matProg_barWidth = 0x7f0303aa;

  public static final int matProg_circleRadius = 0x7f0303ab;

  public static final int matProg_fillRadius = 0x7f0303ac;

  public static final int matProg_fixed_percentage = 0x7f0303ad;

  public static final int matProg_linearProgress = 0x7f0303ae;

  public static final int matProg_progressIndeterminate = 0x7f0303af;

  public static final int matProg_rimColor = 0x7f0303b0;

  public static final int matProg_rimWidth = 0x7f0303b1;

  public static final int matProg_spinSpeed = 0x7f0303b2;

  public static final int matchOrder = 0x7f0303b3;

  public static final int materialAlertDialogBodyTextStyle = 0x7f0303b4;

  public static final int materialAlertDialogTheme = 0x7f0303b5;

  public static final int materialAlertDialogTitleIconStyle = 0x7f0303b6;

  public static final int materialAlertDialogTitlePanelStyle = 0x7f0303b7;

  public static final int materialAlertDialogTitleTextStyle = 0x7f0303b8;

  public static final int materialButtonOutlinedStyle = 0x7f0303b9;

  public static final int materialButtonStyle = 0x7f0303ba;

  public static final int materialButtonToggleGroupStyle = 0x7f0303bb;

  public static final int materialCalendarDay = 0x7f0303bc;

  public static final int materialCalendarFullscreenTheme = 0x7f0303bd;

  public static final int materialCalendarHeaderCancelButton = 0x7f0303be;

  public static final int materialCalendarHeaderConfirmButton = 0x7f0303bf;

  public static final int materialCalendarHeaderDivider = 0x7f0303c0;

  public static final int materialCalendarHeaderLayout = 0x7f0303c1;

  public static final int materialCalendarHeaderSelection = 0x7f0303c2;

  public static final int materialCalendarHeaderTitle = 0x7f0303c3;

  public static final int materialCalendarHeaderToggleButton = 0x7f0303c4;

  public static final int materialCalendarMonth = 0x7f0303c5;

  public static final int materialCalendarMonthNavigationButton = 0x7f0303c6;

  public static final int materialCalendarStyle = 0x7f0303c7;

  public static final int materialCalendarTheme = 0x7f0303c8;

  public static final int materialCalendarYearNavigationButton = 0x7f0303c9;

  public static final int materialCardViewStyle = 0x7f0303ca;

  public static final int materialCircleRadius = 0x7f0303cb;

  public static final int materialClockStyle = 0x7f0303cc;

  public static final int materialThemeOverlay = 0x7f0303cd;

  public static final int materialTimePickerStyle = 0x7f0303ce;

  public static final int materialTimePickerTheme = 0x7f0303cf;

  /**
   * Entry 976 (0x3d0). The max* names are ordered by the word after "max": Acceleration,
   * ActionInlineWidth, ButtonHeight, CharacterCount, Floating, Height, ImageSize, Lines, Velocity,
   * Width. max_select (0x3da) comes after all of them, because '_' sorts after capitals.
   */
  public static final int maxAcceleration = 0x7f0303d0;

  public static final int maxActionInlineWidth = 0x7f0303d1;

  public static final int maxButtonHeight = 0x7f0303d2;

  public static final int maxCharacterCount = 0x7f0303d3;

  public static final int maxFloating = 0x7f0303d4;

  public static final int maxHeight = 0x7f0303d5;

  public static final int maxImageSize = 0x7f0303d6;

  public static final int maxLines = 0x7f0303d7;

  public static final int maxVelocity = 0x7f0303d8;

  public static final int maxWidth = 0x7f0303d9;

  public static final int max_select = 0x7f0303da;

  public static final int maximumAngle = 0x7f0303db;

  public static final int mdb_minWidth = 0x7f0303dc;

  public static final int mdb_normal_text_color = 0x7f0303dd;

  public static final int mdb_pressed_color = 0x7f0303de;

  public static final int mdb_pressed_text_color = 0x7f0303df;

  public static final int mdb_text = 0x7f0303e0;

  public static final int mdb_textAllCaps = 0x7f0303e1;

  public static final int mdb_textSize = 0x7f0303e2;

  public static final int mdb_text_horizontal_padding = 0x7f0303e3;

  public static final int measureWithLargestChild = 0x7f0303e4;

  public static final int menu = 0x7f0303e5;

  public static final int menuIcon = 0x7f0303e6;

  public static final int menu_items = 0x7f0303e7;

  public static final int methodName = 0x7f0303e8;

  public static final int minHeight = 0x7f0303e9;

  public static final int minHideDelay = 0x7f0303ea;

  public static final int minSeparation = 0x7f0303eb;

  public static final int minTouchTargetSize = 0x7f0303ec;

  public static final int minWidth = 0x7f0303ed;

  public static final int minimumHorizontalAngle = 0x7f0303ee;

  public static final int minimumVerticalAngle = 0x7f0303ef;

  public static final int mock_diagonalsColor = 0x7f0303f0;

  public static final int mock_label = 0x7f0303f1;

  public static final int mock_labelBackgroundColor = 0x7f0303f2;

  public static final int mock_labelColor = 0x7f0303f3;

  public static final int mock_showDiagonals = 0x7f0303f4;

  public static final int mock_showLabel = 0x7f0303f5;

  public static final int motionDebug = 0x7f0303f6;

  public static final int motionEffect_alpha = 0x7f0303f7;

  public static final int motionEffect_end = 0x7f0303f8;

  public static final int motionEffect_move = 0x7f0303f9;

  public static final int motionEffect_start = 0x7f0303fa;

  public static final int motionEffect_strict = 0x7f0303fb;

  public static final int motionEffect_translationX = 0x7f0303fc;

  public static final int motionEffect_translationY = 0x7f0303fd;

  public static final int motionEffect_viewTransition = 0x7f0303fe;

  public static final int motionInterpolator = 0x7f0303ff;

  public static final int motionPathRotate = 0x7f030400;

  public static final int motionProgress = 0x7f030401;

  public static final int motionStagger = 0x7f030402;

  public static final int motionTarget = 0x7f030403;

  public static final int motion_postLayoutCollision = 0x7f030404;

  public static final int motion_triggerOnCollision = 0x7f030405;

  public static final int moveColor = 0x7f030406;

  public static final int moveRadius = 0x7f030407;

  public static final int moveWhenScrollAtTop = 0x7f030408;

  /**
   * Entry 1033 (0x409) starts the mrl_ block. Every one of its names continues with "ripple" and a
   * capital, so the order inside it comes from the word after "ripple" (Alpha, Background,
   * Centered, Color, ...).
   */
  public static final int mrl_rippleAlpha = 0x7f030409;

  public static final int mrl_rippleBackground = 0x7f03040a;

  public static final int mrl_rippleCentered = 0x7f03040b;

  public static final int mrl_rippleColor = 0x7f03040c;

  public static final int mrl_rippleDelayClick = 0x7f03040d;

  public static final int mrl_rippleDimension = 0x7f03040e;

  public static final int mrl_rippleDuration = 0x7f03040f;

  public static final int mrl_rippleFadeDuration = 0x7f030410;

  public static final int mrl_rippleHover = 0x7f030411;

  public static final int mrl_rippleInAdapter = 0x7f030412;

  public static final int mrl_rippleOverlay = 0x7f030413;

  public static final int mrl_ripplePersistent = 0x7f030414;

  public static final int mrl_rippleRoundedCorners = 0x7f030415;

  public static final int multiChoiceItemLayout = 0x7f030416;

  public static final int mv_backgroundColor = 0x7f030417;

  public static final int mv_cornerRadius = 0x7f030418;

  public static final int mv_isRadiusHalfHeight = 0x7f030419;

  public static final int mv_isWidthHeightEqual = 0x7f03041a;

  public static final int mv_strokeColor = 0x7f03041b;

  public static final int mv_strokeWidth = 0x7f03041c;

  public static final int nav_icon = 0x7f03041d;

  public static final int navigationContentDescription = 0x7f03041e;

  public static final int navigationIcon = 0x7f03041f;

  public static final int navigationIconTint = 0x7f030420;

  public static final int navigationMode = 0x7f030421;

  public static final int navigationViewStyle = 0x7f030422;

  /**
   * Entry 1059 (0x423) starts the nc_camerax_ block, decimal 2130904099. These names come before
   * need_draw_line (0x432) because the second character 'c' (0x63) is smaller than 'e' (0x65).
   */
  public static final int nc_camerax_backgroundColor = 0x7f030423;

  public static final int nc_camerax_cropEnabled = 0x7f030424;

  public static final int nc_camerax_cropMode = 0x7f030425;

  public static final int nc_camerax_frameColor = 0x7f030426;

  public static final int nc_camerax_frameStrokeWeight = 0x7f030427;

  public static final int nc_camerax_guideColor = 0x7f030428;

  public static final int nc_camerax_guideShowMode = 0x7f030429;

  public static final int nc_camerax_guideStrokeWeight = 0x7f03042a;

  public static final int nc_camerax_handleColor = 0x7f03042b;

  public static final int nc_camerax_handleShowMode = 0x7f03042c;

  public static final int nc_camerax_handleSize = 0x7f03042d;

  public static final int nc_camerax_imgSrc = 0x7f03042e;

  public static final int nc_camerax_minFrameSize = 0x7f03042f;

  public static final int nc_camerax_overlayColor = 0x7f030430;

  public static final int nc_camerax_touchPadding = 0x7f030431;

  public static final int need_draw_line = 0x7f030432;

  public static final int need_draw_outer_line = 0x7f030433;

  public static final int nestedScrollFlags = 0x7f030434;

  public static final int nestedScrollViewStyle = 0x7f030435;

  public static final int nestedScrollable = 0x7f030436;

  public static final int normal_color = 0x7f030437;

  public static final int normal_drawable = 0x7f030438;

  public static final int number = 0x7f030439;

  public static final int numericModifiers = 0x7f03043a;

  public static final int off_screen_page_limit = 0x7f03043b;

  public static final int onCross = 0x7f03043c;

  public static final int onHide = 0x7f03043d;

  public static final int onNegativeCross = 0x7f03043e;

  public static final int onPositiveCross = 0x7f03043f;

  public static final int onShow = 0x7f030440;

  public static final int onStateTransition = 0x7f030441;

  public static final int onTouchUp = 0x7f030442;

  public static final int overlapAnchor = 0x7f030443;

  /**
   * Entry 1092 (0x444). The bare word overlay follows overlapAnchor (0x443) because "overla" is
   * shared and 'p' (0x70) is smaller than 'y' (0x79).
   */
  public static final int overlay = 0x7f030444;

  public static final int padding = 0x7f030445;

  public static final int paddingBottomNoButtons = 0x7f030446;

  public static final int paddingBottomSystemWindowInsets = 0x7f030447;

  public static final int paddingEnd = 0x7f030448;

  public static final int paddingLeftSystemWindowInsets = 0x7f030449;

  public static final int paddingRightSystemWindowInsets = 0x7f03044a;

  public static final int paddingStart = 0x7f03044b;

  public static final int paddingTopNoTitle = 0x7f03044c;

  public static final int page_margin = 0x7f03044d;

  public static final int palette = 0x7f03044e;

  public static final int panEnabled = 0x7f03044f;

  public static final int panelBackground = 0x7f030450;

  public static final int panelMenuListTheme = 0x7f030451;

  public static final int panelMenuListWidth = 0x7f030452;

  public static final int parallax_ratio = 0x7f030453;

  public static final int passwordToggleContentDescription = 0x7f030454;

  public static final int passwordToggleDrawable = 0x7f030455;

  public static final int passwordToggleEnabled = 0x7f030456;

  public static final int passwordToggleTint = 0x7f030457;

  public static final int passwordToggleTintMode = 0x7f030458;

  public static final int pathMotionArc = 0x7f030459;

  public static final int path_percent = 0x7f03045a;

  public static final int patternPathData = 0x7f03045b;

  public static final int percentHeight = 0x7f03045c;

  public static final int percentWidth = 0x7f03045d;

  public static final int percentX = 0x7f03045e;

  public static final int percentY = 0x7f03045f;

  public static final int perpendicularPath_percent = 0x7f030460;

  public static final int piece_padding = 0x7f030461;

  /**
   * Entry 1122 (0x462) starts the piv_ block. It comes after piece_padding (0x461) because the
   * third character 'v' (0x76) is greater than 'e' (0x65); the rest of the name plays no part.
   */
  public static final int piv_animationDuration = 0x7f030462;

  public static final int piv_animationType = 0x7f030463;

  public static final int piv_count = 0x7f030464;

  public static final int piv_dynamicCount = 0x7f030465;

  public static final int piv_interactiveAnimation = 0x7f030466;

  public static final int piv_padding = 0x7f030467;

  public static final int piv_radius = 0x7f030468;

  public static final int piv_rtl_mode = 0x7f030469;

  public static final int piv_scaleFactor = 0x7f03046a;

  public static final int piv_select = 0x7f03046b;

  public static final int piv_selectedColor = 0x7f03046c;

  public static final int piv_strokeWidth = 0x7f03046d;

  public static final int piv_unselectedColor = 0x7f03046e;

  public static final int piv_viewPager = 0x7f03046f;

  public static final int pivotAnchor = 0x7f030470;

  public static final int placeholderText = 0x7f030471;

  public static final int placeholderTextAppearance = 0x7f030472;

  public static final int placeholderTextColor = 0x7f030473;

  public static final int placeholder_emptyVisibility = 0x7f030474;

  public static final int played_ad_marker_color = 0x7f030475;

  public static final int played_color = 0x7f030476;

  public static final int player_layout_id = 0x7f030477;

  public static final int polarRelativeTo = 0x7f030478;

  public static final int popupMenuBackground = 0x7f030479;

  public static final int popupMenuStyle = 0x7f03047a;

  public static final int popupTheme = 0x7f03047b;

  public static final int popupWindowStyle = 0x7f03047c;

  /**
   * Entry 1149 (0x47d) starts the prefer_ block. It sits after popupWindowStyle (0x47c) and before
   * preferenceName (0x48e), because at the seventh character '_' (0x5f) is smaller than 'e'
   * (0x65).
   */
  public static final int prefer_arrow = 0x7f03047d;

  public static final int prefer_checked = 0x7f03047e;

  public static final int prefer_divider_title = 0x7f03047f;

  public static final int prefer_explanation = 0x7f030480;

  public static final int prefer_explanation_color = 0x7f030481;

  public static final int prefer_icon = 0x7f030482;

  public static final int prefer_icon_tint = 0x7f030483;

  public static final int prefer_item_change = 0x7f030484;

  public static final int prefer_mode = 0x7f030485;

  public static final int prefer_right_text_color = 0x7f030486;

  public static final int prefer_right_text_drawable_left = 0x7f030487;

  public static final int prefer_right_text_drawable_padding = 0x7f030488;

  public static final int prefer_showDivider = 0x7f030489;

  public static final int prefer_showRedPoint = 0x7f03048a;

  public static final int prefer_show_right_text = 0x7f03048b;

  public static final int prefer_summary = 0x7f03048c;

  public static final int prefer_summary_color = 0x7f03048d;

  public static final int preferenceName = 0x7f03048e;

  public static final int prefixText = 0x7f03048f;

  public static final int prefixTextAppearance = 0x7f030490;

  public static final int prefixTextColor = 0x7f030491;

  public static final int preserveIconSpacing = 0x7f030492;

  public static final int pressedTranslationZ = 0x7f030493;

  public static final int progressBarPadding = 0x7f030494;

  public static final int progressBarStyle = 0x7f030495;

  public static final int progressCurrentValue = 0x7f030496;

  public static final int progressMaxValue = 0x7f030497;

  public static final int progressType = 0x7f030498;

  public static final int progress_reach_color = 0x7f030499;

  public static final int progress_reach_height = 0x7f03049a;

  public static final int progress_text_color = 0x7f03049b;

  public static final int progress_text_offset = 0x7f03049c;

  public static final int progress_text_size = 0x7f03049d;

  public static final int progress_un_reach_color = 0x7f03049e;

  public static final int progress_un_reach_height = 0x7f03049f;

  public static final int psBottomNormal = 0x7f0304a0;

  public static final int psCorners = 0x7f0304a1;

  public static final int psTopNormal = 0x7f0304a2;

  /**
   * qmui_accessory_type is entry 1187 (0x4a3), far from the QMUI-prefixed style names at entries 0
   * to 15. The lowercase and uppercase prefixes count as different text, so the two groups never
   * sit together.
   */
  public static final int qmui_accessory_type = 0x7f0304a3;

  public static final int qmui_action_view_init_offset = 0x7f0304a4;

  public static final int qmui_alpha_disabled = 0x7f0304a5;

  public static final int qmui_alpha_pressed = 0x7f0304a6;

  public static final int qmui_auto_calculate_refresh_end_offset = 0x7f0304a7;

  public static final int qmui_auto_calculate_refresh_init_offset = 0x7f0304a8;

  /**
   * qmui_backgroundColor (0x4a9) and qmui_background_color (0x4aa) sit next to each other but are
   * separate attributes. A skin or style has to use the exact spelling that the reading code asks
   * for.
   */
  public static final int qmui_backgroundColor = 0x7f0304a9;

  public static final int qmui_background_color = 0x7f0304aa;

  /**
   * Entry 1195 (0x4ab). This name, qmui_borderWidth (0x4ac), qmui_border_color (0x4ad) and
   * qmui_border_width (0x4ae) are four different attributes. The camel-case pair comes first
   * because capitals sort before '_'.
   */
  public static final int qmui_borderColor = 0x7f0304ab;

  public static final int qmui_borderWidth = 0x7f0304ac;

  public static final int qmui_border_color = 0x7f0304ad;

  public static final int qmui_border_width = 0x7f0304ae;

  public static final int qmui_bottomDividerColor = 0x7f0304af;

  public static final int qmui_bottomDividerHeight = 0x7f0304b0;

  public static final int qmui_bottomDividerInsetLeft = 0x7f0304b1;

  public static final int qmui_bottomDividerInsetRight = 0x7f0304b2;

  public static final int qmui_bottom_sheet_background_dim_amount = 0x7f0304b3;

  public static final int qmui_bottom_sheet_cancel_btn_height = 0x7f0304b4;

  public static final int qmui_bottom_sheet_cancel_style = 0x7f0304b5;

  public static final int qmui_bottom_sheet_grid_item_icon_size = 0x7f0304b6;

  public static final int qmui_bottom_sheet_grid_item_mini_width = 0x7f0304b7;

  public static final int qmui_bottom_sheet_grid_item_padding_bottom = 0x7f0304b8;

  public static final int qmui_bottom_sheet_grid_item_padding_top = 0x7f0304b9;

  public static final int qmui_bottom_sheet_grid_item_text_margin_top = 0x7f0304ba;

  public static final int qmui_bottom_sheet_grid_item_text_size = 0x7f0304bb;

  public static final int qmui_bottom_sheet_grid_item_text_style = 0x7f0304bc;

  public static final int qmui_bottom_sheet_grid_line_vertical_space = 0x7f0304bd;

  public static final int qmui_bottom_sheet_grid_padding_bottom = 0x7f0304be;

  public static final int qmui_bottom_sheet_grid_padding_top = 0x7f0304bf;

  /**
   * Entry 1216 (0x4c0), decimal 2130904256. Inside the qmui_bottom_sheet_ names, "height_percent"
   * sorts after the "grid_" names ('h' > 'g') and before the "list_item_" names ('h' < 'l').
   */
  public static final int qmui_bottom_sheet_height_percent = 0x7f0304c0;

  public static final int qmui_bottom_sheet_list_item_height = 0x7f0304c1;

  public static final int qmui_bottom_sheet_list_item_icon_margin_right = 0x7f0304c2;

  public static final int qmui_bottom_sheet_list_item_icon_size = 0x7f0304c3;

  public static final int qmui_bottom_sheet_list_item_mark_margin_left = 0x7f0304c4;

  public static final int qmui_bottom_sheet_list_item_red_point_size = 0x7f0304c5;

  public static final int qmui_bottom_sheet_list_item_text_style = 0x7f0304c6;

  public static final int qmui_bottom_sheet_list_item_tip_point_margin_left = 0x7f0304c7;

  public static final int qmui_bottom_sheet_max_width = 0x7f0304c8;

  public static final int qmui_bottom_sheet_padding_hor = 0x7f0304c9;

  public static final int qmui_bottom_sheet_radius = 0x7f0304ca;

  public static final int qmui_bottom_sheet_title_style = 0x7f0304cb;

  public static final int qmui_bottom_sheet_use_percent_min_height = 0x7f0304cc;

  public static final int qmui_btn_text = 0x7f0304cd;

  public static final int qmui_can_over_pull = 0x7f0304ce;

  public static final int qmui_childHorizontalSpacing = 0x7f0304cf;

  public static final int qmui_childVerticalSpacing = 0x7f0304d0;

  public static final int qmui_collapsedTitleGravity = 0x7f0304d1;

  public static final int qmui_collapsedTitleTextAppearance = 0x7f0304d2;

  public static final int qmui_common_list_detail_color = 0x7f0304d3;

  public static final int qmui_common_list_item_accessory_margin_left = 0x7f0304d4;

  public static final int qmui_common_list_item_chevron = 0x7f0304d5;

  public static final int qmui_common_list_item_detail_h_margin_with_title = 0x7f0304d6;

  public static final int qmui_common_list_item_detail_h_margin_with_title_large = 0x7f0304d7;

  public static final int qmui_common_list_item_detail_h_text_size = 0x7f0304d8;

  public static final int qmui_common_list_item_detail_line_space = 0x7f0304d9;

  public static final int qmui_common_list_item_detail_v_margin_with_title = 0x7f0304da;

  public static final int qmui_common_list_item_detail_v_text_size = 0x7f0304db;

  public static final int qmui_common_list_item_holder_margin_with_title = 0x7f0304dc;

  public static final int qmui_common_list_item_icon_margin_right = 0x7f0304dd;

  public static final int qmui_common_list_item_switch = 0x7f0304de;

  public static final int qmui_common_list_item_title_h_text_size = 0x7f0304df;

  public static final int qmui_common_list_item_title_line_space = 0x7f0304e0;

  public static final int qmui_common_list_item_title_v_text_size = 0x7f0304e1;

  public static final int qmui_common_list_title_color = 0x7f0304e2;

  /**
   * Entry 1251 (0x4e3). For the numbered qmui_config_color_gray_1 to _9 names, the digits decide
   * the order, so gray_1 takes 0x4e5 and gray_9 takes 0x4ed. Each step adds one, because no other
   * name sorts between them.
   */
  public static final int qmui_config_color_black = 0x7f0304e3;

  public static final int qmui_config_color_blue = 0x7f0304e4;

  public static final int qmui_config_color_gray_1 = 0x7f0304e5;

  public static final int qmui_config_color_gray_2 = 0x7f0304e6;

  public static final int qmui_config_color_gray_3 = 0x7f0304e7;

  public static final int qmui_config_color_gray_4 = 0x7f0304e8;

  public static final int qmui_config_color_gray_5 = 0x7f0304e9;

  public static final int qmui_config_color_gray_6 = 0x7f0304ea;

  public static final int qmui_config_color_gray_7 = 0x7f0304eb;

  public static final int qmui_config_color_gray_8 = 0x7f0304ec;

  public static final int qmui_config_color_gray_9 = 0x7f0304ed;

  public static final int qmui_config_color_link = 0x7f0304ee;

  public static final int qmui_config_color_pressed = 0x7f0304ef;

  public static final int qmui_config_color_red = 0x7f0304f0;

  public static final int qmui_contentScrim = 0x7f0304f1;

  public static final int qmui_content_padding_horizontal = 0x7f0304f2;

  public static final int qmui_content_spacing_horizontal = 0x7f0304f3;

  public static final int qmui_corner_radius = 0x7f0304f4;

  public static final int qmui_detail_text = 0x7f0304f5;

  public static final int qmui_dialog_action_button_padding_horizontal = 0x7f0304f6;

  public static final int qmui_dialog_action_container_custom_space_index = 0x7f0304f7;

  public static final int qmui_dialog_action_container_justify_content = 0x7f0304f8;

  public static final int qmui_dialog_action_container_style = 0x7f0304f9;

  public static final int qmui_dialog_action_height = 0x7f0304fa;

  public static final int qmui_dialog_action_icon_space = 0x7f0304fb;

  public static final int qmui_dialog_action_space = 0x7f0304fc;

  public static final int qmui_dialog_action_style = 0x7f0304fd;

  public static final int qmui_dialog_background_dim_amount = 0x7f0304fe;

  public static final int qmui_dialog_edit_bottom_line_height = 0x7f0304ff;

  public static final int qmui_dialog_edit_content_style = 0x7f030500;

  public static final int qmui_dialog_edit_margin_bottom = 0x7f030501;

  public static final int qmui_dialog_edit_margin_top = 0x7f030502;

  public static final int qmui_dialog_inset_hor = 0x7f030503;

  public static final int qmui_dialog_inset_ver = 0x7f030504;

  public static final int qmui_dialog_max_width = 0x7f030505;

  public static final int qmui_dialog_menu_container_padding_bottom_when_action_exist = 0x7f030506;

  public static final int qmui_dialog_menu_container_padding_top_when_title_exist = 0x7f030507;

  public static final int qmui_dialog_menu_container_single_padding_vertical = 0x7f030508;

  public static final int qmui_dialog_menu_container_style = 0x7f030509;

  public static final int qmui_dialog_menu_item_check_drawable = 0x7f03050a;

  public static final int qmui_dialog_menu_item_check_mark_margin_hor = 0x7f03050b;

  public static final int qmui_dialog_menu_item_height = 0x7f03050c;

  public static final int qmui_dialog_menu_item_mark_drawable = 0x7f03050d;

  public static final int qmui_dialog_menu_item_style = 0x7f03050e;

  public static final int qmui_dialog_message_content_style = 0x7f03050f;

  public static final int qmui_dialog_min_width = 0x7f030510;

  public static final int qmui_dialog_negative_action_text_color = 0x7f030511;

  public static final int qmui_dialog_padding_horizontal = 0x7f030512;

  public static final int qmui_dialog_positive_action_text_color = 0x7f030513;

  public static final int qmui_dialog_radius = 0x7f030514;

  public static final int qmui_dialog_title_style = 0x7f030515;

  public static final int qmui_empty_view_btn_height = 0x7f030516;

  public static final int qmui_empty_view_btn_margin_hor = 0x7f030517;

  public static final int qmui_empty_view_btn_normal_margin_top = 0x7f030518;

  public static final int qmui_empty_view_btn_text_size = 0x7f030519;

  public static final int qmui_empty_view_loading_size = 0x7f03051a;

  public static final int qmui_empty_view_sub_title_margin_hor = 0x7f03051b;

  public static final int qmui_empty_view_sub_title_normal_margin_top = 0x7f03051c;

  public static final int qmui_empty_view_sub_title_text_size = 0x7f03051d;

  public static final int qmui_empty_view_title_margin_hor = 0x7f03051e;

  public static final int qmui_empty_view_title_normal_margin_top = 0x7f03051f;

  public static final int qmui_empty_view_title_text_size = 0x7f030520;

  public static final int qmui_equal_target_refresh_offset_to_refresh_view_height = 0x7f030521;

  public static final int qmui_expandedTitleGravity = 0x7f030522;

  public static final int qmui_expandedTitleMargin = 0x7f030523;

  public static final int qmui_expandedTitleMarginBottom = 0x7f030524;

  public static final int qmui_expandedTitleMarginEnd = 0x7f030525;

  public static final int qmui_expandedTitleMarginStart = 0x7f030526;

  public static final int qmui_expandedTitleMarginTop = 0x7f030527;

  public static final int qmui_expandedTitleTextAppearance = 0x7f030528;

  public static final int qmui_followTopBarCommonSkin = 0x7f030529;

  public static final int qmui_general_shadow_alpha = 0x7f03052a;

  public static final int qmui_general_shadow_elevation = 0x7f03052b;

  public static final int qmui_hideRadiusSide = 0x7f03052c;

  public static final int qmui_isRadiusAdjustBounds = 0x7f03052d;

  public static final int qmui_is_circle = 0x7f03052e;

  public static final int qmui_is_oval = 0x7f03052f;

  public static final int qmui_is_target = 0x7f030530;

  public static final int qmui_is_touch_select_mode_enabled = 0x7f030531;

  public static final int qmui_layout_collapseMode = 0x7f030532;

  public static final int qmui_layout_collapseParallaxMultiplier = 0x7f030533;

  public static final int qmui_layout_miniContentProtectionSize = 0x7f030534;

  public static final int qmui_layout_priority = 0x7f030535;

  public static final int qmui_leftDividerColor = 0x7f030536;

  public static final int qmui_leftDividerInsetBottom = 0x7f030537;

  public static final int qmui_leftDividerInsetTop = 0x7f030538;

  public static final int qmui_leftDividerWidth = 0x7f030539;

  public static final int qmui_linkBackgroundColor = 0x7f03053a;

  public static final int qmui_linkColor = 0x7f03053b;

  public static final int qmui_linkTextColor = 0x7f03053c;

  public static final int qmui_list_item_height = 0x7f03053d;

  public static final int qmui_list_item_height_higher = 0x7f03053e;

  public static final int qmui_loading_size = 0x7f03053f;

  public static final int qmui_loading_view_size = 0x7f030540;

  public static final int qmui_maxNumber = 0x7f030541;

  public static final int qmui_maxTextSize = 0x7f030542;

  public static final int qmui_max_value = 0x7f030543;

  public static final int qmui_minTextSize = 0x7f030544;

  public static final int qmui_more_action_bg_color = 0x7f030545;

  public static final int qmui_more_action_color = 0x7f030546;

  public static final int qmui_more_action_text = 0x7f030547;

  public static final int qmui_need_receive_fling_from_target_view = 0x7f030548;

  public static final int qmui_orientation = 0x7f030549;

  public static final int qmui_outerNormalColor = 0x7f03054a;

  public static final int qmui_outlineExcludePadding = 0x7f03054b;

  public static final int qmui_outlineInsetBottom = 0x7f03054c;

  public static final int qmui_outlineInsetLeft = 0x7f03054d;

  public static final int qmui_outlineInsetRight = 0x7f03054e;

  public static final int qmui_outlineInsetTop = 0x7f03054f;

  public static final int qmui_paddingBottomWhenNotContent = 0x7f030550;

  public static final int qmui_paddingTopWhenNotTitle = 0x7f030551;

  public static final int qmui_popup_arrow_height = 0x7f030552;

  public static final int qmui_popup_arrow_width = 0x7f030553;

  public static final int qmui_popup_border_width = 0x7f030554;

  public static final int qmui_popup_radius = 0x7f030555;

  public static final int qmui_popup_shadow_alpha = 0x7f030556;

  public static final int qmui_popup_shadow_elevation = 0x7f030557;

  public static final int qmui_popup_shadow_inset = 0x7f030558;

  public static final int qmui_progress_color = 0x7f030559;

  public static final int qmui_pull_edge = 0x7f03055a;

  public static final int qmui_pull_enable_edge = 0x7f03055b;

  public static final int qmui_pull_load_more_arrow = 0x7f03055c;

  public static final int qmui_pull_load_more_arrow_text_gap = 0x7f03055d;

  public static final int qmui_pull_load_more_height = 0x7f03055e;

  public static final int qmui_pull_load_more_loading_size = 0x7f03055f;

  public static final int qmui_pull_load_more_pull_text = 0x7f030560;

  public static final int qmui_pull_load_more_release_text = 0x7f030561;

  public static final int qmui_pull_load_more_text_size = 0x7f030562;

  public static final int qmui_pull_rate = 0x7f030563;

  public static final int qmui_quick_action_item_middle_space = 0x7f030564;

  public static final int qmui_quick_action_item_padding_hor = 0x7f030565;

  public static final int qmui_quick_action_item_padding_ver = 0x7f030566;

  public static final int qmui_quick_action_more_arrow_width = 0x7f030567;

  public static final int qmui_quick_action_padding_hor = 0x7f030568;

  public static final int qmui_radius = 0x7f030569;

  public static final int qmui_radiusBottomLeft = 0x7f03056a;

  public static final int qmui_radiusBottomRight = 0x7f03056b;

  public static final int qmui_radiusTopLeft = 0x7f03056c;

  public static final int qmui_radiusTopRight = 0x7f03056d;

  public static final int qmui_received_fling_fraction = 0x7f03056e;

  public static final int qmui_refresh_end_offset = 0x7f03056f;

  public static final int qmui_refresh_init_offset = 0x7f030570;

  public static final int qmui_rightDividerColor = 0x7f030571;

  public static final int qmui_rightDividerInsetBottom = 0x7f030572;

  public static final int qmui_rightDividerInsetTop = 0x7f030573;

  public static final int qmui_rightDividerWidth = 0x7f030574;

  public static final int qmui_round_btn_border_width = 0x7f030575;

  public static final int qmui_round_btn_text_size = 0x7f030576;

  public static final int qmui_scrimAnimationDuration = 0x7f030577;

  public static final int qmui_scrimVisibleHeightTrigger = 0x7f030578;

  public static final int qmui_scroll_speed_per_pixel = 0x7f030579;

  public static final int qmui_scroll_to_trigger_offset_after_touch_up = 0x7f03057a;

  public static final int qmui_seek_bar_tick_height = 0x7f03057b;

  public static final int qmui_seek_bar_tick_width = 0x7f03057c;

  public static final int qmui_selected_border_color = 0x7f03057d;

  public static final int qmui_selected_border_width = 0x7f03057e;

  public static final int qmui_selected_mask_color = 0x7f03057f;

  public static final int qmui_shadowAlpha = 0x7f030580;

  public static final int qmui_shadowElevation = 0x7f030581;

  public static final int qmui_showBorderOnlyBeforeL = 0x7f030582;

  public static final int qmui_show_loading = 0x7f030583;

  /**
   * Entry 1412 (0x584) starts the qmui_skin_ block. The plain qmui_skin_X names and the longer
   * qmui_skin_support_ names are mixed by their next word, so "support" entries sit between "src"
   * (0x591) and "text_color" (0x5eb).
   */
  public static final int qmui_skin_alpha = 0x7f030584;

  public static final int qmui_skin_background = 0x7f030585;

  public static final int qmui_skin_bg_tint_color = 0x7f030586;

  public static final int qmui_skin_border = 0x7f030587;

  public static final int qmui_skin_hint_color = 0x7f030588;

  public static final int qmui_skin_more_bg_color = 0x7f030589;

  public static final int qmui_skin_more_text_color = 0x7f03058a;

  public static final int qmui_skin_progress_color = 0x7f03058b;

  public static final int qmui_skin_second_text_color = 0x7f03058c;

  public static final int qmui_skin_separator_bottom = 0x7f03058d;

  public static final int qmui_skin_separator_left = 0x7f03058e;

  public static final int qmui_skin_separator_right = 0x7f03058f;

  public static final int qmui_skin_separator_top = 0x7f030590;

  public static final int qmui_skin_src = 0x7f030591;

  public static final int qmui_skin_support_activity_background = 0x7f030592;

  public static final int qmui_skin_support_bottom_sheet_bg = 0x7f030593;

  public static final int qmui_skin_support_bottom_sheet_cancel_bg = 0x7f030594;

  public static final int qmui_skin_support_bottom_sheet_cancel_text_color = 0x7f030595;

  public static final int qmui_skin_support_bottom_sheet_grid_item_text_color = 0x7f030596;

  public static final int qmui_skin_support_bottom_sheet_list_item_bg = 0x7f030597;

  public static final int qmui_skin_support_bottom_sheet_list_item_text_color = 0x7f030598;

  public static final int qmui_skin_support_bottom_sheet_list_mark = 0x7f030599;

  public static final int qmui_skin_support_bottom_sheet_list_red_point_color = 0x7f03059a;

  public static final int qmui_skin_support_bottom_sheet_separator_color = 0x7f03059b;

  public static final int qmui_skin_support_bottom_sheet_title_text_color = 0x7f03059c;

  public static final int qmui_skin_support_color_background = 0x7f03059d;

  public static final int qmui_skin_support_color_background_pressed = 0x7f03059e;

  public static final int qmui_skin_support_color_separator = 0x7f03059f;

  public static final int qmui_skin_support_color_separator_darken = 0x7f0305a0;

  public static final int qmui_skin_support_common_list_chevron_color = 0x7f0305a1;

  public static final int qmui_skin_support_common_list_detail_color = 0x7f0305a2;

  public static final int qmui_skin_support_common_list_icon_tint_color = 0x7f0305a3;

  public static final int qmui_skin_support_common_list_new_drawable = 0x7f0305a4;

  public static final int qmui_skin_support_common_list_red_point_tint_color = 0x7f0305a5;

  public static final int qmui_skin_support_common_list_separator_color = 0x7f0305a6;

  public static final int qmui_skin_support_common_list_title_color = 0x7f0305a7;

  public static final int qmui_skin_support_dialog_action_bg = 0x7f0305a8;

  public static final int qmui_skin_support_dialog_action_container_separator_color = 0x7f0305a9;

  public static final int qmui_skin_support_dialog_action_divider_color = 0x7f0305aa;

  public static final int qmui_skin_support_dialog_action_text_color = 0x7f0305ab;

  public static final int qmui_skin_support_dialog_bg = 0x7f0305ac;

  public static final int qmui_skin_support_dialog_edit_bottom_line_color = 0x7f0305ad;

  public static final int qmui_skin_support_dialog_edit_text_color = 0x7f0305ae;

  public static final int qmui_skin_support_dialog_edit_text_hint_color = 0x7f0305af;

  public static final int qmui_skin_support_dialog_mark_drawable = 0x7f0305b0;

  public static final int qmui_skin_support_dialog_menu_item_text_color = 0x7f0305b1;

  public static final int qmui_skin_support_dialog_message_text_color = 0x7f0305b2;

  public static final int qmui_skin_support_dialog_negative_action_text_color = 0x7f0305b3;

  public static final int qmui_skin_support_dialog_positive_action_text_color = 0x7f0305b4;

  public static final int qmui_skin_support_dialog_title_text_color = 0x7f0305b5;

  public static final int qmui_skin_support_empty_view_btn_bg_color = 0x7f0305b6;

  public static final int qmui_skin_support_empty_view_btn_border_color = 0x7f0305b7;

  public static final int qmui_skin_support_empty_view_btn_text_color = 0x7f0305b8;

  public static final int qmui_skin_support_empty_view_loading_color = 0x7f0305b9;

  public static final int qmui_skin_support_empty_view_sub_title_color = 0x7f0305ba;

  public static final int qmui_skin_support_empty_view_title_color = 0x7f0305bb;

  public static final int qmui_skin_support_icon_mark = 0x7f0305bc;

  public static final int qmui_skin_support_loading_color = 0x7f0305bd;

  public static final int qmui_skin_support_popup_bg = 0x7f0305be;

  public static final int qmui_skin_support_popup_border_color = 0x7f0305bf;

  public static final int qmui_skin_support_popup_close_icon = 0x7f0305c0;

  public static final int qmui_skin_support_pull_load_more_arrow_tint_color = 0x7f0305c1;

  public static final int qmui_skin_support_pull_load_more_bg_color = 0x7f0305c2;

  public static final int qmui_skin_support_pull_load_more_loading_tint_color = 0x7f0305c3;

  public static final int qmui_skin_support_pull_load_more_text_color = 0x7f0305c4;

  public static final int qmui_skin_support_pull_refresh_view_color = 0x7f0305c5;

  public static final int qmui_skin_support_quick_action_item_tint_color = 0x7f0305c6;

  public static final int qmui_skin_support_quick_action_more_left_arrow = 0x7f0305c7;

  public static final int qmui_skin_support_quick_action_more_right_arrow = 0x7f0305c8;

  public static final int qmui_skin_support_quick_action_more_tint_color = 0x7f0305c9;

  public static final int qmui_skin_support_round_btn_bg_color = 0x7f0305ca;

  public static final int qmui_skin_support_round_btn_border_color = 0x7f0305cb;

  public static final int qmui_skin_support_round_btn_text_color = 0x7f0305cc;

  /**
   * Entry 1485 (0x5cd). The qmui_skin_support_s_ names follow
   * qmui_skin_support_round_btn_text_color because 's' > 'r'. The bare "s_" names come before
   * seek_bar_color (0x5d3), because '_' (0x5f) is smaller than 'e' (0x65).
   */
  public static final int qmui_skin_support_s_checkbox = 0x7f0305cd;

  public static final int qmui_skin_support_s_common_list_bg = 0x7f0305ce;

  public static final int qmui_skin_support_s_dialog_check_drawable = 0x7f0305cf;

  public static final int qmui_skin_support_s_dialog_menu_item_bg = 0x7f0305d0;

  public static final int qmui_skin_support_s_list_item_bg_1 = 0x7f0305d1;

  public static final int qmui_skin_support_s_list_item_bg_2 = 0x7f0305d2;

  public static final int qmui_skin_support_seek_bar_color = 0x7f0305d3;

  public static final int qmui_skin_support_slider_bar_bg_color = 0x7f0305d4;

  public static final int qmui_skin_support_slider_bar_progress_color = 0x7f0305d5;

  public static final int qmui_skin_support_slider_record_progress_color = 0x7f0305d6;

  public static final int qmui_skin_support_slider_thumb_bg_color = 0x7f0305d7;

  public static final int qmui_skin_support_slider_thumb_border_color = 0x7f0305d8;

  public static final int qmui_skin_support_tab_bg = 0x7f0305d9;

  public static final int qmui_skin_support_tab_normal_color = 0x7f0305da;

  public static final int qmui_skin_support_tab_selected_color = 0x7f0305db;

  public static final int qmui_skin_support_tab_separator_color = 0x7f0305dc;

  public static final int qmui_skin_support_tab_sign_count_view_bg_color = 0x7f0305dd;

  public static final int qmui_skin_support_tab_sign_count_view_text_color = 0x7f0305de;

  public static final int qmui_skin_support_tip_dialog_bg = 0x7f0305df;

  public static final int qmui_skin_support_tip_dialog_icon_error_src = 0x7f0305e0;

  public static final int qmui_skin_support_tip_dialog_icon_info_src = 0x7f0305e1;

  public static final int qmui_skin_support_tip_dialog_icon_success_src = 0x7f0305e2;

  public static final int qmui_skin_support_tip_dialog_loading_color = 0x7f0305e3;

  public static final int qmui_skin_support_tip_dialog_text_color = 0x7f0305e4;

  public static final int qmui_skin_support_topbar_bg = 0x7f0305e5;

  public static final int qmui_skin_support_topbar_image_tint_color = 0x7f0305e6;

  public static final int qmui_skin_support_topbar_separator_color = 0x7f0305e7;

  public static final int qmui_skin_support_topbar_subtitle_color = 0x7f0305e8;

  public static final int qmui_skin_support_topbar_text_btn_color_state_list = 0x7f0305e9;

  public static final int qmui_skin_support_topbar_title_color = 0x7f0305ea;

  public static final int qmui_skin_text_color = 0x7f0305eb;

  public static final int qmui_skin_text_compound_src_bottom = 0x7f0305ec;

  public static final int qmui_skin_text_compound_src_left = 0x7f0305ed;

  public static final int qmui_skin_text_compound_src_right = 0x7f0305ee;

  public static final int qmui_skin_text_compound_src_top = 0x7f0305ef;

  public static final int qmui_skin_text_compound_tint_color = 0x7f0305f0;

  public static final int qmui_skin_tint_color = 0x7f0305f1;

  public static final int qmui_skin_underline = 0x7f0305f2;

  public static final int qmui_slider_bar_constraint_thumb_in_moving = 0x7f0305f3;

  public static final int qmui_slider_bar_height = 0x7f0305f4;

  public static final int qmui_slider_bar_normal_color = 0x7f0305f5;

  public static final int qmui_slider_bar_padding_hor_for_thumb_shadow = 0x7f0305f6;

  public static final int qmui_slider_bar_padding_ver_for_thumb_shadow = 0x7f0305f7;

  public static final int qmui_slider_bar_progress_color = 0x7f0305f8;

  public static final int qmui_slider_bar_record_progress_color = 0x7f0305f9;

  public static final int qmui_slider_bar_thumb_size = 0x7f0305fa;

  public static final int qmui_slider_bar_thumb_style_attr = 0x7f0305fb;

  public static final int qmui_slider_bar_tick_count = 0x7f0305fc;

  public static final int qmui_slider_bar_use_clip_children_by_developer = 0x7f0305fd;

  public static final int qmui_special_drawable_padding = 0x7f0305fe;

  public static final int qmui_statusBarScrim = 0x7f0305ff;

  public static final int qmui_stroke_round_cap = 0x7f030600;

  public static final int qmui_stroke_width = 0x7f030601;

  public static final int qmui_tab_has_indicator = 0x7f030602;

  public static final int qmui_tab_icon_position = 0x7f030603;

  public static final int qmui_tab_indicator_height = 0x7f030604;

  public static final int qmui_tab_indicator_top = 0x7f030605;

  public static final int qmui_tab_indicator_with_follow_content = 0x7f030606;

  public static final int qmui_tab_mode = 0x7f030607;

  public static final int qmui_tab_normal_text_size = 0x7f030608;

  public static final int qmui_tab_select_no_animation = 0x7f030609;

  public static final int qmui_tab_selected_text_size = 0x7f03060a;

  public static final int qmui_tab_sign_count_view = 0x7f03060b;

  public static final int qmui_tab_sign_count_view_min_size = 0x7f03060c;

  public static final int qmui_tab_sign_count_view_min_size_with_text = 0x7f03060d;

  public static final int qmui_tab_sign_count_view_padding_horizontal = 0x7f03060e;

  public static final int qmui_tab_space = 0x7f03060f;

  public static final int qmui_target_init_offset = 0x7f030610;

  public static final int qmui_target_refresh_offset = 0x7f030611;

  public static final int qmui_target_view_trigger_offset = 0x7f030612;

  public static final int qmui_tip_dialog_loading_size = 0x7f030613;

  public static final int qmui_tip_dialog_max_width = 0x7f030614;

  public static final int qmui_tip_dialog_min_height = 0x7f030615;

  public static final int qmui_tip_dialog_min_width = 0x7f030616;

  public static final int qmui_tip_dialog_padding_horizontal = 0x7f030617;

  public static final int qmui_tip_dialog_padding_vertical = 0x7f030618;

  public static final int qmui_tip_dialog_radius = 0x7f030619;

  public static final int qmui_tip_dialog_text_margin_top = 0x7f03061a;

  public static final int qmui_tip_dialog_text_size = 0x7f03061b;

  public static final int qmui_title = 0x7f03061c;

  public static final int qmui_titleEnabled = 0x7f03061d;

  public static final int qmui_title_text = 0x7f03061e;

  public static final int qmui_topBarId = 0x7f03061f;

  public static final int qmui_topDividerColor = 0x7f030620;

  public static final int qmui_topDividerHeight = 0x7f030621;

  public static final int qmui_topDividerInsetLeft = 0x7f030622;

  public static final int qmui_topDividerInsetRight = 0x7f030623;

  public static final int qmui_topbar_height = 0x7f030624;

  public static final int qmui_topbar_image_btn_height = 0x7f030625;

  public static final int qmui_topbar_image_btn_width = 0x7f030626;

  public static final int qmui_topbar_left_back_drawable_id = 0x7f030627;

  public static final int qmui_topbar_subtitle_bold = 0x7f030628;

  public static final int qmui_topbar_subtitle_color = 0x7f030629;

  public static final int qmui_topbar_subtitle_text_size = 0x7f03062a;

  public static final int qmui_topbar_text_btn_bold = 0x7f03062b;

  public static final int qmui_topbar_text_btn_color_state_list = 0x7f03062c;

  public static final int qmui_topbar_text_btn_padding_horizontal = 0x7f03062d;

  public static final int qmui_topbar_text_btn_text_size = 0x7f03062e;

  public static final int qmui_topbar_title_bold = 0x7f03062f;

  public static final int qmui_topbar_title_color = 0x7f030630;

  public static final int qmui_topbar_title_container_padding_horizontal = 0x7f030631;

  public static final int qmui_topbar_title_gravity = 0x7f030632;

  public static final int qmui_topbar_title_margin_horizontal_when_no_btn_aside = 0x7f030633;

  public static final int qmui_topbar_title_text_size = 0x7f030634;

  public static final int qmui_topbar_title_text_size_with_subtitle = 0x7f030635;

  public static final int qmui_trigger_until_scroll_to_trigger_offset = 0x7f030636;

  public static final int qmui_type = 0x7f030637;

  public static final int qmui_useThemeGeneralShadowElevation = 0x7f030638;

  public static final int qmui_value = 0x7f030639;

  /**
   * Entry 1594 (0x63a), the first name after the qmui_ block. 'u' (0x75) in "qu" is greater than
   * 'm' (0x6d) in "qm", so every quantize*, query* and quick* name comes after all the qmui_
   * names.
   */
  public static final int quantizeMotionInterpolator = 0x7f03063a;

  public static final int quantizeMotionPhase = 0x7f03063b;

  public static final int quantizeMotionSteps = 0x7f03063c;

  public static final int queryBackground = 0x7f03063d;

  public static final int queryHint = 0x7f03063e;

  public static final int queryPatterns = 0x7f03063f;

  public static final int quickScaleEnabled = 0x7f030640;

  public static final int radian = 0x7f030641;

  public static final int radioButtonStyle = 0x7f030642;

  public static final int radius = 0x7f030643;

  public static final int rangeFillColor = 0x7f030644;

  public static final int ratingBarStyle = 0x7f030645;

  public static final int ratingBarStyleIndicator = 0x7f030646;

  public static final int ratingBarStyleSmall = 0x7f030647;

  public static final int ratio = 0x7f030648;

  public static final int ratio_w_h = 0x7f030649;

  public static final int reactiveGuide_animateChange = 0x7f03064a;

  public static final int reactiveGuide_applyToAllConstraintSets = 0x7f03064b;

  public static final int reactiveGuide_applyToConstraintSet = 0x7f03064c;

  public static final int reactiveGuide_valueId = 0x7f03064d;

  public static final int recyclerViewStyle = 0x7f03064e;

  public static final int region_heightLessThan = 0x7f03064f;

  public static final int region_heightMoreThan = 0x7f030650;

  public static final int region_widthLessThan = 0x7f030651;

  public static final int region_widthMoreThan = 0x7f030652;

  public static final int reparent = 0x7f030653;

  public static final int reparentWithOverlay = 0x7f030654;

  public static final int repeat_toggle_modes = 0x7f030655;

  public static final int reportType = 0x7f030656;

  public static final int resizeClip = 0x7f030657;

  public static final int resize_mode = 0x7f030658;

  public static final int retry_background = 0x7f030659;

  public static final int retry_margin_top = 0x7f03065a;

  public static final int retry_text = 0x7f03065b;

  public static final int retry_text_color = 0x7f03065c;

  public static final int retry_text_size = 0x7f03065d;

  public static final int reverseLayout = 0x7f03065e;

  public static final int rewind_increment = 0x7f03065f;

  public static final int rightColor = 0x7f030660;

  public static final int rightText = 0x7f030661;

  public static final int rightViewId = 0x7f030662;

  public static final int ring_width = 0x7f030663;

  public static final int rippleColor = 0x7f030664;

  public static final int ripple_anim_color = 0x7f030665;

  public static final int ripple_anim_type = 0x7f030666;

  public static final int ripple_radius = 0x7f030667;

  public static final int ripple_strokeWidth = 0x7f030668;

  /**
   * Entry 1641 (0x669). riv_border_color is a separate attribute from border_color (0xa8),
   * civ_border_color (0x11e) and qmui_border_color (0x4ad). Each prefix gives its own ID, so these
   * values cannot stand in for one another.
   */
  public static final int riv_border_color = 0x7f030669;

  public static final int riv_border_width = 0x7f03066a;

  public static final int riv_corner_radius = 0x7f03066b;

  public static final int riv_corner_radius_bottom_left = 0x7f03066c;

  public static final int riv_corner_radius_bottom_right = 0x7f03066d;

  public static final int riv_corner_radius_top_left = 0x7f03066e;

  public static final int riv_corner_radius_top_right = 0x7f03066f;

  public static final int riv_mutate_background = 0x7f030670;

  public static final int riv_oval = 0x7f030671;

  public static final int riv_tile_mode = 0x7f030672;

  public static final int riv_tile_mode_x = 0x7f030673;

  public static final int riv_tile_mode_y = 0x7f030674;

  public static final int rotationCenterId = 0x7f030675;

  public static final int round = 0x7f030676;

  public static final int roundPercent = 0x7f030677;

  public static final int round_as_circle = 0x7f030678;

  public static final int round_corner = 0x7f030679;

  public static final int round_corner_bottom_left = 0x7f03067a;

  public static final int round_corner_bottom_right = 0x7f03067b;

  public static final int round_corner_top_left = 0x7f03067c;

  public static final int round_corner_top_right = 0x7f03067d;

  public static final int saturation = 0x7f03067e;

  public static final int scaleFromTextSize = 0x7f03067f;

  public static final int scaleType = 0x7f030680;

  public static final int scrimAnimationDuration = 0x7f030681;

  public static final int scrimBackground = 0x7f030682;

  public static final int scrimVisibleHeightTrigger = 0x7f030683;

  public static final int scrubber_color = 0x7f030684;

  public static final int scrubber_disabled_size = 0x7f030685;

  public static final int scrubber_dragged_size = 0x7f030686;

  public static final int scrubber_drawable = 0x7f030687;

  public static final int scrubber_enabled_size = 0x7f030688;

  public static final int searchHintIcon = 0x7f030689;

  public static final int searchIcon = 0x7f03068a;

  public static final int searchViewStyle = 0x7f03068b;

  public static final int seekBarStyle = 0x7f03068c;

  public static final int selectableItemBackground = 0x7f03068d;

  public static final int selectableItemBackgroundBorderless = 0x7f03068e;

  public static final int selectedBackgroundColor = 0x7f03068f;

  public static final int selectedBackgroundWidth = 0x7f030690;

  /**
   * selectedColor is entry 1681 (0x691), and selected_color is entry 1685 (0x695). They are
   * separate attributes. selectedLineColor (0x692) and selected_line_color (0x697) form another
   * such pair, so the spelling a style uses must match the code that reads it.
   */
  public static final int selectedColor = 0x7f030691;

  public static final int selectedLineColor = 0x7f030692;

  public static final int selectedTextColor = 0x7f030693;

  public static final int selectedTextSize = 0x7f030694;

  public static final int selected_color = 0x7f030695;

  public static final int selected_drawable = 0x7f030696;

  public static final int selected_line_color = 0x7f030697;

  public static final int selectionRequired = 0x7f030698;

  public static final int selector = 0x7f030699;

  public static final int selectorSize = 0x7f03069a;

  /**
   * Entry 1691 (0x69b). selector_AlphaSlideBar sorts two slots before selector_alpha (0x69d)
   * because capital 'A' (0x41) is smaller than lowercase 'a' (0x61). The two names differ only in
   * letter case, yet they are separate attributes.
   */
  public static final int selector_AlphaSlideBar = 0x7f03069b;

  public static final int selector_BrightnessSlider = 0x7f03069c;

  public static final int selector_alpha = 0x7f03069d;

  public static final int selector_size = 0x7f03069e;

  public static final int setChecked = 0x7f03069f;

  public static final int setsTag = 0x7f0306a0;

  public static final int shapeAppearance = 0x7f0306a1;

  public static final int shapeAppearanceLargeComponent = 0x7f0306a2;

  public static final int shapeAppearanceMediumComponent = 0x7f0306a3;

  public static final int shapeAppearanceOverlay = 0x7f0306a4;

  public static final int shapeAppearanceSmallComponent = 0x7f0306a5;

  public static final int shimmer_angle = 0x7f0306a6;

  public static final int shimmer_animation_duration = 0x7f0306a7;

  public static final int shimmer_auto_start = 0x7f0306a8;

  public static final int shimmer_color = 0x7f0306a9;

  public static final int shimmer_gradient_center_color_width = 0x7f0306aa;

  public static final int shimmer_mask_width = 0x7f0306ab;

  public static final int shimmer_reverse_animation = 0x7f0306ac;

  public static final int shortcutMatchRequired = 0x7f0306ad;

  public static final int showAnimationBehavior = 0x7f0306ae;

  public static final int showAsAction = 0x7f0306af;

  public static final int showBack = 0x7f0306b0;

  public static final int showBorder = 0x7f0306b1;

  public static final int showDelay = 0x7f0306b2;

  public static final int showDividers = 0x7f0306b3;

  public static final int showIcons = 0x7f0306b4;

  public static final int showMotionSpec = 0x7f0306b5;

  public static final int showPaths = 0x7f0306b6;

  public static final int showText = 0x7f0306b7;

  public static final int showTitle = 0x7f0306b8;

  public static final int showWave = 0x7f0306b9;

  public static final int show_buffering = 0x7f0306ba;

  public static final int show_fastforward_button = 0x7f0306bb;

  public static final int show_next_button = 0x7f0306bc;

  public static final int show_previous_button = 0x7f0306bd;

  public static final int show_rewind_button = 0x7f0306be;

  public static final int show_shuffle_button = 0x7f0306bf;

  public static final int show_subtitle_button = 0x7f0306c0;

  public static final int show_timeout = 0x7f0306c1;

  public static final int show_vr_button = 0x7f0306c2;

  public static final int shrinkMotionSpec = 0x7f0306c3;

  public static final int shutter_background_color = 0x7f0306c4;

  public static final int sidebar_lazy_respond = 0x7f0306c5;

  public static final int sidebar_max_offset = 0x7f0306c6;

  public static final int sidebar_position = 0x7f0306c7;

  public static final int sidebar_text_alignment = 0x7f0306c8;

  public static final int sidebar_text_color = 0x7f0306c9;

  public static final int sidebar_text_size = 0x7f0306ca;

  public static final int singleChoiceItemLayout = 0x7f0306cb;

  public static final int singleLine = 0x7f0306cc;

  public static final int singleSelection = 0x7f0306cd;

  public static final int sizePercent = 0x7f0306ce;

  /**
   * Entry 1743 (0x6cf) starts the sl_ block, whose names are used here as they stand. They follow
   * sizePercent (0x6ce) because 'l' > 'i' at the second character, and sl_dx and sl_dy take the
   * adjacent slots 0x6d0 and 0x6d1.
   */
  public static final int sl_cornerRadius = 0x7f0306cf;

  public static final int sl_dx = 0x7f0306d0;

  public static final int sl_dy = 0x7f0306d1;

  public static final int sl_fillColor = 0x7f0306d2;

  public static final int sl_shadowColor = 0x7f0306d3;

  public static final int sl_shadowRadius = 0x7f0306d4;

  public static final int slideEdge = 0x7f0306d5;

  public static final int sliderStyle = 0x7f0306d6;

  public static final int sms_main_color = 0x7f0306d7;

  public static final int snackbarButtonStyle = 0x7f0306d8;

  public static final int snackbarStyle = 0x7f0306d9;

  public static final int snackbarTextViewStyle = 0x7f0306da;

  public static final int sp_divider = 0x7f0306db;

  public static final int sp_divider_color = 0x7f0306dc;

  public static final int sp_left_icon = 0x7f0306dd;

  public static final int sp_right_arrow = 0x7f0306de;

  public static final int sp_summary = 0x7f0306df;

  public static final int sp_summary_color = 0x7f0306e0;

  public static final int spanCount = 0x7f0306e1;

  public static final int spinBars = 0x7f0306e2;

  public static final int spinnerDropDownItemStyle = 0x7f0306e3;

  public static final int spinnerStyle = 0x7f0306e4;

  public static final int splitTrack = 0x7f0306e5;

  public static final int springBoundary = 0x7f0306e6;

  public static final int springDamping = 0x7f0306e7;

  public static final int springMass = 0x7f0306e8;

  public static final int springStiffness = 0x7f0306e9;

  public static final int springStopThreshold = 0x7f0306ea;

  public static final int src = 0x7f0306eb;

  public static final int srcCompat = 0x7f0306ec;

  /**
   * Entry 1773 (0x6ed). The sriv_ names sort after srcCompat (0x6ec) because 'i' (0x69) is greater
   * than 'c' (0x63) at the third character. Inside the block the corner names are ordered
   * left_bottom, left_top, ratio, right_bottom, right_top.
   */
  public static final int sriv_corner_radius = 0x7f0306ed;

  public static final int sriv_left_bottom_corner_radius = 0x7f0306ee;

  public static final int sriv_left_top_corner_radius = 0x7f0306ef;

  public static final int sriv_ratio = 0x7f0306f0;

  public static final int sriv_right_bottom_corner_radius = 0x7f0306f1;

  public static final int sriv_right_top_corner_radius = 0x7f0306f2;

  public static final int stackFromEnd = 0x7f0306f3;

  public static final int staggered = 0x7f0306f4;

  public static final int startDelay = 0x7f0306f5;

  public static final int startIconCheckable = 0x7f0306f6;

  public static final int startIconContentDescription = 0x7f0306f7;

  public static final int startIconDrawable = 0x7f0306f8;

  public static final int startIconTint = 0x7f0306f9;

  public static final int startIconTintMode = 0x7f0306fa;

  public static final int state_above_anchor = 0x7f0306fb;

  public static final int state_collapsed = 0x7f0306fc;

  public static final int state_collapsible = 0x7f0306fd;

  public static final int state_dragged = 0x7f0306fe;

  public static final int state_liftable = 0x7f0306ff;

  public static final int state_lifted = 0x7f030700;

  public static final int staticColor = 0x7f030701;

  public static final int staticRadius = 0x7f030702;

  public static final int statusBarBackground = 0x7f030703;

  public static final int statusBarForeground = 0x7f030704;

  public static final int statusBarScrim = 0x7f030705;

  public static final int strokeColor = 0x7f030706;

  /**
   * strokeWidth is entry 1799 (0x707), stroke_Width is 1800 (0x708) and stroke_width is 1802
   * (0x70a). They are three distinct attributes, because names are case-sensitive and the
   * underscore counts as a character. stroke_color (0x709) falls between the last two because 'W'
   * (0x57) < 'c' (0x63) < 'w' (0x77).
   */
  public static final int strokeWidth = 0x7f030707;

  public static final int stroke_Width = 0x7f030708;

  public static final int stroke_color = 0x7f030709;

  public static final int stroke_width = 0x7f03070a;

  public static final int subMenuArrow = 0x7f03070b;

  public static final int submitBackground = 0x7f03070c;

  public static final int subtitle = 0x7f03070d;

  public static final int subtitleTextAppearance = 0x7f03070e;

  public static final int subtitleTextColor = 0x7f03070f;

  public static final int subtitleTextStyle = 0x7f030710;

  public static final int suffixText = 0x7f030711;

  public static final int suffixTextAppearance = 0x7f030712;

  public static final int suffixTextColor = 0x7f030713;

  public static final int suggestionRowLayout = 0x7f030714;

  public static final int surface_type = 0x7f030715;

  public static final int swipeViewId = 0x7f030716;

  public static final int switchMinWidth = 0x7f030717;

  public static final int switchPadding = 0x7f030718;

  public static final int switchStyle = 0x7f030719;

  public static final int switchTextAppearance = 0x7f03071a;

  public static final int tabBackground = 0x7f03071b;

  public static final int tabContentStart = 0x7f03071c;

  public static final int tabGravity = 0x7f03071d;

  public static final int tabIconTint = 0x7f03071e;

  public static final int tabIconTintMode = 0x7f03071f;

  public static final int tabIndicator = 0x7f030720;

  public static final int tabIndicatorAnimationDuration = 0x7f030721;

  public static final int tabIndicatorAnimationMode = 0x7f030722;

  public static final int tabIndicatorColor = 0x7f030723;

  public static final int tabIndicatorFullWidth = 0x7f030724;

  public static final int tabIndicatorGravity = 0x7f030725;

  public static final int tabIndicatorHeight = 0x7f030726;

  public static final int tabInlineLabel = 0x7f030727;

  public static final int tabMaxWidth = 0x7f030728;

  public static final int tabMinWidth = 0x7f030729;

  public static final int tabMode = 0x7f03072a;

  public static final int tabPadding = 0x7f03072b;

  public static final int tabPaddingBottom = 0x7f03072c;

  public static final int tabPaddingEnd = 0x7f03072d;

  public static final int tabPaddingStart = 0x7f03072e;

  public static final int tabPaddingTop = 0x7f03072f;

  public static final int tabRippleColor = 0x7f030730;

  public static final int tabSelectedTextColor = 0x7f030731;

  public static final int tabStyle = 0x7f030732;

  public static final int tabTextAppearance = 0x7f030733;

  public static final int tabTextColor = 0x7f030734;

  public static final int tabUnboundedRipple = 0x7f030735;

  public static final int tagTextColor = 0x7f030736;

  public static final int tagTextSize = 0x7f030737;

  public static final int tag_gravity = 0x7f030738;

  public static final int targetClass = 0x7f030739;

  public static final int targetId = 0x7f03073a;

  public static final int targetName = 0x7f03073b;

  public static final int telltales_tailColor = 0x7f03073c;

  public static final int telltales_tailScale = 0x7f03073d;

  public static final int telltales_velocityMode = 0x7f03073e;

  /**
   * Entry 1855 (0x73f), decimal 2130904895. The bare word text comes before textAllCaps (0x740)
   * and the long run of textAppearance* names, since it is their shared prefix and ends first.
   */
  public static final int text = 0x7f03073f;

  public static final int textAllCaps = 0x7f030740;

  public static final int textAppearanceBody1 = 0x7f030741;

  public static final int textAppearanceBody2 = 0x7f030742;

  public static final int textAppearanceButton = 0x7f030743;

  public static final int textAppearanceCaption = 0x7f030744;

  public static final int textAppearanceHeadline1 = 0x7f030745;

  public static final int textAppearanceHeadline2 = 0x7f030746;

  public static final int textAppearanceHeadline3 = 0x7f030747;

  public static final int textAppearanceHeadline4 = 0x7f030748;

  public static final int textAppearanceHeadline5 = 0x7f030749;

  public static final int textAppearanceHeadline6 = 0x7f03074a;

  public static final int textAppearanceLargePopupMenu = 0x7f03074b;

  public static final int textAppearanceLineHeightEnabled = 0x7f03074c;

  public static final int textAppearanceListItem = 0x7f03074d;

  public static final int textAppearanceListItemSecondary = 0x7f03074e;

  public static final int textAppearanceListItemSmall = 0x7f03074f;

  public static final int textAppearanceOverline = 0x7f030750;

  public static final int textAppearancePopupMenuHeader = 0x7f030751;

  public static final int textAppearanceSearchResultSubtitle = 0x7f030752;

  public static final int textAppearanceSearchResultTitle = 0x7f030753;

  public static final int textAppearanceSmallPopupMenu = 0x7f030754;

  public static final int textAppearanceSubtitle1 = 0x7f030755;

  public static final int textAppearanceSubtitle2 = 0x7f030756;

  public static final int textBackground = 0x7f030757;

  public static final int textBackgroundColor = 0x7f030758;

  public static final int textBackgroundPanX = 0x7f030759;

  public static final int textBackgroundPanY = 0x7f03075a;

  public static final int textBackgroundRotate = 0x7f03075b;

  public static final int textBackgroundZoom = 0x7f03075c;

  public static final int textColor = 0x7f03075d;

  public static final int textColorAlertDialogListItem = 0x7f03075e;

  public static final int textColorSearchUrl = 0x7f03075f;

  public static final int textEndPadding = 0x7f030760;

  public static final int textFillColor = 0x7f030761;

  public static final int textInputLayoutFocusedRectEnabled = 0x7f030762;

  public static final int textInputStyle = 0x7f030763;

  public static final int textLeft = 0x7f030764;

  public static final int textLeftClickColor = 0x7f030765;

  public static final int textLeftColor = 0x7f030766;

  public static final int textLocale = 0x7f030767;

  public static final int textOutlineColor = 0x7f030768;

  public static final int textOutlineThickness = 0x7f030769;

  public static final int textPanX = 0x7f03076a;

  public static final int textPanY = 0x7f03076b;

  public static final int textRight = 0x7f03076c;

  public static final int textRightClickColor = 0x7f03076d;

  public static final int textRightColor = 0x7f03076e;

  public static final int textSize = 0x7f03076f;

  public static final int textStartPadding = 0x7f030770;

  public static final int textureBlurFactor = 0x7f030771;

  public static final int textureEffect = 0x7f030772;

  public static final int textureHeight = 0x7f030773;

  public static final int textureWidth = 0x7f030774;

  public static final int theme = 0x7f030775;

  public static final int themeLineHeight = 0x7f030776;

  public static final int thickness = 0x7f030777;

  public static final int thumbColor = 0x7f030778;

  public static final int thumbElevation = 0x7f030779;

  public static final int thumbRadius = 0x7f03077a;

  public static final int thumbStrokeColor = 0x7f03077b;

  public static final int thumbStrokeWidth = 0x7f03077c;

  public static final int thumbTextPadding = 0x7f03077d;

  public static final int thumbTint = 0x7f03077e;

  public static final int thumbTintMode = 0x7f03077f;

  public static final int tickColor = 0x7f030780;

  public static final int tickColorActive = 0x7f030781;

  public static final int tickColorInactive = 0x7f030782;

  public static final int tickMark = 0x7f030783;

  public static final int tickMarkTint = 0x7f030784;

  public static final int tickMarkTintMode = 0x7f030785;

  public static final int tickVisible = 0x7f030786;

  public static final int tileBackgroundColor = 0x7f030787;

  public static final int tileEvenColor = 0x7f030788;

  public static final int tileOddColor = 0x7f030789;

  public static final int tileSize = 0x7f03078a;

  public static final int time = 0x7f03078b;

  public static final int time_bar_min_update_interval = 0x7f03078c;

  public static final int tint = 0x7f03078d;

  public static final int tintMode = 0x7f03078e;

  public static final int title = 0x7f03078f;

  public static final int titleEnabled = 0x7f030790;

  public static final int titleMargin = 0x7f030791;

  public static final int titleMarginBottom = 0x7f030792;

  public static final int titleMarginEnd = 0x7f030793;

  public static final int titleMarginStart = 0x7f030794;

  public static final int titleMarginTop = 0x7f030795;

  public static final int titleMargins = 0x7f030796;

  public static final int titleTextAppearance = 0x7f030797;

  public static final int titleTextColor = 0x7f030798;

  public static final int titleTextStyle = 0x7f030799;

  public static final int title_name = 0x7f03079a;

  public static final int title_text = 0x7f03079b;

  public static final int title_text_align = 0x7f03079c;

  public static final int title_text_color = 0x7f03079d;

  public static final int title_text_style = 0x7f03079e;

  /**
   * Entry 1951 (0x79f) starts the tl_ block. It comes after title_text_style (0x79e) because 'l'
   * (0x6c) is greater than 'i' (0x69) at the second character, even though tl_ is much shorter.
   */
  public static final int tl_bar_color = 0x7f03079f;

  public static final int tl_bar_stroke_color = 0x7f0307a0;

  public static final int tl_bar_stroke_select_color = 0x7f0307a1;

  public static final int tl_bar_stroke_width = 0x7f0307a2;

  public static final int tl_divider_color = 0x7f0307a3;

  public static final int tl_divider_padding = 0x7f0307a4;

  public static final int tl_divider_width = 0x7f0307a5;

  public static final int tl_iconGravity = 0x7f0307a6;

  public static final int tl_iconHeight = 0x7f0307a7;

  public static final int tl_iconMargin = 0x7f0307a8;

  public static final int tl_iconVisible = 0x7f0307a9;

  public static final int tl_iconWidth = 0x7f0307aa;

  public static final int tl_indicator_anim_duration = 0x7f0307ab;

  public static final int tl_indicator_anim_enable = 0x7f0307ac;

  public static final int tl_indicator_bounce_enable = 0x7f0307ad;

  public static final int tl_indicator_color = 0x7f0307ae;

  public static final int tl_indicator_corner_radius = 0x7f0307af;

  public static final int tl_indicator_gravity = 0x7f0307b0;

  public static final int tl_indicator_height = 0x7f0307b1;

  public static final int tl_indicator_icon_change_alpha = 0x7f0307b2;

  public static final int tl_indicator_margin_bottom = 0x7f0307b3;

  public static final int tl_indicator_margin_left = 0x7f0307b4;

  public static final int tl_indicator_margin_right = 0x7f0307b5;

  public static final int tl_indicator_margin_top = 0x7f0307b6;

  public static final int tl_indicator_padding_left = 0x7f0307b7;

  public static final int tl_indicator_padding_right = 0x7f0307b8;

  public static final int tl_indicator_style = 0x7f0307b9;

  public static final int tl_indicator_width = 0x7f0307ba;

  public static final int tl_indicator_width_equal_title = 0x7f0307bb;

  public static final int tl_indicator_width_wrap_content = 0x7f0307bc;

  public static final int tl_show_title_only_selected = 0x7f0307bd;

  public static final int tl_tab_padding = 0x7f0307be;

  public static final int tl_tab_space_equal = 0x7f0307bf;

  public static final int tl_tab_width = 0x7f0307c0;

  public static final int tl_textAllCaps = 0x7f0307c1;

  public static final int tl_textBold = 0x7f0307c2;

  public static final int tl_textSelectColor = 0x7f0307c3;

  public static final int tl_textUnselectColor = 0x7f0307c4;

  public static final int tl_textsize = 0x7f0307c5;

  public static final int tl_underline_color = 0x7f0307c6;

  public static final int tl_underline_gravity = 0x7f0307c7;

  public static final int tl_underline_height = 0x7f0307c8;

  public static final int toScene = 0x7f0307c9;

  public static final int toolbarId = 0x7f0307ca;

  public static final int toolbarNavigationButtonStyle = 0x7f0307cb;

  public static final int toolbarStyle = 0x7f0307cc;

  public static final int tooltipForegroundColor = 0x7f0307cd;

  public static final int tooltipFrameBackground = 0x7f0307ce;

  public static final int tooltipStyle = 0x7f0307cf;

  public static final int tooltipText = 0x7f0307d0;

  public static final int touchAnchorId = 0x7f0307d1;

  public static final int touchAnchorSide = 0x7f0307d2;

  public static final int touchMode = 0x7f0307d3;

  public static final int touchRegionId = 0x7f0307d4;

  public static final int touch_target_height = 0x7f0307d5;

  public static final int track = 0x7f0307d6;

  public static final int trackColor = 0x7f0307d7;

  public static final int trackColorActive = 0x7f0307d8;

  public static final int trackColorInactive = 0x7f0307d9;

  public static final int trackCornerRadius = 0x7f0307da;

  public static final int trackHeight = 0x7f0307db;

  public static final int trackThickness = 0x7f0307dc;

  public static final int trackTint = 0x7f0307dd;

  public static final int trackTintMode = 0x7f0307de;

  public static final int transformPivotTarget = 0x7f0307df;

  public static final int transition = 0x7f0307e0;

  public static final int transitionDisable = 0x7f0307e1;

  public static final int transitionEasing = 0x7f0307e2;

  public static final int transitionFlags = 0x7f0307e3;

  public static final int transitionOrdering = 0x7f0307e4;

  public static final int transitionPathRotate = 0x7f0307e5;

  public static final int transitionShapeAppearance = 0x7f0307e6;

  public static final int transitionVisibilityMode = 0x7f0307e7;

  public static final int triggerId = 0x7f0307e8;

  public static final int triggerReceiver = 0x7f0307e9;

  public static final int triggerSlack = 0x7f0307ea;

  public static final int ttcIndex = 0x7f0307eb;

  public static final int typeface = 0x7f0307ec;

  /**
   * Entry 2029 (0x7ed) starts the ucrop_ block. ucrop_aspect_ratio_x and _y take consecutive
   * slots, because 'x' is smaller than 'y' and no other name falls between them.
   */
  public static final int ucrop_aspect_ratio_x = 0x7f0307ed;

  public static final int ucrop_aspect_ratio_y = 0x7f0307ee;

  public static final int ucrop_circle_dimmed_layer = 0x7f0307ef;

  public static final int ucrop_dimmed_color = 0x7f0307f0;

  public static final int ucrop_frame_color = 0x7f0307f1;

  public static final int ucrop_frame_stroke_size = 0x7f0307f2;

  public static final int ucrop_grid_color = 0x7f0307f3;

  public static final int ucrop_grid_column_count = 0x7f0307f4;

  public static final int ucrop_grid_row_count = 0x7f0307f5;

  public static final int ucrop_grid_stroke_size = 0x7f0307f6;

  public static final int ucrop_show_frame = 0x7f0307f7;

  public static final int ucrop_show_grid = 0x7f0307f8;

  public static final int ucrop_show_oval_crop_frame = 0x7f0307f9;

  public static final int unplayed_color = 0x7f0307fa;

  public static final int upDuration = 0x7f0307fb;

  public static final int useCompatPadding = 0x7f0307fc;

  public static final int useMaterialThemeColors = 0x7f0307fd;

  public static final int use_artwork = 0x7f0307fe;

  public static final int use_controller = 0x7f0307ff;

  public static final int use_sensor_rotation = 0x7f030800;

  public static final int values = 0x7f030801;

  public static final int verCodeMargin = 0x7f030802;

  public static final int verticalOffset = 0x7f030803;

  public static final int viewInflaterClass = 0x7f030804;

  public static final int viewTransitionMode = 0x7f030805;

  public static final int viewTransitionOnCross = 0x7f030806;

  public static final int viewTransitionOnNegativeCross = 0x7f030807;

  public static final int viewTransitionOnPositiveCross = 0x7f030808;

  public static final int visibilityMode = 0x7f030809;

  public static final int visibleCount = 0x7f03080a;

  public static final int voiceIcon = 0x7f03080b;

  /**
   * Entry 2060 (0x80c) starts the vpi_ block. It follows voiceIcon (0x80b) because 'p' (0x70) is
   * greater than 'o' (0x6f) at the second character, and all seven vpi_ names take consecutive
   * slots through 0x812.
   */
  public static final int vpi_orientation = 0x7f03080c;

  public static final int vpi_rtl = 0x7f03080d;

  public static final int vpi_slide_mode = 0x7f03080e;

  public static final int vpi_slider_checked_color = 0x7f03080f;

  public static final int vpi_slider_normal_color = 0x7f030810;

  public static final int vpi_slider_radius = 0x7f030811;

  public static final int vpi_style = 0x7f030812;

  public static final int warmth = 0x7f030813;

  public static final int waveDecay = 0x7f030814;

  public static final int waveLengthRatio = 0x7f030815;

  public static final int waveOffset = 0x7f030816;

  public static final int wavePeriod = 0x7f030817;

  public static final int wavePhase = 0x7f030818;

  public static final int waveShape = 0x7f030819;

  public static final int waveShapeType = 0x7f03081a;

  public static final int waveShiftRatio = 0x7f03081b;

  public static final int waveVariesBy = 0x7f03081c;

  public static final int waveWaterLevel = 0x7f03081d;

  public static final int width_percent_of_parent = 0x7f03081e;

  public static final int windowActionBar = 0x7f03081f;

  public static final int windowActionBarOverlay = 0x7f030820;

  public static final int windowActionModeOverlay = 0x7f030821;

  public static final int windowFixedHeightMajor = 0x7f030822;

  public static final int windowFixedHeightMinor = 0x7f030823;

  public static final int windowFixedWidthMajor = 0x7f030824;

  public static final int windowFixedWidthMinor = 0x7f030825;

  public static final int windowMinWidthMajor = 0x7f030826;

  public static final int windowMinWidthMinor = 0x7f030827;

  public static final int windowNoTitle = 0x7f030828;

  public static final int yearSelectedStyle = 0x7f030829;

  public static final int yearStyle = 0x7f03082a;

  public static final int yearTodayStyle = 0x7f03082b;

  /**
   * Entry 2092 (0x82c), the highest value here, decimal 2130903040 + 2092 = 2130905132. Its low
   * half is still far below 0xffff, so the next index would also fit without touching the 0x7f03
   * high half.
   */
  public static final int zoomEnabled = 0x7f03082c;
}
