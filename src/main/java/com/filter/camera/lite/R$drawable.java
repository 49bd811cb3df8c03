package com.filter.camera.lite;

/**
 * Drawable resource identifiers.
 */
public final class R$drawable {
    /**
     * Each value packs three fields: the top byte 0x7f is the package, the next byte 0x08 is the
     * resource type shared by every entry in this class, and the low 16 bits are the entry index.
     * For example, 0x7f080251 is package 0x7f, type 0x08 and entry 0x0251, which is 593. These
     * numbers must match the resource table packaged with the app. Editing a value here does not
     * move the drawable; it only makes lookups with this field fail or return a different image.
     */
    public static final int com_normetra_cameraorpcts_sovereignty_prestigeje113 = 0x7f080251;

    public static final int com_normetra_cameraorpcts_spongy_appropriate2xg179 = 0x7f080252;

    public static final int com_normetra_cameraorpcts_sprinkle_monarchyoc66 = 0x7f080253;

    public static final int com_normetra_cameraorpcts_stagnation_ignitekk270 = 0x7f080254;

    public static final int com_normetra_cameraorpcts_statute_galaxyfi213 = 0x7f080255;

    public static final int com_normetra_cameraorpcts_stereotype_snobbishdg159 = 0x7f080256;

    public static final int com_normetra_cameraorpcts_strain_mindsetfd83 = 0x7f080257;

    public static final int com_normetra_cameraorpcts_strain_prosecuteuc72 = 0x7f080258;

    public static final int com_normetra_cameraorpcts_strain_skimce106 = 0x7f080259;

    public static final int com_normetra_cameraorpcts_streak_partisanlj245 = 0x7f08025a;

    public static final int com_normetra_cameraorpcts_stumble_deplorevh203 = 0x7f08025b;

    public static final int com_normetra_cameraorpcts_stun_dedicateri225 = 0x7f08025c;

    public static final int com_normetra_cameraorpcts_submarine_rashwj256 = 0x7f08025d;

    public static final int com_normetra_cameraorpcts_subsidy_detainh7 = 0x7f08025e;

    public static final int com_normetra_cameraorpcts_subsistence_breweryfb31 = 0x7f08025f;

    public static final int com_normetra_cameraorpcts_suicide_judiciaryme116 = 0x7f080260;

    public static final int com_normetra_cameraorpcts_superintendent_confederationlb37 = 0x7f080261;

    public static final int com_normetra_cameraorpcts_superstitious_impetusbh183 = 0x7f080262;

    public static final int com_normetra_cameraorpcts_suppress_inflictbg157 = 0x7f080263;

    public static final int com_normetra_cameraorpcts_taboo_grazebd79 = 0x7f080264;

    public static final int com_normetra_cameraorpcts_tactful_correlateyg180 = 0x7f080265;

    public static final int com_normetra_cameraorpcts_temptation_ordeallc63 = 0x7f080266;

    public static final int com_normetra_cameraorpcts_tenure_frownse122 = 0x7f080267;

    public static final int com_normetra_cameraorpcts_tenure_moleculevc73 = 0x7f080268;

    public static final int com_normetra_cameraorpcts_threshold_appropriate2sg174 = 0x7f080269;

    public static final int com_normetra_cameraorpcts_thriller_syntheticye128 = 0x7f08026a;

    public static final int com_normetra_cameraorpcts_throne_militancyrk277 = 0x7f08026b;

    public static final int com_normetra_cameraorpcts_timid_intuitiontk279 = 0x7f08026c;

    public static final int com_normetra_cameraorpcts_trait_dinosaurmc64 = 0x7f08026d;

    public static final int com_normetra_cameraorpcts_transcend_assertb1 = 0x7f08026e;

    public static final int com_normetra_cameraorpcts_tread_solituderb43 = 0x7f08026f;

    public static final int com_normetra_cameraorpcts_trivial_merchandisefh187 = 0x7f080270;

