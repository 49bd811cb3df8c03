package AdBannerAdapter.app.crash;

import com.normetra.cameraorpcts.R;

/** String resource ids of the crash report dialog. */
public final class StringIds {
    public static final int cr_title = R.string.cr_title;
    public static final int cr_upload_progress = R.string.cr_upload_progress;
    public static final int cr_upload_description = R.string.cr_upload_description;
    public static final int cr_upload_ok = R.string.cr_upload_ok;
    public static final int cr_upload_error = R.string.cr_upload_error;
    public static final int cr_btn_upload = R.string.cr_btn_upload;
    public static final int cr_btn_detail = R.string.cr_btn_detail;
    public static final int cr_btn_cancel = R.string.cr_btn_cancel;
    public static final int cr_btn_start = R.string.cr_btn_start;
    public static final int cr_btn_nostart = R.string.cr_btn_nostart;
    public static final int crash_button_hide = R.string.crash_button_hide;

    private StringIds() {
    }
}
