/*
 * Holds int view ids as static final fields. Most are initialised inline; Java copies these
 * compile-time constants into every class that reads them, and they may appear as switch case
 * labels. The rest are blank finals assigned in the static block, so reading classes fetch them at
 * run time, and they cannot be used as case labels or annotation values.
 */
package app.tasks;

/** View resource ids. */
public final class UpdateViewIds {
    /**
     * Fields are public and final, so callers can read them but never reassign them; the class has
     * no instances or methods.
     */
    public static final int action0 = 2131361852;
    public static final int action_container = 2131361864;
    public static final int action_divider = 2131361866;
    public static final int action_image = 2131361867;
    public static final int action_text = 2131361873;
    public static final int actions = 2131361875;
    /**
     * First of the blank finals. This field and every other one declared without a value gets its
     * value in the static block, so any new field of this kind needs an assignment there.
     */
    public static final int app_update_guide_ok;
    public static final int app_update_notification_content;
    public static final int app_update_notification_icon;
    public static final int app_update_notification_large_image;
    public static final int app_update_notification_title;
    /**
     * Inline values are constant variables, so classes that reference them keep the old value
     * after a change until they are recompiled.
     */
    public static final int async = 2131361946;
    public static final int auto = 2131361950;
    public static final int az_toast_content;
    public static final int az_toast_title;
    public static final int blocking = 2131361993;
    public static final int bottom = 2131361998;
    public static final int cancel_action = 2131362086;
    public static final int center = 2131362109;
    public static final int chronometer = 2131362133;
    public static final int common_dialog_button_container;
    public static final int dialog_content;
    public static final int dialog_img;
    public static final int dialog_neg_button;
    public static final int dialog_pos_button;
    public static final int dialog_title;
    public static final int end = 2131362350;
    public static final int end_padder = 2131362352;
    public static final int forever = 2131362527;
    public static final int guide_banner;
    public static final int guide_dialog_content;
    public static final int icon = 2131362610;
    public static final int icon_group = 2131362613;
    public static final int info = 2131362666;
    public static final int italic = 2131362674;
    public static final int left = 2131363508;
    public static final int line1 = 2131363526;
    public static final int line3 = 2131363527;
    public static final int match_parent = 2131363686;
    public static final int media_actions = 2131363711;
    public static final int none = 2131363792;
    public static final int normal = 2131363793;
    public static final int notification_background = 2131363801;
    public static final int notification_main_column = 2131363813;
    public static final int notification_main_column_container = 2131363814;
    /**
     * Declared without a value, like the other blank finals; the static block only assigns
     * literals, so the order of its assignments does not matter.
     */
    public static final int nox_dialog_progressBar;
    public static final int nox_dialog_progressText;
    public static final int nox_dialog_rl;
    public static final int progressBar = 2131363938;
    public static final int radio = 2131364024;
    public static final int right = 2131364078;
    public static final int right_icon = 2131364082;
    public static final int right_side = 2131364084;
    public static final int seek_bar = 2131364252;
    public static final int slide = 2131364312;
    public static final int standard = 2131364350;
    public static final int start = 2131364351;
    public static final int status_bar_latest_event_content = 2131364359;
    public static final int tag_transition_group = 2131364405;
    public static final int text = 2131364417;
    public static final int text2 = 2131364418;
    public static final int time = 2131364443;
    public static final int title = 2131364448;
    public static final int title_view = 2131364461;
    public static final int toolbar = 2131364477;
    public static final int top = 2131364481;
    public static final int wrap_content = 2131365027;

    static {
        // Runs once when the class is initialised. Reading a constant field does not trigger it,
        // because that value has already been copied into the reader; reading a blank final does
        // trigger it.
        app_update_guide_ok = 2131361931;
        app_update_notification_content = 2131361932;
        app_update_notification_icon = 2131361933;
        app_update_notification_large_image = 2131361934;
        app_update_notification_title = 2131361935;
        az_toast_content = 2131361956;
        az_toast_title = 2131361957;
        common_dialog_button_container = 2131362189;
        dialog_content = 2131362275;
        dialog_img = 2131362277;
        dialog_neg_button = 2131362279;
        dialog_pos_button = 2131362280;
        dialog_title = 2131362281;
        guide_banner = 2131362574;
        guide_dialog_content = 2131362577;
        nox_dialog_progressBar = 2131363817;
        nox_dialog_progressText = 2131363818;
        nox_dialog_rl = 2131363819;
    }
}
