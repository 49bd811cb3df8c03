/*
 * Holds a flat table of named int values, one per name, with no methods and nothing beyond storing
 * those numbers. Most entries carry their value in the declaration, which makes them compile-time
 * constants. A second group is declared without values and filled in by the static block at the
 * end. In the shown table the values rise as the names advance in character-code order, with
 * upper-case letters sorting before underscores and underscores before lower case. For example,
 * ivBack (2131362684) comes before iv_back (2131362722). No two entries share a value, and every
 * value is a positive int.
 */
package com.filter.camera.lite;

/**
 * Every member is static and the class is final, so callers read the numbers through the class
 * name and no subclass can add to or shadow them.
 */
public final class R$id {
    /**
     * Each field in this run has a constant initializer, so it is a compile-time constant. Any
     * class that reads it gets the number copied into its own bytecode. If a value here changes,
     * existing callers keep the old number until they are recompiled. These names are also usable
     * as case labels in a switch. Values rise strictly from here to the end of the run, which
     * keeps them distinct: ad_view_layout at 2131361889 is followed by app_bar_layout at
     * 2131361927, 38 higher.
     */
    public static final int ad_view_layout = 2131361889;
    public static final int app_bar_layout = 2131361927;
    public static final int apply_for_refund = 2131361942;
    public static final int banner_view = 2131361982;
    public static final int baseView = 2131361984;
    public static final int bottom_nav_view = 2131362008;
    public static final int btn_action = 2131362024;
    public static final int cameraXView = 2131362064;
    public static final int camera_capture_button = 2131362069;
    public static final int camera_element_view_group = 2131362071;
    public static final int cancel_accident = 2131362085;
    public static final int cardView = 2131362091;
    public static final int cardView1 = 2131362092;
    public static final int card_first = 2131362096;
    public static final int card_second = 2131362101;
    /**
     * Names that differ only in letter case or underscores are separate entries with separate
     * values. circleProgressBar is 2131362136 and circle_progress_bar is 2131362139. Using the
     * wrong spelling still compiles but yields a different number, so the exact spelling matters
     * wherever these are referenced.
     */
    public static final int circleProgressBar = 2131362136;
    public static final int circle_co_progress_bar = 2131362138;
    public static final int circle_progress_bar = 2131362139;
    public static final int clRewardContainer = 2131362140;
    public static final int cl_ad_container = 2131362141;
    public static final int cl_img = 2131362148;
    public static final int co_back_btn = 2131362173;
    public static final int co_done_btn = 2131362175;
    public static final int co_iv_image = 2131362176;
    public static final int co_save_tip = 2131362177;
    public static final int cut_down = 2131362249;
    public static final int dialog_h5_share_list = 2131362276;
    public static final int double_line_tag_view_pager = 2131362291;
    public static final int element_top_sheet = 2131362340;
    public static final int element_workspace = 2131362341;
    public static final int exception_layout = 2131362363;
    public static final int filter_seek_bar = 2131362440;
    public static final int fixBkg = 2131362453;
    public static final int flDownload = 2131362458;
    public static final int fl_ad_container = 2131362460;
    public static final int fl_ad_layout = 2131362461;
    public static final int fl_bubble_view = 2131362466;
    public static final int fl_indicate_container = 2131362481;
    public static final int fl_share_container = 2131362501;
    public static final int fl_shutter = 2131362502;
    public static final int fragment_container = 2131362528;
    public static final int giveUp = 2131362545;
    public static final int guide_preview = 2131362582;
    public static final int guide_recycle = 2131362583;
    public static final int indicatorPlay = 2131362664;
    public static final int indicator_view = 2131362665;
    /**
     * The same split by spelling applies here. ivBack (2131362684) and iv_back (2131362722) are
     * two unrelated values that sort apart because 'B' has a lower character code than '_'.
     */
    public static final int ivBack = 2131362684;
    public static final int ivBg = 2131362685;
    public static final int ivCheck = 2131362687;
    public static final int ivClose = 2131362689;
    public static final int ivDownload = 2131362691;
    public static final int ivGo = 2131362694;
    public static final int ivPic = 2131362700;
    public static final int ivPointer = 2131362703;
    public static final int iv_back = 2131362722;
    public static final int iv_back_to_above = 2131362723;
    public static final int iv_banner_indicator = 2131362726;
    public static final int iv_category_tag_indicator = 2131362738;
    public static final int iv_close = 2131362743;
    public static final int iv_co_toast = 2131362744;
    public static final int iv_complete_back = 2131362747;
    public static final int iv_complete_menu = 2131362748;
    public static final int iv_complete_preview = 2131362750;
    public static final int iv_complete_preview_close = 2131362751;
    public static final int iv_complete_share = 2131362752;
    public static final int iv_delete = 2131362763;
    public static final int iv_error_loading = 2131362771;
    public static final int iv_filter_reset = 2131362777;
    public static final int iv_image = 2131362797;
    public static final int iv_navi_icon = 2131362826;
    public static final int iv_next = 2131362829;
    public static final int iv_purchase_records = 2131362856;
    public static final int iv_remove_dash_close = 2131362859;
    public static final int iv_select_never_show = 2131362870;
    public static final int iv_select_never_show_indicate = 2131362871;
    public static final int iv_setting = 2131362874;
    public static final int iv_shutter_filter = 2131362877;
    public static final int iv_shutter_icon = 2131362878;
    /**
     * The four numbered tab entries take consecutive values, 2131362889 through 2131362892, one
     * apart in the order of their suffixes. The ll_tab_ group (2131363620 to 2131363623) and the
     * tv_tab_ group in the static block (2131364838 to 2131364841) follow the same pattern.
     */
    public static final int iv_tab_1 = 2131362889;
    public static final int iv_tab_2 = 2131362890;
    public static final int iv_tab_3 = 2131362891;
    public static final int iv_tab_4 = 2131362892;
    public static final int iv_trick_bottom_image_view = 2131362914;
    public static final int iv_trick_top_image_view = 2131362915;
    public static final int iv_watermark_logo_dash = 2131362930;
    /**
     * Spacing between neighbouring values is uneven. layout_guide_2 is 2131363491, which is 561
     * above iv_watermark_logo_dash at 2131362930, while nearby entries differ by as little as one.
     * No value can be worked out from its neighbour; each must be read from its own field.
     */
    public static final int layout_guide_2 = 2131363491;
    public static final int layout_recommend_title = 2131363502;
    public static final int layout_saving_loading = 2131363505;
    public static final int llContainer = 2131363541;
    public static final int llContainsDownload = 2131363542;
    public static final int llExperience = 2131363543;
    public static final int llNoData = 2131363544;
    public static final int llRefresh = 2131363546;
    public static final int llUnlock = 2131363547;
    public static final int ll_card_layout = 2131363566;
    public static final int ll_co_remove_water_mark = 2131363569;
    public static final int ll_co_share_to = 2131363570;
    public static final int ll_co_toast_container = 2131363571;
    public static final int ll_filter_title = 2131363583;
    public static final int ll_indicator = 2131363592;
    public static final int ll_next = 2131363601;
    public static final int ll_no_work_container = 2131363602;
    public static final int ll_remove_water_mark = 2131363611;
    public static final int ll_share_content = 2131363615;
    public static final int ll_subscribe = 2131363618;
    public static final int ll_tab_1 = 2131363620;
    public static final int ll_tab_2 = 2131363621;
    public static final int ll_tab_3 = 2131363622;
    public static final int ll_tab_4 = 2131363623;
    public static final int ll_tag_nd_container = 2131363625;
    public static final int ll_top_card_layout = 2131363633;
    public static final int ll_vip_unlock = 2131363637;
    public static final int ll_watch_video = 2131363641;
    public static final int loading_layout = 2131363648;
    /**
     * Three spellings sit close together here and stay distinct: lottieView (2131363656),
     * lottie_cut_guide (2131363657) and lottie_view (2131363660). They follow the character-code
     * order 'V' < '_' < 'v'.
     */
    public static final int lottieView = 2131363656;
    public static final int lottie_cut_guide = 2131363657;
    public static final int lottie_view = 2131363660;
    public static final int lottie_view_saving = 2131363664;
    public static final int ly_preview = 2131363669;
    public static final int mBtnSkip = 2131363671;
    public static final int main_view_pager = 2131363679;
    public static final int marquee_bottom = 2131363680;
    public static final int marquee_top = 2131363681;
    public static final int native_container = 2131363773;
    public static final int next = 2131363783;
    public static final int page_load_state_view = 2131363843;
    public static final int pbDownLoad = 2131363856;
    public static final int pb_filter_progress = 2131363858;
    public static final int points = 2131363892;
    public static final int rating_bar = 2131364032;
    public static final int recyclerView = 2131364051;
    public static final int recycler_list = 2131364055;
    /**
     * refreshLayout (2131364059) and refresh_layout (2131364061) are two different values. Code
     * that swaps one spelling for the other changes which number it passes on.
     */
    public static final int refreshLayout = 2131364059;
    public static final int refresh_layout = 2131364061;
    public static final int retry_layout = 2131364072;
    public static final int rl_container = 2131364107;
    public static final int rl_seek_bar = 2131364137;
    public static final int rl_shutter_tab = 2131364142;
    public static final int rl_template_title = 2131364146;
    /**
     * rltop sorts after rl_template_title because '_' has a lower character code than 't', which
     * is why its value, 2131364153, is the higher of the two.
     */
    public static final int rltop = 2131364153;
    public static final int root_view = 2131364158;
    public static final int rv_co_share = 2131364178;
    public static final int rv_complete_content = 2131364179;
    public static final int rv_content = 2131364180;
    public static final int rv_play = 2131364195;
    public static final int rv_share = 2131364200;
    public static final int rv_tab_Classify = 2131364204;
    /**
     * rv_template at 2131364207 is the last entry before the static-block group begins.
     * rv_template_feed there is assigned 2131364208, exactly one above, so the two groups share a
     * single number line.
     */
    public static final int rv_template = 2131364207;
    /**
     * space, at 2131364325, falls inside the range used by the static-block group. By name and by
     * value it sits between size_seek_bar (2131364298) and statusBar (2131364358) from that group.
     */
    public static final int space = 2131364325;
    /**
     * From tv_txt to the end of the run the values are consecutive. tv_txt is 2131364875 and
     * zoomRenderer is 2131365042, a difference of 167 across 168 entries, so each line is exactly
     * one above the line before it. tv_txt is also 5 above tv_toast, the last value in the static
     * block.
     */
    public static final int tv_txt = 2131364875;
    public static final int tv_unit = 2131364876;
    public static final int tv_unlock_des = 2131364877;
    public static final int tv_upload_music = 2131364878;
    public static final int tv_use = 2131364879;
    public static final int tv_user_name = 2131364880;
    public static final int tv_version = 2131364881;
    public static final int tv_video = 2131364882;
    public static final int tv_video_des = 2131364883;
    public static final int tv_vip_goods_tag = 2131364884;
    public static final int tv_vip_tips = 2131364885;
    public static final int tv_vip_tips_head = 2131364886;
    public static final int tv_vip_unlock = 2131364887;
    public static final int tv_wait_a_moments = 2131364888;
    public static final int tv_wallpaper_guide_dialog_left = 2131364889;
    public static final int tv_wallpaper_guide_dialog_right = 2131364890;
    public static final int tv_wallpaper_guide_dialog_up = 2131364891;
    public static final int tv_watch_ad = 2131364892;
    public static final int tv_wealth_title = 2131364893;
    public static final int tv_wealth_value = 2131364894;
    public static final int tv_wechat_pay = 2131364895;
    public static final int tvdes = 2131364896;
    public static final int type_circle = 2131364897;
    public static final int type_rect = 2131364898;
    public static final int u_crop_view = 2131364899;
    public static final int unchecked = 2131364900;
    public static final int undo_button = 2131364901;
    public static final int uniform = 2131364902;
    public static final int unlabeled = 2131364903;
    public static final int up = 2131364904;
    public static final int upload_dialog_container = 2131364905;
    public static final int upload_state_img = 2131364906;
    public static final int upload_state_txt = 2131364907;
    public static final int upload_tips_description = 2131364908;
    public static final int upush_notification1 = 2131364909;
    public static final int upush_notification2 = 2131364910;
    public static final int useLogo = 2131364911;
    public static final int user = 2131364912;
    public static final int user_agreement_and_privacy_policy = 2131364913;
    /**
     * v21 sorts before v_alert_line because the digit '2' has a lower character code than '_',
     * giving it 2131364914 against 2131364915.
     */
    public static final int v21 = 2131364914;
    public static final int v_alert_line = 2131364915;
    public static final int v_banner_space = 2131364916;
    public static final int v_bottom_bar_bg = 2131364917;
    public static final int v_bottom_space = 2131364918;
    public static final int v_complete_title_space = 2131364919;
    public static final int v_filter_failed = 2131364920;
    public static final int v_filter_progress = 2131364921;
    public static final int v_full_screen_top_space = 2131364922;
    public static final int v_material_space = 2131364923;
    public static final int v_shutter_none = 2131364924;
    public static final int v_shutter_progress = 2131364925;
    public static final int v_status_bar_space = 2131364926;
    public static final int v_title_bar_bg = 2131364927;
    public static final int v_title_line = 2131364928;
    public static final int version = 2131364929;
    public static final int version_name = 2131364930;
    public static final int vertical = 2131364931;
    public static final int vertical_only = 2131364932;
    public static final int video_capture_button = 2131364933;
    public static final int video_cover = 2131364934;
    public static final int video_cover_end = 2131364935;
    public static final int video_currentTime = 2131364936;
    public static final int video_decoder_gl_surface_view = 2131364937;
    public static final int video_duration = 2131364938;
    public static final int video_endTime = 2131364939;
    public static final int video_layout = 2131364940;
    public static final int video_line = 2131364941;
    public static final int video_main = 2131364942;
    public static final int video_play_progress = 2131364943;
    public static final int video_root_view = 2131364944;
    public static final int video_seekBar = 2131364945;
    public static final int video_view = 2131364946;
    public static final int video_volume_mute = 2131364947;
    public static final int video_volume_voiced = 2131364948;
    public static final int view = 2131364949;
    public static final int view1 = 2131364950;
    public static final int view2 = 2131364951;
    public static final int view3 = 2131364952;
    /**
     * The camel-case view entries all come before the underscore ones. viewVipClick (2131364960)
     * is followed directly by view_ali_space (2131364961).
     */
    public static final int viewBg = 2131364953;
    public static final int viewBorder = 2131364954;
    public static final int viewContent = 2131364955;
    public static final int viewFlipper = 2131364956;
    public static final int viewPrice = 2131364957;
    public static final int viewStatusBar = 2131364958;
    public static final int viewTop = 2131364959;
    public static final int viewVipClick = 2131364960;
    public static final int view_ali_space = 2131364961;
    public static final int view_anchor = 2131364962;
    public static final int view_bottom = 2131364963;
    public static final int view_bottom_bg = 2131364964;
    public static final int view_center = 2131364965;
    public static final int view_coin_anchor = 2131364966;
    public static final int view_cutout_guide = 2131364967;
    public static final int view_goods_bg = 2131364968;
    public static final int view_guide = 2131364969;
    public static final int view_header_statue = 2131364970;
    public static final int view_hour = 2131364971;
    public static final int view_keyboard = 2131364972;
    public static final int view_line = 2131364973;
    public static final int view_minute = 2131364974;
    public static final int view_no_camera_permission = 2131364975;
    public static final int view_offset_helper = 2131364976;
    public static final int view_overlay = 2131364977;
    public static final int view_pager = 2131364978;
    public static final int view_preview_btn = 2131364979;
    public static final int view_preview_btn2 = 2131364980;
    public static final int view_save_bg = 2131364981;
    public static final int view_sec = 2131364982;
    public static final int view_seek_bar = 2131364983;
    public static final int view_select_flag = 2131364984;
    public static final int view_shadow = 2131364985;
    public static final int view_show_origin = 2131364986;
    public static final int view_stub_image = 2131364987;
    public static final int view_tag = 2131364988;
    public static final int view_text = 2131364989;
    public static final int view_top = 2131364990;
    public static final int view_top_round = 2131364991;
    public static final int view_top_sheet_bg = 2131364992;
    public static final int view_transition = 2131364993;
    public static final int view_tree_lifecycle_owner = 2131364994;
    public static final int view_tree_saved_state_registry_owner = 2131364995;
    public static final int view_tree_view_model_store_owner = 2131364996;
    public static final int view_wechat_space = 2131364997;
    /**
     * viewpager (2131364998) is distinct from view_pager (2131364978) above and from vp_ names
     * below. Each spelling maps to its own number.
     */
    public static final int viewpager = 2131364998;
    public static final int viewpager_layout = 2131364999;
    public static final int vip_has_title = 2131365000;
    public static final int vip_icon = 2131365001;
    public static final int visible = 2131365002;
    public static final int visible_removing_fragment_view_tag = 2131365003;
    public static final int vpContent = 2131365004;
    public static final int vpPlay = 2131365005;
    public static final int vp_cate_list = 2131365006;
    public static final int vp_container = 2131365007;
    public static final int vp_content = 2131365008;
    public static final int vp_filter_list = 2131365009;
    public static final int vp_image = 2131365010;
    public static final int vp_img = 2131365011;
    public static final int vp_main = 2131365012;
    public static final int vp_template = 2131365013;
    public static final int vv_player_view = 2131365014;
    public static final int wallpaper_view_pager = 2131365015;
    public static final int watermark_control = 2131365016;
    /**
     * webView, web_view and webview hold three consecutive but different values, 2131365017,
     * 2131365018 and 2131365019. Which one a caller names decides which value it gets.
     */
    public static final int webView = 2131365017;
    public static final int web_view = 2131365018;
    public static final int webview = 2131365019;
    public static final int wechat_login = 2131365020;
    public static final int west = 2131365021;
    public static final int when_playing = 2131365022;
    public static final int withText = 2131365023;
    public static final int withinBounds = 2131365024;
    public static final int worm = 2131365025;
    public static final int wrap = 2131365026;
    public static final int wrap_content = 2131365027;
    public static final int wrap_content_constrained = 2131365028;
    public static final int wvPopwin = 2131365029;
    public static final int wx_icon = 2131365030;
    public static final int wx_list_item_arrow = 2131365031;
    public static final int wx_list_item_checkable = 2131365032;
    public static final int wx_list_item_icon = 2131365033;
    public static final int wx_list_item_summary = 2131365034;
    public static final int wx_list_item_title = 2131365035;
    public static final int x_left = 2131365036;
    public static final int x_right = 2131365037;
    public static final int zero_corner_chip = 2131365038;
    public static final int zhanwei_01 = 2131365039;
    public static final int zhanwei_02 = 2131365040;
    public static final int zoom = 2131365041;
    /**
     * At 2131365042 this is the largest value in the class. That is about 16.1 million below
     * Integer.MAX_VALUE (2147483647), so every value here fits in an int as a positive number.
     */
    public static final int zoomRenderer = 2131365042;

