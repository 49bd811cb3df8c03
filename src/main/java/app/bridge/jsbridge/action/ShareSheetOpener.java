package app.bridge.jsbridge.action;

/**
 * Opens the share sheet of the hosting web screen for the page's share action.
 */
public interface ShareSheetOpener {
    void share(String content, String url, String title, String icon, String description);
}
