/*
 * Panel that loads BlendParams, returns them through getBlendParams, and supports reset and
 * dismiss.
 */
package app.ui.view;

import app.blend.ui.dialog.BlendParams;
import app.ui.widget.marker.PanelControl;

public interface Loader extends PanelControl {
    void reset();
    void dismiss();
    void load(BlendParams blendParams);
    BlendParams getBlendParams();
}
