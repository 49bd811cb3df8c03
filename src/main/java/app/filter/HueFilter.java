/*
 * Hue variant of the single-input filter: initUniforms resolves uHue after the base lookups,
 * setHue stores a value, and applyFlips sends it on every draw, so a new hue shows on the next
 * frame.
 */
package app.filter;

public class HueFilter extends OneInputFilter {
    public int hueLocation = -1;
    public float hue;
    public boolean enabled;
    public String simpleName = HueFilter.class.getSimpleName();
    public String displayName = "Hue";

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void initUniforms() {
        super.initUniforms();
        this.hueLocation = getUniformLocation("uHue");
    }


    @Override
    public void applyFlips() {
        super.applyFlips();
        // The stored hue is scaled by π before upload, so setHue(1) reaches the shader as about
        // 3.14159 and setHue(0.5) as about 1.5708.
        this.setU1f(this.hueLocation, hue * Math.PI, "1f");
    }


    @Override
    public String getShaderName() {
        return this.displayName;
    }

    public final void setHue(float hue) {
        this.hue = hue;
    }

    @Override
    public String getSimpleName() {
        return this.simpleName;
    }

}
