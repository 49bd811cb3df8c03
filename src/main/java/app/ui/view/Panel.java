package app.ui.view;

import app.camera.filter.panel.ShapeParams;
import app.ui.widget.marker.PanelControl;
import app.widget.registry.EffectParam;

/**
 * DialogHelper.show gives a do-nothing default that takes a Panel of this type.
 */
public interface Panel extends PanelControl {
    void onShow();

    void setSubtitle(int subtitle);
    ShapeParams getShape();
    void setTitleSize(int size);
    EffectParam getParam();
    void onRefresh();
    void onCancel();

    void setMargin(int margin);
}
