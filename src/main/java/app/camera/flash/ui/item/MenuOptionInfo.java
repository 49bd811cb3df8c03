/*
 * Holds what a menu panel shows for one option: a title, a summary, and drawable resource IDs for
 * the normal and selected icons. The accessors read and write public fields with no checks.
 */
package app.camera.flash.ui.item;

import androidx.annotation.DrawableRes;

public class MenuOptionInfo {
    public String title;

    @DrawableRes
    public int iconRes;

    /**
     * FlashModeItem gives each option a selectedIconRes that differs from its iconRes.
     */
    @DrawableRes
    public int selectedIconRes;

    public String summary;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getSelectedIconRes() {
        return selectedIconRes;
    }

    public void setSelectedIconRes(int selectedIconRes) {
        this.selectedIconRes = selectedIconRes;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    // The type is not stored.
    public void setType(int mode) {
    }

    // The key is not stored.
    public void setKey(String timer) {
    }
}
