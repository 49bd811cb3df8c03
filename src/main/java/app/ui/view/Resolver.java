package app.ui.view;

import app.promo.ui.tab.model.AspectRatioCrop;
import app.ui.widget.marker.PanelControl;

public interface Resolver extends PanelControl {
    /**
     * Takes the nested AspectRatioCrop.CropType, not an AspectRatioCrop instance itself.
     */
    void setCrop(AspectRatioCrop.CropType crop);
}