    /**
     * These fields are blank finals with no initializer. The static block below must assign each
     * of them exactly once, or the class does not compile. Because they lack a constant
     * initializer, they are not compile-time constants. Other classes read the field itself at run
     * time, which first triggers initialization of this class, and these names cannot be used as
     * switch case labels.
     */
    public static final int rv_template_feed, rv_template_list, rv_top_sheet, shot_ad_view,
            size_seek_bar, statusBar, tab_layout, template_home_setting, template_top_card_view,
            titleBarBg, title_bar, tvAdTips, tvCancel, tvCleanCache, tvCleanCacheTips, tvCloseAd,
            tvConfirm, tvContent, tvContinueUnInstall, tvCut, tvEdit, tvExperience, tvFreeReceive,
            tvFreeUse, tvGet, tvGiftContent, tvGiftTitle, tvGiveUp, tvGoFeedBack, tvKnow, tvLater,
            tvLogout, tvNoNetwork, tvParticipate, tvReWardWatchAD, tvRefresh, tvRetry, tvRules,
            tvShare, tvThinkAgain, tvTime, tvTips, tvTitle, tvTry, tvYes, tv_bubble_progress,
            tv_by_hand, tv_co_toast, tv_desc, tv_download_file_size, tv_filter_cate,
            tv_filter_title, tv_go_to_do, tv_got_it, tv_hour_decade, tv_hour_unit, tv_indicator,
            tv_min_decade, tv_min_unit, tv_next, tv_open_image, tv_remove_water_mark_tip, tv_save,
            tv_save_state, tv_save_state_old, tv_sec_decade, tv_sec_unit, tv_set_as_wallpaper,
            tv_set_both, tv_set_lock_screen, tv_shutter_title, tv_tab_1, tv_tab_2, tv_tab_3,
            tv_tab_4, tv_title, tv_title_share, tv_to_indicate, tv_toast;