    public static final int com_normetra_cameraorpcts_tuck_franticallyzi233 = 0x7f080271;

    public static final int com_normetra_cameraorpcts_turmoil_anecdotehc59 = 0x7f080272;

    public static final int com_normetra_cameraorpcts_underlie_parameterke114 = 0x7f080273;

    public static final int com_normetra_cameraorpcts_unify_evadeli219 = 0x7f080274;

    public static final int com_normetra_cameraorpcts_urine_symmetricalpj249 = 0x7f080275;

    public static final int com_normetra_cameraorpcts_vein_barracksw22 = 0x7f080276;

    public static final int com_normetra_cameraorpcts_venue_artifactgi214 = 0x7f080277;

    public static final int com_normetra_cameraorpcts_verse_caravanpe119 = 0x7f080278;

    public static final int com_normetra_cameraorpcts_verse_snobfg161 = 0x7f080279;

    public static final int com_normetra_cameraorpcts_viable_reconciliatoryjf139 = 0x7f08027a;

    public static final int com_normetra_cameraorpcts_vicious_martyrdomwg178 = 0x7f08027b;

    public static final int com_normetra_cameraorpcts_weary_volatilerc69 = 0x7f08027c;

    public static final int com_normetra_cameraorpcts_weary_wickednf143 = 0x7f08027d;

    public static final int com_normetra_cameraorpcts_wedge_cordialityle115 = 0x7f08027e;

    public static final int com_normetra_cameraorpcts_wholesome_clearanceok274 = 0x7f08027f;

    public static final int com_normetra_cameraorpcts_wicked_fusionj9 = 0x7f080280;

    public static final int com_normetra_cameraorpcts_yawn_hypotheticaldh185 = 0x7f080281;

    public static final int com_normetra_cameraorpcts_zigzag_blushkl296 = 0x7f080282;

    /**
     * This name sorts before the common_ entries because "commom" is compared byte by byte and 'm'
     * comes before 'n'. That is also why its value sits just below common_add_img. The spelling is
     * part of the identifier, so callers must use it exactly as written here.
     */
    public static final int commom_icon_delete = 0x7f080283;

    /**
     * Each field is a static final int set from a literal, which makes it a compile-time constant.
     * Java copies such constants into every class that reads them. A class compiled against an
     * earlier copy of this file keeps the number it saw then, even after this value changes.
     * Because these are constants, they can also be used as case labels in a switch.
     */
    public static final int common_add_img = 0x7f080284;

    public static final int common_arrows_down_big = 0x7f080285;

    public static final int common_arrows_down_white = 0x7f080286;

    public static final int common_bac_gray_border = 0x7f080287;

    public static final int common_bac_selected_border = 0x7f080288;

    public static final int common_bac_unselected_border = 0x7f080289;

    public static final int common_bg_btn_grey = 0x7f08028a;

    public static final int common_bottom_dialog_bg = 0x7f08028b;

    public static final int common_button_bg_6dp = 0x7f08028c;

    public static final int common_capsule_shape_66ffffff = 0x7f08028d;

    public static final int common_capsule_shape_gradient = 0x7f08028e;

    public static final int common_capsule_shape_gradient_square = 0x7f08028f;

    public static final int common_capsule_shape_gray_bbbbbb = 0x7f080290;

    public static final int common_capsule_shape_grey = 0x7f080291;

    public static final int common_capsule_shape_vip = 0x7f080292;

    public static final int common_capsule_shape_white = 0x7f080293;

    public static final int common_dark_repeat = 0x7f080294;

    public static final int common_dialog_close = 0x7f080295;

    public static final int common_finish_back_white = 0x7f080296;

    public static final int common_gradient_square = 0x7f080297;

    public static final int common_icon_add = 0x7f080298;

    public static final int common_icon_back_black = 0x7f080299;

    public static final int common_icon_back_white = 0x7f08029a;

    public static final int common_icon_close = 0x7f08029b;

