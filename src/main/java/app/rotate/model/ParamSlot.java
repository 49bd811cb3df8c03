/*
 * Pairs a filter item with a selection flag, and set replaces both together.
 */
package app.rotate.model;

import app.sticker.model.FilterItem;

public class ParamSlot {
    public FilterItem item;
    public boolean selected;

    public void set(FilterItem filterItem, boolean isSelected) {
        item = filterItem;
        selected = isSelected;
    }
}
