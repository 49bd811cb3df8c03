/*
 * Panel control that binds a WatermarkBean, exposes a Layer through getSession, and handles back
 * presses.
 */
package app.ui.view;

import app.common.util.editor.layer.item.Layer;
import app.feed.holder.WatermarkBean;
import app.ui.widget.marker.PanelControl;

public interface WatermarkPanelOperation extends PanelControl {
    void onShow();

    Layer getSession();
    void onBackPressed();

    void bindWatermark(WatermarkBean watermark);
}