    public static final int common_icon_close_white = 0x7f08029c;

    public static final int common_icon_compare_preview = 0x7f08029d;

    /**
     * The spelling "complate" belongs to the resource name. Renaming the field without renaming
     * the resource breaks the link between them.
     */
    public static final int common_icon_complate = 0x7f08029e;

    /**
     * "dwonload" is the name as it stands in the resource set. Lookups by name, as well as this
     * field, depend on that exact spelling.
     */
    public static final int common_icon_dwonload = 0x7f08029f;

    /**
     * The _v2 suffix makes this a separate drawable with its own index, one above the entry before
     * it. It is not an alias for that entry, and the two values are not interchangeable.
     */
    public static final int common_icon_dwonload_v2 = 0x7f0802a0;

    public static final int common_icon_finish = 0x7f0802a1;

    public static final int common_icon_finish_white = 0x7f0802a2;

    public static final int common_icon_keyboard = 0x7f0802a3;

    public static final int common_icon_loading = 0x7f0802a4;

    public static final int common_icon_more = 0x7f0802a5;

    public static final int common_icon_ok = 0x7f0802a6;

    public static final int common_icon_ok2 = 0x7f0802a7;

    public static final int common_icon_redo = 0x7f0802a8;

    public static final int common_icon_select_flag = 0x7f0802a9;

    public static final int common_icon_unavailable_keyboard = 0x7f0802aa;

    public static final int common_icon_undo = 0x7f0802ab;

    public static final int common_icon_upgrade = 0x7f0802ac;

    public static final int common_light_repeat = 0x7f0802ad;

    public static final int common_rect_placeholder = 0x7f0802ae;

    public static final int common_rect_placeholder_8dp = 0x7f0802af;

    public static final int common_seekbar_bg = 0x7f0802b0;

    public static final int common_seekbar_thumb = 0x7f0802b1;

    public static final int common_shape_btn_bg = 0x7f0802b2;

    /**
     * "inenable" is kept exactly as written. Any code that builds the name from parts or compares
     * it as a string must use the same spelling.
     */
    public static final int common_shape_inenable_btn_bg = 0x7f0802b3;

    public static final int common_shape_setting_switch = 0x7f0802b4;

    public static final int common_transparent = 0x7f0802b5;

    public static final int common_white_rect_bottom_corner_placeholder_8dp = 0x7f0802b6;

    public static final int common_white_rect_placeholder_8dp = 0x7f0802b7;

    public static final int common_white_rect_top_corner_placeholder_8dp = 0x7f0802b8;

    public static final int community_bg_white_12dp = 0x7f0802b9;

    public static final int credit_back = 0x7f0802ba;

    public static final int cursor_colorpicker = 0x7f0802bb;

    public static final int cut_tab = 0x7f0802bc;

    public static final int cut_tip_check_box_bg = 0x7f0802bd;

    public static final int cut_tip_check_box_default = 0x7f0802be;

    public static final int cut_tip_check_box_selected = 0x7f0802bf;

    public static final int cut_tip_close = 0x7f0802c0;

    public static final int cutout_edit_icon_background = 0x7f0802c1;

    public static final int cutout_edit_icon_blur = 0x7f0802c2;

    public static final int cutout_edit_icon_bring_down = 0x7f0802c3;

    public static final int cutout_edit_icon_bring_up = 0x7f0802c4;

    public static final int cutout_edit_icon_copy = 0x7f0802c5;

    public static final int cutout_edit_icon_effects = 0x7f0802c6;

    public static final int cutout_edit_icon_enhance = 0x7f0802c7;

    public static final int cutout_edit_icon_eraser = 0x7f0802c8;

    public static final int cutout_edit_icon_locked = 0x7f0802c9;

    public static final int cutout_edit_icon_mask = 0x7f0802ca;

    public static final int cutout_edit_icon_overlay = 0x7f0802cb;

