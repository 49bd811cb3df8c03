/*
 * Holds one titled, checkable entry that carries either a PromoItem or a Layer, with type naming
 * which one. setAdapter sets type to 1 and setSettings sets it to 2. Neither setter clears the
 * other field.
 */
package app.template.model;

import app.promo.ui.tab.model.PromoItem;
import app.common.util.editor.layer.item.Layer;

public class TemplateInfo {
    public String title;
    public boolean checked;
    public Layer settings;
    public int type;// 1 -> adapter, 2 -> settings
    public PromoItem adapter;

    public int getType() {
        return type;
    }

    public void setSettings(Layer settings) {
        this.settings = settings;
        type = 2;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * setType writes the tag directly, so it can disagree with which of adapter or settings is
     * actually set.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setAdapter(PromoItem adapter) {
        this.adapter = adapter;
        type = 1;
    }

    public String getTitle() {
        return title;
    }

    public PromoItem getAdapter() {
        return adapter;
    }

    public Layer getSettings() {
        return settings;
    }
}
