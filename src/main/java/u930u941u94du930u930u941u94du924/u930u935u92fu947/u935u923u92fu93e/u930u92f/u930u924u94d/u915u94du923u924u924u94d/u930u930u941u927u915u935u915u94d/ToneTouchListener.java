package u930u941u94du930u930u941u94du924.u930u935u92fu947.u935u923u92fu93e.u930u92f.u930u924u94d.u915u94du923u924u924u94d.u930u930u941u927u915u935u915u94d;

import app.graphics.curve.geom.PointF2;

/**
 * Hears the tone curve's control points: while a point is dragged and once the drag ends.
 */
public interface ToneTouchListener {
    void onCurveMoving(PointF2[] controlPoints);

    void onCurveChanged(PointF2[] controlPoints);
}