    public static final int cutout_edit_icon_save_sticker = 0x7f0802cc;

    public static final int cutout_edit_icon_template = 0x7f0802cd;

    public static final int cutout_res_edit_selected_bg = 0x7f0802ce;

    public static final int cutout_res_round_selected_bg = 0x7f0802cf;

    public static final int cutout_res_round_selected_bg_8dp = 0x7f0802d0;

    public static final int cutout_res_round_selected_bg_new = 0x7f0802d1;

    public static final int cutout_res_selected_bg = 0x7f0802d2;

    public static final int cutout_sticker_icon_close_cn = 0x7f0802d3;

    public static final int cutout_sticker_icon_copy_cn = 0x7f0802d4;

    public static final int cutout_sticker_icon_edit_cn = 0x7f0802d5;

    public static final int cutout_sticker_icon_flip_cn = 0x7f0802d6;

    public static final int cutout_sticker_icon_recut_cn = 0x7f0802d7;

    public static final int cutout_sticker_icon_scale_cn = 0x7f0802d8;

    public static final int cutout_sticker_icon_turn_down_cn = 0x7f0802d9;

    public static final int default_placeholder = 0x7f0802da;

    public static final int default_update_bg = 0x7f0802db;

    public static final int delete_num = 0x7f0802dc;

    /**
     * The design_ entries sit in the same numeric range as this app's own drawables because they
     * share the 0x7f package byte. Their values are set the same way as every other entry in this
     * class.
     */
    public static final int design_bottom_navigation_item_background = 0x7f0802dd;

    public static final int design_fab_background = 0x7f0802de;

    public static final int design_ic_visibility = 0x7f0802df;

    public static final int design_ic_visibility_off = 0x7f0802e0;

    public static final int design_password_eye = 0x7f0802e1;

    public static final int design_snackbar_background = 0x7f0802e2;

    /**
     * The names dialog, detaildialog and detention_dialog_bg differ only in spelling, yet each has
     * its own index. A lookup with the wrong one still returns a valid drawable, so a mix-up would
     * not fail with an error.
     */
    public static final int detaildialog = 0x7f0802e3;

    public static final int detention_dialog_bg = 0x7f0802e4;

    public static final int dialog = 0x7f0802e5;

    public static final int dialog_cleanup_complete_top = 0x7f0802e6;

    public static final int dialog_item_pay_unselect = 0x7f0802e7;

    public static final int dialog_loading = 0x7f0802e8;

    public static final int dialog_loading_img = 0x7f0802e9;

    public static final int dialog_tip_close = 0x7f0802ea;

    public static final int discover_tab_selector = 0x7f0802eb;

    public static final int download_confirm_background_confirm = 0x7f0802ec;

    public static final int download_confirm_background_landscape = 0x7f0802ed;

    public static final int download_confirm_background_portrait = 0x7f0802ee;

    public static final int download_pop_back = 0x7f0802ef;

    public static final int download_pop_button_back = 0x7f0802f0;

    public static final int dp_titan_icon_weather = 0x7f0802f1;

    public static final int edit_blur_gaussian = 0x7f0802f2;

    public static final int edit_blur_gaussian_line = 0x7f0802f3;

    public static final int edit_blur_gaussian_radial = 0x7f0802f4;

    public static final int edit_blur_lens_blur = 0x7f0802f5;

    public static final int edit_blur_motion = 0x7f0802f6;

    public static final int edit_blur_original = 0x7f0802f7;

    public static final int edit_blur_pixel = 0x7f0802f8;

    public static final int edit_blur_radial_spin = 0x7f0802f9;

    public static final int edit_blur_radial_zoom = 0x7f0802fa;

    public static final int edit_cursor_color = 0x7f0802fb;

    public static final int edit_custom_text_add_bg = 0x7f0802fc;

    public static final int edit_ic_save = 0x7f0802fd;

