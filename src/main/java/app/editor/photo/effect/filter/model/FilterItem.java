package app.editor.photo.effect.filter.model;

import app.editor.photo.image.model.edit.EditItemBase;

/**
 * One entry of the photo filter list: its id, icon and label, whether it is selected, whether it
 * carries the VIP/try badge, and its download state.
 */
public class FilterItem extends EditItemBase {
    public int id;
    public int iconRes;
    public String label;
    public boolean selected;
    public boolean hasTip;
    public boolean downloading;
    public int progress;
    /** Set once the cartoon filter loader holds this item (app.filter2.CartoonFilterLoader.addFilterItem). */
    public boolean added;
}
