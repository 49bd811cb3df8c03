/*
 * Holds int string ids as static final fields. Some are inline-initialised compile-time constants;
 * the rest are blank finals filled in by the static block below.
 */
package app.tasks;

/** String resource ids. */
public final class UpdateStringResources {
    public static final int app_dialog_reminder_later = 2131820634;
    /**
     * This and the other fields declared without a value here are set in the static block, so
     * their values are read at run time rather than copied into callers.
     */
    public static final int app_update_guide_switch_summary;
    public static final int app_update_guide_switch_title;
    public static final int app_update_manual_check_fail_toast;
    public static final int app_update_manual_check_no_update_toast;
    public static final int app_update_normal_install_content;
    public static final int app_update_normal_install_title;
    public static final int no_write_external_storage_permission;
    public static final int nox_download_failed_toast = 2131821979;
    public static final int nox_guide_ok = 2131821980;
    public static final int nox_guide_text_content;
    public static final int nox_manual_check_sj_toast;
    public static final int nox_silent_az_toast = 2131821983;
    public static final int nox_start_download_toast;
    public static final int permission_fail = 2131822024;
    public static final int status_bar_notification_info_overflow = 2131822441;

    static {
        // Each blank final must be assigned exactly once here, so a new field declared without an
        // initialiser needs a matching assignment in this block.
        app_update_guide_switch_summary = 2131820643;
        app_update_guide_switch_title = 2131820644;
        app_update_manual_check_fail_toast = 2131820645;
        app_update_manual_check_no_update_toast = 2131820646;
        app_update_normal_install_content = 2131820647;
        app_update_normal_install_title = 2131820648;
        no_write_external_storage_permission = 2131821949;
        nox_guide_text_content = 2131821981;
        nox_manual_check_sj_toast = 2131821982;
        nox_start_download_toast = 2131821984;
    }
}