    /**
     * edit_icon_1_1 and edit_icon_crop_1_1 further down are distinct names with distinct indices,
     * 0x02fe and 0x030c. Code that picks a crop icon must use the crop_ entry.
     */
    public static final int edit_icon_1_1 = 0x7f0802fe;

    public static final int edit_icon_adjust = 0x7f0802ff;

    /**
     * The index carries into the next hex digit here. It goes from 0x02ff (767) on the line above
     * to 0x0300 (768). These values are plain consecutive integers, not separate fields, so
     * arithmetic on the low 16 bits stays contiguous across this boundary.
     */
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
     * The crop ratio entries follow name order, not numeric aspect-ratio order. For example, 16_9
     * comes before 1_1 because '6' sorts before '_'. Code must not assume the index rises with the
     * ratio.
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

    public static final int edit_icon_preview = 0x7f080321;

    public static final int edit_icon_saturation = 0x7f080322;

    public static final int edit_icon_save_sticker = 0x7f080323;

    public static final int edit_icon_shadow = 0x7f080324;

    public static final int edit_icon_shadow_p = 0x7f080325;

    public static final int edit_icon_sharpen = 0x7f080326;

    public static final int edit_icon_soft_brush = 0x7f080327;

    public static final int edit_icon_spiral = 0x7f080328;

    public static final int edit_icon_status = 0x7f080329;

    public static final int edit_icon_sticker = 0x7f08032a;

    public static final int edit_icon_stiff_brush = 0x7f08032b;

    public static final int edit_icon_temperature = 0x7f08032c;

    public static final int edit_icon_text = 0x7f08032d;

    public static final int edit_icon_vignette = 0x7f08032e;

    public static final int edit_icon_water_mark = 0x7f08032f;

    public static final int edittext_cursor_bg = 0x7f080330;

    /**
     * The exo_controls_, exo_ic_, exo_icon_, exo_notification_ and exo_styled_controls_ groups are
     * separate names, each with its own index. Drawables with the same ending in two groups, such
     * as the play icons, are different resources. Swapping one field for another changes which
     * image is loaded.
     */
    public static final int exo_controls_fastforward = 0x7f080331;

    public static final int exo_controls_fullscreen_enter = 0x7f080332;

    public static final int exo_controls_fullscreen_exit = 0x7f080333;

    public static final int exo_controls_next = 0x7f080334;

    public static final int exo_controls_pause = 0x7f080335;

    public static final int exo_controls_play = 0x7f080336;

    public static final int exo_controls_previous = 0x7f080337;

    public static final int exo_controls_repeat_all = 0x7f080338;

    public static final int exo_controls_repeat_off = 0x7f080339;

    public static final int exo_controls_repeat_one = 0x7f08033a;

    public static final int exo_controls_rewind = 0x7f08033b;

    public static final int exo_controls_shuffle_off = 0x7f08033c;

    public static final int exo_controls_shuffle_on = 0x7f08033d;

    public static final int exo_controls_vr = 0x7f08033e;

    public static final int exo_edit_mode_logo = 0x7f08033f;

    public static final int exo_ic_audiotrack = 0x7f080340;

    public static final int exo_ic_check = 0x7f080341;

    public static final int exo_ic_chevron_left = 0x7f080342;

    public static final int exo_ic_chevron_right = 0x7f080343;

    public static final int exo_ic_default_album_image = 0x7f080344;

    public static final int exo_ic_forward = 0x7f080345;

    public static final int exo_ic_fullscreen_enter = 0x7f080346;

    public static final int exo_ic_fullscreen_exit = 0x7f080347;

    public static final int exo_ic_pause_circle_filled = 0x7f080348;

    public static final int exo_ic_play_circle_filled = 0x7f080349;

    public static final int exo_ic_rewind = 0x7f08034a;

    public static final int exo_ic_settings = 0x7f08034b;

    public static final int exo_ic_skip_next = 0x7f08034c;

    public static final int exo_ic_skip_previous = 0x7f08034d;

