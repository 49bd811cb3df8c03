/*
 * Holds a flat table of named int values in one final class that has no methods, so its only
 * behaviour comes from Java's rules for constants and class initialization. Of the 470 fields, 458
 * get a literal in their declaration and are compile-time constants, which Java substitutes at
 * each use when other classes are compiled. The other 12 are blank finals that the static
 * initializer at the bottom assigns, so other classes read them at run time, and the first such
 * read initializes this class. Names are sorted in character order, and values rise strictly in
 * that same order, so no two fields share a value.
 */
package album;

/**
 * Has no instance state and declares no constructor, so Java supplies a public no-argument one.
 * Every member is static and final, so callers read values through the class name, and nothing can
 * change them after initialization. Being final, the class cannot be subclassed.
 */
public final class DrawableIds {
    /**
     * Because this field is assigned a literal where it is declared, it is a constant variable. It
     * can appear in switch case labels and annotation values, and another class that reads it gets
     * the value built in when that class is compiled, without initializing DrawableIds. After a
     * change to such a value, code that uses it only sees the new number once it is recompiled.
     */
    public static final int a_logo_app_placeholder_icon = 2131230726;

    /**
     * Neighbouring values can differ by exactly one, as here: a_logo_app_placeholder_icon is
     * 2131230726 and this one is 2131230727. A new entry placed between them by name would have no
     * int left between them to keep the ascending order.
     */
    public static final int a_logo_app_placeholder_icon_cut_detail = 2131230727;

    public static final int a_logo_app_placeholder_icon_gray = 2131230728;

    public static final int a_logo_dialog_rotate_icon = 2131230729;

    /**
     * Neighbouring values can also leave gaps: a_logo_dialog_rotate_icon is 2131230729 and this is
     * 2131230733, so 2131230730 to 2131230732 appear nowhere in the class. Nothing here reads or
     * checks the gaps; the only relation the listing keeps is that each value is larger than the
     * one declared before it.
     */
    public static final int a_logo_watermark = 2131230733;

    /**
     * A name such as abc_ab_share_pack_mtrl_alpha sorts after a_logo_watermark because the
     * underscore in "a_" comes before the letter "b" in character order. That comparison decides
     * where a name goes in the list, not any grouping by prefix.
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
     * The abc_ run ends at abc_vector_test (2131230812), and this field jumps to 2131230823, a gap
     * of 11 with no field in between.
     */
    public static final int album_item_cover_color = 2131230823;

    public static final int album_tab_title_color = 2131230824;

    public static final int avd_hide_password = 2131230830;

    public static final int avd_show_password = 2131230831;

    public static final int bg_album_compose_next = 2131230851;

    public static final int bg_album_next = 2131230852;

    public static final int bg_album_next_exit = 2131230853;

    public static final int bg_album_next_null = 2131230854;

    public static final int bg_bottom_bar_color = 2131230861;

    /**
     * Declared without a value and set once in the static block, so this is a blank final and not
     * a constant expression. It cannot be a switch case label or an annotation value, and each
     * read from another class goes through the field at run time. The first such read runs this
     * class's static initializer if it has not run yet. Its value, 2131230866, keeps the order
     * between bg_bottom_bar_color (2131230861) and bg_my_center_retry (2131230912).
     */
    public static final int bg_circle_red;

    /**
     * The step from bg_circle_red (2131230866) to this value (2131230912) is 46. Together with the
     * blank final above it, this shows the gaps are uneven, so a value cannot be worked out from a
     * field's position in the list.
     */
    public static final int bg_my_center_retry = 2131230912;

    public static final int bg_preview_bottom_bar = 2131230923;

    public static final int bg_preview_title_bar = 2131230925;

    public static final int bg_tab_classify_selected = 2131230941;

    public static final int bg_tab_classify_unselected = 2131230942;

