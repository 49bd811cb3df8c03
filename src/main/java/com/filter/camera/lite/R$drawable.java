/*
 * Gives every drawable resource used by the app a fixed int identifier that Android resource calls
 * accept, with no logic, state or methods of its own. A caller passes a field such as
 * common_icon_close to a platform call like ImageView.setImageResource or
 * ContextCompat.getDrawable, and the platform looks that number up in the app's packaged resource
 * table when the call runs. Every declaration here is a public static final int, so nothing can be
 * reassigned and no call order or shared mutable state is involved. Within each run of fields the
 * values climb by exactly one per field, in the same order the names sort.
 */
package com.filter.camera.lite;

/**
 * Drawable resource identifiers.
 */
public final class R$drawable {
    /**
     * Under Android's standard 0xPPTTEEEE layout, 0x7f080251 splits into package byte 0x7f (the
     * app's own resources), type byte 0x08 (the type shared by every field in this class), and
     * entry index 0x0251, which is 593. Because all values here begin with 0x7f08, a value seen in
     * a debugger that starts with a different type byte did not come from this class.
     */
    public static final int com_normetra_cameraorpcts_sovereignty_prestigeje113 = 0x7f080251;

    public static final int com_normetra_cameraorpcts_spongy_appropriate2xg179 = 0x7f080252;

    /**
     * Callers refer to these long names exactly as spelled. The name is the only link to the
     * resource; the number carries no meaning apart from its position in the table.
     */
    public static final int com_normetra_cameraorpcts_sprinkle_monarchyoc66 = 0x7f080253;

    /**
     * As a static final field with a constant initializer, this value is copied by javac into
     * every class that reads it. If the number here changes, classes compiled against the old
     * value keep the old number until they are rebuilt.
     */
    public static final int com_normetra_cameraorpcts_stagnation_ignitekk270 = 0x7f080254;

    /**
     * Being compile-time constants, these fields can appear as case labels in a switch, for
     * example when choosing behaviour by which drawable was tapped. That only compiles because
     * they are final and initialized with literals.
     */
    public static final int com_normetra_cameraorpcts_statute_galaxyfi213 = 0x7f080255;

    public static final int com_normetra_cameraorpcts_stereotype_snobbishdg159 = 0x7f080256;

    /**
     * The type is a primitive int, so a field can never be null. An int field elsewhere that was
     * never assigned defaults to 0, and no value in this class is 0, so a 0 held by a caller can
     * always be told apart from every drawable listed here.
     */
    public static final int com_normetra_cameraorpcts_strain_mindsetfd83 = 0x7f080257;

    public static final int com_normetra_cameraorpcts_strain_prosecuteuc72 = 0x7f080258;

    /**
     * The compiler sees a plain int, so nothing stops a caller from passing this value where a
     * string or layout identifier is expected, or a layout identifier where a drawable is
     * expected. Such a mix-up compiles and shows up only at run time, as a lookup failure or the
     * wrong resource.
     */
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

    /**
     * Digits and letters inside a name are plain characters to the sort. They play no part in the
     * value beyond deciding where the name falls in the order.
     */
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

    /**
     * Last field of the first name group, at 0x7f080282, entry index 642. The next field continues
     * at 0x7f080283 rather than restarting, because numbering runs across prefix groups, not
     * within them.
     */
    public static final int com_normetra_cameraorpcts_zigzag_blushkl296 = 0x7f080282;

    /**
     * The name is spelled commom and must be used exactly so. At the fifth character 'm' sorts
     * before 'n', which places it ahead of every common_ field and gives it 0x7f080283, one above
     * the previous line.
     */
    public static final int commom_icon_delete = 0x7f080283;

    public static final int common_add_img = 0x7f080284;

    public static final int common_arrows_down_big = 0x7f080285;

    public static final int common_arrows_down_white = 0x7f080286;

    public static final int common_bac_gray_border = 0x7f080287;

    public static final int common_bac_selected_border = 0x7f080288;

    public static final int common_bac_unselected_border = 0x7f080289;

    public static final int common_bg_btn_grey = 0x7f08028a;

    public static final int common_bottom_dialog_bg = 0x7f08028b;

    public static final int common_button_bg_6dp = 0x7f08028c;

    /**
     * The trailing 66ffffff is part of the identifier only. The field's value 0x7f08028d has no
     * link to those characters, so reading a colour or any other number out of the name tells
     * nothing about the drawable.
     */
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

    public static final int common_icon_complate = 0x7f08029e;

    public static final int common_icon_dwonload = 0x7f08029f;