    public static final int exo_ic_speed = 0x7f08034e;

    public static final int exo_ic_subtitle_off = 0x7f08034f;

    public static final int exo_ic_subtitle_on = 0x7f080350;

    public static final int exo_icon_circular_play = 0x7f080351;

    public static final int exo_icon_fastforward = 0x7f080352;

    public static final int exo_icon_fullscreen_enter = 0x7f080353;

    public static final int exo_icon_fullscreen_exit = 0x7f080354;

    public static final int exo_icon_next = 0x7f080355;

    public static final int exo_icon_pause = 0x7f080356;

    public static final int exo_icon_play = 0x7f080357;

    public static final int exo_icon_previous = 0x7f080358;

    public static final int exo_icon_repeat_all = 0x7f080359;

    public static final int exo_icon_repeat_off = 0x7f08035a;

    public static final int exo_icon_repeat_one = 0x7f08035b;

    public static final int exo_icon_rewind = 0x7f08035c;

    public static final int exo_icon_shuffle_off = 0x7f08035d;

    public static final int exo_icon_shuffle_on = 0x7f08035e;

    public static final int exo_icon_stop = 0x7f08035f;

    public static final int exo_icon_vr = 0x7f080360;

    public static final int exo_notification_fastforward = 0x7f080361;

    public static final int exo_notification_next = 0x7f080362;

    public static final int exo_notification_pause = 0x7f080363;

    public static final int exo_notification_play = 0x7f080364;

    public static final int exo_notification_previous = 0x7f080365;

    public static final int exo_notification_rewind = 0x7f080366;

    public static final int exo_notification_small_icon = 0x7f080367;

    public static final int exo_notification_stop = 0x7f080368;

    public static final int exo_rounded_rectangle = 0x7f080369;

    public static final int exo_styled_controls_audiotrack = 0x7f08036a;

    public static final int exo_styled_controls_check = 0x7f08036b;

    public static final int exo_styled_controls_fastforward = 0x7f08036c;

    public static final int exo_styled_controls_fullscreen_enter = 0x7f08036d;

    public static final int exo_styled_controls_fullscreen_exit = 0x7f08036e;

    public static final int exo_styled_controls_next = 0x7f08036f;

    public static final int exo_styled_controls_overflow_hide = 0x7f080370;

    public static final int exo_styled_controls_overflow_show = 0x7f080371;

    public static final int exo_styled_controls_pause = 0x7f080372;

    public static final int exo_styled_controls_play = 0x7f080373;

    public static final int exo_styled_controls_previous = 0x7f080374;

    public static final int exo_styled_controls_repeat_all = 0x7f080375;

    public static final int exo_styled_controls_repeat_off = 0x7f080376;

    public static final int exo_styled_controls_repeat_one = 0x7f080377;

    public static final int exo_styled_controls_rewind = 0x7f080378;

    public static final int exo_styled_controls_settings = 0x7f080379;

    public static final int exo_styled_controls_shuffle_off = 0x7f08037a;

    public static final int exo_styled_controls_shuffle_on = 0x7f08037b;

    public static final int exo_styled_controls_speed = 0x7f08037c;

    public static final int exo_styled_controls_subtitle_off = 0x7f08037d;

    public static final int exo_styled_controls_subtitle_on = 0x7f08037e;

    public static final int exo_styled_controls_vr = 0x7f08037f;

    public static final int face_age_line = 0x7f080380;

    public static final int face_age_shader = 0x7f080381;

    public static final int face_age_tip = 0x7f080382;

    public static final int face_api_upload_tips = 0x7f080383;

    public static final int face_mask = 0x7f080384;

    public static final int face_swap_course = 0x7f080385;

    public static final int face_swap_icon = 0x7f080386;

    public static final int faceswap = 0x7f080387;

    public static final int favourite_icon_selector = 0x7f080388;

    public static final int feed_arrow_up_to_above = 0x7f080389;

