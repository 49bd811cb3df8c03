package app.ads.callbacks;

/**
 * Layout resource ids under the names their callers use.
 */
public final class Layout2 {
    public static final int item_tricks_select_less_view = R.layout.item_tricks_select_less_view;
    public static final int item_tricks_select_view = R.layout.item_tricks_select_view;

    private Layout2() {
    }
}
