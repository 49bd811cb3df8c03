/*
 * Holds integer identifiers as compile-time constants, one for each drawable-style name, so code
 * can refer to them by name. The class has no behaviour. Every field except lach_tav is a constant
 * variable, so javac copies its value into each class that reads it, and a changed number here
 * reaches those classes only after they are recompiled. Values rise in the order the fields are
 * listed, and none is repeated.
 */
package app.res.drawable;

public final class AppCompatDrawableIds {
    /**
     * The lowest value; each following entry is larger, usually by one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230734;

    public static final int abc_action_bar_item_background_material = 2131230735;

    public static final int abc_btn_borderless_material = 2131230736;

    public static final int abc_btn_check_material = 2131230737;

    /**
     * 2131230738 is skipped between abc_btn_check_material and this entry, so consecutive names do
     * not always map to consecutive numbers.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230739;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230740;

    public static final int abc_btn_colored_material = 2131230741;

    public static final int abc_btn_default_mtrl_shape = 2131230742;

    public static final int abc_btn_radio_material = 2131230743;

    /**
     * Same pattern: 2131230744, between abc_btn_radio_material and this entry, is not listed.
     */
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

    /**
     * Jumps from 2131230796 to 2131230799, leaving two values unlisted.
     */
    public static final int abc_switch_thumb_material = 2131230799;

    public static final int abc_switch_track_mtrl_alpha = 2131230800;

    public static final int abc_tab_indicator_material = 2131230801;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230802;

    public static final int abc_text_cursor_material = 2131230803;

    /**
     * Jumps by four from abc_text_cursor_material at 2131230803.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;

    public static final int abc_textfield_default_mtrl_alpha = 2131230808;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;

    public static final int abc_textfield_search_material = 2131230811;

    public static final int abc_vector_test = 2131230812;

    /**
     * Declared without an initializer and assigned in the static block, so it is not a constant
     * variable. Readers fetch it from the field at run time, which first runs this class's static
     * initializer, and it cannot serve as a switch case label. Its value, 2131232442, falls
     * between abc_vector_test and notification_action_background, keeping the ascending order.
     */
    public static final int lach_tav;

    /**
     * This group starts 1860 above abc_vector_test's 2131230812.
     */
    public static final int notification_action_background = 2131232672;

    public static final int notification_bg = 2131232674;

    public static final int notification_bg_low = 2131232675;

    public static final int notification_bg_low_normal = 2131232676;

    public static final int notification_bg_low_pressed = 2131232677;

    public static final int notification_bg_normal = 2131232678;

    public static final int notification_bg_normal_pressed = 2131232679;

    /**
     * 2131232680 is skipped after notification_bg_normal_pressed.
     */
    public static final int notification_icon_background = 2131232681;

    /**
     * Three values, 2131232682 to 2131232684, lie between notification_icon_background and this
     * entry.
     */
    public static final int notification_template_icon_bg = 2131232685;

    public static final int notification_template_icon_low_bg = 2131232686;

    public static final int notification_tile_bg = 2131232687;

    public static final int notify_panel_notification_icon_bg = 2131232688;

    /**
     * The two tooltip entries are consecutive, 2131233169 and 2131233170, and are the highest
     * values in the class.
     */
    public static final int tooltip_frame_dark = 2131233169;

    public static final int tooltip_frame_light = 2131233170;

    static {
        // Runs when the class is initialized, which a read of lach_tav through this class
        // triggers.
        lach_tav = 2131232442;
    }

}
