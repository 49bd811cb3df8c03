/*
 * Holds int constants that the notification code passes to RemoteViews as view ids, so views in a
 * layout can be addressed by name instead of by number. The class has no behaviour. Only
 * img_icon_hide, tv_title_normal and tv_content_normal are read in this document, when the builder
 * fills the default heads-up layout with the small icon, the title and the text.
 */
package app.ui.notify.ids;

/**
 * Final and made only of static final primitives, so each use is compiled in as a constant; a
 * caller built against an older value keeps that value until it is recompiled.
 */
public final class Ids {
    /**
     * Values rise with the field order up to wrap_content, and no two fields share a value, so a
     * lookup by value can match at most one name.
     */
    public static final int action0 = 2131361852;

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

    public static final int cancel_action = 2131362086;

    public static final int checkbox = 2131362119;

    public static final int chronometer = 2131362133;

    public static final int contentPanel = 2131362209;

    public static final int custom = 2131362246;

    public static final int customPanel = 2131362247;

    public static final int decor_content_parent = 2131362260;

    public static final int default_activity_button = 2131362261;

    public static final int edit_query = 2131362335;

    public static final int end_padder = 2131362352;

    public static final int expand_activities_button = 2131362414;

    public static final int expanded_menu = 2131362415;

    public static final int forever = 2131362527;

    public static final int home = 2131362597;

    public static final int icon = 2131362610;

    public static final int icon_group = 2131362613;

    public static final int image = 2131362624;

    /**
     * Target of the builder's small icon resource in the default heads-up view; the builder fills
     * it only when that icon is non-zero.
     */
    public static final int img_icon_hide = 2131362646;

    public static final int info = 2131362666;

    public static final int italic = 2131362674;

    /**
     * The values jump here from the icon group to the line group; the gaps carry no meaning in the
     * code shown, since nothing iterates over or computes with these values.
     */
    public static final int line1 = 2131363526;

    public static final int line3 = 2131363527;

    public static final int listMode = 2131363529;

    public static final int list_item = 2131363530;

    public static final int media_actions = 2131363711;

    public static final int message = 2131363715;

    public static final int multiply = 2131363771;

    public static final int none = 2131363792;

    public static final int normal = 2131363793;

    public static final int notification_background = 2131363801;

    public static final int notification_main_column = 2131363813;

    public static final int notification_main_column_container = 2131363814;

    public static final int parentPanel = 2131363850;

    public static final int progress_circular = 2131363942;

    public static final int progress_horizontal = 2131363943;

    public static final int radio = 2131364024;

    public static final int right_icon = 2131364082;

    public static final int right_side = 2131364084;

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

    public static final int status_bar_latest_event_content = 2131364359;

    public static final int submenuarrow = 2131364370;

    public static final int submit_area = 2131364371;

    public static final int tabMode = 2131364389;

    public static final int text = 2131364417;

    public static final int text2 = 2131364418;

    public static final int textSpacerNoButtons = 2131364420;

    public static final int textSpacerNoTitle = 2131364421;

    public static final int time = 2131364443;

    public static final int title = 2131364448;

    public static final int titleDividerNoCustom = 2131364450;

    public static final int title_template = 2131364459;

    public static final int topPanel = 2131364482;

    public static final int uniform = 2131364902;

    public static final int up = 2131364904;

    public static final int wrap_content = 2131365027;

    /**
     * Declared after wrap_content and outside the rising order. The default heads-up view writes
     * the content title here, so this value has to match the id of the title view in that layout
     * for the title to appear.
     */
    public static final int tv_title_normal=2131364864;

    /**
     * Receives the content text in the default heads-up view; like the title id, its value must
     * match the view in that layout, and the text is passed on as given, including null.
     */
    public static final int tv_content_normal=2131364640;
}