    /**
     * From bg_tab_classify_unselected (2131230942) to this value (2131230964) the step is 22,
     * after which the btn_ entries rise by one except for a skip from 2131230973 to 2131230975.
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

    public static final int btn_shape_black_60 = 2131230975;

    public static final int btn_shape_black_60_radius_13dp = 2131230976;

    /**
     * The name but_ sorts between btn_ and button_ because "bt" comes before "bu", and "but_"
     * comes before "butt" since the underscore precedes "t". Values follow: 2131230976, then
     * 2131230977, then 2131230979 for button_background.
     */
    public static final int but_background_yellow = 2131230977;

    public static final int button_background = 2131230979;

    public static final int button_normal = 2131230980;

    public static final int button_outline = 2131230981;

    public static final int button_pressed = 2131230982;

    public static final int button_white_background = 2131230983;

    public static final int button_white_pressed = 2131230984;

    public static final int button_yellow = 2131230985;

    /**
     * button_yellow is 2131230985 and this is 2131231363, a difference of 378 with no field in
     * between. This is the largest step in the first part of the listing. The spelling commom
     * sorts ahead of every common_ name because "m" comes before "n".
     */
    public static final int commom_icon_delete = 2131231363;

    public static final int common_add_img = 2131231364;

    public static final int common_arrows_down_big = 2131231365;

    public static final int common_arrows_down_white = 2131231366;

    public static final int common_bac_gray_border = 2131231367;

    public static final int common_bac_selected_border = 2131231368;

    public static final int common_bac_unselected_border = 2131231369;

    public static final int common_bottom_dialog_bg = 2131231371;

    public static final int common_capsule_shape_66ffffff = 2131231373;

    public static final int common_capsule_shape_gradient = 2131231374;

    public static final int common_capsule_shape_gradient_square = 2131231375;

    public static final int common_capsule_shape_gray_bbbbbb = 2131231376;

    public static final int common_capsule_shape_grey = 2131231377;

    public static final int common_capsule_shape_vip = 2131231378;

    public static final int common_capsule_shape_white = 2131231379;

    public static final int common_dark_repeat = 2131231380;

    public static final int common_dialog_close = 2131231381;

    public static final int common_gradient_square = 2131231383;

    public static final int common_icon_add = 2131231384;

    public static final int common_icon_back_black = 2131231385;

    public static final int common_icon_back_white = 2131231386;

    public static final int common_icon_close = 2131231387;

    public static final int common_icon_close_white = 2131231388;

    public static final int common_icon_compare_preview = 2131231389;

    public static final int common_icon_dwonload = 2131231391;

    public static final int common_icon_dwonload_v2 = 2131231392;

    public static final int common_icon_finish = 2131231393;

    public static final int common_icon_finish_white = 2131231394;

    public static final int common_icon_keyboard = 2131231395;

    public static final int common_icon_loading = 2131231396;

    public static final int common_icon_more = 2131231397;

    public static final int common_icon_redo = 2131231400;

    public static final int common_icon_select_flag = 2131231401;

    public static final int common_icon_unavailable_keyboard = 2131231402;

    public static final int common_icon_undo = 2131231403;

    public static final int common_light_repeat = 2131231405;

    public static final int common_rect_placeholder = 2131231406;

    public static final int common_rect_placeholder_8dp = 2131231407;

    public static final int common_seekbar_bg = 2131231408;

    public static final int common_seekbar_thumb = 2131231409;

    public static final int common_shape_setting_switch = 2131231412;

    public static final int common_transparent = 2131231413;

    public static final int common_white_rect_bottom_corner_placeholder_8dp = 2131231414;

    public static final int common_white_rect_placeholder_8dp = 2131231415;

    public static final int common_white_rect_top_corner_placeholder_8dp = 2131231416;

    public static final int cutout_edit_icon_background = 2131231425;

    public static final int cutout_edit_icon_blur = 2131231426;

    public static final int cutout_edit_icon_bring_down = 2131231427;

    public static final int cutout_edit_icon_bring_up = 2131231428;

    public static final int cutout_edit_icon_copy = 2131231429;

    public static final int cutout_edit_icon_enhance = 2131231431;

    public static final int cutout_edit_icon_eraser = 2131231432;

    public static final int cutout_edit_icon_locked = 2131231433;

    public static final int cutout_edit_icon_mask = 2131231434;

    public static final int cutout_edit_icon_overlay = 2131231435;

