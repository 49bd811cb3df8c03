package app.render.gl.geometry.gles;

/**
 * A point or vector in the plane, used for quad corners in normalized device or pixel coordinates.
 */
public final class Vector2 {
    public final float x;
    public final float y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
