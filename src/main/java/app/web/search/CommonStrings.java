/*
 * Holds integer string-resource ids as constants so code can pass them to Android APIs that take a
 * resource id. CustomWebViewClient uses ok and cancel this way for its prompt buttons, so each
 * value must name the intended string in the app's resources.
 */
package app.web.search;

public final class CommonStrings {
    /**
     * Used as the prompt dialog's negative button label, with ok as the positive one.
     */
    public static final int cancel=2131820716;

    public static final int choose_upload_toast=2131820736;

    public static final int common_accept=2131821078;
    public static final int common_decline=2131821079;
    public static final int common_no=2131821083;
    public static final int common_yes=2131821086;

    public static final int err_refresh=2131821244;

    public static final int geolocation_permissions_prompt_dont_share=2131821462;
    public static final int geolocation_permissions_prompt_message=2131821463;
    public static final int geolocation_permissions_prompt_share=2131821464;

    public static final int ok=2131821987;

    public static final int resource_audio_capture=2131822269;
    public static final int resource_protected_media_id=2131822270;
    public static final int resource_video_capture=2131822272;

    public static final int ssl_dialog_error_message=2131822420;
    public static final int ssl_dialog_error_title=2131822421;

    public static final int uploads_disabled_toast=2131822700;
}
