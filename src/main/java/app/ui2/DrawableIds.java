/*
 * Gives names to fixed int identifiers as public static final fields, with no methods or instance
 * state, so other code can use a name where a number is expected. Every field but
 * nc_base_ic_close_black has a constant initializer and is copied into callers at compile time.
 * That one field is assigned in the static block, and reading it first initializes this class,
 * which runs the block. Apart from that field, the values strictly increase in declaration order,
 * so no two fields share a value.
 */
package app.ui2;

public final class DrawableIds {
    /**
     * A field with a constant initializer like this is a compile-time constant: its number is
     * copied into each class that uses it, so a changed value only takes effect where those
     * classes are rebuilt. Such fields can also serve as switch case labels and annotation values.
     * This first run climbs by exactly one per field, from 2131230734 up to abc_vector_test at
     * 2131230812.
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
     * The values jump from 2131230812 to 2131230830 here, so the numbers in between belong to no
     * field of this class.
     */
    public static final int avd_hide_password = 2131230830;
    public static final int avd_show_password = 2131230831;
    /**
     * Two runs of four consecutive values, 2131230964 to 2131230967 and 2131230970 to 2131230973;
     * 2131230968 and 2131230969 are used by no field here.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230964;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230965;
    public static final int btn_checkbox_unchecked_mtrl = 2131230966;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230967;
    public static final int btn_radio_off_mtrl = 2131230970;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230971;
    public static final int btn_radio_on_mtrl = 2131230972;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230973;
    /**
     * Six consecutive values, 2131231453 to 2131231458, still higher than everything declared
     * above, which keeps values rising with declaration order.
     */
    public static final int design_bottom_navigation_item_background = 2131231453;
    public static final int design_fab_background = 2131231454;
    public static final int design_ic_visibility = 2131231455;
    public static final int design_ic_visibility_off = 2131231456;
    public static final int design_password_eye = 2131231457;
    public static final int design_snackbar_background = 2131231458;
    /**
     * The four values from 2131231818 to 2131231821 sit far above the previous run; nothing in
     * this class depends on how large such a jump is.
     */
    public static final int ic_mtrl_checked_circle = 2131231818;
    public static final int ic_mtrl_chip_checked_black = 2131231819;
    public static final int ic_mtrl_chip_checked_circle = 2131231820;
    public static final int ic_mtrl_chip_close_circle = 2131231821;
    /**
     * Even within this one group of names the values are not dense: 2131232468 and 2131232469 are
     * skipped between the left and right arrow fields.
     */
    public static final int material_ic_calendar_black_24dp = 2131232464;
    public static final int material_ic_clear_black_24dp = 2131232465;
    public static final int material_ic_edit_black_24dp = 2131232466;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232467;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232470;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232471;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232472;
    /**
     * Nine consecutive values, 2131232479 to 2131232487, each one above the field before it.
     */
    public static final int mtrl_dialog_background = 2131232479;
    public static final int mtrl_dropdown_arrow = 2131232480;
    public static final int mtrl_ic_arrow_drop_down = 2131232481;
    public static final int mtrl_ic_arrow_drop_up = 2131232482;
    public static final int mtrl_ic_cancel = 2131232483;
    public static final int mtrl_ic_error = 2131232484;
    public static final int mtrl_popupmenu_background = 2131232485;
    public static final int mtrl_popupmenu_background_dark = 2131232486;
    public static final int mtrl_tabs_default_indicator = 2131232487;
    /**
     * A blank final with no initializer, so the static block below must assign it exactly once
     * before class initialization ends. Because it is not a constant variable it cannot be used as
     * a switch case label or an annotation value, unlike the other fields.
     */
    public static final int nc_base_ic_close_black;
    /**
     * 2131232494 is below the 2131232495 given to nc_base_ic_close_black, so by value this field
     * comes before that one even though it is declared after it.
     */
    public static final int navigation_empty_icon = 2131232494;
    /**
     * The notification fields skip 2131232673, 2131232680 and 2131232682 to 2131232684, yet each
     * value is still greater than the one declared before it.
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
     * Thirty-three consecutive values, 2131232848 to 2131232880, one per field in declaration
     * order.
     */
    public static final int qmui_divider = 2131232848;
    public static final int qmui_divider_bottom_bitmap = 2131232849;
    public static final int qmui_divider_top_bitmap = 2131232850;
    public static final int qmui_icon_checkbox_checked = 2131232851;
    public static final int qmui_icon_checkbox_normal = 2131232852;
    public static final int qmui_icon_checkmark = 2131232853;
    public static final int qmui_icon_chevron = 2131232854;
    public static final int qmui_icon_notify_done = 2131232855;
    public static final int qmui_icon_notify_error = 2131232856;
    public static final int qmui_icon_notify_info = 2131232857;
    public static final int qmui_icon_popup_close = 2131232858;
    public static final int qmui_icon_popup_close_with_bg = 2131232859;
    public static final int qmui_icon_pull_down = 2131232860;
    public static final int qmui_icon_quick_action_more_arrow_left = 2131232861;
    public static final int qmui_icon_quick_action_more_arrow_right = 2131232862;
    public static final int qmui_icon_scroll_bar = 2131232863;
    public static final int qmui_icon_switch_checked = 2131232864;
    public static final int qmui_icon_switch_normal = 2131232865;
    public static final int qmui_icon_tip_new = 2131232866;
    public static final int qmui_icon_topbar_back = 2131232867;
    public static final int qmui_popup_arrow_down = 2131232868;
    public static final int qmui_popup_bg = 2131232869;
    public static final int qmui_s_checkbox = 2131232870;
    public static final int qmui_s_icon_switch = 2131232871;
    public static final int qmui_s_list_item_bg_1 = 2131232872;
    public static final int qmui_s_list_item_bg_2 = 2131232873;
    public static final int qmui_s_switch_thumb = 2131232874;
    public static final int qmui_s_switch_track = 2131232875;
    public static final int qmui_switch_thumb = 2131232876;
    public static final int qmui_switch_thumb_checked = 2131232877;
    public static final int qmui_switch_track = 2131232878;
    public static final int qmui_switch_track_checked = 2131232879;
    public static final int qmui_tips_point = 2131232880;
    /**
     * The last three fields jump to 2131233157 and then to 2131233169; tooltip_frame_light, at
     * 2131233170, holds the largest value in the class.
     */
    public static final int test_custom_background = 2131233157;
    public static final int tooltip_frame_dark = 2131233169;
    public static final int tooltip_frame_light = 2131233170;

    static {
        // Assigned at class init, so it is not inlined as a compile-time constant
        nc_base_ic_close_black = 2131232495;
    }
}
