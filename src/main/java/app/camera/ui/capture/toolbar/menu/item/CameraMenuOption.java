package app.camera.ui.capture.toolbar.menu.item;

import app.camera.flash.ui.item.MenuOptionInfo;

/**
 * One option of a camera toolbar menu (timer, crop ratio, facing): its icons, label, value and the
 * type of menu it belongs to.
 */
public class CameraMenuOption extends MenuOptionInfo {
    public String type;
    public String label;
    public int value;

    public void setType(String type) {
        this.type = type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setIcon(int iconRes) {
        setIconRes(iconRes);
    }

    public void setSelectedIcon(int selectedIconRes) {
        setSelectedIconRes(selectedIconRes);
    }
}
