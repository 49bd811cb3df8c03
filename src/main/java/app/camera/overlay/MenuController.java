package app.camera.overlay;

import app.ui.widget.marker.PanelMarker;
import app.ui.widget.registry.PanelItem;

/**
 * Menu of an edit page: keeps the operation (marker) of each menu item, which a panel strip hands
 * to the panel it opens for that item.
 */
public abstract class MenuController {

    /** The marker stored for the item's id, or null. */
    public abstract PanelMarker getMarker(PanelItem item);

    /** The operation a panel opened for this item works on. */
    public PanelMarker buildMarker(PanelItem item) {
        return getMarker(item);
    }
}
