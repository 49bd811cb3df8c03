/*
 * Static default bodies for Presenter methods, each taking the view first: getFilterItem gives
 * null, canHandle gives true for any item, and the rest do nothing.
 */
package app.ui.view;

import app.editor.photo.image.model.edit.EditItemBase;
import app.sticker.model.FilterItem;
import app.ui.widget.panel.BasePanel;

/** Default implementations for {@link Presenter}. */
public final class PresenterHelper {
    public static FilterItem getFilterItem(Presenter view) {
        return null;
    }
    public static void onRefresh(Presenter view, int panelId, String newValue, BasePanel panel) { }
    public static void onEnter(Presenter view) { }
    public static boolean canHandle(Presenter view, EditItemBase info) {
        return true;
    }
}
