package app.promo.ui.tab.model.item;

import app.filter2.FilterInfo;

/**
 * One row of the camera filter strip (CameraBottomLayout builds it as FilterItem): the filter it
 * shows, the thumbnail resource of a built-in filter and whether the row is the selected one.
 */
public class Item {
    public FilterInfo info;
    public int resId;
    public boolean selected;

    /**
     * The strip passes the filter's name and true as well; nothing in the tree reads them back (the
     * row's title is the filter's name), so they are not kept. A built-in filter shows the drawable
     * its entry keeps for the filter list (bgRes).
     */
    public Item(String label, FilterInfo info, boolean flag) {
        this.info = info;
        this.resId = info.bgRes;
    }
}
