package app.promo.ui.tab.model.item;

/**
 * One row of the camera effect list: its effect info, the thumbnail resource of a built-in effect
 * and whether the row is the selected one.
 */
public class Item {
    public Info info;
    public int resId;
    public boolean selected;

    /** The effect a row shows: type 0 is built in (thumbnail from resId), type 1 downloaded (path). */
    public static class Info {
        public String name;
        public int type;
        public String path;
        public boolean loading;
        public int progress;
    }
}