    public static final int cutout_edit_icon_save_sticker = 2131231436;

    public static final int cutout_sticker_icon_edit_cn = 2131231445;

    public static final int cutout_sticker_icon_turn_down_cn = 2131231449;

    public static final int design_bottom_navigation_item_background = 2131231453;

    public static final int design_fab_background = 2131231454;

    public static final int design_ic_visibility = 2131231455;

    public static final int design_ic_visibility_off = 2131231456;

    public static final int design_password_eye = 2131231457;

    public static final int design_snackbar_background = 2131231458;

    public static final int detaildialog = 2131231459;

    public static final int dialog = 2131231461;

    public static final int dialog_tip_close = 2131231466;

    /**
     * The leading digit in edit_icon_1_1 sorts it before edit_icon_adjust, since digits come
     * before letters. Its value, 2131231486, differs from edit_icon_crop_1_1 (2131231500), so
     * similar suffixes do not mean shared values.
     */
    public static final int edit_icon_1_1 = 2131231486;

    public static final int edit_icon_adjust = 2131231487;

    public static final int edit_icon_adjust_v2 = 2131231488;

    public static final int edit_icon_align_bottom = 2131231489;

    public static final int edit_icon_align_left = 2131231490;

    public static final int edit_icon_align_right = 2131231491;

    public static final int edit_icon_align_top = 2131231492;

    public static final int edit_icon_blend_auto = 2131231493;

    public static final int edit_icon_blend_tone = 2131231494;

    public static final int edit_icon_brightness = 2131231495;

    public static final int edit_icon_brush = 2131231496;

    public static final int edit_icon_contrast = 2131231497;

    public static final int edit_icon_crop = 2131231498;

    public static final int edit_icon_crop_16_9 = 2131231499;

    public static final int edit_icon_crop_1_1 = 2131231500;

    public static final int edit_icon_crop_3_4 = 2131231501;

    public static final int edit_icon_crop_4_3 = 2131231502;

    public static final int edit_icon_crop_9_16 = 2131231503;

    public static final int edit_icon_crop_free = 2131231504;

    public static final int edit_icon_curve = 2131231505;

    public static final int edit_icon_cut = 2131231506;

    public static final int edit_icon_edge = 2131231507;

    public static final int edit_icon_eraser = 2131231508;

    public static final int edit_icon_filter = 2131231509;

    public static final int edit_icon_filter_v2 = 2131231510;

    public static final int edit_icon_frame = 2131231511;

    public static final int edit_icon_gallery = 2131231512;

    public static final int edit_icon_gallery_v2 = 2131231513;

    public static final int edit_icon_hair = 2131231514;

    public static final int edit_icon_highlights = 2131231515;

    public static final int edit_icon_hue = 2131231516;

    public static final int edit_icon_mosaic = 2131231517;

    public static final int edit_icon_opacity = 2131231518;

    public static final int edit_icon_portrait = 2131231519;

    public static final int edit_icon_portrait_auto = 2131231520;

    public static final int edit_icon_saturation = 2131231522;

    public static final int edit_icon_save_sticker = 2131231523;

    public static final int edit_icon_shadow = 2131231524;

    public static final int edit_icon_sharpen = 2131231526;

    public static final int edit_icon_spiral = 2131231528;

    public static final int edit_icon_status = 2131231529;

    public static final int edit_icon_sticker = 2131231530;

    public static final int edit_icon_temperature = 2131231532;

    public static final int edit_icon_text = 2131231533;

    public static final int edit_icon_vignette = 2131231534;

    public static final int edit_icon_water_mark = 2131231535;

    /**
     * The edit_icon_ run stops at 2131231535 (edit_icon_water_mark), and this field takes
     * 2131231537. The exo_controls_ names then rise by one through exo_edit_mode_logo
     * (2131231551).
     */
    public static final int exo_controls_fastforward = 2131231537;

    public static final int exo_controls_fullscreen_enter = 2131231538;

    public static final int exo_controls_fullscreen_exit = 2131231539;

    public static final int exo_controls_next = 2131231540;

