package app.camerax.effects.filter.preset;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;

/**
 * Base of the camera looks: one colour matrix that sets the saturation, then the contrast around
 * mid grey, then a gain and a lift (added light) per channel. The matrix is laid out as the
 * shader reads it: four coefficients (r, g, b, a) per output channel, the alpha one adding the lift.
 */
public class ColorPreset extends GPUImageColorMatrixFilter {
    private static final float[] LUMA = {0.2125f, 0.7154f, 0.0721f};

    protected ColorPreset(float saturation, float contrast, float[] gain, float[] lift) {
        super(1.0f, matrix(saturation, contrast, gain, lift));
    }

    static float[] matrix(float saturation, float contrast, float[] gain, float[] lift) {
        float[] m = new float[16];
        for (int out = 0; out < 3; out++) {
            for (int in = 0; in < 3; in++) {
                float sat = (1 - saturation) * LUMA[in] + (out == in ? saturation : 0);
                m[out * 4 + in] = gain[out] * contrast * sat;
            }
            m[out * 4 + 3] = gain[out] * 0.5f * (1 - contrast) + lift[out];
        }
        m[15] = 1;
        return m;
    }
}