    /**
     * The base name common_icon_dwonload is a prefix of this one, and a shorter prefix sorts
     * first, so the _v2 variant sits right after it at 0x7f0802a0. The two are separate resources:
     * changing which one a screen uses does not affect the other.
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

    public static final int common_shape_inenable_btn_bg = 0x7f0802b3;

    public static final int common_shape_setting_switch = 0x7f0802b4;

    public static final int common_transparent = 0x7f0802b5;

    public static final int common_white_rect_bottom_corner_placeholder_8dp = 0x7f0802b6;

    public static final int common_white_rect_placeholder_8dp = 0x7f0802b7;

    public static final int common_white_rect_top_corner_placeholder_8dp = 0x7f0802b8;

    /**
     * community_ follows the whole common_ group because the names first differ at their fourth
     * letter, 'm' against 'm', then at the fifth, 'm' before 'u'. That splits the groups at
     * 0x7f0802b8 and 0x7f0802b9.
     */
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

    public static final int design_bottom_navigation_item_background = 0x7f0802dd;

    public static final int design_fab_background = 0x7f0802de;

    public static final int design_ic_visibility = 0x7f0802df;

    public static final int design_ic_visibility_off = 0x7f0802e0;

    public static final int design_password_eye = 0x7f0802e1;

    public static final int design_snackbar_background = 0x7f0802e2;

    public static final int detaildialog = 0x7f0802e3;

    public static final int detention_dialog_bg = 0x7f0802e4;

    /**
     * The bare name dialog sorts after detention_dialog_bg ('t' after 'i' at the second character)
     * and before dialog_cleanup_complete_top, because a name that is a prefix of another sorts
     * first. So three quite different names take consecutive values 0x7f0802e4, 0x7f0802e5 and
     * 0x7f0802e6.
     */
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
     * Digits sort before letters, so edit_icon_1_1 at 0x7f0802fe comes ahead of edit_icon_adjust
     * at 0x7f0802ff, even though the crop ratios further down are in a separate subgroup.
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
     * Here 16_9 sorts ahead of 1_1 because after the shared '1' the sort compares '6' (0x36) with
     * '_' (0x5f). That gives crop_16_9 the value 0x7f08030b and crop_1_1 the value 0x7f08030c, so
     * code must not assume that ratio order matches value order.
     */
    public static final int edit_icon_crop_16_9 = 0x7f08030b;

    public static final int edit_icon_crop_1_1 = 0x7f08030c;

    public static final int edit_icon_crop_3_4 = 0x7f08030d;

    public static final int edit_icon_crop_4_3 = 0x7f08030e;

    /**
     * The crop fields run from 0x7f08030b to 0x7f080310 in name order: 16_9, 1_1, 3_4, 4_3, 9_16,
     * then free. Code that builds an aspect-ratio menu should list the fields it wants explicitly
     * rather than adding an offset to crop_16_9.
     */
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

    /**
     * Separate fields with near-identical names, such as exo_ic_fullscreen_enter,
     * exo_icon_fullscreen_enter and exo_styled_controls_fullscreen_enter, are distinct resources
     * with distinct values. Swapping one for another compiles without complaint but can change
     * what appears on screen.
     */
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

    /**
     * Each name group takes a contiguous block only because the sort keeps its members together.
     * Adding a name that sorts inside a group, when the table is regenerated, moves every later
     * value up by one. Stored or hard-coded numbers therefore go stale, while references by field
     * name stay correct after a rebuild.
     */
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
     * 0x7f0803bd, entry index 957, closes this run of consecutive values; the next run begins at
     * icon_ringo with 0x7f08055e.
     */
    public static final int gdt_ic_video_detail_close = 0x7f0803bd;

    // The rest of the class (its second piece).

