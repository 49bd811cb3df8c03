/*
 * Receives the crop's corner points with the active corner's index, and the end of cropping.
 */
package app.rotate.listener;

import app.graphics.curve.geom.PointF2;
import app.ui.widget.marker.PanelControl;

public interface CropOverlayListener extends PanelControl {

    void onCropEnd();


    void onCropPoints(int activeCorner, PointF2[] points);
}
