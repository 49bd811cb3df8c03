/*
 * Holds a cube byte array and an intensity, and passes the on/off flag to ToggleableSetting. The
 * array is stored and returned by reference and may be null, a case the debug dump in
 * EffectRenderParams handles.
 */
package app.editor.filter.adjust.model;

public final class Lut3dSettings extends ToggleableSetting {

    public Lut3dSettings(boolean enable, byte[] cube, float intensity) {
        super(enable);
        this.cube = cube;
        this.intensity = intensity;
    }

    public float intensity;

    public final void setIntensity(float f) {
        this.intensity = f;
    }

    public final float getIntensity() {
        return this.intensity;
    }

    public byte[] cube;

    public final void setCube(byte[] cube) {
        this.cube = cube;
    }

    public final byte[] getCube() {
        return this.cube;
    }
}
