/*
 * Holds layout resource ids. WebPermissionDialog inflates the permission layout as its content,
 * and CustomWebViewClient inflates the video loading one.
 */
package app.web.search;

public final class TerSearchLayouts {
    public static final int tersearch_browser_progress_bar = 2131559574;

    public static final int tersearch_dialog_web_permission = 2131559575;

    public static final int tersearch_error_view = 2131559576;

    public static final int tersearch_video_loading_progress = 2131559577;

    public static final int tersearch_webview_component = 2131559578;
}
