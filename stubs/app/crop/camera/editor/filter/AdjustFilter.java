package app.crop.camera.editor.filter;

import android.content.res.Resources;
import android.opengl.Matrix;

/**
 * Stand-in for the outside MP4 editor engine's adjust filter (contrast, brightness, saturation,
 * vignette). It holds the values and the texture matrix; it draws nothing (no GL here).
 */
public class AdjustFilter {
    private final Value contrast = new Value(1.0f);
    private final Value brightness = new Value(0.0f);
    private final Value saturation = new Value(1.0f);
    private final Value vignette = new Value(0.75f);
    private final float[] matrix = new float[16];

    public AdjustFilter(Resources resources) {
        Matrix.setIdentityM(matrix, 0);
    }

    public Value contrastFilter() {
        return contrast;
    }

    public Value brightnessFilter() {
        return brightness;
    }

    public Value saturationFilter() {
        return saturation;
    }

    public Value vignetteFilter() {
        return vignette;
    }

    public float[] getMatrix() {
        return matrix;
    }

    public void create() {
    }

    public void destroy() {
    }

    public void draw(int texture) {
    }

    public void sizeChanged(int width, int height) {
    }

    /** One adjustable value of the filter. */
    public static class Value {
        private float value;

        Value(float value) {
            this.value = value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }
}