    public static final int feed_normal_tag_bg = 0x7f08038a;

    public static final int finger_layer = 0x7f08038b;

    public static final int float_view_bubble = 0x7f08038c;

    public static final int follow_rotate_loading = 0x7f08038d;

    public static final int font_color_select = 0x7f08038e;

    public static final int free_advertising_top = 0x7f08038f;

    public static final int gallery_arrow_black = 0x7f080390;

    public static final int gallery_arrow_white = 0x7f080391;

    public static final int gallery_black = 0x7f080392;

    public static final int gallery_choose_all = 0x7f080393;

    public static final int gallery_choose_img = 0x7f080394;

    public static final int gallery_choose_img_no = 0x7f080395;

    public static final int gallery_close_icon = 0x7f080396;

    public static final int gallery_guide_sample = 0x7f080397;

    public static final int gallery_guide_sample_small_preview = 0x7f080398;

    public static final int gallery_image = 0x7f080399;

    public static final int gallery_img_copy = 0x7f08039a;

    public static final int gallery_img_delete = 0x7f08039b;

    public static final int gallery_img_edit = 0x7f08039c;

    public static final int gallery_img_info = 0x7f08039d;

    public static final int gallery_img_move = 0x7f08039e;

    public static final int gallery_img_share = 0x7f08039f;

    public static final int gallery_no_photos = 0x7f0803a0;

    public static final int gallery_no_portrait = 0x7f0803a1;

    public static final int gallery_photo_background = 0x7f0803a2;

    public static final int gallery_popup_close = 0x7f0803a3;

    /**
     * The gdt_ entries are referenced by the exact names shown. The index only identifies the
     * drawable; it carries no meaning about where the drawable is used.
     */
    public static final int gdt_ic_back = 0x7f0803a4;

    public static final int gdt_ic_browse = 0x7f0803a5;

    public static final int gdt_ic_download = 0x7f0803a6;

    public static final int gdt_ic_enter_fullscreen = 0x7f0803a7;

    public static final int gdt_ic_exit_fullscreen = 0x7f0803a8;

    public static final int gdt_ic_express_back_to_port = 0x7f0803a9;

    public static final int gdt_ic_express_close = 0x7f0803aa;

    public static final int gdt_ic_express_enter_fullscreen = 0x7f0803ab;

    public static final int gdt_ic_express_pause = 0x7f0803ac;

    public static final int gdt_ic_express_play = 0x7f0803ad;

    public static final int gdt_ic_express_volume_off = 0x7f0803ae;

    public static final int gdt_ic_express_volume_on = 0x7f0803af;

    public static final int gdt_ic_gesture_arrow_down = 0x7f0803b0;

    public static final int gdt_ic_gesture_arrow_right = 0x7f0803b1;

    public static final int gdt_ic_gesture_hand = 0x7f0803b2;

    public static final int gdt_ic_native_back = 0x7f0803b3;

    public static final int gdt_ic_native_download = 0x7f0803b4;

    public static final int gdt_ic_native_volume_off = 0x7f0803b5;

    public static final int gdt_ic_native_volume_on = 0x7f0803b6;

    public static final int gdt_ic_pause = 0x7f0803b7;

    public static final int gdt_ic_play = 0x7f0803b8;

    public static final int gdt_ic_progress_thumb_normal = 0x7f0803b9;

    public static final int gdt_ic_replay = 0x7f0803ba;

    public static final int gdt_ic_seekbar_background = 0x7f0803bb;

    public static final int gdt_ic_seekbar_progress = 0x7f0803bc;

    /**
     * This is the highest index in the class, 0x03bd (957). With the first entry at 0x0251 (593),
     * the class holds 957 - 593 + 1 = 365 identifiers with no gaps. Because numbering follows name
     * order, adding or removing a drawable whose name sorts before another can shift the values of
     * all entries after it.
     */
    public static final int gdt_ic_video_detail_close = 0x7f0803bd;
}