    public static final int exo_controls_pause = 2131231541;

    public static final int exo_controls_play = 2131231542;

    public static final int exo_controls_previous = 2131231543;

    public static final int exo_controls_repeat_all = 2131231544;

    public static final int exo_controls_repeat_off = 2131231545;

    public static final int exo_controls_repeat_one = 2131231546;

    public static final int exo_controls_rewind = 2131231547;

    public static final int exo_controls_shuffle_off = 2131231548;

    public static final int exo_controls_shuffle_on = 2131231549;

    public static final int exo_controls_vr = 2131231550;

    public static final int exo_edit_mode_logo = 2131231551;

    /**
     * After exo_edit_mode_logo (2131231551) the values jump to 2131231569, a gap of 18. The
     * exo_icon_ and exo_notification_ entries then run one apart, up to 2131231592.
     */
    public static final int exo_icon_circular_play = 2131231569;

    public static final int exo_icon_fastforward = 2131231570;

    public static final int exo_icon_fullscreen_enter = 2131231571;

    public static final int exo_icon_fullscreen_exit = 2131231572;

    public static final int exo_icon_next = 2131231573;

    public static final int exo_icon_pause = 2131231574;

    public static final int exo_icon_play = 2131231575;

    public static final int exo_icon_previous = 2131231576;

    public static final int exo_icon_repeat_all = 2131231577;

    public static final int exo_icon_repeat_off = 2131231578;

    public static final int exo_icon_repeat_one = 2131231579;

    public static final int exo_icon_rewind = 2131231580;

    public static final int exo_icon_shuffle_off = 2131231581;

    public static final int exo_icon_shuffle_on = 2131231582;

    public static final int exo_icon_stop = 2131231583;

    public static final int exo_icon_vr = 2131231584;

    public static final int exo_notification_fastforward = 2131231585;

    public static final int exo_notification_next = 2131231586;

    public static final int exo_notification_pause = 2131231587;

    public static final int exo_notification_play = 2131231588;

    public static final int exo_notification_previous = 2131231589;

    public static final int exo_notification_rewind = 2131231590;

    public static final int exo_notification_small_icon = 2131231591;

    public static final int exo_notification_stop = 2131231592;

    public static final int float_view_bubble = 2131231628;

    public static final int gallery_arrow_black = 2131231632;

    public static final int gallery_guide_sample = 2131231639;

    /**
     * A blank final whose static-block value, 2131231640, is one above gallery_guide_sample
     * (2131231639) and below gallery_img_info (2131231645). It is kept out of the constant group,
     * so code elsewhere cannot use it where a constant expression is required.
     */
    public static final int gallery_guide_sample_small_preview;

    public static final int gallery_img_info = 2131231645;

    public static final int gallery_no_photos = 2131231648;

    public static final int gallery_no_portrait = 2131231649;

    public static final int gallery_photo_background = 2131231650;

    public static final int gesture_hand_bg_yellow_down_up = 2131231680;

    public static final int gesture_hand_bg_yellow_left_right = 2131231681;

    /**
     * A blank final, like the other 11 assigned in the static block. Reading it from another class
     * always goes through DrawableIds at run time, so that class is initialized before the read
     * completes.
     */
    public static final int ic_album_arrow_down;

    /**
     * This value sits between the two blank finals that come before and after it, which take
     * 2131231729 and 2131231731. Together the three form a run of consecutive ints even though
     * only this one is a compile-time constant.
     */
    public static final int ic_album_arrow_selector = 2131231730;

    /**
     * A blank final, so a switch over these values cannot use it as a case label. Code that
     * compares against it has to use an if or an equality check instead.
     */
    public static final int ic_album_arrow_up;

    public static final int ic_album_edit_delete = 2131231732;

    public static final int ic_album_item_placeholder = 2131231733;

    public static final int ic_album_multi_indicate = 2131231734;

    public static final int ic_album_preview_done = 2131231735;

    /**
     * A blank final whose assigned value, 2131231737, comes right before the inline checked_first
     * (2131231738).
     */
    public static final int ic_album_select_state_checked;

