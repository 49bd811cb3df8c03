/*
 * Mutable holder for one filter entry: an id, a resource id, a display name and a selected flag
 * that can be flipped after construction through setSelected.
 */
package app.camera.list;

public class FilterItem {
    public int id;
    public int resId;
    public String name;
    public boolean selected;

    public FilterItem(int id, int resId, String name, boolean selected) {
        this.resId = resId;
        this.name = name;
        this.selected = selected;
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getResId() {
        return resId;
    }
}
