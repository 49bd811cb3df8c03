/*
 * Holds 1066 named int constants and nothing else: there are no methods, no instance state and no
 * call order to respect. Every value is an int literal between 2131230726 and 2131233251. The
 * values rise strictly from one field to the next, and that declaration order also matches
 * ascending character order of the names. Each field is a constant variable, so the Java compiler
 * copies its number into any class that reads it rather than reading this class at run time. Since
 * no two values are equal, any mix of these names can serve as case labels in a single switch.
 */
package app.cache.pages.parser;

 /**
  * Being final, the class cannot be subclassed. With no constructor written, the compiler adds a
  * public no-argument one, but an instance carries nothing because every member is static. Reading
  * one of the constants does not trigger initialization of this class, since a reference to a
  * constant variable is resolved at compile time. Renaming a field breaks every source file that
  * uses the old name, while reordering the declarations changes no value.
  */
 public final class ListItemDrawableIds {


  /**
   * Smallest value in the class. The first four fields step by exactly 1, from 2131230726 to
   * 2131230729, so within this run a field's value equals this one plus its distance in the
   * listing. That rule stops holding at a_logo_watermark.
   */
  public static final int a_logo_app_placeholder_icon = 2131230726;

  /**
   * Changing a literal here reaches callers only after they are recompiled, because the compiler
   * copies constant-variable values into each using class. A class built against the current
   * source keeps 2131230727 for this name until it is rebuilt.
   */
  public static final int a_logo_app_placeholder_icon_cut_detail = 2131230727;

  /**
   * Giving two fields the same value would make a switch that uses both names as case labels fail
   * to compile with a duplicate label. The strictly rising literals currently rule that out, and
   * any added or edited field has to keep its value unique to preserve this.
   */
  public static final int a_logo_app_placeholder_icon_gray = 2131230728;

  /**
   * Class.getDeclaredFields promises no particular order for its result. Code that needs these
   * fields in a fixed order can sort on the value, which reproduces the declaration order because
   * the values rise strictly.
   */
  public static final int a_logo_dialog_rotate_icon = 2131230729;

  /**
   * The sequence jumps by 4 here, from 2131230729 to 2131230733. Neither position in the listing
   * nor a fixed stride predicts a value, so each one has to be read from its own field.
   */
  public static final int a_logo_watermark = 2131230733;

  /**
   * From this field through ads_icon_close the values run without a break: 2131230734 up to
   * 2131230819 is 86 numbers for 86 fields. The abc_ names alone take 79 of them, since 2131230812
   * − 2131230734 + 1 = 79.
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

  /**
   * abc_btn_radio_material (2131230743) is directly followed by abc_btn_radio_material_anim
   * (2131230744). A name that is a prefix of another sorts first, so a base name and its longer
   * forms always sit on neighbouring values in this listing.
   */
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

  /**
   * Last abc_ value, 2131230812. The next field, 2131230813, continues the unbroken run into the
   * ad_ names. Among this class's values, the test 2131230734 ≤ v ≤ 2131230812 therefore matches
   * exactly the abc_ fields.
   */
  public static final int abc_vector_test = 2131230812;

  public static final int ad_banner_view_bg_type_a = 2131230813;

  public static final int ad_banner_view_botton_background_place_holder = 2131230814;

  public static final int ad_banner_view_btn_bg_type_a = 2131230815;

  public static final int ad_banner_view_button_background = 2131230816;

  public static final int ad_button_color = 2131230817;

  public static final int ad_sign_bg_type_a = 2131230818;

  public static final int ads_icon_close = 2131230819;

  /**
   * Step of 2 from ads_icon_close at 2131230819. From here to bg_wallpaper_gudie the strides vary
   * between 1 and 16, so the numeric distance between two fields says little about how many fields
   * lie between them.
   */
  public static final int agree_default = 2131230821;

  public static final int agree_select = 2131230822;

  public static final int album_item_cover_color = 2131230823;

  public static final int album_tab_title_color = 2131230824;

  public static final int aliyun_little_video_play = 2131230825;

  public static final int app_dynamic_wallpaper_bg = 2131230828;

  public static final int avd_hide_password = 2131230830;

  public static final int avd_show_password = 2131230831;

  public static final int back = 2131230835;

  public static final int back_black = 2131230836;

  public static final int background = 2131230838;

  /**
   * background_circle sits 4 above background (2131230838 to 2131230842), and
   * background_withdraw_account sits 3 above that at 2131230845. These are three different strides
   * across three neighbouring names.
   */
  public static final int background_circle = 2131230842;

  public static final int background_withdraw_account = 2131230845;

  /**
   * bd_bg_blur_white opens a short run, 2131230846 to 2131230849, that carries on into
   * bg_activate_boot without a gap.
   */
  public static final int bd_bg_blur_white = 2131230846;

  public static final int bd_bg_square_round_corner_blue = 2131230847;

  public static final int bd_progress_bar_horizontal_blue = 2131230848;

  public static final int bg_activate_boot = 2131230849;

  public static final int bg_album_compose_next = 2131230851;

  public static final int bg_album_next = 2131230852;

  public static final int bg_album_next_exit = 2131230853;

  public static final int bg_album_next_null = 2131230854;

  public static final int bg_bottom_bar_color = 2131230861;

  public static final int bg_circle_red = 2131230866;

  public static final int bg_dialog_ten_times_reward = 2131230875;

  public static final int bg_got_it_btn = 2131230885;

  /**
   * Largest stride in this stretch: 2131230901 − 2131230885 = 16, counted from bg_got_it_btn.
   */
  public static final int bg_login_button = 2131230901;

  public static final int bg_my_center_retry = 2131230912;

  public static final int bg_preview_bottom_bar = 2131230923;

  public static final int bg_preview_title_bar = 2131230925;

  public static final int bg_shape_corner_99ababab_8dp = 2131230931;

  public static final int bg_static_wallpaper_btn = 2131230939;

  public static final int bg_static_wallpaper_tab_classify_selected = 2131230940;

  public static final int bg_tab_classify_selected = 2131230941;

  public static final int bg_tab_classify_unselected = 2131230942;

  public static final int bg_unlock_dialog_16dp = 2131230949;

  public static final int bg_wallpaper_dialog_set_btn = 2131230959;

  public static final int bg_wallpaper_gudie = 2131230960;

  /**
   * From btn_checkbox_checked_mtrl at 2131230964 to button_yellow_pressed at 2131230987, 23 fields
   * cover 24 numbers. 2131230974 is the only value in that range that no field here holds; it
   * falls between btn_radio_on_to_off_mtrl_animation and btn_shape_black_60.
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

  public static final int but_background_yellow = 2131230977;

  /**
   * button_0061ff follows but_background_yellow because "butt" sorts after "but_" ('t' is 116, '_'
   * is 95). Its value, 2131230978, is accordingly one above 2131230977.
   */
  public static final int button_0061ff = 2131230978;

  public static final int button_background = 2131230979;

  public static final int button_normal = 2131230980;

  public static final int button_outline = 2131230981;

  public static final int button_pressed = 2131230982;

  public static final int button_white_background = 2131230983;

  public static final int button_white_pressed = 2131230984;

  public static final int button_yellow = 2131230985;

  public static final int button_yellow_background = 2131230986;

  public static final int button_yellow_pressed = 2131230987;

  /**
   * 2131231047 is 60 above button_yellow_pressed at 2131230987. Stepping by 1 from one field
   * toward the next would pass through 59 numbers that no field here declares.
   */
  public static final int check_sms_contact = 2131231047;

  public static final int checkbox_agree = 2131231048;

  public static final int checkbox_no_select_icon = 2131231049;

  public static final int checkbox_select_icon = 2131231050;

  public static final int choose_item_no_select_bg = 2131231051;

  public static final int choose_item_select_bg = 2131231052;

  public static final int code_editor = 2131231058;

  public static final int color_type_select = 2131231060;

  /**
   * The widest stride in the class: 2131231363 − 2131231060 = 303, counted from color_type_select.
   * The only other neighbouring pairs that differ by more than 60 are the 175 step at no_net and
   * the 72 step at puzzle_icon_backround.
   */
  public static final int commom_icon_delete = 2131231363;

  /**
   * common_ fields from here to common_white_rect_top_corner_placeholder_8dp span 2131231364 to
   * 2131231416, which is 53 numbers for 45 fields. The eight numbers in that span that no field
   * holds are 2131231370, 2131231382, 2131231390, 2131231398, 2131231399, 2131231404, 2131231410
   * and 2131231411.
   */
  public static final int common_add_img = 2131231364;

  public static final int common_arrows_down_big = 2131231365;

  public static final int common_arrows_down_white = 2131231366;

  public static final int common_bac_gray_border = 2131231367;

  public static final int common_bac_selected_border = 2131231368;

  public static final int common_bac_unselected_border = 2131231369;

  public static final int common_bottom_dialog_bg = 2131231371;

  public static final int common_button_bg_6dp = 2131231372;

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

  /**
   * common_icon_unavailable_keyboard (2131231402) precedes common_icon_undo (2131231403) because
   * "una" sorts before "und". Values follow character codes, not the meaning of the words.
   */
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

  /**
   * 2131231418 follows 2131231416 with a stride of 2. The cut_tip_ and cutout_ run that comes next
   * climbs by exactly 1 from 2131231421 to 2131231442, 22 fields for 22 numbers.
   */
  public static final int credit_back = 2131231418;

  public static final int cut_tip_check_box_bg = 2131231421;

  public static final int cut_tip_check_box_default = 2131231422;

  public static final int cut_tip_check_box_selected = 2131231423;

  public static final int cut_tip_close = 2131231424;

  public static final int cutout_edit_icon_background = 2131231425;

  public static final int cutout_edit_icon_blur = 2131231426;

  public static final int cutout_edit_icon_bring_down = 2131231427;

  public static final int cutout_edit_icon_bring_up = 2131231428;

  public static final int cutout_edit_icon_copy = 2131231429;

  public static final int cutout_edit_icon_effects = 2131231430;

  public static final int cutout_edit_icon_enhance = 2131231431;

  public static final int cutout_edit_icon_eraser = 2131231432;

  public static final int cutout_edit_icon_locked = 2131231433;

  public static final int cutout_edit_icon_mask = 2131231434;

  public static final int cutout_edit_icon_overlay = 2131231435;

  public static final int cutout_edit_icon_save_sticker = 2131231436;

  public static final int cutout_edit_icon_template = 2131231437;

  public static final int cutout_res_edit_selected_bg = 2131231438;

  public static final int cutout_res_round_selected_bg = 2131231439;

  public static final int cutout_res_round_selected_bg_8dp = 2131231440;

  public static final int cutout_res_round_selected_bg_new = 2131231441;

  public static final int cutout_res_selected_bg = 2131231442;

  /**
   * 2131231445 breaks the unit stride of the preceding cutout_ run. Two fields later, 2131231449
   * sits 4 above it.
   */
  public static final int cutout_sticker_icon_edit_cn = 2131231445;

  public static final int cutout_sticker_icon_turn_down_cn = 2131231449;

  public static final int default_placeholder = 2131231450;

  public static final int delete_num = 2131231452;

  /**
   * The design_ run, 2131231453 to 2131231458, is six consecutive values. detaildialog at
   * 2131231459 continues it without a gap.
   */
  public static final int design_bottom_navigation_item_background = 2131231453;

  public static final int design_fab_background = 2131231454;

  public static final int design_ic_visibility = 2131231455;

  public static final int design_ic_visibility_off = 2131231456;

  public static final int design_password_eye = 2131231457;

  public static final int design_snackbar_background = 2131231458;

  public static final int detaildialog = 2131231459;

  public static final int dialog = 2131231461;

  public static final int dialog_loading = 2131231464;

  public static final int dialog_loading_img = 2131231465;

  public static final int dialog_tip_close = 2131231466;

  public static final int download_confirm_background_confirm = 2131231468;

  public static final int download_confirm_background_landscape = 2131231469;

  public static final int download_confirm_background_portrait = 2131231470;

  public static final int download_pop_back = 2131231471;

  public static final int download_pop_button_back = 2131231472;

  /**
   * Stride of 11 from download_pop_button_back, 2131231472, to 2131231483.
   */
  public static final int edit_cursor_color = 2131231483;

  public static final int edit_ic_save = 2131231485;

  /**
   * edit_icon_ fields from here through edit_icon_water_mark span 2131231486 to 2131231535, which
   * is 50 numbers for 46 fields. 2131231521, 2131231525, 2131231527 and 2131231531 are the values
   * in that span that no field here holds.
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

  /**
   * edit_icon_crop_16_9 (2131231499) comes before edit_icon_crop_1_1 (2131231500) because '6' (54)
   * sorts before '_' (95). The value order follows character codes, not the numeric reading of the
   * suffixes.
   */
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

  public static final int edittext_cursor_bg = 2131231536;

  /**
   * exo_controls_ and exo_edit_mode_logo run from 2131231537 to 2131231551, 15 consecutive
   * numbers. edittext_cursor_bg, just before at 2131231536, belongs to the same run.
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
   * Resumes 18 above exo_edit_mode_logo. From here through exo_notification_stop, the 24 fields
   * hold the 24 consecutive numbers 2131231569 to 2131231592.
   */
  public static final int exo_icon_circular_play = 2131231569;

  public static final int exo_icon_fastforward = 2131231570;

  public static final int exo_icon_fullscreen_enter = 2131231571;

  public static final int exo_icon_fullscreen_exit = 2131231572;

  public static final int exo_icon_next = 2131231573;

  public static final int exo_icon_pause = 2131231574;

  /**
   * Repeating a suffix does not repeat a value: exo_controls_play is 2131231542, exo_icon_play is
   * 2131231575 and exo_notification_play is 2131231588. Code must compare against the exact field
   * and cannot match on the shared suffix.
   */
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

  /**
   * Stride of 34 from exo_notification_stop, 2131231592, to 2131231626.
   */
  public static final int feed_normal_tag_bg = 2131231626;

  public static final int finger_layer = 2131231627;

  public static final int float_view_bubble = 2131231628;

  public static final int follow_rotate_loading = 2131231629;

  public static final int font_color_select = 2131231630;

  public static final int gallery_arrow_black = 2131231632;

  public static final int gallery_guide_sample = 2131231639;

  public static final int gallery_guide_sample_small_preview = 2131231640;

  public static final int gallery_img_info = 2131231645;

  public static final int gallery_no_photos = 2131231648;

  public static final int gallery_no_portrait = 2131231649;

  public static final int gallery_photo_background = 2131231650;

  /**
   * From gdt_ic_back at 2131231652 through gradient_00000000_a6000000 at 2131231692, the values
   * form one unbroken run of 41 numbers for 41 fields. The run crosses the gdt_, gesture_,
   * get_code_, gifbutton_ and gm_ names, and gdt_ alone covers 28 of them, 2131231652 to
   * 2131231679.
   */
  public static final int gdt_ic_back = 2131231652;

  public static final int gdt_ic_browse = 2131231653;

  public static final int gdt_ic_download = 2131231654;

  public static final int gdt_ic_enter_fullscreen = 2131231655;

  public static final int gdt_ic_exit_fullscreen = 2131231656;

  public static final int gdt_ic_express_back_to_port = 2131231657;

  public static final int gdt_ic_express_close = 2131231658;

  public static final int gdt_ic_express_enter_fullscreen = 2131231659;

  public static final int gdt_ic_express_pause = 2131231660;

  public static final int gdt_ic_express_play = 2131231661;

  public static final int gdt_ic_express_volume_off = 2131231662;

  public static final int gdt_ic_express_volume_on = 2131231663;

  public static final int gdt_ic_gesture_arrow_down = 2131231664;

  public static final int gdt_ic_gesture_arrow_right = 2131231665;

  public static final int gdt_ic_gesture_hand = 2131231666;

  public static final int gdt_ic_native_back = 2131231667;

  public static final int gdt_ic_native_download = 2131231668;

  public static final int gdt_ic_native_volume_off = 2131231669;

  public static final int gdt_ic_native_volume_on = 2131231670;

  public static final int gdt_ic_pause = 2131231671;

  public static final int gdt_ic_play = 2131231672;

  public static final int gdt_ic_progress_thumb_normal = 2131231673;

  public static final int gdt_ic_replay = 2131231674;

  public static final int gdt_ic_seekbar_background = 2131231675;

  public static final int gdt_ic_seekbar_progress = 2131231676;

  public static final int gdt_ic_video_detail_close = 2131231677;

  public static final int gdt_ic_volume_off = 2131231678;

  public static final int gdt_ic_volume_on = 2131231679;

  public static final int gesture_hand_bg_yellow_down_up = 2131231680;

  public static final int gesture_hand_bg_yellow_left_right = 2131231681;

  public static final int get_code_normal = 2131231682;

  public static final int get_code_press = 2131231683;

  public static final int gifbutton_blue1 = 2131231684;

  public static final int gifbutton_blue2 = 2131231685;

  public static final int gm_btn_bg_blue = 2131231686;

  public static final int gm_btn_bg_creative = 2131231687;

  public static final int gm_btn_bg_red = 2131231688;

  public static final int gm_dislike_icon = 2131231689;

  public static final int gm_tt_ad_cover_btn_begin_bg = 2131231690;

  public static final int gm_tt_mute = 2131231691;

  public static final int gradient_00000000_a6000000 = 2131231692;

  /**
   * 2131231710 sits 18 above gradient_00000000_a6000000, ending that run.
   */
  public static final int headphoto = 2131231710;

  public static final int home_function_ad_top_bg = 2131231711;

  public static final int home_function_ad_top_bg_template = 2131231712;

  /**
   * The hulk_, ic_ad_ and ic_album_ values climb by 1 from 2131231725 to 2131231735, which is 11
   * fields. They then skip 2131231736 and continue from 2131231737 to 2131231741.
   */
  public static final int hulk_ad_close = 2131231725;

  public static final int hulk_ad_express_close = 2131231726;

  public static final int hulk_player_center_play = 2131231727;

  public static final int ic_ad_close_type_a = 2131231728;

  public static final int ic_album_arrow_down = 2131231729;

  public static final int ic_album_arrow_selector = 2131231730;

  public static final int ic_album_arrow_up = 2131231731;

  public static final int ic_album_edit_delete = 2131231732;

  public static final int ic_album_item_placeholder = 2131231733;

  public static final int ic_album_multi_indicate = 2131231734;

  public static final int ic_album_preview_done = 2131231735;

  public static final int ic_album_select_state_checked = 2131231737;

  public static final int ic_album_select_state_checked_first = 2131231738;

  public static final int ic_album_select_state_checked_second = 2131231739;

  public static final int ic_album_select_state_checked_third = 2131231740;

  public static final int ic_album_select_state_normal = 2131231741;

  public static final int ic_back_icon = 2131231749;

  public static final int ic_cleaner_title_back = 2131231765;

  public static final int ic_clock_black_24dp = 2131231767;

  /**
   * ic_default_placeholder_16_9 (2131231789) and ic_default_placeholder_330_600 (2131231790) are
   * adjacent. The stride into them from ic_clock_black_24dp is 22.
   */
  public static final int ic_default_placeholder_16_9 = 2131231789;

  public static final int ic_default_placeholder_330_600 = 2131231790;

  public static final int ic_detail_edit = 2131231792;

  public static final int ic_download_confirm_close = 2131231794;

  public static final int ic_failure = 2131231800;

  public static final int ic_gallery_pic_close = 2131231805;

  public static final int ic_gallery_pic_download = 2131231806;

  public static final int ic_keyboard_black_24dp = 2131231812;

  /**
   * ic_launcher, ic_launcher_background and ic_launcher_foreground sit on 2131231813 to
   * 2131231815. The shortest name comes first because it is a prefix of the other two.
   */
  public static final int ic_launcher = 2131231813;

  public static final int ic_launcher_background = 2131231814;

  public static final int ic_launcher_foreground = 2131231815;

  public static final int ic_more_right = 2131231817;

  public static final int ic_mtrl_checked_circle = 2131231818;

  public static final int ic_mtrl_chip_checked_black = 2131231819;

  public static final int ic_mtrl_chip_checked_circle = 2131231820;

  public static final int ic_mtrl_chip_close_circle = 2131231821;

  /**
   * The seven ic_permission_ fields and ic_portrait_indicate_sign are eight fields on the eight
   * consecutive values 2131231826 to 2131231833. ic_permission_un_selected, at 2131231833, is the
   * last of them.
   */
  public static final int ic_permission_camera = 2131231826;

  public static final int ic_permission_camera_selected = 2131231827;

  public static final int ic_permission_location = 2131231828;

  public static final int ic_permission_location_selected = 2131231829;

  public static final int ic_permission_selected = 2131231830;

  public static final int ic_permission_storage = 2131231831;

  public static final int ic_permission_storage_selected = 2131231832;

  public static final int ic_permission_un_selected = 2131231833;

  public static final int ic_portrait_indicate_sign = 2131231834;

  public static final int ic_search = 2131231837;

  public static final int ic_stat_bd_notif_download = 2131231842;

  public static final int ic_static_wallpaper_guide = 2131231843;

  public static final int ic_success = 2131231845;

  /**
   * ic_tricks_vip_sign starts a run at 2131231857 that reaches icon_add_black at 2131231875. Along
   * the way only 2131231863 is skipped.
   */
  public static final int ic_tricks_vip_sign = 2131231857;

  public static final int ic_trim_left = 2131231858;

  public static final int ic_trim_pause = 2131231859;

  public static final int ic_trim_progress_bar = 2131231860;

  public static final int ic_trim_right = 2131231861;

  public static final int ic_trim_text_bg = 2131231862;

  public static final int ic_wallpaper_dialog_camera = 2131231864;

  public static final int ic_wallpaper_dialog_close = 2131231865;

  public static final int ic_wallpaper_dialog_setting = 2131231866;

  public static final int ic_wallpaper_dialog_wallpaper = 2131231867;

  public static final int ic_wallpaper_guide_dialog_left = 2131231868;

  public static final int ic_wallpaper_guide_dialog_right = 2131231869;

  public static final int ic_wallpaper_guide_dialog_up = 2131231870;

  public static final int ic_wallpaper_preview_bg = 2131231871;

  /**
   * Moving from ic_ to icon_ names does not break the numbering: icon_ad_delete_subscript at
   * 2131231872 is one above ic_wallpaper_preview_bg. "ic_" sorts before "ico" because '_' precedes
   * 'o'.
   */
  public static final int icon_ad_delete_subscript = 2131231872;

  public static final int icon_ad_subscript = 2131231873;

  public static final int icon_ad_text = 2131231874;

  public static final int icon_add_black = 2131231875;

  public static final int icon_add_times_1 = 2131231878;

  public static final int icon_add_times_2 = 2131231879;

  public static final int icon_album_camera = 2131231880;

  public static final int icon_banner_ad = 2131231884;

  public static final int icon_banner_close = 2131231885;

  /**
   * 2131231907 is 22 above icon_banner_close at 2131231885.
   */
  public static final int icon_canvas = 2131231907;

  public static final int icon_cert_not_vip = 2131231915;

  public static final int icon_circle_close_grey = 2131231920;

  public static final int icon_close = 2131231925;

  public static final int icon_close_black = 2131231926;

  public static final int icon_close_circle = 2131231927;

  public static final int icon_close_round = 2131231929;

  public static final int icon_close_unlock = 2131231930;

  public static final int icon_coal = 2131231931;

  public static final int icon_color_type_bg = 2131231932;

  public static final int icon_color_type_txt = 2131231933;

  /**
   * icon_colorpencil (2131231934) follows icon_color_type_txt (2131231933) because '_' sorts
   * before 'p' at the sixth character after the prefix.
   */
  public static final int icon_colorpencil = 2131231934;

  public static final int icon_common_no_data = 2131231935;

  public static final int icon_cutout_effects_selected = 2131231940;

  public static final int icon_delete_template_record = 2131231946;

  public static final int icon_edit_curver_n = 2131231954;

  public static final int icon_edit_curver_p = 2131231955;

  public static final int icon_edit_origin_resouece = 2131231959;

  public static final int icon_equity_tip_bg = 2131231963;

  public static final int icon_flow = 2131231979;

  public static final int icon_follow_loading = 2131231980;

  public static final int icon_frappa = 2131231981;

  public static final int icon_g_empty = 2131231982;

  public static final int icon_g_error = 2131231983;

  public static final int icon_g_no_net = 2131231984;

  public static final int icon_gradient = 2131231985;

  public static final int icon_group = 2131231986;

  public static final int icon_guide_camera = 2131231992;

  public static final int icon_hand_white = 2131231996;

  public static final int icon_hatch = 2131231997;

  public static final int icon_home_setting = 2131232002;

  public static final int icon_lock = 2131232012;

  public static final int icon_logo = 2131232016;

  public static final int icon_logo_app_name = 2131232017;

  /**
   * Stride of 36 from icon_logo_app_name, 2131232017, to 2131232053. This is the largest gap
   * between two neighbouring icon_ names.
   */
  public static final int icon_new_green = 2131232053;

  public static final int icon_no_template_record = 2131232055;

  public static final int icon_oil = 2131232056;

  public static final int icon_original_normal = 2131232064;

  public static final int icon_original_selected = 2131232065;

  public static final int icon_pay_advance_unlocked = 2131232066;

  public static final int icon_pencil = 2131232069;

  public static final int icon_permission_phone_state = 2131232070;

  public static final int icon_pixy = 2131232073;

  public static final int icon_premium = 2131232079;

  public static final int icon_publish_privacy_close = 2131232084;

  public static final int icon_retry = 2131232092;

  public static final int icon_rich = 2131232093;

  public static final int icon_ringo = 2131232094;

  public static final int icon_screen_shot_share = 2131232107;

  public static final int icon_share_more_orange = 2131232113;

  public static final int icon_share_qq = 2131232114;

  public static final int icon_share_wechat = 2131232115;

  public static final int icon_short_search = 2131232116;

  public static final int icon_shuffle_red = 2131232118;

  public static final int icon_sketch = 2131232122;

  public static final int icon_stamp = 2131232123;

  public static final int icon_subscribe_red = 2131232132;

  public static final int icon_subscribe_selected_test_b = 2131232133;

  public static final int icon_subscribe_unselect_test_b = 2131232134;

  public static final int icon_tool_bar_subscribe1 = 2131232143;

  public static final int icon_tool_bar_subscribe2 = 2131232144;

  public static final int icon_tools_more = 2131232145;

  public static final int icon_try = 2131232147;

  public static final int icon_video_ad_rect = 2131232149;

  public static final int icon_vip = 2131232153;

  /**
   * 2131232184, which is 31 above icon_vip.
   */
  public static final int icon_watercolor = 2131232184;

  public static final int icon_wechat_moment = 2131232187;

  /**
   * image_background, 2131232217, is 30 above icon_wechat_moment.
   */
  public static final int image_background = 2131232217;

  public static final int input_phone = 2131232222;

  public static final int interstitial_close = 2131232223;

  /**
   * Start of the longest unbroken run in the class. From jad_back_close at 2131232227 to
   * layer_original_icon_selected at 2131232444, every number is held by exactly one field: 218 in
   * all, across the jad_, jpush_, keyboard_select, ksad_, ksw_, lach_tav and layer_ names. jad_
   * alone takes 2131232227 to 2131232247.
   */
  public static final int jad_back_close = 2131232227;

  public static final int jad_back_ic = 2131232228;

  public static final int jad_border_download_btn = 2131232229;

  public static final int jad_border_view = 2131232230;

  /**
   * jad_btn1 (2131232231) precedes jad_btn_skip_background (2131232232) because '1' (49) sorts
   * before '_' (95).
   */
  public static final int jad_btn1 = 2131232231;

  public static final int jad_btn_skip_background = 2131232232;

  public static final int jad_close_view = 2131232233;

  public static final int jad_ic_ad = 2131232234;

  public static final int jad_ic_ad_text = 2131232235;

  public static final int jad_ic_close = 2131232236;

  public static final int jad_ic_download_blue = 2131232237;

  public static final int jad_ic_download_font_blue = 2131232238;

  public static final int jad_ic_express_close = 2131232239;

  public static final int jad_jzt_ic = 2131232240;

  public static final int jad_logo_default = 2131232241;

  public static final int jad_logo_no_ic = 2131232242;

  public static final int jad_logo_normal = 2131232243;

  public static final int jad_shape_point_normal = 2131232244;

  public static final int jad_shape_point_select = 2131232245;

  public static final int jad_splash_click_area_arrow = 2131232246;

  public static final int jad_white_close = 2131232247;

  /**
   * jpush_ fields cover 2131232248 to 2131232256, nine values for nine fields, directly after
   * jad_white_close.
   */
  public static final int jpush_btn_bg_green_playable = 2131232248;

  public static final int jpush_ic_action_cancle = 2131232249;

  public static final int jpush_ic_action_close = 2131232250;

  public static final int jpush_ic_action_close2 = 2131232251;

  public static final int jpush_ic_richpush_actionbar_back = 2131232252;

  public static final int jpush_ic_richpush_actionbar_divider = 2131232253;

  public static final int jpush_notification_icon = 2131232254;

  public static final int jpush_richpush_btn_selector = 2131232255;

  public static final int jpush_richpush_progressbar = 2131232256;

  public static final int keyboard_select = 2131232257;

  /**
   * The ksad_ names alone occupy 2131232258 to 2131232440: 183 consecutive numbers, one per field.
   * For this group, the value minus 2131232258 equals the field's index within the group, counted
   * from 0 in declaration order. For example, ksad_ad_dislike_gray is 2131232259, which is index
   * 1.
   */
  public static final int ksad_ad_dislike_bottom = 2131232258;

  public static final int ksad_ad_dislike_gray = 2131232259;

  public static final int ksad_ad_dislike_white = 2131232260;

  public static final int ksad_ad_hand = 2131232261;

  public static final int ksad_api_default_app_icon = 2131232262;

  public static final int ksad_arrow_left = 2131232263;

  public static final int ksad_author_icon_bg = 2131232264;

  public static final int ksad_click_wave_bg = 2131232265;

  public static final int ksad_compliance_view_bg = 2131232266;

  public static final int ksad_compliance_white_bg = 2131232267;

  public static final int ksad_coupon_dialog_action_btn_bg = 2131232268;

  public static final int ksad_coupon_dialog_bg = 2131232269;

  public static final int ksad_default_app_icon = 2131232270;

  public static final int ksad_download_progress_mask_bg = 2131232271;

  public static final int ksad_draw_bottom_bg = 2131232272;

  public static final int ksad_draw_card_close = 2131232273;

  public static final int ksad_draw_card_white_bg = 2131232274;

  public static final int ksad_draw_concert_light_bg = 2131232275;

  public static final int ksad_draw_convert_light_press = 2131232276;

  public static final int ksad_draw_convert_light_unpress = 2131232277;

  public static final int ksad_draw_convert_normal_bg = 2131232278;

  public static final int ksad_draw_download_progress = 2131232279;

  public static final int ksad_feed_app_download_before_bg = 2131232280;

  /**
   * Worked check of the ksad_ rule: 2131232281 − 2131232258 = 23, and this field is the 24th ksad_
   * entry, index 23.
   */
  public static final int ksad_feed_download_progress = 2131232281;

  public static final int ksad_feed_immerse_image_bg = 2131232282;

  public static final int ksad_ic_arrow_right = 2131232283;

  public static final int ksad_ic_arrow_right_main_color = 2131232284;

  public static final int ksad_ic_clock = 2131232285;

  public static final int ksad_ic_clock_grey = 2131232286;

  public static final int ksad_ic_default_user_avatar = 2131232287;

  public static final int ksad_ic_fire = 2131232288;

  public static final int ksad_ic_reflux_recommend = 2131232289;

  public static final int ksad_ic_rotate_line = 2131232290;

  public static final int ksad_ic_rotate_phone = 2131232291;

  public static final int ksad_ic_shake_hand = 2131232292;

  public static final int ksad_ic_shake_phone = 2131232293;

  public static final int ksad_icon_auto_close = 2131232294;

  public static final int ksad_install_dialog_bg = 2131232295;

  public static final int ksad_install_tips_bg = 2131232296;

  public static final int ksad_install_tips_bottom_bg = 2131232297;

  public static final int ksad_install_tips_btn_install_bg = 2131232298;

  public static final int ksad_install_tips_btn_install_bottom_bg = 2131232299;

  public static final int ksad_install_tips_ic_close = 2131232300;

  public static final int ksad_interstitial_actionbar_app_progress = 2131232301;

  public static final int ksad_interstitial_btn_bg = 2131232302;

  public static final int ksad_interstitial_btn_voice = 2131232303;

  public static final int ksad_interstitial_btn_watch_continue_bg = 2131232304;

  public static final int ksad_interstitial_close = 2131232305;

  public static final int ksad_interstitial_intercept_dialog_bg = 2131232306;

  public static final int ksad_interstitial_left_arrow = 2131232307;

  public static final int ksad_interstitial_left_slide_bg = 2131232308;

  public static final int ksad_interstitial_mute = 2131232309;

  public static final int ksad_interstitial_playable_timer_bg = 2131232310;

  public static final int ksad_interstitial_right_arrow = 2131232311;

  public static final int ksad_interstitial_right_slide_bg = 2131232312;

  public static final int ksad_interstitial_toast_bg = 2131232313;

  public static final int ksad_interstitial_toast_logo = 2131232314;

  public static final int ksad_interstitial_unmute = 2131232315;

  public static final int ksad_interstitial_video_play = 2131232316;

  /**
   * Index 59 of the ksad_ run: 2131232317 − 2131232258 = 59.
   */
  public static final int ksad_jinniu_light_sweep = 2131232317;

  public static final int ksad_ksad_reward_btn_blue_bg = 2131232318;

  public static final int ksad_ksad_reward_follow_btn_follow_bg = 2131232319;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 2131232320;

  public static final int ksad_live_icon_corner_badge_bg = 2131232321;

  public static final int ksad_live_top_back = 2131232322;

  public static final int ksad_logo_gray = 2131232323;

  public static final int ksad_logo_white = 2131232324;

  public static final int ksad_main_color_card_bg = 2131232325;

  public static final int ksad_message_toast_2_bg = 2131232326;

  public static final int ksad_message_toast_bg = 2131232327;

  /**
   * ksad_message_toast_2_bg (2131232326) precedes ksad_message_toast_bg (2131232327) because '2'
   * sorts before 'b'. The digit in the name says nothing about which value is larger.
   */
  public static final int ksad_native_video_duration_bg = 2131232328;

  public static final int ksad_navi_back_selector = 2131232329;

  public static final int ksad_navi_close_selector = 2131232330;

  public static final int ksad_navigation_back = 2131232331;

  public static final int ksad_navigation_back_pressed = 2131232332;

  public static final int ksad_navigation_close = 2131232333;

  public static final int ksad_navigation_close_pressed = 2131232334;

  public static final int ksad_notification_control_btn_bg_checked = 2131232335;

  public static final int ksad_notification_control_btn_bg_unchecked = 2131232336;

  public static final int ksad_notification_default_icon = 2131232337;

  public static final int ksad_notification_install_bg = 2131232338;

  public static final int ksad_notification_progress = 2131232339;

  public static final int ksad_notification_small_icon = 2131232340;

  public static final int ksad_page_close = 2131232341;

  public static final int ksad_photo_video_play_icon_2 = 2131232342;

  public static final int ksad_play_again_dialog_img = 2131232343;

  public static final int ksad_play_again_dialog_img_bg = 2131232344;

  public static final int ksad_playable_pre_tips_bg = 2131232345;

  public static final int ksad_reflux_card_cover = 2131232346;

  public static final int ksad_reflux_card_divider = 2131232347;

  public static final int ksad_reflux_left_app_download_before_bg = 2131232348;

  public static final int ksad_reflux_left_download_progress = 2131232349;

  public static final int ksad_reflux_title_bg = 2131232350;

  public static final int ksad_reflux_top_app_download_before_bg = 2131232351;

  public static final int ksad_reflux_top_download_progress = 2131232352;

  public static final int ksad_reward_apk_stars_divider = 2131232353;

  public static final int ksad_reward_apk_tags_divider = 2131232354;

  public static final int ksad_reward_call_bg = 2131232355;

  public static final int ksad_reward_card_bg = 2131232356;

  public static final int ksad_reward_card_close = 2131232357;

  public static final int ksad_reward_card_tag_bg = 2131232358;

  public static final int ksad_reward_card_tag_white_bg = 2131232359;

  public static final int ksad_reward_deep_task_icon_bg = 2131232360;

  public static final int ksad_reward_deep_task_view_bg = 2131232361;

  public static final int ksad_reward_follow_add = 2131232362;

  public static final int ksad_reward_follow_arrow_down = 2131232363;

  public static final int ksad_reward_gift = 2131232364;

  public static final int ksad_reward_install_btn_bg = 2131232365;

  public static final int ksad_reward_jinniu_close = 2131232366;

  public static final int ksad_reward_live_app_download_bg = 2131232367;

  public static final int ksad_reward_live_download_progress = 2131232368;

  public static final int ksad_reward_open_land_page_time_bg = 2131232369;

  public static final int ksad_reward_order_card_coupon_divider = 2131232370;

  public static final int ksad_reward_preload = 2131232371;

  public static final int ksad_reward_red_right_arrow = 2131232372;

  public static final int ksad_reward_reflux_recommand = 2131232373;

  public static final int ksad_reward_reflux_title_close = 2131232374;

  public static final int ksad_reward_step_big_icon_forground = 2131232375;

  public static final int ksad_reward_step_icon_bg_unchecked = 2131232376;

  public static final int ksad_reward_step_icon_checked = 2131232377;

  public static final int ksad_reward_task_dialog_bg = 2131232378;

  /**
   * Index 121 of the ksad_ run: 2131232379 − 2131232258 = 121.
   */
  public static final int ksad_sdk_logo = 2131232379;

  public static final int ksad_seekbar_btn_slider = 2131232380;

  public static final int ksad_seekbar_btn_slider_gray = 2131232381;

  public static final int ksad_shake_center_bg = 2131232382;

  public static final int ksad_shake_layout_bg = 2131232383;

  public static final int ksad_shake_tips_bg = 2131232384;

  public static final int ksad_shake_tips_icon_bg = 2131232385;

  public static final int ksad_skip_view_bg = 2131232386;

  public static final int ksad_splash_actionbar_bg = 2131232387;

  public static final int ksad_splash_bg_slide = 2131232388;

  public static final int ksad_splash_float_white_bg = 2131232389;

  public static final int ksad_splash_hand = 2131232390;

  public static final int ksad_splash_hand_lb = 2131232391;

  public static final int ksad_splash_hand_lt = 2131232392;

  public static final int ksad_splash_hand_rb = 2131232393;

  public static final int ksad_splash_hand_rt = 2131232394;

  public static final int ksad_splash_logo = 2131232395;

  public static final int ksad_splash_logo_bg = 2131232396;

  public static final int ksad_splash_mute = 2131232397;

  public static final int ksad_splash_mute_pressed = 2131232398;

  public static final int ksad_splash_side_bg = 2131232399;

  public static final int ksad_splash_sound_selector = 2131232400;

  public static final int ksad_splash_unmute = 2131232401;

  public static final int ksad_splash_unmute_pressed = 2131232402;

  public static final int ksad_splash_vplus_close = 2131232403;

  public static final int ksad_star_checked = 2131232404;

  public static final int ksad_star_half = 2131232405;

  public static final int ksad_star_unchecked = 2131232406;

  public static final int ksad_tips_card_bg = 2131232407;

  public static final int ksad_toast_corner_bg = 2131232408;

  /**
   * Index 151 of the ksad_ run: 2131232409 − 2131232258 = 151.
   */
  public static final int ksad_toast_text = 2131232409;

  public static final int ksad_video_actionbar_app_progress = 2131232410;

  public static final int ksad_video_actionbar_cover_bg = 2131232411;

  public static final int ksad_video_actionbar_cover_normal = 2131232412;

  public static final int ksad_video_actionbar_cover_pressed = 2131232413;

  public static final int ksad_video_actionbar_h5_bg = 2131232414;

  public static final int ksad_video_app_12_bg = 2131232415;

  public static final int ksad_video_app_16_bg = 2131232416;

  public static final int ksad_video_app_20_bg = 2131232417;

  public static final int ksad_video_btn_bg = 2131232418;

  public static final int ksad_video_closedialog_bg = 2131232419;

  public static final int ksad_video_install_bg = 2131232420;

  public static final int ksad_video_play_165 = 2131232421;

  public static final int ksad_video_play_176 = 2131232422;

  public static final int ksad_video_player_back_btn = 2131232423;

  public static final int ksad_video_player_exit_fullscreen_btn = 2131232424;

  public static final int ksad_video_player_fullscreen_btn = 2131232425;

  public static final int ksad_video_player_pause_btn = 2131232426;

  public static final int ksad_video_player_pause_center = 2131232427;

  public static final int ksad_video_player_play_btn = 2131232428;

  public static final int ksad_video_progress = 2131232429;

  public static final int ksad_video_progress_normal = 2131232430;

  public static final int ksad_video_reward_deep_task_icon = 2131232431;

  public static final int ksad_video_reward_icon = 2131232432;

  public static final int ksad_video_skip_icon = 2131232433;

  public static final int ksad_video_sound_close = 2131232434;

  public static final int ksad_video_sound_open = 2131232435;

  public static final int ksad_video_sound_selector = 2131232436;

  public static final int ksad_web_exit_intercept_dialog_bg = 2131232437;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 2131232438;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 2131232439;

  /**
   * Last ksad_ value. 2131232440 − 2131232258 = 182 is the final index, so among this class's
   * values the range 2131232258 to 2131232440 matches the ksad_ fields.
   */
  public static final int ksad_web_tip_bar_close_button = 2131232440;

  /**
   * ksw_md_thumb continues the run at 2131232441. "ksa" sorts before "ksw", so it follows the
   * whole ksad_ group.
   */
  public static final int ksw_md_thumb = 2131232441;

  public static final int lach_tav = 2131232442;

  public static final int layer_original_icon = 2131232443;

  public static final int layer_original_icon_selected = 2131232444;

  /**
   * 2131232446 skips one number above layer_original_icon_selected at 2131232444, ending the
   * 218-value run.
   */
  public static final int layer_selected_icon = 2131232446;

  public static final int layout_bg_main_dialog_corner1 = 2131232447;

  public static final int loading_white = 2131232450;

  public static final int lock_img_chose = 2131232452;

  public static final int lock_img_un_chose = 2131232453;

  /**
   * main_icon_home, 2131232458, sits 5 above lock_img_un_chose.
   */
  public static final int main_icon_home = 2131232458;

  /**
   * The material_, mediation_gromore_ and mtrl_ names form one run of 25 consecutive values,
   * 2131232463 to 2131232487.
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

  public static final int mediation_gromore_btn_bg_blue = 2131232473;

  public static final int mediation_gromore_btn_bg_creative = 2131232474;

  public static final int mediation_gromore_btn_bg_red = 2131232475;

  public static final int mediation_gromore_dislike_icon = 2131232476;

  public static final int mediation_gromore_mute = 2131232477;

  public static final int mediation_gromore_tt_ad_cover_btn_begin_bg = 2131232478;

  public static final int mtrl_dialog_background = 2131232479;

  public static final int mtrl_dropdown_arrow = 2131232480;

  public static final int mtrl_ic_arrow_drop_down = 2131232481;

  public static final int mtrl_ic_arrow_drop_up = 2131232482;

  public static final int mtrl_ic_cancel = 2131232483;

  public static final int mtrl_ic_error = 2131232484;

  public static final int mtrl_popupmenu_background = 2131232485;

  public static final int mtrl_popupmenu_background_dark = 2131232486;

  public static final int mtrl_tabs_default_indicator = 2131232487;

  public static final int native_act_bg = 2131232493;

  public static final int navigation_empty_icon = 2131232494;

  /**
   * no_net at 2131232669 sits 175 above navigation_empty_icon at 2131232494. Only the 303 step at
   * commom_icon_delete is wider.
   */
  public static final int no_net = 2131232669;

  public static final int normal_name_bg = 2131232670;

  public static final int normal_notify_icon = 2131232671;

  public static final int notification_action_background = 2131232672;

  /**
   * notification_bg takes 2131232674, one past the 2131232673 that no field here uses. The
   * notification_ names skip again at 2131232680 and over 2131232682 to 2131232684.
   */
  public static final int notification_bg = 2131232674;

  public static final int notification_bg_low = 2131232675;

  public static final int notification_bg_low_normal = 2131232676;

  public static final int notification_bg_low_pressed = 2131232677;

  public static final int notification_bg_normal = 2131232678;

  public static final int notification_bg_normal_pressed = 2131232679;

  public static final int notification_icon_background = 2131232681;

  /**
   * From notification_template_icon_bg at 2131232685 to p_edit_icon_temperature_on at 2131232712,
   * the 28 fields take 28 consecutive values. Within that run, nox_ holds 2131232689 to 2131232696
   * and p_edit_icon_ holds 2131232697 to 2131232712.
   */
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
   * p_edit_icon_ fields alternate base and _on names on consecutive numbers, so each _on value is
   * its base value plus 1. For example, p_edit_icon_hue is 2131232703 and p_edit_icon_hue_on is
   * 2131232704. This holds for all eight pairs here because of the literals chosen, not because
   * the language enforces it.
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

  /**
   * pause (2131232719) and pause_pressed (2131232720) sit 7 above p_edit_icon_temperature_on.
   */
  public static final int pause = 2131232719;

  public static final int pause_pressed = 2131232720;

  /**
   * pen_tip_progress through photo_camera is nine fields on nine consecutive values, 2131232722 to
   * 2131232730.
   */
  public static final int pen_tip_progress = 2131232722;

  public static final int permission_authority_icon_bg = 2131232723;

  public static final int permission_bottom_shade = 2131232724;

  public static final int permission_icon_bg = 2131232725;

  public static final int permission_item_bg = 2131232726;

  public static final int permission_list_item_bg = 2131232727;

  public static final int phone_login = 2131232728;

  public static final int phone_login_bg = 2131232729;

  public static final int photo_camera = 2131232730;

  /**
   * pip_list_background_unselected to player_center_play covers 2131232747 to 2131232754, eight
   * values for eight fields, after a stride of 17 from photo_camera.
   */
  public static final int pip_list_background_unselected = 2131232747;

  public static final int placeholder_capsule = 2131232748;

  public static final int placeholder_circle = 2131232749;

  public static final int placeholder_round = 2131232750;

  public static final int play = 2131232751;

  public static final int play_btn_style = 2131232752;

  public static final int play_pressed = 2131232753;

  public static final int player_center_play = 2131232754;

  public static final int profile_photo_place_holder = 2131232761;

  /**
   * Stride of 72 from profile_photo_place_holder at 2131232761. The puzzle_, qmui_ and qq names
   * then fill 2131232833 to 2131232881 with no break, 49 fields in all. puzzle_ takes 2131232833
   * to 2131232847 and qmui_ takes 2131232848 to 2131232880.
   */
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

  /**
   * qmui_icon_switch_checked (2131232864) is one below qmui_icon_switch_normal because "checked"
   * sorts before "normal". Further down, qmui_switch_thumb (2131232876) precedes
   * qmui_switch_thumb_checked (2131232877) because the shorter name is a prefix of the longer one.
   */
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

  public static final int qq = 2131232881;

  /**
   * The rectangle_ names and this one span 2131232889 to 2131232968, which is 50 fields for 80
   * numbers. Strides are irregular, from 1 up to 8.
   */
  public static final int recentagle_ff4600_100_half = 2131232889;

  public static final int rectangle_000000_4d000000 = 2131232890;

  public static final int rectangle_000000_99000000_bottom_4dp = 2131232891;

  public static final int rectangle_00c621_1000dp = 2131232892;

  public static final int rectangle_00e989_28dp = 2131232894;

  public static final int rectangle_100f11_30dp = 2131232895;

  public static final int rectangle_19c0f6_1000dp = 2131232896;

  public static final int rectangle_19c0f6_4dp = 2131232897;

  public static final int rectangle_1d1d1d_1000dp = 2131232898;

  public static final int rectangle_33000000_12dp = 2131232901;

  public static final int rectangle_33ff2d67_1000dp = 2131232902;

  public static final int rectangle_66ffffff_12dp = 2131232905;

  public static final int rectangle_80ff2d67_10dp_rect = 2131232906;

  public static final int rectangle_8dp_fff2ed_ff6a2e = 2131232907;

  public static final int rectangle_b3000000_18dp = 2131232910;

  /**
   * From rectangle_c2c4cd_8dp at 2131232912 to rectangle_f2f2f2_e3e3e3_8dp at 2131232928, all 17
   * fields are consecutive. This is the longest unbroken stretch among these names; the others
   * reach at most 5.
   */
  public static final int rectangle_c2c4cd_8dp = 2131232912;

  public static final int rectangle_cccccc_1000dp = 2131232913;

  public static final int rectangle_color_primary_0dp = 2131232914;

  /**
   * rectangle_color_primary_1000dp (2131232915) precedes rectangle_color_primary_10dp (2131232916)
   * because '0' sorts before 'd'. The size written in a name does not order the values.
   */
  public static final int rectangle_color_primary_1000dp = 2131232915;

  public static final int rectangle_color_primary_10dp = 2131232916;

  public static final int rectangle_color_primary_10dp_line = 2131232917;

  public static final int rectangle_color_primary_50dp = 2131232918;

  public static final int rectangle_color_primary_8dp = 2131232919;

  public static final int rectangle_color_primary_8dp_rect = 2131232920;

  public static final int rectangle_color_primary_light_50dp = 2131232921;

  public static final int rectangle_complete_do_again_1000dp = 2131232922;

  public static final int rectangle_e3e3e3_1000dp = 2131232923;

  public static final int rectangle_e3e3e3_5dp = 2131232924;

  public static final int rectangle_e3e3e3_6dp = 2131232925;

  public static final int rectangle_e3e3e3_8dp = 2131232926;

  public static final int rectangle_f2f2f2_8dp = 2131232927;

  public static final int rectangle_f2f2f2_e3e3e3_8dp = 2131232928;

  public static final int rectangle_ff27cd_gradient_24dp = 2131232936;

  public static final int rectangle_ff27cd_gradient_26dp = 2131232937;

  public static final int rectangle_ff27cd_gradient_28dp = 2131232938;

  /**
   * The same rule gives rectangle_ff2d67_50dp 2131232939 and rectangle_ff2d67_5dp 2131232940,
   * since '0' precedes 'd' at the character after "5".
   */
  public static final int rectangle_ff2d67_50dp = 2131232939;

  public static final int rectangle_ff2d67_5dp = 2131232940;

  public static final int rectangle_ff4600_10dp = 2131232942;

  public static final int rectangle_ff53b5_1000dp = 2131232943;

  public static final int rectangle_ff53b5_4dp = 2131232945;

  public static final int rectangle_ff53b5_6dp = 2131232946;

  public static final int rectangle_ff54b5_50dp = 2131232947;

  public static final int rectangle_ffffff_10dp = 2131232954;

  public static final int rectangle_ffffff_16dp = 2131232957;

  public static final int rectangle_ffffff_8dp = 2131232958;

  public static final int rectangle_ffffff_transparent_1000dp = 2131232959;

  public static final int rectangle_top_15dp = 2131232961;

  public static final int rectangle_translucent_10dp = 2131232962;

  public static final int rectangle_white_30dp = 2131232966;

  public static final int rectangle_white_9 = 2131232968;

  /**
   * res_original_bg through ripple_phone_login hold ten consecutive values, 2131232970 to
   * 2131232979. rotate_loading then skips to 2131232981.
   */
  public static final int res_original_bg = 2131232970;

  public static final int res_original_bg_edit_filter = 2131232971;

  public static final int reward_close = 2131232972;

  public static final int reward_image_close = 2131232973;

  public static final int ripple_common_capsule_shape = 2131232974;

  public static final int ripple_common_rect_bottom_corner_placeholder_8dp = 2131232975;

  public static final int ripple_common_rect_placeholder_8dp = 2131232976;

  public static final int ripple_common_rect_top_corner_placeholder_8dp = 2131232977;

  public static final int ripple_fb_login = 2131232978;

  public static final int ripple_phone_login = 2131232979;

  public static final int rotate_loading = 2131232981;

  public static final int rotate_loading2 = 2131232982;

  /**
   * seekbar_store_download_style, at 2131232991, is 9 above rotate_loading2.
   */
  public static final int seekbar_store_download_style = 2131232991;

  public static final int selector_common_btn = 2131232995;

  public static final int selector_sl_preference_bg = 2131233001;

  public static final int selector_sl_spinner_listselector = 2131233002;

  public static final int shadow_up = 2131233010;

  /**
   * The shape_album_ fields take 2131233013 to 2131233016. shape_bg resumes at 2131233018 after a
   * skipped 2131233017, and the run continues to shape_black_circle_bg at 2131233021.
   */
  public static final int shape_album_cover_placeholder = 2131233013;

  public static final int shape_album_edit_cover_bg = 2131233014;

  public static final int shape_album_indicator_normal = 2131233015;

  public static final int shape_album_indicator_selected = 2131233016;

  public static final int shape_bg = 2131233018;

  public static final int shape_bg_round_rect = 2131233019;

  public static final int shape_bg_round_rect_dark = 2131233020;

  public static final int shape_black_circle_bg = 2131233021;

  public static final int shape_common_btn_blue = 2131233024;

  public static final int shape_common_btn_grey = 2131233025;

  public static final int shape_gradient_album_select_next = 2131233029;

  public static final int shape_radian_dialog_white = 2131233035;

  /**
   * shape_trim_pause_btn, at 2131233051, is 16 above shape_radian_dialog_white.
   */
  public static final int shape_trim_pause_btn = 2131233051;

  public static final int share_icon = 2131233057;

  public static final int share_with_facabook_icon = 2131233058;

  public static final int share_with_facabook_story_icon = 2131233059;

  public static final int simple_bg = 2131233066;

  public static final int skip_bg = 2131233067;

  public static final int sl_icon_arrow = 2131233069;

  public static final int sl_preference_triangle = 2131233070;

  public static final int sl_red_point = 2131233071;

  public static final int sl_switch_bg = 2131233072;

  public static final int sl_switch_thumb = 2131233073;

  public static final int sl_tips_bg_whole = 2131233075;

  /**
   * The square_, ssp_ and stat_sys_ names form a run of 26 consecutive values, 2131233085 to
   * 2131233110, one per field.
   */
  public static final int square_direction_down_bubble_bg = 2131233085;

  public static final int square_direction_left_down_bubble_bg = 2131233086;

  public static final int square_direction_up_bubble_bg = 2131233087;

  public static final int square_icon_post_check_fail = 2131233088;

  public static final int square_icon_post_checking = 2131233089;

  public static final int square_like_selector = 2131233090;

  public static final int square_loging_dialog_bg = 2131233091;

  public static final int square_mission_name_bg = 2131233092;

  public static final int square_mission_trophy = 2131233093;

  public static final int square_moment_delete_icon = 2131233094;

  public static final int square_moment_dislike = 2131233095;

  public static final int square_moment_like = 2131233096;

  public static final int square_moment_report_icon = 2131233097;

  public static final int square_moment_white_dislike = 2131233098;

  public static final int square_more = 2131233099;

  public static final int square_personal_center_logo_bg = 2131233100;

  public static final int square_title_bar_cancel = 2131233101;

  public static final int square_version_update = 2131233102;

  /**
   * ssp_ad_choice, at 2131233103, is one above square_version_update, so the change of name prefix
   * leaves no gap.
   */
  public static final int ssp_ad_choice = 2131233103;

  public static final int ssp_download_icon = 2131233104;

  public static final int ssp_guide_back = 2131233105;

  public static final int ssp_guide_close = 2131233106;

  public static final int ssp_guide_icon_normal = 2131233107;

  public static final int ssp_splash_click_compliance_normal = 2131233108;

  public static final int stat_sys_download_anim = 2131233109;

  public static final int stat_sys_warning = 2131233110;

  /**
   * store_btn_bg, at 2131233112, skips one value after stat_sys_warning.
   */
  public static final int store_btn_bg = 2131233112;

  public static final int store_item_placeholder = 2131233115;

  public static final int store_mission_tab_symbol_icon = 2131233116;

  public static final int subscribe_selector_test_b = 2131233121;

  public static final int success_bow = 2131233122;

  public static final int success_circle = 2131233123;

  public static final int tab_new_sticker_selector = 2131233126;

  public static final int tab_text_selector = 2131233131;

  public static final int tag_bg_circle = 2131233133;

  public static final int tag_item_bg = 2131233137;

  /**
   * The tersearch_ fields and test_custom_background hold 2131233152 to 2131233157, six values in
   * a row after a stride of 15 from tag_item_bg.
   */
  public static final int tersearch_icon_retry = 2131233152;

  public static final int tersearch_progress_drawable = 2131233153;

  public static final int tersearch_progress_move_item = 2131233154;

  public static final int tersearch_search_progress_barcolor = 2131233155;

  public static final int tersearch_webpermission_dialog_bg = 2131233156;

  public static final int test_custom_background = 2131233157;

  public static final int text_select = 2131233159;

  public static final int third_close = 2131233162;

  public static final int toast_rect_bg = 2131233168;

  public static final int tooltip_frame_dark = 2131233169;

  public static final int tooltip_frame_light = 2131233170;

  /**
   * tricks_vip_color_primary_1000dp, at 2131233182, opens a run of 20 consecutive values. The run
   * continues through all seven tt_appdownloader_ fields and eleven ttdownloader_ fields to
   * ugc_topic_icon at 2131233201.
   */
  public static final int tricks_vip_color_primary_1000dp = 2131233182;

  /**
   * tt_appdownloader_ precedes ttdownloader_ because '_' (95) sorts before 'd' (100), so these
   * seven fields take the lower values 2131233183 to 2131233189.
   */
  public static final int tt_appdownloader_action_bg = 2131233183;

  public static final int tt_appdownloader_action_new_bg = 2131233184;

  public static final int tt_appdownloader_ad_detail_download_progress = 2131233185;

  public static final int tt_appdownloader_detail_download_success_bg = 2131233186;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 2131233187;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131233188;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131233189;

  public static final int ttdownloader_bg_appinfo_btn = 2131233190;

  public static final int ttdownloader_bg_appinfo_dialog = 2131233191;

  public static final int ttdownloader_bg_button_blue_corner = 2131233192;

  public static final int ttdownloader_bg_kllk_btn1 = 2131233193;

  public static final int ttdownloader_bg_kllk_btn2 = 2131233194;

  public static final int ttdownloader_bg_transparent = 2131233195;

  public static final int ttdownloader_bg_white_corner = 2131233196;

  public static final int ttdownloader_dash_line = 2131233197;

  public static final int ttdownloader_icon_back_arrow = 2131233198;

  public static final int ttdownloader_icon_download = 2131233199;

  public static final int ttdownloader_icon_yes = 2131233200;

  public static final int ugc_topic_icon = 2131233201;

  /**
   * The upload_progress_ and video_player_ fields take 2131233213 to 2131233216, four consecutive
   * values 12 above ugc_topic_icon.
   */
  public static final int upload_progress_failed_bg = 2131233213;

  public static final int upload_progress_finish_bg = 2131233214;

  public static final int video_player_icon_audio_vol_mute_new = 2131233215;

  public static final int video_player_icon_audio_vol_new = 2131233216;

  /**
   * wall_paper_ sorts before wallpapaer_ and wallpaper_ because '_' precedes 'p'. Together the ten
   * fields take 2131233235 to 2131233244 without a gap.
   */
  public static final int wall_paper_back = 2131233235;

  public static final int wall_paper_hand = 2131233236;

  public static final int wall_paper_play = 2131233237;

  public static final int wall_paper_shape = 2131233238;

  public static final int wallpapaer_open_sound = 2131233239;

  public static final int wallpaper_btn = 2131233240;

  public static final int wallpaper_down_arrow = 2131233241;

  public static final int wallpaper_error = 2131233242;

  /**
   * Any field added after this one must still be a legal int literal. The limit 2147483647 leaves
   * 16250396 above the current maximum of 2131233251, and a literal past it fails to compile.
   */
  public static final int wallpaper_no_sound = 2131233243;

  public static final int wallpaper_unlock_success = 2131233244;

  /**
   * 2131233249, which is five above wallpaper_unlock_success.
   */
  public static final int wechat = 2131233249;

  /**
   * Largest value in the class. The full set spans 2131233251 − 2131230726 = 2525, so the
   * difference of any two fields fits easily in an int, but their sum does not. For example, 2 ×
   * 2131230726 = 4262461452 exceeds 2147483647, so a midpoint computed as (a + b) / 2 overflows
   * while a + (b − a) / 2 does not.
   */
  public static final int withdraw_warn = 2131233251;

}
