package app.panel.callback;

import app.filter2.FilterInfo;
import app.ui.widget.marker.PanelControl;

/**
 * Panel events; position is the index of the filter item involved.
 */
public interface PanelListener extends PanelControl {

    void onShow();

    void onHide();

    void onClose();

    void onItemSelected(FilterInfo filterInfo, int position);

    void onItemChanged(FilterInfo filterInfo, int position);

    /** The strength slider is pressed; a listener with nothing to do then need not say so. */
    default void onAdjustStart() {
    }

    /** The strength slider is let go. */
    default void onAdjustEnd() {
    }

}
