/*
 * Holds one resource identifier constant, assigned in a static initializer.
 */
package app.crop;

public final class CropResourceIds {
    public static final int nc_camerax_tone_cuver_sample;
    static {
        nc_camerax_tone_cuver_sample = 2131755020;
    }
}