    /**
     * The first, second and third variants take 2131231738, 2131231739 and 2131231740, one apart.
     * They sit between the two blank finals for the checked and normal states.
     */
    public static final int ic_album_select_state_checked_first = 2131231738;

    public static final int ic_album_select_state_checked_second = 2131231739;

    public static final int ic_album_select_state_checked_third = 2131231740;

    /**
     * A blank final assigned 2131231741, one above ic_album_select_state_checked_third
     * (2131231740). With the entries before it, this completes a run of five consecutive values.
     */
    public static final int ic_album_select_state_normal;

    /**
     * A blank final assigned 2131231749, which keeps the order between
     * ic_album_select_state_normal (2131231741) and ic_clock_black_24dp (2131231767).
     */
    public static final int ic_back_icon;

    public static final int ic_clock_black_24dp = 2131231767;

    public static final int ic_detail_edit = 2131231792;

    /**
     * A blank final; it and ic_gallery_pic_download take consecutive values in the static block.
     * Both fall between ic_detail_edit (2131231792) and ic_keyboard_black_24dp (2131231812).
     */
    public static final int ic_gallery_pic_close;

    /**
     * A blank final, like ic_gallery_pic_close. Neither can serve as a compile-time constant in
     * another class.
     */
    public static final int ic_gallery_pic_download;

    public static final int ic_keyboard_black_24dp = 2131231812;

    public static final int ic_more_right = 2131231817;

    public static final int ic_mtrl_checked_circle = 2131231818;

    public static final int ic_mtrl_chip_checked_black = 2131231819;

    public static final int ic_mtrl_chip_checked_circle = 2131231820;

    public static final int ic_mtrl_chip_close_circle = 2131231821;

    public static final int ic_permission_camera = 2131231826;

    public static final int ic_permission_camera_selected = 2131231827;

    public static final int ic_permission_location = 2131231828;

    public static final int ic_permission_location_selected = 2131231829;

    public static final int ic_permission_selected = 2131231830;

    public static final int ic_permission_storage = 2131231831;

    public static final int ic_permission_storage_selected = 2131231832;

    public static final int ic_permission_un_selected = 2131231833;

    public static final int ic_portrait_indicate_sign = 2131231834;

    public static final int ic_trim_left = 2131231858;

    public static final int ic_trim_pause = 2131231859;

    public static final int ic_trim_progress_bar = 2131231860;

    public static final int ic_trim_right = 2131231861;

    public static final int ic_trim_text_bg = 2131231862;

    /**
     * The name icon_ sorts after every ic_ name because the underscore in "ic_" precedes "o" in
     * character order. Values follow: ic_trim_text_bg is 2131231862 and this is 2131231878.
     */
    public static final int icon_add_times_1 = 2131231878;

    public static final int icon_add_times_2 = 2131231879;

    public static final int icon_album_camera = 2131231880;

    public static final int icon_cert_not_vip = 2131231915;

    public static final int icon_close_round = 2131231929;

    public static final int icon_common_no_data = 2131231935;

    public static final int icon_edit_curver_n = 2131231954;

    public static final int icon_edit_curver_p = 2131231955;

    public static final int icon_g_empty = 2131231982;

    public static final int icon_g_error = 2131231983;

    public static final int icon_g_no_net = 2131231984;

    public static final int icon_guide_camera = 2131231992;

    public static final int icon_hand_white = 2131231996;

    public static final int icon_lock = 2131232012;

    public static final int icon_pay_advance_unlocked = 2131232066;

    public static final int icon_permission_phone_state = 2131232070;

    public static final int icon_publish_privacy_close = 2131232084;

    public static final int icon_screen_shot_share = 2131232107;

    public static final int icon_short_search = 2131232116;

    public static final int icon_try = 2131232147;

    public static final int icon_vip = 2131232153;

    /**
     * The name image_background sorts after every icon_ name because "ico" comes before "ima". Its
     * value, 2131232217, is 64 above icon_vip (2131232153).
     */
    public static final int image_background = 2131232217;

    public static final int ksw_md_thumb = 2131232441;

    public static final int lach_tav = 2131232442;

