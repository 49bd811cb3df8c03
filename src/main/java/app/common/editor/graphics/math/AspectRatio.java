package app.common.editor.graphics.math;

/**
 * Width-to-height ratios of rectangles, and the side that keeps a ratio when the other is given.
 */
public final class AspectRatio {

    private AspectRatio() {
    }

    /**
     * The width-to-height ratio of the rectangle with these edges.
     */
    public static float ratioOf(float left, float top, float right, float bottom) {
        return (right - left) / (bottom - top);
    }

    /**
     * The width that gives this ratio at this height.
     */
    public static float fitWidth(float height, float ratio) {
        return height * ratio;
    }

    /**
     * The height that gives this ratio at this width.
     */
    public static float fitHeight(float width, float ratio) {
        return width / ratio;
    }
}
