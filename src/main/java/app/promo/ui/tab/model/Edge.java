package app.promo.ui.tab.model;

import android.graphics.RectF;

import app.media.AspectRatio;

/**
 * The four edges of the crop window, each holding its coordinate (x for LEFT/RIGHT, y for
 * TOP/BOTTOM). Moving an edge keeps the window at least MIN_CROP_LENGTH_PX on each side, at the
 * given aspect ratio, and snaps it to the image bounds within the snap radius.
 */
public enum Edge {
    LEFT, TOP, RIGHT, BOTTOM;

    public static final float MIN_CROP_LENGTH_PX = 40F;

    private float value;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void moveBy(float distance) {
        value += distance;
    }

    /** Width of the crop window. */
    public static float getMaxSize() {
        return RIGHT.value - LEFT.value;
    }

    /** Height of the crop window. */
    public static float getMinSize() {
        return BOTTOM.value - TOP.value;
    }

    /**
     * Moves this edge to the touch point, snapped to the bounds within snapRadius and kept at the
     * minimum size (in both directions, at the ratio) from the opposite edge.
     */
    public void layout(float x, float y, RectF bounds, float snapRadius, float ratio) {
        switch (this) {
            case LEFT: {
                float result = x;
                if (x - bounds.left < snapRadius) {
                    result = bounds.left;
                } else {
                    float right = RIGHT.value;
                    if (x >= right - MIN_CROP_LENGTH_PX) result = Math.min(result, right - MIN_CROP_LENGTH_PX);
                    if ((right - x) / ratio <= MIN_CROP_LENGTH_PX) result = Math.min(result, right - MIN_CROP_LENGTH_PX * ratio);
                }
                value = result;
                break;
            }
            case TOP: {
                float result = y;
                if (y - bounds.top < snapRadius) {
                    result = bounds.top;
                } else {
                    float bottom = BOTTOM.value;
                    if (y >= bottom - MIN_CROP_LENGTH_PX) result = Math.min(result, bottom - MIN_CROP_LENGTH_PX);
                    if ((bottom - y) * ratio <= MIN_CROP_LENGTH_PX) result = Math.min(result, bottom - MIN_CROP_LENGTH_PX / ratio);
                }
                value = result;
                break;
            }
            case RIGHT: {
                float result = x;
                if (bounds.right - x < snapRadius) {
                    result = bounds.right;
                } else {
                    float left = LEFT.value;
                    if (x <= left + MIN_CROP_LENGTH_PX) result = Math.max(result, left + MIN_CROP_LENGTH_PX);
                    if ((x - left) / ratio <= MIN_CROP_LENGTH_PX) result = Math.max(result, left + MIN_CROP_LENGTH_PX * ratio);
                }
                value = result;
                break;
            }
            default: {
                float result = y;
                if (bounds.bottom - y < snapRadius) {
                    result = bounds.bottom;
                } else {
                    float top = TOP.value;
                    if (y <= top + MIN_CROP_LENGTH_PX) result = Math.max(result, top + MIN_CROP_LENGTH_PX);
                    if ((y - top) * ratio <= MIN_CROP_LENGTH_PX) result = Math.max(result, top + MIN_CROP_LENGTH_PX / ratio);
                }
                value = result;
                break;
            }
        }
    }

    /** Sets this edge from the other three so the window has the given aspect ratio. */
    public void adjust(float ratio) {
        float left = LEFT.value, top = TOP.value, right = RIGHT.value, bottom = BOTTOM.value;
        switch (this) {
            case LEFT:
                value = AspectRatio.reverseLerp(top, right, bottom, ratio);
                break;
            case TOP:
                value = AspectRatio.reverseUnlerp(left, right, bottom, ratio);
                break;
            case RIGHT:
                value = AspectRatio.lerp(left, top, bottom, ratio);
                break;
            default:
                value = AspectRatio.unlerp(left, top, right, ratio);
                break;
        }
    }

    /** True when this edge lies within margin of (or beyond) its side of the bounds. */
    public boolean isExceeded(RectF bounds, float margin) {
        switch (this) {
            case LEFT:
                return value - bounds.left < margin;
            case TOP:
                return value - bounds.top < margin;
            case RIGHT:
                return bounds.right - value < margin;
            default:
                return bounds.bottom - value < margin;
        }
    }

    /** Snaps this edge to its side of the bounds and gives the distance it moved. */
    public float getEdgeSize(RectF bounds) {
        float old = value;
        value = boundOf(bounds);
        return value - old;
    }

    private float boundOf(RectF bounds) {
        switch (this) {
            case LEFT:
                return bounds.left;
            case TOP:
                return bounds.top;
            case RIGHT:
                return bounds.right;
            default:
                return bounds.bottom;
        }
    }

    /**
     * Whether snapping the given adjacent edge to the bounds (and the edge opposite it moving by
     * the same distance) would push this edge, kept at the ratio, out of the bounds. An edge that
     * is not adjacent to this one counts as blocked.
     */
    public boolean isBlocked(Edge edge, RectF bounds, float ratio) {
        float offset = edge.boundOf(bounds) - edge.value;
        switch (this) {
            case LEFT:
            case RIGHT:
                if (edge == TOP || edge == BOTTOM) {
                    float top = edge == TOP ? bounds.top : TOP.value - offset;
                    float bottom = edge == BOTTOM ? bounds.bottom : BOTTOM.value - offset;
                    float left = this == LEFT ? AspectRatio.reverseLerp(top, RIGHT.value, bottom, ratio) : LEFT.value;
                    float right = this == RIGHT ? AspectRatio.lerp(LEFT.value, top, bottom, ratio) : RIGHT.value;
                    return isOutside(top, left, bottom, right, bounds);
                }
                return true;
            default:
                if (edge == LEFT || edge == RIGHT) {
                    float left = edge == LEFT ? bounds.left : LEFT.value - offset;
                    float right = edge == RIGHT ? bounds.right : RIGHT.value - offset;
                    float top = this == TOP ? AspectRatio.reverseUnlerp(left, right, BOTTOM.value, ratio) : TOP.value;
                    float bottom = this == BOTTOM ? AspectRatio.unlerp(left, TOP.value, right, ratio) : BOTTOM.value;
                    return isOutside(top, left, bottom, right, bounds);
                }
                return true;
        }
    }

    private static boolean isOutside(float top, float left, float bottom, float right, RectF bounds) {
        return top < bounds.top || left < bounds.left || bottom > bounds.bottom || right > bounds.right;
    }
}