    public static final int icon_ringo = 0x7f08055e;
    /**
     * The counting resumes one above icon_ringo's 0x7f08055e. Entry 0x55f is 5×256 + 5×16 + 15 =
     * 1375, and from here every line holds one field one value higher than the last.
     */
    public static final int icon_save_success = 0x7f08055f;
    public static final int icon_save_success_old = 0x7f080560;
    public static final int icon_save_tip = 0x7f080561;
    public static final int icon_save_white = 0x7f080562;
    public static final int icon_score_dialog_close = 0x7f080563;
    public static final int icon_screen_close = 0x7f080564;
    public static final int icon_screen_shot_brush = 0x7f080565;
    public static final int icon_screen_shot_close = 0x7f080566;
    public static final int icon_screen_shot_crop = 0x7f080567;
    public static final int icon_screen_shot_edit = 0x7f080568;
    public static final int icon_screen_shot_img_bg = 0x7f080569;
    public static final int icon_screen_shot_mosaic = 0x7f08056a;
    public static final int icon_screen_shot_share = 0x7f08056b;
    public static final int icon_screen_shot_share_new = 0x7f08056c;
    public static final int icon_screen_shot_text = 0x7f08056d;
    public static final int icon_set_wallpaper = 0x7f08056e;
    public static final int icon_shadow_b595ff = 0x7f08056f;
    public static final int icon_shape_vip_goods_tip = 0x7f080570;
    public static final int icon_share_more_orange = 0x7f080571;
    public static final int icon_share_qq = 0x7f080572;
    public static final int icon_share_wechat = 0x7f080573;
    public static final int icon_short_search = 0x7f080574;
    public static final int icon_shuffle_black = 0x7f080575;
    public static final int icon_shuffle_red = 0x7f080576;
    public static final int icon_simplify_background = 0x7f080577;
    public static final int icon_simplify_character = 0x7f080578;
    public static final int icon_simplify_character_bg = 0x7f080579;
    public static final int icon_sketch = 0x7f08057a;
    public static final int icon_stamp = 0x7f08057b;
    /**
     * In each star pair the selected variant sorts first, because "selected" precedes "unselect"
     * at the second character ('e' before 'n'). Each selected field is therefore one below its
     * partner, for example 0x7f08057c against 0x7f08057d.
     */
    public static final int icon_star_cry_selected = 0x7f08057c;
    public static final int icon_star_cry_unselect = 0x7f08057d;
    public static final int icon_star_happy_selected = 0x7f08057e;
    public static final int icon_star_happy_unselect = 0x7f08057f;
    public static final int icon_star_smile_selected = 0x7f080580;
    public static final int icon_star_smile_unselect = 0x7f080581;
    public static final int icon_store_select = 0x7f080582;
    public static final int icon_subscribe_black = 0x7f080583;
    public static final int icon_subscribe_red = 0x7f080584;
    public static final int icon_subscribe_selected_test_b = 0x7f080585;
    public static final int icon_subscribe_unselect_test_b = 0x7f080586;
    public static final int icon_success_green = 0x7f080587;
    public static final int icon_template_top_share = 0x7f080588;
    public static final int icon_template_unlock = 0x7f080589;
    public static final int icon_tip = 0x7f08058a;
    public static final int icon_toast_rw_failed = 0x7f08058b;
    public static final int icon_toast_rw_success = 0x7f08058c;
    public static final int icon_toast_success = 0x7f08058d;
    public static final int icon_toast_warn = 0x7f08058e;
    public static final int icon_tool_bar_subscribe1 = 0x7f08058f;
    public static final int icon_tool_bar_subscribe2 = 0x7f080590;
    public static final int icon_tools_more = 0x7f080591;
    public static final int icon_top_arrow = 0x7f080592;
    public static final int icon_try = 0x7f080593;
    public static final int icon_user_b_star = 0x7f080594;
    public static final int icon_video_ad_rect = 0x7f080595;
    public static final int icon_video_confirm = 0x7f080596;
    public static final int icon_video_pay_advance = 0x7f080597;
    public static final int icon_video_template_white = 0x7f080598;
    public static final int icon_vip = 0x7f080599;
    public static final int icon_vip_close_white = 0x7f08059a;
    public static final int icon_vip_default_avatar = 0x7f08059b;
    public static final int icon_vip_equity_goods_failed = 0x7f08059c;
    public static final int icon_vip_equity_see = 0x7f08059d;
    public static final int icon_vip_exit_coin = 0x7f08059e;
    public static final int icon_vip_exit_decorate = 0x7f08059f;
    public static final int icon_vip_exit_shadow = 0x7f0805a0;
    public static final int icon_vip_goods_failed = 0x7f0805a1;
    public static final int icon_vip_no_data = 0x7f0805a2;
    public static final int icon_vip_normal = 0x7f0805a3;
    public static final int icon_vip_normal_2 = 0x7f0805a4;
    public static final int icon_vip_notes = 0x7f0805a5;
    public static final int icon_vip_order_copy = 0x7f0805a6;
    public static final int icon_vip_pay_type_alipay = 0x7f0805a7;
    public static final int icon_vip_pay_type_wechat = 0x7f0805a8;
    /**
     * Zero-padded suffixes keep name order equal to numeric order, so privileges01 through
     * privileges09 run from 0x7f0805a9 to 0x7f0805b1, and 0x5a9 + 8 = 0x5b1. Even so, a loop that
     * adds an index to privileges01 ties the code to this exact set of names; listing the nine
     * fields keeps it correct if the set changes.
     */
    public static final int icon_vip_privileges01 = 0x7f0805a9;
    public static final int icon_vip_privileges02 = 0x7f0805aa;
    public static final int icon_vip_privileges03 = 0x7f0805ab;
    public static final int icon_vip_privileges04 = 0x7f0805ac;
    public static final int icon_vip_privileges05 = 0x7f0805ad;
    public static final int icon_vip_privileges06 = 0x7f0805ae;
    public static final int icon_vip_privileges07 = 0x7f0805af;
    public static final int icon_vip_privileges08 = 0x7f0805b0;
    public static final int icon_vip_privileges09 = 0x7f0805b1;
    public static final int icon_vip_problem = 0x7f0805b2;
    public static final int icon_vip_retain_preferential = 0x7f0805b3;
    public static final int icon_vip_selected = 0x7f0805b4;
    public static final int icon_vip_selected_2 = 0x7f0805b5;
    public static final int icon_vip_vip_flag = 0x7f0805b6;
    public static final int icon_watch_video = 0x7f0805b7;
    public static final int icon_watercolor = 0x7f0805b8;
    public static final int icon_watermark_add = 0x7f0805b9;
    public static final int icon_watermark_remove = 0x7f0805ba;
    public static final int icon_wechat_moment = 0x7f0805bb;
    public static final int icon_wedding_photo_dialog = 0x7f0805bc;
    /**
     * The numbered icon_young_ fields 1, 2 and 3 sort ahead of icon_young_dialog because digits
     * precede letters. That places the dialog field at 0x7f0805c0, between the numbered run and
     * the female_ group.
     */
    public static final int icon_young_1 = 0x7f0805bd;
    public static final int icon_young_2 = 0x7f0805be;
    public static final int icon_young_3 = 0x7f0805bf;
    public static final int icon_young_dialog = 0x7f0805c0;
    public static final int icon_young_female_10 = 0x7f0805c1;
    public static final int icon_young_female_20 = 0x7f0805c2;
    public static final int icon_young_female_30 = 0x7f0805c3;
    public static final int icon_young_female_40 = 0x7f0805c4;
    /**
     * Names are compared character by character, so female_5 lands between female_40 (0x7f0805c4)
     * and female_50 (0x7f0805c6) and takes 0x7f0805c5. A mapping from an age to an icon cannot
     * work out the value arithmetically from the age; it has to name each field explicitly.
     */
    public static final int icon_young_female_5 = 0x7f0805c5;
    public static final int icon_young_female_50 = 0x7f0805c6;
    public static final int icon_young_female_60 = 0x7f0805c7;
    public static final int icon_young_female_70 = 0x7f0805c8;
    public static final int icon_young_female_80 = 0x7f0805c9;
    public static final int icon_young_male_10 = 0x7f0805ca;
    public static final int icon_young_male_20 = 0x7f0805cb;
    public static final int icon_young_male_30 = 0x7f0805cc;
    public static final int icon_young_male_40 = 0x7f0805cd;
    /**
     * The male_ group repeats the same order, with male_5 at 0x7f0805ce between male_40 and
     * male_50. Its values sit 9 above the female_ field of the same age only because both groups
     * hold nine names; that offset is not a rule to depend on.
     */
    public static final int icon_young_male_5 = 0x7f0805ce;
    public static final int icon_young_male_50 = 0x7f0805cf;
    public static final int icon_young_male_60 = 0x7f0805d0;
    public static final int icon_young_male_70 = 0x7f0805d1;
    public static final int icon_young_male_80 = 0x7f0805d2;
    public static final int icon_young_now = 0x7f0805d3;
    /**
     * All icon_young_ names come before icon_younger_ ones because '_' (0x5f) sorts before 'e'
     * (0x65). That is why icon_young_now at 0x7f0805d3 is followed directly by icon_younger_male_1
     * at 0x7f0805d4.
     */
    public static final int icon_younger_male_1 = 0x7f0805d4;
    public static final int icon_younger_male_2 = 0x7f0805d5;
    public static final int icon_younger_male_3 = 0x7f0805d6;
    public static final int icon_younger_male_now = 0x7f0805d7;
    public static final int icon_zoom_in = 0x7f0805d8;
    /**
     * image_background follows icon_zoom_in because the names first differ at the second
     * character, 'c' before 'm'. Moving from icon_ to image_ changes no step size; it is still one
     * above 0x7f0805d8.
     */
    public static final int image_background = 0x7f0805d9;
    public static final int img_guid_enable_hand = 0x7f0805da;
    public static final int img_guid_enable_seekbar_bg = 0x7f0805db;
    public static final int img_portrait_dialog = 0x7f0805dc;
    public static final int img_remove_water_mark_dialog = 0x7f0805dd;
    public static final int input_phone = 0x7f0805de;
    public static final int interstitial_close = 0x7f0805df;
    /**
     * These three pay fields differ only in their last word, so a selection state held as a
     * boolean must be turned into the matching field by the caller. The values 0x7f0805e0 to
     * 0x7f0805e2 cannot be toggled by arithmetic on a flag without depending on this exact order.
     */
    public static final int item_pay_ali_select = 0x7f0805e0;
    public static final int item_pay_select = 0x7f0805e1;
    public static final int item_pay_unselect = 0x7f0805e2;
    public static final int jad_back_close = 0x7f0805e3;
    public static final int jad_back_ic = 0x7f0805e4;
    public static final int jad_border_download_btn = 0x7f0805e5;
    public static final int jad_border_view = 0x7f0805e6;
    public static final int jad_btn1 = 0x7f0805e7;
    public static final int jad_btn_skip_background = 0x7f0805e8;
    public static final int jad_close_view = 0x7f0805e9;
    public static final int jad_ic_ad = 0x7f0805ea;
    public static final int jad_ic_ad_text = 0x7f0805eb;
    public static final int jad_ic_close = 0x7f0805ec;
    public static final int jad_ic_download_blue = 0x7f0805ed;
    public static final int jad_ic_download_font_blue = 0x7f0805ee;
    public static final int jad_ic_express_close = 0x7f0805ef;
    public static final int jad_jzt_ic = 0x7f0805f0;
    public static final int jad_logo_default = 0x7f0805f1;
    public static final int jad_logo_no_ic = 0x7f0805f2;
    public static final int jad_logo_normal = 0x7f0805f3;
    public static final int jad_shape_point_normal = 0x7f0805f4;
    public static final int jad_shape_point_select = 0x7f0805f5;
    public static final int jad_splash_click_area_arrow = 0x7f0805f6;
    public static final int jad_white_close = 0x7f0805f7;
    public static final int jpush_btn_bg_green_playable = 0x7f0805f8;
    public static final int jpush_ic_action_cancle = 0x7f0805f9;
    public static final int jpush_ic_action_close = 0x7f0805fa;
    public static final int jpush_ic_action_close2 = 0x7f0805fb;
    public static final int jpush_ic_richpush_actionbar_back = 0x7f0805fc;
    public static final int jpush_ic_richpush_actionbar_divider = 0x7f0805fd;
    public static final int jpush_notification_icon = 0x7f0805fe;
    public static final int jpush_richpush_btn_selector = 0x7f0805ff;
    public static final int jpush_richpush_progressbar = 0x7f080600;
    public static final int keyboard_select = 0x7f080601;
    public static final int ksad_ad_dislike_bottom = 0x7f080602;
    public static final int ksad_ad_dislike_gray = 0x7f080603;
    public static final int ksad_ad_dislike_white = 0x7f080604;
    public static final int ksad_ad_hand = 0x7f080605;
    public static final int ksad_api_default_app_icon = 0x7f080606;
    public static final int ksad_arrow_left = 0x7f080607;
    public static final int ksad_author_icon_bg = 0x7f080608;
    public static final int ksad_click_wave_bg = 0x7f080609;
    public static final int ksad_compliance_view_bg = 0x7f08060a;
    public static final int ksad_compliance_white_bg = 0x7f08060b;
    public static final int ksad_coupon_dialog_action_btn_bg = 0x7f08060c;
    public static final int ksad_coupon_dialog_bg = 0x7f08060d;
    public static final int ksad_default_app_icon = 0x7f08060e;
    public static final int ksad_download_progress_mask_bg = 0x7f08060f;
    public static final int ksad_draw_bottom_bg = 0x7f080610;
    public static final int ksad_draw_card_close = 0x7f080611;
    public static final int ksad_draw_card_white_bg = 0x7f080612;
    public static final int ksad_draw_concert_light_bg = 0x7f080613;
    public static final int ksad_draw_convert_light_press = 0x7f080614;
    public static final int ksad_draw_convert_light_unpress = 0x7f080615;
    public static final int ksad_draw_convert_normal_bg = 0x7f080616;
    public static final int ksad_draw_download_progress = 0x7f080617;
    public static final int ksad_feed_app_download_before_bg = 0x7f080618;
    public static final int ksad_feed_download_progress = 0x7f080619;
    public static final int ksad_feed_immerse_image_bg = 0x7f08061a;
    public static final int ksad_ic_arrow_right = 0x7f08061b;
    public static final int ksad_ic_arrow_right_main_color = 0x7f08061c;
    public static final int ksad_ic_clock = 0x7f08061d;
    public static final int ksad_ic_clock_grey = 0x7f08061e;
    public static final int ksad_ic_default_user_avatar = 0x7f08061f;
    public static final int ksad_ic_fire = 0x7f080620;
    public static final int ksad_ic_reflux_recommend = 0x7f080621;
    public static final int ksad_ic_rotate_line = 0x7f080622;
    public static final int ksad_ic_rotate_phone = 0x7f080623;
    public static final int ksad_ic_shake_hand = 0x7f080624;
    public static final int ksad_ic_shake_phone = 0x7f080625;
    public static final int ksad_icon_auto_close = 0x7f080626;
    public static final int ksad_install_dialog_bg = 0x7f080627;
    public static final int ksad_install_tips_bg = 0x7f080628;
    public static final int ksad_install_tips_bottom_bg = 0x7f080629;
    public static final int ksad_install_tips_btn_install_bg = 0x7f08062a;
    public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f08062b;
    public static final int ksad_install_tips_ic_close = 0x7f08062c;
    public static final int ksad_interstitial_actionbar_app_progress = 0x7f08062d;
    public static final int ksad_interstitial_btn_bg = 0x7f08062e;
    public static final int ksad_interstitial_btn_voice = 0x7f08062f;
    public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f080630;
    public static final int ksad_interstitial_close = 0x7f080631;
    public static final int ksad_interstitial_intercept_dialog_bg = 0x7f080632;
    public static final int ksad_interstitial_left_arrow = 0x7f080633;
    public static final int ksad_interstitial_left_slide_bg = 0x7f080634;
    public static final int ksad_interstitial_mute = 0x7f080635;
    public static final int ksad_interstitial_playable_timer_bg = 0x7f080636;
    public static final int ksad_interstitial_right_arrow = 0x7f080637;
    public static final int ksad_interstitial_right_slide_bg = 0x7f080638;
    public static final int ksad_interstitial_toast_bg = 0x7f080639;
    public static final int ksad_interstitial_toast_logo = 0x7f08063a;
    public static final int ksad_interstitial_unmute = 0x7f08063b;
    public static final int ksad_interstitial_video_play = 0x7f08063c;
    public static final int ksad_jinniu_light_sweep = 0x7f08063d;
    /**
     * The name repeats the ksad prefix and must be written exactly as it stands; as with every
     * field here, the value 0x7f08063e follows from the name's place in sorted order.
     */
    public static final int ksad_ksad_reward_btn_blue_bg = 0x7f08063e;
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f08063f;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f080640;
    public static final int ksad_live_icon_corner_badge_bg = 0x7f080641;
    public static final int ksad_live_top_back = 0x7f080642;
    public static final int ksad_logo_gray = 0x7f080643;
    public static final int ksad_logo_white = 0x7f080644;
    public static final int ksad_main_color_card_bg = 0x7f080645;
    public static final int ksad_message_toast_2_bg = 0x7f080646;
    public static final int ksad_message_toast_bg = 0x7f080647;
    public static final int ksad_native_video_duration_bg = 0x7f080648;
    public static final int ksad_navi_back_selector = 0x7f080649;
    public static final int ksad_navi_close_selector = 0x7f08064a;
    public static final int ksad_navigation_back = 0x7f08064b;
    public static final int ksad_navigation_back_pressed = 0x7f08064c;
    public static final int ksad_navigation_close = 0x7f08064d;
    public static final int ksad_navigation_close_pressed = 0x7f08064e;
    public static final int ksad_notification_control_btn_bg_checked = 0x7f08064f;
    public static final int ksad_notification_control_btn_bg_unchecked = 0x7f080650;
    public static final int ksad_notification_default_icon = 0x7f080651;
    public static final int ksad_notification_install_bg = 0x7f080652;
    public static final int ksad_notification_progress = 0x7f080653;
    public static final int ksad_notification_small_icon = 0x7f080654;
    public static final int ksad_page_close = 0x7f080655;
    public static final int ksad_photo_video_play_icon_2 = 0x7f080656;
    public static final int ksad_play_again_dialog_img = 0x7f080657;
    public static final int ksad_play_again_dialog_img_bg = 0x7f080658;
    public static final int ksad_playable_pre_tips_bg = 0x7f080659;
    public static final int ksad_reflux_card_cover = 0x7f08065a;
    public static final int ksad_reflux_card_divider = 0x7f08065b;
    public static final int ksad_reflux_left_app_download_before_bg = 0x7f08065c;
    public static final int ksad_reflux_left_download_progress = 0x7f08065d;
    public static final int ksad_reflux_title_bg = 0x7f08065e;
    public static final int ksad_reflux_top_app_download_before_bg = 0x7f08065f;
    public static final int ksad_reflux_top_download_progress = 0x7f080660;
    public static final int ksad_reward_apk_stars_divider = 0x7f080661;
    public static final int ksad_reward_apk_tags_divider = 0x7f080662;
    public static final int ksad_reward_call_bg = 0x7f080663;
    public static final int ksad_reward_card_bg = 0x7f080664;
    public static final int ksad_reward_card_close = 0x7f080665;
    public static final int ksad_reward_card_tag_bg = 0x7f080666;
    public static final int ksad_reward_card_tag_white_bg = 0x7f080667;
    public static final int ksad_reward_deep_task_icon_bg = 0x7f080668;
    public static final int ksad_reward_deep_task_view_bg = 0x7f080669;
    public static final int ksad_reward_follow_add = 0x7f08066a;
    public static final int ksad_reward_follow_arrow_down = 0x7f08066b;
    public static final int ksad_reward_gift = 0x7f08066c;
    public static final int ksad_reward_install_btn_bg = 0x7f08066d;
    public static final int ksad_reward_jinniu_close = 0x7f08066e;
    public static final int ksad_reward_live_app_download_bg = 0x7f08066f;
    public static final int ksad_reward_live_download_progress = 0x7f080670;
    public static final int ksad_reward_open_land_page_time_bg = 0x7f080671;
    public static final int ksad_reward_order_card_coupon_divider = 0x7f080672;
    public static final int ksad_reward_preload = 0x7f080673;
    public static final int ksad_reward_red_right_arrow = 0x7f080674;
    public static final int ksad_reward_reflux_recommand = 0x7f080675;
    public static final int ksad_reward_reflux_title_close = 0x7f080676;
    public static final int ksad_reward_step_big_icon_forground = 0x7f080677;
    public static final int ksad_reward_step_icon_bg_unchecked = 0x7f080678;
    public static final int ksad_reward_step_icon_checked = 0x7f080679;
    public static final int ksad_reward_task_dialog_bg = 0x7f08067a;
    public static final int ksad_sdk_logo = 0x7f08067b;
    public static final int ksad_seekbar_btn_slider = 0x7f08067c;
    public static final int ksad_seekbar_btn_slider_gray = 0x7f08067d;
    public static final int ksad_shake_center_bg = 0x7f08067e;
    public static final int ksad_shake_layout_bg = 0x7f08067f;
    public static final int ksad_shake_tips_bg = 0x7f080680;
    public static final int ksad_shake_tips_icon_bg = 0x7f080681;
    public static final int ksad_skip_view_bg = 0x7f080682;
    public static final int ksad_splash_actionbar_bg = 0x7f080683;
    public static final int ksad_splash_bg_slide = 0x7f080684;
    public static final int ksad_splash_float_white_bg = 0x7f080685;
    public static final int ksad_splash_hand = 0x7f080686;
    public static final int ksad_splash_hand_lb = 0x7f080687;
    public static final int ksad_splash_hand_lt = 0x7f080688;
    public static final int ksad_splash_hand_rb = 0x7f080689;
    public static final int ksad_splash_hand_rt = 0x7f08068a;
    public static final int ksad_splash_logo = 0x7f08068b;
    public static final int ksad_splash_logo_bg = 0x7f08068c;
    public static final int ksad_splash_mute = 0x7f08068d;
    public static final int ksad_splash_mute_pressed = 0x7f08068e;
    public static final int ksad_splash_side_bg = 0x7f08068f;
    public static final int ksad_splash_sound_selector = 0x7f080690;
    public static final int ksad_splash_unmute = 0x7f080691;
    public static final int ksad_splash_unmute_pressed = 0x7f080692;
    public static final int ksad_splash_vplus_close = 0x7f080693;
    public static final int ksad_star_checked = 0x7f080694;
    public static final int ksad_star_half = 0x7f080695;
    public static final int ksad_star_unchecked = 0x7f080696;
    public static final int ksad_tips_card_bg = 0x7f080697;
    public static final int ksad_toast_corner_bg = 0x7f080698;
    public static final int ksad_toast_text = 0x7f080699;
    public static final int ksad_video_actionbar_app_progress = 0x7f08069a;
    public static final int ksad_video_actionbar_cover_bg = 0x7f08069b;
    public static final int ksad_video_actionbar_cover_normal = 0x7f08069c;
    public static final int ksad_video_actionbar_cover_pressed = 0x7f08069d;
    public static final int ksad_video_actionbar_h5_bg = 0x7f08069e;
    public static final int ksad_video_app_12_bg = 0x7f08069f;
    public static final int ksad_video_app_16_bg = 0x7f0806a0;
    public static final int ksad_video_app_20_bg = 0x7f0806a1;
    public static final int ksad_video_btn_bg = 0x7f0806a2;
    public static final int ksad_video_closedialog_bg = 0x7f0806a3;
    public static final int ksad_video_install_bg = 0x7f0806a4;
    /**
     * The 165 and 176 in these names play no part in their values, which are simply 0x7f0806a5 and
     * 0x7f0806a6 in sort order. They must not be used to compute sizes or offsets.
     */
    public static final int ksad_video_play_165 = 0x7f0806a5;
    public static final int ksad_video_play_176 = 0x7f0806a6;
    public static final int ksad_video_player_back_btn = 0x7f0806a7;
    public static final int ksad_video_player_exit_fullscreen_btn = 0x7f0806a8;
    public static final int ksad_video_player_fullscreen_btn = 0x7f0806a9;
    public static final int ksad_video_player_pause_btn = 0x7f0806aa;
    public static final int ksad_video_player_pause_center = 0x7f0806ab;
    public static final int ksad_video_player_play_btn = 0x7f0806ac;
    public static final int ksad_video_progress = 0x7f0806ad;
    public static final int ksad_video_progress_normal = 0x7f0806ae;
    public static final int ksad_video_reward_deep_task_icon = 0x7f0806af;
    public static final int ksad_video_reward_icon = 0x7f0806b0;
    public static final int ksad_video_skip_icon = 0x7f0806b1;
    public static final int ksad_video_sound_close = 0x7f0806b2;
    public static final int ksad_video_sound_open = 0x7f0806b3;
    public static final int ksad_video_sound_selector = 0x7f0806b4;
    public static final int ksad_web_exit_intercept_dialog_bg = 0x7f0806b5;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f0806b6;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f0806b7;
    public static final int ksad_web_tip_bar_close_button = 0x7f0806b8;
    /**
     * ksw_ follows the entire ksad_ group because 'a' sorts before 'w' at the second character.
     * That puts it one above the last ksad_ field, at 0x7f0806b9.
     */
    public static final int ksw_md_thumb = 0x7f0806b9;
    public static final int lach_tav = 0x7f0806ba;
    public static final int layer_original_icon = 0x7f0806bb;
    public static final int layer_original_icon_selected = 0x7f0806bc;
    public static final int layer_seek_bar_bg = 0x7f0806bd;
    public static final int layer_selected_icon = 0x7f0806be;
    public static final int layout_bg_main_dialog_corner1 = 0x7f0806bf;
    public static final int loading_success_bow = 0x7f0806c0;
    public static final int loading_success_circle = 0x7f0806c1;
    public static final int loading_white = 0x7f0806c2;
    public static final int lock_icon = 0x7f0806c3;
    public static final int lock_img_chose = 0x7f0806c4;
    public static final int lock_img_un_chose = 0x7f0806c5;
    public static final int locker_performance_item_background_normal = 0x7f0806c6;
    public static final int main_camera_icon_more = 0x7f0806c7;
    public static final int main_camera_icon_setting = 0x7f0806c8;
    public static final int main_camera_icon_switch = 0x7f0806c9;
    public static final int main_icon_home = 0x7f0806ca;
    public static final int main_tab_shader = 0x7f0806cb;
    public static final int manual_cutout_progress_bg = 0x7f0806cc;
    public static final int manual_cutout_seekbar_thumb = 0x7f0806cd;
    public static final int mask_open_gallery_bg = 0x7f0806ce;
    public static final int material_cursor_drawable = 0x7f0806cf;
    /**
     * Size or unit text such as 24dp inside a name is part of the identifier only. At run time the
     * platform picks the actual file behind the id from the packaged resources; this constant
     * alone does not set any size.
     */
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
     * The mediation_ group follows material_ because the names first differ at the second
     * character, 'a' before 'e'. Its fields continue the single upward count from 0x7f0806d9.
     */
    public static final int mediation_gromore_btn_bg_blue = 0x7f0806d9;
    public static final int mediation_gromore_btn_bg_creative = 0x7f0806da;
    public static final int mediation_gromore_btn_bg_red = 0x7f0806db;
    public static final int mediation_gromore_dislike_icon = 0x7f0806dc;
    public static final int mediation_gromore_mute = 0x7f0806dd;
    /**
     * Last field in the class, at 0x7f0806de, entry index 6×256 + 13×16 + 14 = 1758. It follows
     * mediation_gromore_mute at 0x7f0806dd one step above, as the step-by-one rule requires.
     */
    public static final int mediation_gromore_tt_ad_cover_btn_begin_bg = 0x7f0806de;
}
