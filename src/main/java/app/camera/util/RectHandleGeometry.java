/*
 * Hit-tests a touch against an axis-aligned rectangle to decide which drag handle it grabs. It
 * also computes the offset from the touch to that handle. findHandle combines the corner distances
 * with the edge and inside tests. Its result is meant for computeOffset, which writes into a
 * PointF the caller supplies. The tests assume left <= right and top <= bottom.
 */
package app.camera.util;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import app.promo.ui.tab.model.AspectRatioCrop.Move.MoveHandle;

public class RectHandleGeometry {

    /**
     * The first two parameters are the first point's coordinates, not deltas.
     */
    public static float distance(float dx, float dy, float x2, float y2) {
        return (float) Math.sqrt((x2 - dx) * (x2 - dx) + (y2 - dy) * (y2 - dy));
    }

    public static boolean isInsideRect(float x, float y, float left, float top, float right, float bottom) {
        return x >= left && x <= right && y >= top && y <= bottom;
    }

    public static boolean isNearHorizontalEdge(float x, float y, float left, float right, float edgeY, float threshold) {
        // Along the edge the bounds are strict, so a touch level with a corner's x is excluded,
        // while the distance to the edge is inclusive of the threshold.
        return x > left && x < right && Math.abs(y - edgeY) <= threshold;
    }

    public static boolean isNearVerticalEdge(float x, float y, float edgeX, float top, float bottom, float threshold) {
        return Math.abs(x - edgeX) <= threshold && y > top && y < bottom;
    }

    // Corners win if the nearest one is within touchRadius; then edges, then the interior.
    public static MoveHandle findHandle(float x, float y, float left, float top, float right, float bottom, float touchRadius) {
        MoveHandle nearestHandle = null;
        // Starting at infinity means the first corner is always taken. Because of the strict
        // comparisons, ties go to the earlier corner in the order top-left, top-right,
        // bottom-left, bottom-right.
        float minDistance = Float.POSITIVE_INFINITY;

        float d = distance(x, y, left, top);
        if (d < minDistance) { minDistance = d; nearestHandle = MoveHandle.TOP_LEFT; }
        d = distance(x, y, right, top);
        if (d < minDistance) { minDistance = d; nearestHandle = MoveHandle.TOP_RIGHT; }
        d = distance(x, y, left, bottom);
        if (d < minDistance) { minDistance = d; nearestHandle = MoveHandle.BOTTOM_LEFT; }
        d = distance(x, y, right, bottom);
        if (d < minDistance) { minDistance = d; nearestHandle = MoveHandle.BOTTOM_RIGHT; }

        // Example with rect 0,0,100,100 and radius 20: a touch at (10,5) is about 11.2 from
        // top-left, so TOP_LEFT is returned. A touch at (50,10) is about 51 from every corner and
        // 10 from the top edge, so TOP is returned.
        if (minDistance <= touchRadius) return nearestHandle;

        if (isNearHorizontalEdge(x, y, left, right, top, touchRadius)) return MoveHandle.TOP;
        if (isNearHorizontalEdge(x, y, left, right, bottom, touchRadius)) return MoveHandle.BOTTOM;
        if (isNearVerticalEdge(x, y, left, top, bottom, touchRadius)) return MoveHandle.LEFT;
        if (isNearVerticalEdge(x, y, right, top, bottom, touchRadius)) return MoveHandle.RIGHT;

        // Inside uses inclusive bounds, so points on the border count too.
        if (isInsideRect(x, y, left, top, right, bottom)) return MoveHandle.CENTER;

        // Null means the touch is outside the rectangle and beyond the radius of every corner and
        // edge.
        return null;
    }

    // Offset from the touch point to the grabbed handle's position.
    public static void computeOffset(@NonNull MoveHandle handle, float touchX, float touchY,
            float left, float top, float right, float bottom, @NonNull PointF outOffset) {
        float offsetX = 0, offsetY = 0;
        // Each offset is the handle position minus the touch, so adding it to later touch points
        // gives the handle's position. Edge handles set only the axis they move and leave the
        // other at 0. Example: TOP_RIGHT on 0,0,100,100 touched at (95,8) gives (5,-8).
        switch (handle) {
            case TOP_LEFT: offsetX = left - touchX; offsetY = top - touchY; break;
            case TOP_RIGHT: offsetX = right - touchX; offsetY = top - touchY; break;
            case BOTTOM_LEFT: offsetX = left - touchX; offsetY = bottom - touchY; break;
            case BOTTOM_RIGHT: offsetX = right - touchX; offsetY = bottom - touchY; break;
            case LEFT: offsetX = left - touchX; break;
            case TOP: offsetY = top - touchY; break;
            case RIGHT: offsetX = right - touchX; break;
            case BOTTOM: offsetY = bottom - touchY; break;
            case CENTER:
                // CENTER measures from the midpoint. For 0,0,100,100 touched at (40,70), the
                // offset is (10,-20).
                float centerX = (left + right) / 2f;
                float centerY = (top + bottom) / 2f;
                offsetX = centerX - touchX;
                offsetY = centerY - touchY;
                break;
        }
        outOffset.x = offsetX;
        outOffset.y = offsetY;
    }
}
