/*
 * Exchanges rotation parameters with a panel: push new ones, read the current ones, or reset them.
 */
package app.rotate.listener;

import app.rotate.model.RotateParams;
import app.ui.widget.marker.PanelControl;

public interface ParamsListener extends PanelControl {

    void onParamsChanged(RotateParams params);

    RotateParams getParams();


    void onParamsReset();
}
