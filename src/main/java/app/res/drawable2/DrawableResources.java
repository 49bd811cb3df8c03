/*
 * Maps drawable names to int ids as 442 public static final fields of one final class, with no
 * methods and no instance state. 434 fields give their value in the declaration, so each is a
 * compile-time constant that javac copies into any class that names it. The other eight are blank
 * finals set once in the static block at the end, so callers read them from this class at run
 * time, after the JVM has initialized it. Across both kinds, values rise strictly in declaration
 * order from 0x7f080006 to 0x7f0809e3, so no two names share an id. Callers only read fields, so
 * no call order applies.
 */
package app.res.drawable2;

/** Drawable resource ids. */
public final class DrawableResources {

	/**
	 * Lowest id in the class. The a_logo_ ids take 0x7f080006 through 0x7f080009 in a row and then
	 * jump to 0x7f08000d, so the values 0x7f08000a to 0x7f08000c have no field here. Because the
	 * initializer is a constant expression, a class that names this field carries 0x7f080006 in
	 * its own compiled code, and it keeps that value until it is recompiled.
	 */
	public static final int a_logo_app_placeholder_icon = 0x7f080006;
	public static final int a_logo_app_placeholder_icon_cut_detail = 0x7f080007;
	public static final int a_logo_app_placeholder_icon_gray = 0x7f080008;
	public static final int a_logo_dialog_rotate_icon = 0x7f080009;
	/**
	 * The next value, 0x7f08000e, belongs to abc_ab_share_pack_mtrl_alpha, so the a_logo_ ids and
	 * the abc_ ids meet with no gap.
	 */
	public static final int a_logo_watermark = 0x7f08000d;
	/**
	 * From here through abc_vector_test the ids form one unbroken run, 0x7f08000e to 0x7f08005c.
	 * 0x5c minus 0x0e is 78, and adding one gives the 79 fields declared in that span, one per
	 * value. No unused value lies between any two neighbours in the run, so a field inserted
	 * inside it could not keep the rising order.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000e;
	public static final int abc_action_bar_item_background_material = 0x7f08000f;
	public static final int abc_btn_borderless_material = 0x7f080010;
	public static final int abc_btn_check_material = 0x7f080011;
	public static final int abc_btn_check_material_anim = 0x7f080012;
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080013;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080014;
	public static final int abc_btn_colored_material = 0x7f080015;
	public static final int abc_btn_default_mtrl_shape = 0x7f080016;
	public static final int abc_btn_radio_material = 0x7f080017;
	public static final int abc_btn_radio_material_anim = 0x7f080018;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080019;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001a;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001b;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001c;
	public static final int abc_cab_background_internal_bg = 0x7f08001d;
	public static final int abc_cab_background_top_material = 0x7f08001e;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001f;
	public static final int abc_control_background_material = 0x7f080020;
	public static final int abc_dialog_material_background = 0x7f080021;
	public static final int abc_edit_text_material = 0x7f080022;
	public static final int abc_ic_ab_back_material = 0x7f080023;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080024;
	public static final int abc_ic_clear_material = 0x7f080025;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080026;
	public static final int abc_ic_go_search_api_material = 0x7f080027;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080028;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080029;
	public static final int abc_ic_menu_overflow_material = 0x7f08002a;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002b;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002c;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08002d;
	public static final int abc_ic_search_api_material = 0x7f08002e;
	public static final int abc_ic_voice_search_api_material = 0x7f08002f;
	public static final int abc_item_background_holo_dark = 0x7f080030;
	public static final int abc_item_background_holo_light = 0x7f080031;
	public static final int abc_list_divider_material = 0x7f080032;
	public static final int abc_list_divider_mtrl_alpha = 0x7f080033;
	public static final int abc_list_focused_holo = 0x7f080034;
	public static final int abc_list_longpressed_holo = 0x7f080035;
	public static final int abc_list_pressed_holo_dark = 0x7f080036;
	public static final int abc_list_pressed_holo_light = 0x7f080037;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080038;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f080039;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f08003a;
	public static final int abc_list_selector_disabled_holo_light = 0x7f08003b;
	public static final int abc_list_selector_holo_dark = 0x7f08003c;
	public static final int abc_list_selector_holo_light = 0x7f08003d;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003e;
	public static final int abc_popup_background_mtrl_mult = 0x7f08003f;
	public static final int abc_ratingbar_indicator_material = 0x7f080040;
	public static final int abc_ratingbar_material = 0x7f080041;
	public static final int abc_ratingbar_small_material = 0x7f080042;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080043;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080044;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080045;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080046;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080047;
	public static final int abc_seekbar_thumb_material = 0x7f080048;
	public static final int abc_seekbar_tick_mark_material = 0x7f080049;
	public static final int abc_seekbar_track_material = 0x7f08004a;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f08004b;
	public static final int abc_spinner_textfield_background_material = 0x7f08004c;
	public static final int abc_star_black_48dp = 0x7f08004d;
	public static final int abc_star_half_black_48dp = 0x7f08004e;
	public static final int abc_switch_thumb_material = 0x7f08004f;
	public static final int abc_switch_track_mtrl_alpha = 0x7f080050;
	public static final int abc_tab_indicator_material = 0x7f080051;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f080052;
	public static final int abc_text_cursor_material = 0x7f080053;
	public static final int abc_text_select_handle_left_mtrl = 0x7f080054;
	public static final int abc_text_select_handle_middle_mtrl = 0x7f080055;
	public static final int abc_text_select_handle_right_mtrl = 0x7f080056;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
	public static final int abc_textfield_search_material = 0x7f08005b;
	/**
	 * Last id of the unbroken run, 0x7f08005c.
	 */
	public static final int abc_vector_test = 0x7f08005c;
	/**
	 * 0x6e minus 0x5c is 18, so 17 values between abc_vector_test and this id belong to no field
	 * in this class. avd_hide_password and avd_show_password take the adjacent pair 0x7f08006e and
	 * 0x7f08006f.
	 */
	public static final int avd_hide_password = 0x7f08006e;
	public static final int avd_show_password = 0x7f08006f;
	/**
	 * The gaps can be wide: this id, 0x7f0800c0, comes 81 values after 0x7f08006f. No code in the
	 * class depends on ids being consecutive, only on each name having a value of its own.
	 */
	public static final int bg_my_center_retry = 0x7f0800c0;
	public static final int bg_tab_classify_selected = 0x7f0800dd;
	public static final int bg_tab_classify_unselected = 0x7f0800de;
	/**
	 * btn_ ids fill ten consecutive values, 0x7f0800f4 through 0x7f0800fd, in name order. Each id
	 * without _animation is followed by a transition id one higher, for example 0x7f0800f4 then
	 * 0x7f0800f5.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7f0800f4;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800f5;
	public static final int btn_checkbox_unchecked_mtrl = 0x7f0800f6;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800f7;
	public static final int btn_fafafa_r10_bg = 0x7f0800f8;
	public static final int btn_fafafa_r10_bg_n = 0x7f0800f9;
	public static final int btn_radio_off_mtrl = 0x7f0800fa;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800fb;
	public static final int btn_radio_on_mtrl = 0x7f0800fc;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800fd;
	/**
	 * 0x7f080101 is followed by 0x7f080103 for button_background, skipping 0x7f080102. The seven
	 * button_ ids then run without a break to 0x7f080109.
	 */
	public static final int but_background_yellow = 0x7f080101;
	public static final int button_background = 0x7f080103;
	public static final int button_normal = 0x7f080104;
	public static final int button_outline = 0x7f080105;
	public static final int button_pressed = 0x7f080106;
	public static final int button_white_background = 0x7f080107;
	public static final int button_white_pressed = 0x7f080108;
	public static final int button_yellow = 0x7f080109;
	/**
	 * The common_ ids start at 0x7f080284. That value is 0x17b, or 379, above button_yellow's
	 * 0x7f080109, so 378 values in between have no name here.
	 */
	public static final int common_add_img = 0x7f080284;
	public static final int common_arrows_down_big = 0x7f080285;
	public static final int common_arrows_down_white = 0x7f080286;
	public static final int common_bac_gray_border = 0x7f080287;
	public static final int common_bac_selected_border = 0x7f080288;
	public static final int common_bac_unselected_border = 0x7f080289;
	/**
	 * 0x7f08028a falls between common_bac_unselected_border and this id and has no field.
	 * 0x7f08028c, just below, likewise has none.
	 */
	public static final int common_bottom_dialog_bg = 0x7f08028b;
	public static final int common_capsule_shape_66ffffff = 0x7f08028d;
	public static final int common_capsule_shape_gradient = 0x7f08028e;
	public static final int common_capsule_shape_gradient_square = 0x7f08028f;
	public static final int common_capsule_shape_gray_bbbbbb = 0x7f080290;
	public static final int common_capsule_shape_grey = 0x7f080291;
	public static final int common_capsule_shape_vip = 0x7f080292;
	public static final int common_capsule_shape_white = 0x7f080293;
	public static final int common_dark_repeat = 0x7f080294;
	public static final int common_dialog_close = 0x7f080295;
	public static final int common_gradient_square = 0x7f080297;
	public static final int common_icon_add = 0x7f080298;
	public static final int common_icon_back_black = 0x7f080299;
	public static final int common_icon_back_white = 0x7f08029a;
	public static final int common_icon_close = 0x7f08029b;
	public static final int common_icon_close_white = 0x7f08029c;
	public static final int common_icon_compare_preview = 0x7f08029d;
	public static final int common_icon_dwonload = 0x7f08029f;
	public static final int common_icon_dwonload_v2 = 0x7f0802a0;
	public static final int common_icon_finish = 0x7f0802a1;
	public static final int common_icon_finish_white = 0x7f0802a2;
	public static final int common_icon_keyboard = 0x7f0802a3;
	public static final int common_icon_loading = 0x7f0802a4;
	public static final int common_icon_more = 0x7f0802a5;
	/**
	 * common_icon_more is 0x7f0802a5 and this id is 0x7f0802a8, so 0x7f0802a6 and 0x7f0802a7 are
	 * unnamed in this class.
	 */
	public static final int common_icon_redo = 0x7f0802a8;
	public static final int common_icon_select_flag = 0x7f0802a9;
	public static final int common_icon_unavailable_keyboard = 0x7f0802aa;
	public static final int common_icon_undo = 0x7f0802ab;
	public static final int common_light_repeat = 0x7f0802ad;
	public static final int common_rect_placeholder = 0x7f0802ae;
	public static final int common_rect_placeholder_8dp = 0x7f0802af;
	public static final int common_seekbar_bg = 0x7f0802b0;
	public static final int common_seekbar_thumb = 0x7f0802b1;
	public static final int common_shape_setting_switch = 0x7f0802b4;
	public static final int common_transparent = 0x7f0802b5;
	public static final int common_white_rect_bottom_corner_placeholder_8dp = 0x7f0802b6;
	public static final int common_white_rect_placeholder_8dp = 0x7f0802b7;
	public static final int common_white_rect_top_corner_placeholder_8dp = 0x7f0802b8;
	/**
	 * cutout_ ids run 0x7f0802c1 to 0x7f0802cb apart from 0x7f0802c6, then jump to 0x7f0802d5 and
	 * 0x7f0802d9.
	 */
	public static final int cutout_edit_icon_background = 0x7f0802c1;
	public static final int cutout_edit_icon_blur = 0x7f0802c2;
	public static final int cutout_edit_icon_bring_down = 0x7f0802c3;
	public static final int cutout_edit_icon_bring_up = 0x7f0802c4;
	public static final int cutout_edit_icon_copy = 0x7f0802c5;
	public static final int cutout_edit_icon_enhance = 0x7f0802c7;
	public static final int cutout_edit_icon_eraser = 0x7f0802c8;
	public static final int cutout_edit_icon_locked = 0x7f0802c9;
	public static final int cutout_edit_icon_mask = 0x7f0802ca;
	public static final int cutout_edit_icon_overlay = 0x7f0802cb;
	public static final int cutout_edit_icon_save_sticker = 0x7f0802cc;
	public static final int cutout_sticker_icon_edit_cn = 0x7f0802d5;
	public static final int cutout_sticker_icon_turn_down_cn = 0x7f0802d9;
	public static final int design_bottom_navigation_item_background = 0x7f0802dd;
	public static final int design_fab_background = 0x7f0802de;
	public static final int design_ic_visibility = 0x7f0802df;
	public static final int design_ic_visibility_off = 0x7f0802e0;
	public static final int design_password_eye = 0x7f0802e1;
	public static final int design_snackbar_background = 0x7f0802e2;
	public static final int detaildialog = 0x7f0802e3;
	public static final int dialog = 0x7f0802e5;
	public static final int dialog_tip_close = 0x7f0802ea;
	/**
	 * edit_icon_ ids start at 0x7f0802fe and run unbroken to 0x7f080320 at
	 * edit_icon_portrait_auto. After that, single values are skipped at 0x7f080321, 0x7f080325,
	 * 0x7f080327 and 0x7f08032b.
	 */
	public static final int edit_icon_1_1 = 0x7f0802fe;
	public static final int edit_icon_adjust = 0x7f0802ff;
	public static final int edit_icon_adjust_v2 = 0x7f080300;
	public static final int edit_icon_align_bottom = 0x7f080301;
	public static final int edit_icon_align_left = 0x7f080302;
	public static final int edit_icon_align_right = 0x7f080303;
	public static final int edit_icon_align_top = 0x7f080304;
	public static final int edit_icon_blend_auto = 0x7f080305;
	public static final int edit_icon_blend_tone = 0x7f080306;
	public static final int edit_icon_brightness = 0x7f080307;
	public static final int edit_icon_brush = 0x7f080308;
	public static final int edit_icon_contrast = 0x7f080309;
	public static final int edit_icon_crop = 0x7f08030a;
	/**
	 * The five edit_icon_crop_ ratio ids plus edit_icon_crop_free take 0x7f08030b through
	 * 0x7f080310, directly after edit_icon_crop at 0x7f08030a.
	 */
	public static final int edit_icon_crop_16_9 = 0x7f08030b;
	public static final int edit_icon_crop_1_1 = 0x7f08030c;
	public static final int edit_icon_crop_3_4 = 0x7f08030d;
	public static final int edit_icon_crop_4_3 = 0x7f08030e;
	public static final int edit_icon_crop_9_16 = 0x7f08030f;
	public static final int edit_icon_crop_free = 0x7f080310;
	public static final int edit_icon_curve = 0x7f080311;
	public static final int edit_icon_cut = 0x7f080312;
	public static final int edit_icon_edge = 0x7f080313;
	public static final int edit_icon_eraser = 0x7f080314;
	public static final int edit_icon_filter = 0x7f080315;
	public static final int edit_icon_filter_v2 = 0x7f080316;
	public static final int edit_icon_frame = 0x7f080317;
	public static final int edit_icon_gallery = 0x7f080318;
	public static final int edit_icon_gallery_v2 = 0x7f080319;
	public static final int edit_icon_hair = 0x7f08031a;
	public static final int edit_icon_highlights = 0x7f08031b;
	public static final int edit_icon_hue = 0x7f08031c;
	public static final int edit_icon_mosaic = 0x7f08031d;
	public static final int edit_icon_opacity = 0x7f08031e;
	public static final int edit_icon_portrait = 0x7f08031f;
	public static final int edit_icon_portrait_auto = 0x7f080320;
	/**
	 * edit_icon_portrait_auto is 0x7f080320, so this id at 0x7f080322 skips one value.
	 */
	public static final int edit_icon_saturation = 0x7f080322;
	public static final int edit_icon_save_sticker = 0x7f080323;
	public static final int edit_icon_shadow = 0x7f080324;
	public static final int edit_icon_sharpen = 0x7f080326;
	public static final int edit_icon_spiral = 0x7f080328;
	public static final int edit_icon_status = 0x7f080329;
	public static final int edit_icon_sticker = 0x7f08032a;
	public static final int edit_icon_temperature = 0x7f08032c;
	public static final int edit_icon_text = 0x7f08032d;
	public static final int edit_icon_vignette = 0x7f08032e;
	public static final int edit_icon_water_mark = 0x7f08032f;
	/**
	 * 0x7f08038c comes 92 values after edit_icon_water_mark's 0x7f08032f, since 0x38c minus 0x32f
	 * is 0x5d, or 93.
	 */
	public static final int float_view_bubble = 0x7f08038c;
	public static final int gallery_arrow_black = 0x7f080390;
	public static final int gesture_hand_bg_yellow_down_up = 0x7f0803c0;
	public static final int gesture_hand_bg_yellow_left_right = 0x7f0803c1;
	public static final int ic_arrow_down = 0x7f0803ff;
	public static final int ic_clock_black_24dp = 0x7f080417;
	public static final int ic_keyboard_black_24dp = 0x7f080444;
	public static final int ic_more_right = 0x7f080449;
	public static final int ic_mtrl_checked_circle = 0x7f08044a;
	public static final int ic_mtrl_chip_checked_black = 0x7f08044b;
	public static final int ic_mtrl_chip_checked_circle = 0x7f08044c;
	public static final int ic_mtrl_chip_close_circle = 0x7f08044d;
	/**
	 * The eight ic_permission_ ids fill 0x7f080452 through 0x7f080459 without a gap. Each plain
	 * name is paired with a _selected name one value higher, for example camera 0x7f080452 and
	 * camera_selected 0x7f080453.
	 */
	public static final int ic_permission_camera = 0x7f080452;
	public static final int ic_permission_camera_selected = 0x7f080453;
	public static final int ic_permission_location = 0x7f080454;
	public static final int ic_permission_location_selected = 0x7f080455;
	public static final int ic_permission_selected = 0x7f080456;
	public static final int ic_permission_storage = 0x7f080457;
	public static final int ic_permission_storage_selected = 0x7f080458;
	public static final int ic_permission_un_selected = 0x7f080459;
	/**
	 * icon_ ids are spread thinly, from 0x7f080486 up to icon_vip at 0x7f080599, with most
	 * neighbours several values apart.
	 */
	public static final int icon_add_times_1 = 0x7f080486;
	public static final int icon_add_times_2 = 0x7f080487;
	public static final int icon_cert_not_vip = 0x7f0804ab;
	public static final int icon_close_round = 0x7f0804b9;
	public static final int icon_common_no_data = 0x7f0804bf;
	/**
	 * icon_edit_curver_n and icon_edit_curver_p take the adjacent values 0x7f0804d2 and
	 * 0x7f0804d3.
	 */
	public static final int icon_edit_curver_n = 0x7f0804d2;
	public static final int icon_edit_curver_p = 0x7f0804d3;
	public static final int icon_g_empty = 0x7f0804ee;
	public static final int icon_g_error = 0x7f0804ef;
	public static final int icon_g_no_net = 0x7f0804f0;
	public static final int icon_hand_white = 0x7f0804fc;
	public static final int icon_lock = 0x7f08050c;
	public static final int icon_pay_advance_unlocked = 0x7f080542;
	public static final int icon_permission_phone_state = 0x7f080546;
	public static final int icon_publish_privacy_close = 0x7f080554;
	public static final int icon_short_search = 0x7f080574;
	public static final int icon_try = 0x7f080593;
	public static final int icon_vip = 0x7f080599;
	public static final int image_background = 0x7f0805d9;
	/**
	 * The jump from image_background's 0x7f0805d9 to 0x7f0806b9 is 0xe0, or 224 values, the widest
	 * step in this part of the class.
	 */
	public static final int ksw_md_thumb = 0x7f0806b9;
	public static final int lach_tav = 0x7f0806ba;
	public static final int layout_bg_main_dialog_corner1 = 0x7f0806bf;
	public static final int loading_white = 0x7f0806c2;
	public static final int main_icon_home = 0x7f0806ca;
	/**
	 * The ten material_ ids take 0x7f0806cf through 0x7f0806d8 in a row.
	 */
	public static final int material_cursor_drawable = 0x7f0806cf;
	public static final int material_ic_calendar_black_24dp = 0x7f0806d0;
	public static final int material_ic_clear_black_24dp = 0x7f0806d1;
	public static final int material_ic_edit_black_24dp = 0x7f0806d2;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0806d3;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0806d4;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0806d5;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0806d6;
	public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0806d7;
	public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0806d8;
	/**
	 * The nine mtrl_ ids fill 0x7f0806df through 0x7f0806e7 with no gap.
	 */
	public static final int mtrl_dialog_background = 0x7f0806df;
	public static final int mtrl_dropdown_arrow = 0x7f0806e0;
	public static final int mtrl_ic_arrow_drop_down = 0x7f0806e1;
	public static final int mtrl_ic_arrow_drop_up = 0x7f0806e2;
	public static final int mtrl_ic_cancel = 0x7f0806e3;
	public static final int mtrl_ic_error = 0x7f0806e4;
	public static final int mtrl_popupmenu_background = 0x7f0806e5;
	public static final int mtrl_popupmenu_background_dark = 0x7f0806e6;
	public static final int mtrl_tabs_default_indicator = 0x7f0806e7;
	public static final int navigation_empty_icon = 0x7f0806ee;
	/**
	 * notification_ ids begin at 0x7f0807a0, 178 values after navigation_empty_icon's 0x7f0806ee.
	 * 0x7f0807a1, 0x7f0807a8 and 0x7f0807aa to 0x7f0807ac fall inside this group without a field.
	 */
	public static final int notification_action_background = 0x7f0807a0;
	public static final int notification_bg = 0x7f0807a2;
	public static final int notification_bg_low = 0x7f0807a3;
	public static final int notification_bg_low_normal = 0x7f0807a4;
	public static final int notification_bg_low_pressed = 0x7f0807a5;
	public static final int notification_bg_normal = 0x7f0807a6;
	public static final int notification_bg_normal_pressed = 0x7f0807a7;
	public static final int notification_icon_background = 0x7f0807a9;
	public static final int notification_template_icon_bg = 0x7f0807ad;
	public static final int notification_template_icon_low_bg = 0x7f0807ae;
	public static final int notification_tile_bg = 0x7f0807af;
	public static final int notify_panel_notification_icon_bg = 0x7f0807b0;
	/**
	 * The eight nox_ ids fill 0x7f0807b1 through 0x7f0807b8.
	 */
	public static final int nox_az_toast = 0x7f0807b1;
	public static final int nox_dialog_bg = 0x7f0807b2;
	public static final int nox_guide_banner = 0x7f0807b3;
	public static final int nox_notification_bg = 0x7f0807b4;
	public static final int nox_progress_background = 0x7f0807b5;
	public static final int nox_progress_progress = 0x7f0807b6;
	public static final int nox_progressbar_style = 0x7f0807b7;
	public static final int nox_small_icon = 0x7f0807b8;
	/**
	 * The sixteen p_edit_icon_ ids run unbroken from 0x7f0807b9 to 0x7f0807c8. Each plain name is
	 * followed by its _on name at the next value, so brightness is 0x7f0807b9 and brightness_on is
	 * 0x7f0807ba, and contrast picks up at 0x7f0807bb.
	 */
	public static final int p_edit_icon_brightness = 0x7f0807b9;
	public static final int p_edit_icon_brightness_on = 0x7f0807ba;
	public static final int p_edit_icon_contrast = 0x7f0807bb;
	public static final int p_edit_icon_contrast_on = 0x7f0807bc;
	public static final int p_edit_icon_highlights = 0x7f0807bd;
	public static final int p_edit_icon_highlights_on = 0x7f0807be;
	public static final int p_edit_icon_hue = 0x7f0807bf;
	public static final int p_edit_icon_hue_on = 0x7f0807c0;
	public static final int p_edit_icon_saturation = 0x7f0807c1;
	public static final int p_edit_icon_saturation_on = 0x7f0807c2;
	public static final int p_edit_icon_shadow = 0x7f0807c3;
	public static final int p_edit_icon_shadow_on = 0x7f0807c4;
	public static final int p_edit_icon_sharpen = 0x7f0807c5;
	public static final int p_edit_icon_sharpen_on = 0x7f0807c6;
	public static final int p_edit_icon_temperature = 0x7f0807c7;
	public static final int p_edit_icon_temperature_on = 0x7f0807c8;
	public static final int permission_authority_icon_bg = 0x7f0807d3;
	public static final int permission_bottom_shade = 0x7f0807d4;
	public static final int permission_icon_bg = 0x7f0807d5;
	public static final int permission_item_bg = 0x7f0807d6;
	public static final int permission_list_item_bg = 0x7f0807d7;
	public static final int photo_camera = 0x7f0807da;
	public static final int profile_photo_place_holder = 0x7f0807f9;
	/**
	 * ps_ ids cover 0x7f0807fa through 0x7f08083a. Eight of them are blank finals whose values are
	 * set in the static block, and those values fill the slots their names take in this list.
	 */
	public static final int ps_album_bg = 0x7f0807fa;
	public static final int ps_anim_progress = 0x7f0807fb;
	/**
	 * Declared without a value. The static block assigns 0x7f0807fc, which sits between
	 * ps_anim_progress at 0x7f0807fb and ps_btn_left_bottom_selector at 0x7f0807fd. Because this
	 * field is not a constant, it cannot be used as a switch case label or an annotation element
	 * value. Code that reads it fetches the value from this class at run time instead of carrying
	 * a copy.
	 */
	public static final int ps_audio_placeholder;
	public static final int ps_btn_left_bottom_selector = 0x7f0807fd;
	public static final int ps_btn_left_normal = 0x7f0807fe;
	public static final int ps_btn_left_select = 0x7f0807ff;
	public static final int ps_btn_right_bottom_selector = 0x7f080800;
	public static final int ps_btn_right_normal = 0x7f080801;
	public static final int ps_btn_right_select = 0x7f080802;
	public static final int ps_btn_selector = 0x7f080803;
	public static final int ps_cancel_default_bg = 0x7f080804;
	public static final int ps_checkbox_selector = 0x7f080805;
	public static final int ps_default_num_oval_normal = 0x7f080806;
	public static final int ps_default_num_oval_selected = 0x7f080807;
	public static final int ps_default_num_selector = 0x7f080808;
	/**
	 * ps_default_num_selector is 0x7f080808, so 0x7f080809 and 0x7f08080a are skipped before this
	 * id.
	 */
	public static final int ps_dialog_loading_bg = 0x7f08080b;
	public static final int ps_dialog_shadow = 0x7f08080c;
	public static final int ps_gif_tag = 0x7f08080d;
	public static final int ps_ic_audio = 0x7f08080e;
	public static final int ps_ic_audio_placeholder = 0x7f08080f;
	/**
	 * This field and the next two are blank finals. The static block gives them 0x7f080810,
	 * 0x7f080811 and 0x7f080812, continuing directly from ps_ic_audio_placeholder at 0x7f08080f
	 * and running up to ps_ic_back at 0x7f080813.
	 */
	public static final int ps_ic_audio_play;
	public static final int ps_ic_audio_play_cover;
	public static final int ps_ic_audio_stop;
	public static final int ps_ic_back = 0x7f080813;
	public static final int ps_ic_black_back = 0x7f080814;
	public static final int ps_ic_camera = 0x7f080815;
	public static final int ps_ic_default_arrow = 0x7f080816;
	/**
	 * Blank final, assigned 0x7f080817 in the static block, between ps_ic_default_arrow at
	 * 0x7f080816 and ps_ic_editor at 0x7f080818.
	 */
	public static final int ps_ic_delete;
	public static final int ps_ic_editor = 0x7f080818;
	public static final int ps_ic_fast_play = 0x7f080819;
	public static final int ps_ic_grey_arrow = 0x7f08081a;
	public static final int ps_ic_new_camera = 0x7f08081b;
	/**
	 * Blank final, assigned 0x7f08081c in the static block, one above ps_ic_new_camera and one
	 * below ps_ic_normal.
	 */
	public static final int ps_ic_no_data;
	public static final int ps_ic_normal = 0x7f08081d;
	public static final int ps_ic_normal_back = 0x7f08081e;
	public static final int ps_ic_placeholder = 0x7f08081f;
	public static final int ps_ic_preview_selected = 0x7f080820;
	public static final int ps_ic_progress = 0x7f080821;
	public static final int ps_ic_seek_bar_thumb = 0x7f080822;
	public static final int ps_ic_selected = 0x7f080823;
	public static final int ps_ic_shadow_bg = 0x7f080824;
	public static final int ps_ic_slow_audio = 0x7f080825;
	/**
	 * Blank final, assigned 0x7f080826 in the static block, between ps_ic_slow_audio at 0x7f080825
	 * and ps_ic_video at 0x7f080827.
	 */
	public static final int ps_ic_trans_1px;
	public static final int ps_ic_video = 0x7f080827;
	public static final int ps_ic_video_play = 0x7f080828;
	public static final int ps_image_placeholder = 0x7f080829;
	public static final int ps_item_select_bg = 0x7f08082a;
	public static final int ps_layer_progress = 0x7f08082b;
	public static final int ps_num_oval = 0x7f08082c;
	public static final int ps_orange_oval = 0x7f08082d;
	public static final int ps_original_checkbox = 0x7f08082e;
	public static final int ps_original_wechat_normal = 0x7f08082f;
	public static final int ps_original_wechat_selected = 0x7f080830;
	public static final int ps_preview_checkbox_selector = 0x7f080831;
	/**
	 * Blank final, assigned 0x7f080832 in the static block. With it, the ps_ids from
	 * ps_dialog_loading_bg at 0x7f08080b to ps_view_press at 0x7f08083a form one unbroken run.
	 */
	public static final int ps_preview_gallery_bg;
	public static final int ps_preview_gallery_frame = 0x7f080833;
	public static final int ps_seek_bar_thumb_normal = 0x7f080834;
	public static final int ps_seek_bar_thumb_pressed = 0x7f080835;
	public static final int ps_select_complete_bg = 0x7f080836;
	public static final int ps_select_complete_normal_bg = 0x7f080837;
	public static final int ps_transparent_space = 0x7f080838;
	public static final int ps_view_normal = 0x7f080839;
	public static final int ps_view_press = 0x7f08083a;
	/**
	 * The fifteen puzzle_ ids run unbroken from 0x7f080841 to 0x7f08084f. 0x84f minus 0x841 is 14,
	 * and adding one gives one value per field.
	 */
	public static final int puzzle_icon_backround = 0x7f080841;
	public static final int puzzle_icon_border = 0x7f080842;
	public static final int puzzle_icon_border_new = 0x7f080843;
	public static final int puzzle_icon_corner_new = 0x7f080844;
	public static final int puzzle_icon_delete = 0x7f080845;
	public static final int puzzle_icon_edit = 0x7f080846;
	public static final int puzzle_icon_flip = 0x7f080847;
	public static final int puzzle_icon_inner_border_new = 0x7f080848;
	public static final int puzzle_icon_layout = 0x7f080849;
	public static final int puzzle_icon_mirror = 0x7f08084a;
	public static final int puzzle_icon_outer_border_new = 0x7f08084b;
	public static final int puzzle_icon_random = 0x7f08084c;
	public static final int puzzle_icon_random_unselected = 0x7f08084d;
	public static final int puzzle_icon_replace = 0x7f08084e;
	public static final int puzzle_icon_rotate = 0x7f08084f;
	/**
	 * The rectangle_ ids are far apart, from 0x7f08087e to 0x7f0808bf. Only the three ff27cd
	 * gradient ids, 0x7f0808a8 to 0x7f0808aa, are consecutive.
	 */
	public static final int rectangle_00e989_28dp = 0x7f08087e;
	public static final int rectangle_c2c4cd_8dp = 0x7f080890;
	public static final int rectangle_ff27cd_gradient_24dp = 0x7f0808a8;
	public static final int rectangle_ff27cd_gradient_26dp = 0x7f0808a9;
	public static final int rectangle_ff27cd_gradient_28dp = 0x7f0808aa;
	public static final int rectangle_ffffff_10dp = 0x7f0808ba;
	public static final int rectangle_ffffff_16dp = 0x7f0808bd;
	public static final int rectangle_ffffff_transparent_1000dp = 0x7f0808bf;
	/**
	 * The four ripple_ ids take 0x7f0808ce through 0x7f0808d1 in a row.
	 */
	public static final int ripple_common_capsule_shape = 0x7f0808ce;
	public static final int ripple_common_rect_bottom_corner_placeholder_8dp = 0x7f0808cf;
	public static final int ripple_common_rect_placeholder_8dp = 0x7f0808d0;
	public static final int ripple_common_rect_top_corner_placeholder_8dp = 0x7f0808d1;
	public static final int rotate_loading = 0x7f0808d5;
	public static final int rotate_loading2 = 0x7f0808d6;
	public static final int selector_sl_preference_bg = 0x7f0808e9;
	public static final int selector_sl_spinner_listselector = 0x7f0808ea;
	public static final int shadow_up = 0x7f0808f2;
	public static final int share_with_facabook_icon = 0x7f080922;
	public static final int share_with_facabook_story_icon = 0x7f080923;
	/**
	 * sl_ ids run from 0x7f08092d to 0x7f080931, then skip 0x7f080932 before sl_tips_bg_whole.
	 */
	public static final int sl_icon_arrow = 0x7f08092d;
	public static final int sl_preference_triangle = 0x7f08092e;
	public static final int sl_red_point = 0x7f08092f;
	public static final int sl_switch_bg = 0x7f080930;
	public static final int sl_switch_thumb = 0x7f080931;
	public static final int sl_tips_bg_whole = 0x7f080933;
	public static final int square_direction_down_bubble_bg = 0x7f08093d;
	public static final int square_direction_left_down_bubble_bg = 0x7f08093e;
	public static final int square_direction_up_bubble_bg = 0x7f08093f;
	public static final int square_title_bar_cancel = 0x7f08094d;
	public static final int square_version_update = 0x7f08094e;
	public static final int store_btn_bg = 0x7f080958;
	public static final int store_item_placeholder = 0x7f08095b;
	public static final int tag_bg_circle = 0x7f08096d;
	public static final int tag_item_bg = 0x7f080971;
	public static final int test_custom_background = 0x7f080985;
	public static final int tooltip_frame_dark = 0x7f080991;
	public static final int tooltip_frame_light = 0x7f080992;
	/**
	 * Highest id in the class. 0x9e3 minus 0x006 is 0x9dd, or 2525, so 442 fields are spread over
	 * a range of 2526 values, and most of the values in that range have no name here.
	 */
	public static final int withdraw_warn = 0x7f0809e3;

	// Assigned here, so these ids are not compile-time constants.
	static {
		// This block runs once, when the JVM initializes the class. That happens the first time
		// code reads one of the eight fields set here; reading a constant field does not trigger
		// it, because the caller already holds the value. Each blank final must be assigned
		// exactly once before the block ends, so dropping or repeating a line is a compile error.
		ps_audio_placeholder = 0x7f0807fc;
		ps_ic_audio_play = 0x7f080810;
		ps_ic_audio_play_cover = 0x7f080811;
		ps_ic_audio_stop = 0x7f080812;
		// Assignment order in this block does not matter, because no assignment reads another
		// field. The lines follow the same rising order as the declarations above.
		ps_ic_delete = 0x7f080817;
		ps_ic_no_data = 0x7f08081c;
		ps_ic_trans_1px = 0x7f080826;
		// 0x7f080832 lies between ps_preview_checkbox_selector at 0x7f080831 and
		// ps_preview_gallery_frame at 0x7f080833. With all eight values placed, the whole class
		// keeps one strictly rising sequence with no repeated id.
		ps_preview_gallery_bg = 0x7f080832;
	}

}
