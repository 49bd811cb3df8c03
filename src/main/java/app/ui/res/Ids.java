/*
 * Holds int identifier values as static fields so other code can refer to each one by name. Every
 * value is positive, and the values rise strictly in declaration order, so no two fields share a
 * value. All but two fields are compile-time constants; iv_tab_icon and tv_tab_title are assigned
 * in the static initializer at the end, which changes how the compiler and class loading treat
 * them.
 */
package app.ui.res;

/**
 * Final, so no subclass can add or hide fields; every member is static.
 */
public final class Ids {

  /**
   * The uppercase names come first because the fields are ordered by name with capitals before
   * lowercase letters. Their values are also the smallest in the class, from 2131361793 for BLOCK
   * to 2131361816 for TRIANGLE.
   */
  public static final int BLOCK = 2131361793;
  public static final int BOTH = 2131361794;
  public static final int BOTTOM = 2131361795;
  public static final int LEFT = 2131361801;
  /**
   * NONE and NORMAL are separate fields from the lowercase none and normal further down, since
   * Java names are case-sensitive: NONE is 2131361803 while none is 2131363792, so mixing them up
   * still compiles but yields a different id.
   */
  public static final int NONE = 2131361803;
  public static final int NORMAL = 2131361804;
  public static final int RIGHT = 2131361806;
  public static final int SELECT = 2131361807;
  public static final int TOP = 2131361813;
  public static final int TRIANGLE = 2131361816;
  public static final int accessibility_action_clickable_span = 2131361818;
  /**
   * These suffixes sort as text, not as numbers, so 10 to 19 sit between 1 and 2 in both name and
   * value. Offsetting from accessibility_custom_action_0 does not reach the matching suffix:
   * 2131361819 plus 2 is 2131361821, which is accessibility_custom_action_10, not
   * accessibility_custom_action_2 at 2131361831.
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
   * Values skip numbers between some neighbours, such as 2131361850 to 2131361856 here, so
   * adjacent fields are not always one apart and no id can be computed from a neighbouring one.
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
  public static final int async = 2131361946;
  public static final int blocking = 2131361993;
  public static final int buttonPanel = 2131362046;
  public static final int checkbox = 2131362119;
  public static final int checked = 2131362120;
  public static final int chronometer = 2131362133;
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
   * Declared without an initializer, so it is a blank final that the static block must assign
   * exactly once; the compiler rejects the class if that assignment is missing or repeated.
   * Because it is not a constant expression, it cannot be a switch case label, and other classes
   * read it at run time rather than having the number copied in.
   */
  public static final int iv_tab_icon;
  /**
   * line1 and line3 are one apart, 2131363526 and 2131363527, with no line2 field between them.
   */
  public static final int line1 = 2131363526;
  public static final int line3 = 2131363527;
  public static final int listMode = 2131363529;
  public static final int list_item = 2131363530;

  public static final int ll_tap = 2131363626;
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

  public static final int rtv_msg_tip = 2131364173;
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
  public static final int search_mag_icon = 2131364239;
  public static final int search_plate = 2131364240;
  public static final int search_src_text = 2131364241;
  public static final int search_voice_btn = 2131364242;
  public static final int select_dialog_listview = 2131364265;
  public static final int shortcut = 2131364286;

  public static final int spacer = 2131364327;
  public static final int split_action_bar = 2131364336;

  public static final int src_atop = 2131364342;
  public static final int src_in = 2131364343;
  public static final int src_over = 2131364344;
  public static final int submenuarrow = 2131364370;
  public static final int submit_area = 2131364371;
  public static final int tabMode = 2131364389;
  /**
   * The tag_ entries are not continuous either: tag_accessibility_pane_title is 2131364396 and the
   * next, tag_screen_reader_focusable, is 2131364401.
   */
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
   * Like iv_tab_icon, a blank final filled in by the static block, with the same limits on switch
   * labels and compile-time inlining.
   */
  public static final int tv_tab_title;
  public static final int unchecked = 2131364900;
  public static final int uniform = 2131364902;
  public static final int up = 2131364904;

  /**
   * Holds the largest value in the class and is last by name.
   */
  public static final int wrap_content = 2131365027;

  static {
    // Runs once, when Ids is initialized. A read of iv_tab_icon or tv_tab_title from another class
    // triggers that initialization, whereas a read of a constant field such as BLOCK does not,
    // since the compiler copies that value into the reading class.
    iv_tab_icon = 2131362893;
    // Its value, 2131364845, falls between topPanel and unchecked, so the ascending order still
    // holds for the two fields set here.
    tv_tab_title = 2131364845;
  }

}