    public static final int layout_bg_main_dialog_corner1 = 2131232447;

    public static final int loading_white = 2131232450;

    public static final int main_icon_home = 2131232458;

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
     * From navigation_empty_icon (2131232494) to this value (2131232672) the step is 178. The
     * notification_ entries then mostly run one apart, skipping 2131232673, 2131232680 and
     * 2131232682 to 2131232684.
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

    public static final int nox_az_toast = 2131232689;

    public static final int nox_dialog_bg = 2131232690;

    public static final int nox_guide_banner = 2131232691;

    public static final int nox_notification_bg = 2131232692;

    public static final int nox_progress_background = 2131232693;

    public static final int nox_progress_progress = 2131232694;

    public static final int nox_progressbar_style = 2131232695;

    public static final int nox_small_icon = 2131232696;

    /**
     * The p_edit_icon_ entries come in pairs, where the _on variant is exactly one above its
     * partner: brightness is 2131232697 and brightness_on is 2131232698, up to temperature and
     * temperature_on at 2131232711 and 2131232712. These values are unrelated to the edit_icon_
     * names with the same stem; edit_icon_brightness, for example, is 2131231495.
     */
    public static final int p_edit_icon_brightness = 2131232697;

    public static final int p_edit_icon_brightness_on = 2131232698;

    public static final int p_edit_icon_contrast = 2131232699;

    public static final int p_edit_icon_contrast_on = 2131232700;

    public static final int p_edit_icon_highlights = 2131232701;

    public static final int p_edit_icon_highlights_on = 2131232702;

    public static final int p_edit_icon_hue = 2131232703;

    public static final int p_edit_icon_hue_on = 2131232704;

    public static final int p_edit_icon_saturation = 2131232705;

    public static final int p_edit_icon_saturation_on = 2131232706;

    public static final int p_edit_icon_shadow = 2131232707;

    public static final int p_edit_icon_shadow_on = 2131232708;

    public static final int p_edit_icon_sharpen = 2131232709;

    public static final int p_edit_icon_sharpen_on = 2131232710;

    public static final int p_edit_icon_temperature = 2131232711;

    public static final int p_edit_icon_temperature_on = 2131232712;

    public static final int permission_authority_icon_bg = 2131232723;

    public static final int permission_bottom_shade = 2131232724;

    public static final int permission_icon_bg = 2131232725;

    public static final int permission_item_bg = 2131232726;

    public static final int permission_list_item_bg = 2131232727;

    public static final int photo_camera = 2131232730;

    public static final int profile_photo_place_holder = 2131232761;

    public static final int puzzle_icon_backround = 2131232833;

    public static final int puzzle_icon_border = 2131232834;

    public static final int puzzle_icon_border_new = 2131232835;

    public static final int puzzle_icon_corner_new = 2131232836;

    public static final int puzzle_icon_delete = 2131232837;

    public static final int puzzle_icon_edit = 2131232838;

    public static final int puzzle_icon_flip = 2131232839;

    public static final int puzzle_icon_inner_border_new = 2131232840;

    public static final int puzzle_icon_layout = 2131232841;

    public static final int puzzle_icon_mirror = 2131232842;

    public static final int puzzle_icon_outer_border_new = 2131232843;

    public static final int puzzle_icon_random = 2131232844;

    public static final int puzzle_icon_random_unselected = 2131232845;

    public static final int puzzle_icon_replace = 2131232846;

    public static final int puzzle_icon_rotate = 2131232847;

    /**
     * The rectangle_ names sort by the characters after the prefix, digits first. The values rise
     * with them: 2131232894, 2131232910, 2131232912, 2131232936 and so on, up to 2131232959.
     */
    public static final int rectangle_00e989_28dp = 2131232894;

    public static final int rectangle_b3000000_18dp = 2131232910;

    public static final int rectangle_c2c4cd_8dp = 2131232912;

    public static final int rectangle_ff27cd_gradient_24dp = 2131232936;

    public static final int rectangle_ff27cd_gradient_26dp = 2131232937;

    public static final int rectangle_ff27cd_gradient_28dp = 2131232938;

