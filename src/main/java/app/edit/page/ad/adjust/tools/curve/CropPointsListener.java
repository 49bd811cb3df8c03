/*
 * Reports a crop outline as a point array, on each change and on confirmation.
 */
package app.edit.page.ad.adjust.tools.curve;

import app.graphics.curve.geom.PointF2;

public interface CropPointsListener
{
    void onCropConfirmed(PointF2[] points);

    void onCropChanged(PointF2[] points);
}
