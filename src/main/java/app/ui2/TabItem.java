package app.ui2;

/**
 * A page shown under a tab of the home screen: the tab host styles the status bar after the page's
 * theme mode when its tab is selected.
 */
public interface TabItem {
    ThemeMode getThemeMode();

    /**
     * Pages that draw their own header answer false.
     */
    default boolean isTitleBarVisible() {
        return true;
    }
}
