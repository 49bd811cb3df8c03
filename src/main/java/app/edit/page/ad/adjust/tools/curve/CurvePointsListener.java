package app.edit.page.ad.adjust.tools.curve;

import app.graphics.curve.geom.PointF2;

/**
 * Callback for curve edits: which point moved plus the full current point array.
 */
public  interface CurvePointsListener
{
    /**
     * @param index 变化的索引
     * @param points 所有的点
     */
    void onPointsChanged(int index, PointF2[] points);
}
