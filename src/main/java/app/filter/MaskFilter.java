/*
 * A TwoInputFilter that uses the shader named "Mask" and adds one integer uniform, uType.
 * initUniforms resolves the location of uType after the superclass's uniforms. Each applyFlips
 * uploads the current type (default 1), so setType takes effect at the next applyFlips.
 */
package app.filter;

public final class MaskFilter extends TwoInputFilter {
    public String maskName;
    public String simpleName;
    public int type;
    public int typeLoc;

    public MaskFilter() {
        simpleName = MaskFilter.class.getSimpleName();
        maskName = "Mask";
        type = 1;
        typeLoc = -1;
    }

    public final int getType() {
        return type;
    }

    @Override
    public void applyFlips() {
        super.applyFlips();
        // Runs after the superclass flips; typeLoc stays -1 until initUniforms has run.
        this.setU1i(typeLoc, this.type, "1i");
    }

    public final void setType(int i) {
        this.type = i;
    }

    @Override
    public String getShaderName() {
        return maskName;
    }

    @Override
    public void initUniforms() {
        super.initUniforms();
        typeLoc = getUniformLocation("uType");
    }

    @Override
    public String getSimpleName() {
        return simpleName;
    }
}
