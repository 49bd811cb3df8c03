package app.camera.overlay;

import java.util.List;

import app.edit.core.ui.page.panel.AppMeta;
import app.sticker.edit.LayerHistory;
import app.ui.widget.marker.PanelMarker;
import app.ui.widget.panel.PanelContract;
import app.ui.widget.registry.PanelItem;
import app.ui.widget.registry.PanelProvider;

/**
 * Menu of an edit page: fills the panel strip, lists the sub-items of a menu item, makes the panel
 * of a sub-item and keeps the operation (marker) of each menu item, which a panel strip hands to
 * the panel it opens for that item.
 */
public abstract class MenuController implements PanelProvider {

    /** Whether the full menu is shown (the first constructor flag). */
    public boolean showMenu;

    /** The reduced menu (the second constructor flag). */
    public boolean lite;

    /** The panel strip the menu was built into (set by the editor that shows it). */
    public AppMeta view;

    public MenuController() {
    }

    public MenuController(boolean showMenu, boolean lite) {
        this.showMenu = showMenu;
        this.lite = lite;
    }

    /** The marker stored for the item's id, or null. */
    public abstract PanelMarker getMarker(PanelItem item);

    /** The operation a panel opened for this item works on. */
    public PanelMarker buildMarker(PanelItem item) {
        return getMarker(item);
    }

    /** The operation handed to the panel made for a sub-item. */
    public PanelMarker getOperation(PanelItem item) {
        return buildMarker(item);
    }

    /** Adds the menu's panels to the strip. */
    public void buildMenu(AppMeta appMeta) {
    }

    /** The panel of a sub-item, or null when the item has none. */
    public PanelContract createPanel(PanelItem item) {
        return null;
    }

    /** Sub-items of a menu entry; null when it has none. */
    @Override
    public List<PanelItem> getItems(int panelId) {
        return null;
    }

    public void putMarker(int id, PanelMarker marker) {
    }

    public void clearMarkers() {
    }

    public void setPageType(int type) {
    }

    public void setTitle(String title) {
    }

    /** The undo/redo history of the menu's layers; null when the menu keeps none. */
    public LayerHistory getLayerHistory() {
        return null;
    }

    public boolean isShowMenu() {
        return showMenu;
    }

    public AppMeta getView() {
        return view;
    }

    public void setView(AppMeta view) {
        this.view = view;
    }

    /** Pauses the panel open in the menu's strip. */
    public void pause() {
        if (view != null) {
            view.onPause();
        }
    }
}
