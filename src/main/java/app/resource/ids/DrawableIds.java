/*
 * Holds one fixed int constant per drawable name, so other code can pass these numbers around
 * instead of literals. Every value is a compile-time constant, so javac copies it into each class
 * that reads it, and a changed number reaches those callers only when they are recompiled too. The
 * fields are listed in ascending ASCII order of their names, and their values rise strictly with
 * that order, so no two names share a number. There is no state, no method and no call order to
 * respect.
 */
package app.resource.ids;

/**
 * Declared final and given only static fields, so every member is read as DrawableIds.name and
 * nothing is gained by subclassing or instantiating it. The 219 constants are sparse: they span
 * 2131230729 to 2131233251, which is 2523 possible values. A missing number between two neighbours
 * is therefore normal and does not mean a constant was lost.
 */
public final class DrawableIds
{
	/**
	 * This is the lowest value in the class; a_logo_watermark follows four numbers later, at
	 * 2131230733. Both sort before every abc_ name because the underscore (0x5F) comes before the
	 * letter b (0x62) in ASCII, and this matches their smaller numbers.
	 */
	public static final int a_logo_dialog_rotate_icon = 2131230729;
	public static final int a_logo_watermark = 2131230733;
	/**
	 * From here the abc_ entries form one unbroken run of 79 values, from 2131230734 through
	 * 2131230812. Every name between this line and abc_vector_test differs from its neighbour by
	 * exactly one, so a constant added inside the run needs a number that is not already used.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230734;
	public static final int abc_action_bar_item_background_material = 2131230735;
	public static final int abc_btn_borderless_material = 2131230736;
	public static final int abc_btn_check_material = 2131230737;
	public static final int abc_btn_check_material_anim = 2131230738;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230739;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230740;
	public static final int abc_btn_colored_material = 2131230741;
	public static final int abc_btn_default_mtrl_shape = 2131230742;
	public static final int abc_btn_radio_material = 2131230743;
	public static final int abc_btn_radio_material_anim = 2131230744;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230745;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230746;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230747;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230748;
	public static final int abc_cab_background_internal_bg = 2131230749;
	public static final int abc_cab_background_top_material = 2131230750;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230751;
	public static final int abc_control_background_material = 2131230752;
	public static final int abc_dialog_material_background = 2131230753;
	public static final int abc_edit_text_material = 2131230754;
	public static final int abc_ic_ab_back_material = 2131230755;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230756;
	public static final int abc_ic_clear_material = 2131230757;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230758;
	public static final int abc_ic_go_search_api_material = 2131230759;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230760;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230761;
	public static final int abc_ic_menu_overflow_material = 2131230762;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230763;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230764;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230765;
	public static final int abc_ic_search_api_material = 2131230766;
	public static final int abc_ic_voice_search_api_material = 2131230767;
	public static final int abc_item_background_holo_dark = 2131230768;
	public static final int abc_item_background_holo_light = 2131230769;
	public static final int abc_list_divider_material = 2131230770;
	public static final int abc_list_divider_mtrl_alpha = 2131230771;
	public static final int abc_list_focused_holo = 2131230772;
	public static final int abc_list_longpressed_holo = 2131230773;
	public static final int abc_list_pressed_holo_dark = 2131230774;
	public static final int abc_list_pressed_holo_light = 2131230775;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230776;
	public static final int abc_list_selector_background_transition_holo_light = 2131230777;
	public static final int abc_list_selector_disabled_holo_dark = 2131230778;
	public static final int abc_list_selector_disabled_holo_light = 2131230779;
	public static final int abc_list_selector_holo_dark = 2131230780;
	public static final int abc_list_selector_holo_light = 2131230781;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230782;
	public static final int abc_popup_background_mtrl_mult = 2131230783;
	public static final int abc_ratingbar_indicator_material = 2131230784;
	public static final int abc_ratingbar_material = 2131230785;
	public static final int abc_ratingbar_small_material = 2131230786;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230787;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230790;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230791;
	public static final int abc_seekbar_thumb_material = 2131230792;
	public static final int abc_seekbar_tick_mark_material = 2131230793;
	public static final int abc_seekbar_track_material = 2131230794;
	public static final int abc_spinner_mtrl_am_alpha = 2131230795;
	public static final int abc_spinner_textfield_background_material = 2131230796;
	public static final int abc_star_black_48dp = 2131230797;
	public static final int abc_star_half_black_48dp = 2131230798;
	public static final int abc_switch_thumb_material = 2131230799;
	public static final int abc_switch_track_mtrl_alpha = 2131230800;
	public static final int abc_tab_indicator_material = 2131230801;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230802;
	public static final int abc_text_cursor_material = 2131230803;
	public static final int abc_text_select_handle_left_mtrl = 2131230804;
	public static final int abc_text_select_handle_middle_mtrl = 2131230805;
	public static final int abc_text_select_handle_right_mtrl = 2131230806;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
	public static final int abc_textfield_default_mtrl_alpha = 2131230808;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
	public static final int abc_textfield_search_material = 2131230811;
	public static final int abc_vector_test = 2131230812;
	/**
	 * The abc_ run ends at 2131230812 and this entry starts at 2131230830, a gap of 18. Gaps like
	 * this occur throughout the class, so a neighbouring value cannot be derived by adding one.
	 */
	public static final int avd_hide_password = 2131230830;
	public static final int avd_show_password = 2131230831;
	public static final int bg_my_center_retry = 2131230912;
	public static final int bg_tab_classify_selected = 2131230941;
	public static final int bg_tab_classify_unselected = 2131230942;
	/**
	 * The btn_ run from 2131230964 to 2131230973 has no holes: ten values, with checkbox and radio
	 * entries interleaved purely by name order.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230964;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230965;
	public static final int btn_checkbox_unchecked_mtrl = 2131230966;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230967;
	public static final int btn_fafafa_r10_bg = 2131230968;
	public static final int btn_fafafa_r10_bg_n = 2131230969;
	public static final int btn_radio_off_mtrl = 2131230970;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230971;
	public static final int btn_radio_on_mtrl = 2131230972;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230973;
	public static final int button_outline = 2131230981;
	public static final int button_white_background = 2131230983;
	public static final int button_white_pressed = 2131230984;
	public static final int button_yellow = 2131230985;
	/**
	 * This is the largest gap in the class: button_yellow is 2131230985 and this entry is
	 * 2131231373, 388 higher. A range test over 2131230729..2131233251 would accept most numbers
	 * that match no field here.
	 */
	public static final int common_capsule_shape_66ffffff = 2131231373;
	public static final int common_capsule_shape_gradient = 2131231374;
	public static final int common_capsule_shape_grey = 2131231377;
	public static final int common_capsule_shape_vip = 2131231378;
	public static final int common_capsule_shape_white = 2131231379;
	public static final int common_gradient_square = 2131231383;
	public static final int common_icon_back_black = 2131231385;
	public static final int common_icon_back_white = 2131231386;
	public static final int common_icon_loading = 2131231396;
	public static final int common_icon_more = 2131231397;
	public static final int common_shape_setting_switch = 2131231412;
	public static final int common_white_rect_bottom_corner_placeholder_8dp = 2131231414;
	public static final int common_white_rect_placeholder_8dp = 2131231415;
	public static final int common_white_rect_top_corner_placeholder_8dp = 2131231416;
	/**
	 * The design_ entries take 2131231453 through 2131231458, six consecutive values. The next
	 * field, dialog, skips two numbers to 2131231461.
	 */
	public static final int design_bottom_navigation_item_background = 2131231453;
	public static final int design_fab_background = 2131231454;
	public static final int design_ic_visibility = 2131231455;
	public static final int design_ic_visibility_off = 2131231456;
	public static final int design_password_eye = 2131231457;
	public static final int design_snackbar_background = 2131231458;
	/**
	 * A name that is a prefix of another sorts first, so dialog (2131231461) comes before
	 * dialog_tip_close (2131231466). The pair rotate_loading and rotate_loading2 further down
	 * follows the same rule.
	 */
	public static final int dialog = 2131231461;
	public static final int dialog_tip_close = 2131231466;
	public static final int float_view_bubble = 2131231628;
	public static final int gesture_hand_bg_yellow_down_up = 2131231680;
	public static final int gesture_hand_bg_yellow_left_right = 2131231681;
	public static final int ic_clock_black_24dp = 2131231767;
	public static final int ic_keyboard_black_24dp = 2131231812;
	public static final int ic_mtrl_checked_circle = 2131231818;
	public static final int ic_mtrl_chip_checked_black = 2131231819;
	public static final int ic_mtrl_chip_checked_circle = 2131231820;
	public static final int ic_mtrl_chip_close_circle = 2131231821;
	/**
	 * The icon_ names sort after the ic_ names because the underscore in ic_ comes before the o of
	 * icon, and the values agree: ic_mtrl_chip_close_circle is 2131231821, while this entry is
	 * 2131231915.
	 */
	public static final int icon_cert_not_vip = 2131231915;
	public static final int icon_common_no_data = 2131231935;
	public static final int icon_g_empty = 2131231982;
	public static final int icon_g_error = 2131231983;
	public static final int icon_g_no_net = 2131231984;
	public static final int icon_hand_white = 2131231996;
	public static final int icon_lock = 2131232012;
	public static final int icon_pay_advance_unlocked = 2131232066;
	public static final int icon_publish_privacy_close = 2131232084;
	public static final int icon_try = 2131232147;
	public static final int icon_vip = 2131232153;
	public static final int image_background = 2131232217;
	public static final int ksw_md_thumb = 2131232441;
	public static final int lach_tav = 2131232442;
	public static final int loading_white = 2131232450;
	public static final int main_icon_home = 2131232458;
	/**
	 * The material_ block runs from 2131232463 to 2131232472 without holes, ten values. The mtrl_
	 * block below resumes at 2131232479, after a gap of 7.
	 */
	public static final int material_cursor_drawable = 2131232463;
	public static final int material_ic_calendar_black_24dp = 2131232464;
	public static final int material_ic_clear_black_24dp = 2131232465;
	public static final int material_ic_edit_black_24dp = 2131232466;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232467;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232468;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232469;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232470;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131232471;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131232472;
	public static final int mtrl_dialog_background = 2131232479;
	public static final int mtrl_dropdown_arrow = 2131232480;
	public static final int mtrl_ic_arrow_drop_down = 2131232481;
	public static final int mtrl_ic_arrow_drop_up = 2131232482;
	public static final int mtrl_ic_cancel = 2131232483;
	public static final int mtrl_ic_error = 2131232484;
	public static final int mtrl_popupmenu_background = 2131232485;
	public static final int mtrl_popupmenu_background_dark = 2131232486;
	public static final int mtrl_tabs_default_indicator = 2131232487;
	public static final int navigation_empty_icon = 2131232494;
	/**
	 * This entry, at 2131232672, sits 178 above navigation_empty_icon (2131232494). That is one of
	 * the larger jumps, alongside the 224 between image_background and ksw_md_thumb.
	 */
	public static final int notification_action_background = 2131232672;
	public static final int notification_bg = 2131232674;
	public static final int notification_bg_low = 2131232675;
	public static final int notification_bg_low_normal = 2131232676;
	public static final int notification_bg_low_pressed = 2131232677;
	public static final int notification_bg_normal = 2131232678;
	public static final int notification_bg_normal_pressed = 2131232679;
	public static final int notification_icon_background = 2131232681;
	public static final int notification_template_icon_bg = 2131232685;
	public static final int notification_template_icon_low_bg = 2131232686;
	public static final int notification_tile_bg = 2131232687;
	public static final int notify_panel_notification_icon_bg = 2131232688;
	/**
	 * Together with the notification entries just above, this block covers 2131232685 to
	 * 2131232696 with no holes, twelve consecutive values.
	 */
	public static final int nox_az_toast = 2131232689;
	public static final int nox_dialog_bg = 2131232690;
	public static final int nox_guide_banner = 2131232691;
	public static final int nox_notification_bg = 2131232692;
	public static final int nox_progress_background = 2131232693;
	public static final int nox_progress_progress = 2131232694;
	public static final int nox_progressbar_style = 2131232695;
	public static final int nox_small_icon = 2131232696;
	/**
	 * Digits sort before lowercase letters in ASCII. That is why this rectangle_ entry comes
	 * before rectangle_c2c4cd_8dp and carries the smaller value, 2131232894 against 2131232912.
	 */
	public static final int rectangle_00e989_28dp = 2131232894;
	public static final int rectangle_c2c4cd_8dp = 2131232912;
	public static final int rectangle_ff27cd_gradient_24dp = 2131232936;
	public static final int rectangle_ff27cd_gradient_28dp = 2131232938;
	public static final int rectangle_ffffff_16dp = 2131232957;
	public static final int rectangle_ffffff_transparent_1000dp = 2131232959;
	public static final int ripple_common_capsule_shape = 2131232974;
	public static final int ripple_common_rect_bottom_corner_placeholder_8dp = 2131232975;
	public static final int ripple_common_rect_placeholder_8dp = 2131232976;
	public static final int ripple_common_rect_top_corner_placeholder_8dp = 2131232977;
	public static final int rotate_loading = 2131232981;
	public static final int rotate_loading2 = 2131232982;
	public static final int selector_sl_preference_bg = 2131233001;
	public static final int selector_sl_spinner_listselector = 2131233002;
	public static final int shadow_up = 2131233010;
	public static final int sl_icon_arrow = 2131233069;
	public static final int sl_preference_triangle = 2131233070;
	public static final int sl_red_point = 2131233071;
	public static final int sl_switch_bg = 2131233072;
	public static final int sl_switch_thumb = 2131233073;
	public static final int sl_tips_bg_whole = 2131233075;
	/**
	 * The three square_direction_ entries take 2131233085 to 2131233087, and square_version_update
	 * then jumps to 2131233102.
	 */
	public static final int square_direction_down_bubble_bg = 2131233085;
	public static final int square_direction_left_down_bubble_bg = 2131233086;
	public static final int square_direction_up_bubble_bg = 2131233087;
	public static final int square_version_update = 2131233102;
	public static final int store_btn_bg = 2131233112;
	public static final int tag_bg_circle = 2131233133;
	public static final int tag_item_bg = 2131233137;
	public static final int test_custom_background = 2131233157;
	public static final int tooltip_frame_dark = 2131233169;
	public static final int tooltip_frame_light = 2131233170;
	/**
	 * This is the highest value in the class, 81 above tooltip_frame_light (2131233170). It sits
	 * 16250396 below Integer.MAX_VALUE, so it fits a Java int without wrapping. Any larger
	 * constant must stay at or below 2147483647, or the declaration will not compile.
	 */
	public static final int withdraw_warn = 2131233251;
}