    public static final int rectangle_ffffff_10dp = 2131232954;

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

    /**
     * A blank final assigned 2131233013, one below the inline shape_album_edit_cover_bg
     * (2131233014).
     */
    public static final int shape_album_cover_placeholder;

    /**
     * This is the only inline constant in the shape_album_ group. The blank finals on each side of
     * it take the values one below and one or two above it.
     */
    public static final int shape_album_edit_cover_bg = 2131233014;

    /**
     * A blank final assigned 2131233015. With the entries around it, this completes a run of four
     * consecutive values from 2131233013 to 2131233016.
     */
    public static final int shape_album_indicator_normal;

    /**
     * A blank final assigned 2131233016, below shape_black_circle_bg (2131233021).
     */
    public static final int shape_album_indicator_selected;

    public static final int shape_black_circle_bg = 2131233021;

    public static final int shape_gradient_album_select_next = 2131233029;

    public static final int shape_trim_pause_btn = 2131233051;

    public static final int share_with_facabook_icon = 2131233058;

    public static final int share_with_facabook_story_icon = 2131233059;

    public static final int simple_bg = 2131233066;

    public static final int sl_icon_arrow = 2131233069;

    public static final int sl_preference_triangle = 2131233070;

    public static final int sl_red_point = 2131233071;

    public static final int sl_switch_bg = 2131233072;

    public static final int sl_switch_thumb = 2131233073;

    public static final int sl_tips_bg_whole = 2131233075;

    public static final int square_direction_down_bubble_bg = 2131233085;

    public static final int square_direction_left_down_bubble_bg = 2131233086;

    public static final int square_direction_up_bubble_bg = 2131233087;

    public static final int square_title_bar_cancel = 2131233101;

    public static final int square_version_update = 2131233102;

    public static final int store_btn_bg = 2131233112;

    public static final int store_item_placeholder = 2131233115;

    public static final int tag_bg_circle = 2131233133;

    public static final int tag_item_bg = 2131233137;

    public static final int test_custom_background = 2131233157;

    public static final int tooltip_frame_dark = 2131233169;

    public static final int tooltip_frame_light = 2131233170;

    /**
     * This is the last field and the largest value, 2131233251. That is 2525 above the first field
     * (2131230726) and below Integer.MAX_VALUE (2147483647), so every value in the class is a
     * positive int.
     */
    public static final int withdraw_warn = 2131233251;

    static {
        // Runs once, when the class is initialized, for example on the first read of any blank
        // final from another class. Reading only inline constants does not run it. Java requires
        // each of the 12 blank finals to be assigned exactly once here, so dropping an assignment
        // or adding a second one is a compile error.
        bg_circle_red = 2131230866;
        // None of these assignments reads another field, so their order within the block does not
        // affect the result. Each value only has to keep its field's place in the ascending order,
        // here between 2131231639 and 2131231645.
        gallery_guide_sample_small_preview = 2131231640;
        // This value and the one on the next line, 2131231731, surround the inline
        // ic_album_arrow_selector (2131231730).
        ic_album_arrow_down = 2131231729;
        ic_album_arrow_up = 2131231731;
        // This value and, three lines down, 2131231741 bracket the inline checked_first,
        // checked_second and checked_third values, 2131231738 to 2131231740.
        ic_album_select_state_checked = 2131231737;
        ic_album_select_state_normal = 2131231741;
        // Nothing between 2131231741 and 2131231767 is used apart from this value, so the field
        // keeps its place between ic_album_select_state_normal and ic_clock_black_24dp.
        ic_back_icon = 2131231749;
        // This value and the next line's are consecutive. Both stay below ic_keyboard_black_24dp
        // (2131231812) and above ic_detail_edit (2131231792).
        ic_gallery_pic_close = 2131231805;
        ic_gallery_pic_download = 2131231806;
        // This value, together with 2131233015 and 2131233016 two and three lines down, surrounds
        // the inline 2131233014 of shape_album_edit_cover_bg.
        shape_album_cover_placeholder = 2131233013;
        shape_album_indicator_normal = 2131233015;
        shape_album_indicator_selected = 2131233016;
    }
}
