/*
 * Callbacks reporting that a panel item was added to or removed from the picker.
 */
package app.ui.view;

import app.ui.widget.marker.PanelMarker;
import app.ui.widget.registry.PanelItem;

public interface CutoutPickerOperation extends PanelMarker {
    void onAdd(PanelItem data);
    void onRemove(PanelItem data);
}