    // Values for the ids declared just above.
    static {
        // The assignments run once, when the class is first initialized, before any code outside
        // the class can read these fields. The values run from 2131364208 to 2131364870 and
        // interleave by name with space from the first run. They stay in ascending order, so none
        // repeats a value used elsewhere in the class.
        rv_template_feed = 2131364208;
        rv_template_list = 2131364209;
        rv_top_sheet = 2131364210;
        shot_ad_view = 2131364287;
        size_seek_bar = 2131364298;
        statusBar = 2131364358;
        tab_layout = 2131364390;
        template_home_setting = 2131364411;
        template_top_card_view = 2131364412;
        titleBarBg = 2131364449;
        title_bar = 2131364452;
        // The camel-case tv entries, from tvAdTips (2131364520) to tvYes (2131364589), all come
        // before tv_bubble_progress (2131364614), because upper-case letters sort ahead of '_'.
        tvAdTips = 2131364520;
        tvCancel = 2131364526;
        tvCleanCache = 2131364529;
        tvCleanCacheTips = 2131364530;
        tvCloseAd = 2131364531;
        tvConfirm = 2131364532;
        tvContent = 2131364534;
        tvContinueUnInstall = 2131364536;
        tvCut = 2131364537;
        tvEdit = 2131364539;
        tvExperience = 2131364543;
        tvFreeReceive = 2131364549;
        tvFreeUse = 2131364550;
        tvGet = 2131364552;
        tvGiftContent = 2131364553;
        tvGiftTitle = 2131364554;
        tvGiveUp = 2131364555;
        tvGoFeedBack = 2131364556;
        tvKnow = 2131364558;
        tvLater = 2131364559;
        tvLogout = 2131364560;
        tvNoNetwork = 2131364562;
        tvParticipate = 2131364563;
        tvReWardWatchAD = 2131364568;
        tvRefresh = 2131364569;
        tvRetry = 2131364570;
        tvRules = 2131364572;
        tvShare = 2131364574;
        tvThinkAgain = 2131364575;
        tvTime = 2131364576;
        tvTips = 2131364577;
        tvTitle = 2131364580;
        tvTry = 2131364583;
        tvYes = 2131364589;
        tv_bubble_progress = 2131364614;
        tv_by_hand = 2131364617;
        tv_co_toast = 2131364628;
        tv_desc = 2131364654;
        tv_download_file_size = 2131364660;
        tv_filter_cate = 2131364683;
        tv_filter_title = 2131364686;
        tv_go_to_do = 2131364699;
        tv_got_it = 2131364704;
        // The hour, minute and second pairs each take two adjacent values, decade first and unit
        // second. For example, tv_hour_decade is 2131364713 and tv_hour_unit is 2131364714.
        tv_hour_decade = 2131364713;
        tv_hour_unit = 2131364714;
        tv_indicator = 2131364715;
        tv_min_decade = 2131364739;
        tv_min_unit = 2131364740;
        tv_next = 2131364750;
        tv_open_image = 2131364754;
        tv_remove_water_mark_tip = 2131364785;
        tv_save = 2131364801;
        // tv_save_state (2131364802) and tv_save_state_old (2131364803) are adjacent but separate
        // values. The longer name sorts after the shorter one it extends.
        tv_save_state = 2131364802;
        tv_save_state_old = 2131364803;
        tv_sec_decade = 2131364806;
        tv_sec_unit = 2131364807;
        tv_set_as_wallpaper = 2131364813;
        tv_set_both = 2131364814;
        tv_set_lock_screen = 2131364815;
        tv_shutter_title = 2131364822;
        tv_tab_1 = 2131364838;
        tv_tab_2 = 2131364839;
        tv_tab_3 = 2131364840;
        tv_tab_4 = 2131364841;
        // tv_title (2131364861) and tv_title_share (2131364866) are five apart rather than
        // adjacent. This shows again that neighbouring names need not have neighbouring numbers.
        tv_title = 2131364861;
        tv_title_share = 2131364866;
        tv_to_indicate = 2131364868;
        tv_toast = 2131364870;
    }
}
