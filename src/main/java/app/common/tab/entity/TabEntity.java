package app.common.tab.entity;

import app.common.tab.listener.TabItem;

/**
 * A tab with an id, a title and its two icons.
 */
public class TabEntity implements TabItem {
    public final int id;
    public final String title;
    public final int selectedIcon;
    public final int unselectedIcon;

    public TabEntity(int id, String title, int selectedIcon, int unselectedIcon) {
        this.id = id;
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
