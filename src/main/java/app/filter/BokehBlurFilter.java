/*
 * Blur filter that selects the shader named by shaderName3 and, after the base class's step in
 * applyFlips, passes the current width and height to its uWidth and uHeight uniforms.
 */
package app.filter;

public class BokehBlurFilter extends OneInputFilter {
	public String name = BokehBlurFilter.class.getSimpleName();
	public String shaderName3 = "BokenBlur";
	public int widthLocation = -1;
	public int heightLocation = -1;
	public boolean enabled;

	@Override
	public String getSimpleName() {
		return name;
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public void applyFlips() {
		super.applyFlips();
		this.setU1fInt(widthLocation, getWidth(), "1f");
		this.setU1fInt(heightLocation, getHeight(), "1f");
	}

	@Override
	public String getShaderName() {
		return shaderName3;
	}

	@Override
	public void initUniforms() {
		super.initUniforms();
		// Both location fields hold -1 until this method assigns them.
		widthLocation = getUniformLocation("uWidth");
		heightLocation = getUniformLocation("uHeight");
	}
}
