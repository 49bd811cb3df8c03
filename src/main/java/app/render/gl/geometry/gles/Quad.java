package app.render.gl.geometry.gles;

import android.graphics.RectF;

/**
 * Four corners in triangle-strip order (left bottom, right bottom, left top, right top), so the
 * index list 0,1,2 / 1,2,3 covers it with two triangles. The default quad spans normalized device
 * coordinates from -1 to 1 on both axes.
 */
public final class Quad {
    public final Vector2 leftBottom;
    public final Vector2 rightBottom;
    public final Vector2 leftTop;
    public final Vector2 rightTop;

    public Quad(Vector2 leftBottom, Vector2 rightBottom, Vector2 leftTop, Vector2 rightTop) {
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
        this.leftTop = leftTop;
        this.rightTop = rightTop;
    }

    // Each bit set in mask takes the default corner for that argument.
    public Quad(Vector2 leftBottom, Vector2 rightBottom, Vector2 leftTop, Vector2 rightTop, int mask, Object marker) {
        this((mask & 1) != 0 ? new Vector2(-1f, -1f) : leftBottom,
                (mask & 2) != 0 ? new Vector2(1f, -1f) : rightBottom,
                (mask & 4) != 0 ? new Vector2(-1f, 1f) : leftTop,
                (mask & 8) != 0 ? new Vector2(1f, 1f) : rightTop);
    }

    public Quad() {
        this(null, null, null, null, 15, null);
    }

    public Vector2 getLeftBottom() {
        return leftBottom;
    }

    public Vector2 getRightBottom() {
        return rightBottom;
    }

    public Vector2 getLeftTop() {
        return leftTop;
    }

    public Vector2 getRightTop() {
        return rightTop;
    }

    public Quad copy() {
        return new Quad(leftBottom, rightBottom, leftTop, rightTop);
    }

    // x, y of each corner in strip order.
    public float[] toArray() {
        return new float[]{
                leftBottom.x, leftBottom.y, rightBottom.x, rightBottom.y,
                leftTop.x, leftTop.y, rightTop.x, rightTop.y
        };
    }

    public float[] getVertices() {
        return toArray();
    }

    /**
     * The same quad in pixels of a width x height target: -1 maps to 0 and 1 maps to the size.
     */
    public Quad fit(int width, int height) {
        return new Quad(toPixels(leftBottom, width, height), toPixels(rightBottom, width, height),
                toPixels(leftTop, width, height), toPixels(rightTop, width, height));
    }

    public Vector2 getCenter() {
        return new Vector2((leftBottom.x + rightBottom.x + leftTop.x + rightTop.x) / 4f,
                (leftBottom.y + rightBottom.y + leftTop.y + rightTop.y) / 4f);
    }

    public float getWidth() {
        return rightBottom.x - leftBottom.x;
    }

    public float getHeight() {
        return leftTop.y - leftBottom.y;
    }

    /** Places the corners on a rect given in view pixels (y down). */
    public void setRect(RectF rect) {
        leftBottom.setX(rect.left);
        leftBottom.setY(rect.bottom);
        rightBottom.setX(rect.right);
        rightBottom.setY(rect.bottom);
        leftTop.setX(rect.left);
        leftTop.setY(rect.top);
        rightTop.setX(rect.right);
        rightTop.setY(rect.top);
    }

    /** The inverse of toView: corners in view pixels (y down) to GL space (y up). */
    public Quad getRect(int width, int height) {
        return new Quad(toGlPoint(leftBottom, width, height), toGlPoint(rightBottom, width, height),
                toGlPoint(leftTop, width, height), toGlPoint(rightTop, width, height));
    }

    private static Vector2 toGlPoint(Vector2 point, int width, int height) {
        return new Vector2(point.x / width * 2f - 1f, 1f - point.y / height * 2f);
    }

    /**
     * The corners in view pixels with y pointing down (GL space has y up), as scissor and crop
     * code reads them.
     */
    public Quad toView(int width, int height) {
        return new Quad(toViewPoint(leftBottom, width, height), toViewPoint(rightBottom, width, height),
                toViewPoint(leftTop, width, height), toViewPoint(rightTop, width, height));
    }

    private static Vector2 toViewPoint(Vector2 point, int width, int height) {
        return new Vector2((point.x + 1f) / 2f * width, (1f - point.y) / 2f * height);
    }

    private static Vector2 toPixels(Vector2 point, int width, int height) {
        return new Vector2((point.x + 1f) / 2f * width, (point.y + 1f) / 2f * height);
    }
}
