/*
 * Shadows variant of the single-input filter. initUniforms resolves uShadows after the base
 * lookups, setShadowStrength stores a value, and applyFlips uploads it on every draw after the
 * base uniforms. A change therefore shows on the next frame. The class keeps its own enabled flag
 * and returns "Shadows" as its shader name.
 */
package app.filter;

public class ShadowsFilter extends OneInputFilter {


    public int shadowsLocation = -1;
    public float shadowStrength;
    public boolean enabled;
    public String simpleName = ShadowsFilter.class.getSimpleName();
    public String displayName = "Shadows";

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
        this.setU1f(this.shadowsLocation, shadowStrength, "1f");
    }



    @Override
    public String getShaderName() {
        return this.displayName;
    }

    @Override
    public void initUniforms() {
        super.initUniforms();
        this.shadowsLocation = this.getUniformLocation("uShadows");
    }


    public final void setShadowStrength(float shadowStrength) {
        this.shadowStrength = shadowStrength;
    }

    @Override
    public String getSimpleName() {
        return this.simpleName;
    }

}
