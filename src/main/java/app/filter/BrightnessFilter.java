/*
 * Adds a brightness parameter to the single-input filter. initUniforms resolves uBrightness after
 * the base lookups, and setBrightness only stores a value. Each applyFlips call during draw then
 * pushes the stored value after the base uniforms, so a change takes effect on the next draw. The
 * class keeps its own enabled flag and returns "Brightness" as its shader name.
 */
package app.filter;

public class BrightnessFilter extends OneInputFilter {

    public int brightnessLocation = -1;
    public float brightness;
    public boolean enabled;
    public String simpleName = BrightnessFilter.class.getSimpleName();
    public String displayName = "Brightness";

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void applyFlips() {
        super.applyFlips();
        this.setU1f(this.brightnessLocation, brightness, "1f");
    }


    @Override
    public String getShaderName() {
        return this.displayName;
    }

    @Override
    public void initUniforms() {
        super.initUniforms();
        this.brightnessLocation = this.getUniformLocation("uBrightness");
    }


    public final void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    public String getSimpleName() {
        return this.simpleName;
    }

}
