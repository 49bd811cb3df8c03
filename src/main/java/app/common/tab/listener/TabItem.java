package app.common.tab.listener;

/**
 * One tab of a tab bar: its title and its icons for the selected and unselected state (0 for
 * none).
 */
public interface TabItem {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
