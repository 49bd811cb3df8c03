/*
 * Holds view resource ids for findViewById lookups. WebPermissionDialog uses the five
 * search_web_permission ids to find its layout, title, description and two buttons.
 */
package app.web.search;

public final class TerSearchViewIds {
    public static final int error_retry_view = 2131362361;

    public static final int fly_star = 2131362522;

    public static final int lite_webview = 2131363539;

    public static final int progress_bar = 2131363941;

    public static final int progress_indicator = 2131363944;

    /**
     * These five ids must exist in the permission dialog layout, or findViewById returns null and
     * the dialog's fields stay null.
     */
    public static final int search_web_permission_cancel = 2131364243;
    public static final int search_web_permission_confirm = 2131364244;
    public static final int search_web_permission_desc = 2131364245;
    public static final int search_web_permission_layout = 2131364246;
    public static final int search_web_permission_title = 2131364247;
}
