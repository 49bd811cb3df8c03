package app.filter;

/**
 * Blur whose shader takes only the output size in pixels.
 */
public class BokehBlurFilter extends OneInputFilter {
	public String name = BokehBlurFilter.class.getSimpleName();
	/**
	 * The shader is looked up by this exact spelling.
	 */
	public String shaderName3 = "BokenBlur";
	public int widthLocation = -1;
	public int heightLocation = -1;
	public boolean enabled;

	@Override
	public String getName() {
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

	/**
	 * Width and height are resent every frame, so a resized output is picked up without
	 * re-initialising.
	 */
	@Override
	public void applyFlips() {
		super.applyFlips();
		UniformUtils.setUniform1i(this, widthLocation, getWidth(), null, 4, null);
		UniformUtils.setUniform1i(this, heightLocation, getHeight(), null, 4, null);
	}

	@Override
	public String getShaderName() {
		return shaderName3;
	}

	@Override
	public void onInit() {
		super.onInit();
		widthLocation = getUniformLocation("uWidth");
		heightLocation = getUniformLocation("uHeight");
	}
}
