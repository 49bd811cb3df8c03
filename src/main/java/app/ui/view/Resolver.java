package app.ui.view;

import app.promo.ui.tab.model.CropType;
import app.ui.widget.marker.PanelControl;

public interface Resolver extends PanelControl {
    /**
     * Takes the crop shape, not a crop instance.
     */
    void setCropType(CropType crop);

    /**
     * Drops the crop made so far.
     */
    void onCancel();
}
