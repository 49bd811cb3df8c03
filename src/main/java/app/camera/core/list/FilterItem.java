package app.camera.core.list;

/**
 * One filter tile of FilterAdapter: its title, icon, whether it is new, and whether it is picked.
 */
public class FilterItem {
    public String title;
    public int iconRes;
    public boolean isNew;
    public boolean selected;

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
