package app.render.gl.geometry.gles;

/**
 * Four floats x, y, z, w, such as an RGBA colour handed to a vec4 uniform.
 */
public final class RgbaColor {
    public final float x;
    public final float y;
    public final float z;
    public final float w;

    public RgbaColor(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public float getW() {
        return w;
    }
}
