package app.ui.view;

import app.camera.filter.panel.ShapeParams;
import app.ui.widget.registry.PanelItem;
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

    /** Takes the current values as the result of the tool. */
    void apply();

    /** The first slider moved to this value. */
    void setFirstValue(int value);

    /** The second slider moved to this value. */
    void setSecondValue(int value);

    /** A slider drag starts. */
    void startTracking();

    /** A slider drag ends. */
    void stopTracking();

    /** The menu item the tool was opened from. */
    PanelItem getItem();
}
