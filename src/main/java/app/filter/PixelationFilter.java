package app.filter;

import app.render.gl.geometry.gles.Quad;
import app.render.gl.geometry.gles.Vector2;

/**
 * Pixelation inside the texture quad. The shader gets the quad's four corners and centre in output
 * pixels, plus the block strength.
 */
public class PixelationFilter extends OneInputFilter {
	public String name = PixelationFilter.class.getSimpleName();
	public String shaderName4 = "Pixelation";

	public int pixelationLocation = -1;
	public int widthLocation = -1;
	public int heightLocation = -1;
	public int leftTopXLocation = -1;
	public int leftTopYLocation = -1;
	public int leftBottomXLocation = -1;
	public int leftBottomYLocation = -1;
	public int rightTopXLocation = -1;
	public int rightTopYLocation = -1;
	public int rightBottomXLocation = -1;
	public int rightBottomYLocation = -1;
	public int centerXLocation = -1;
	public int centerYLocation = -1;

	public float strength;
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
	 * Negative values are clamped to 0; there is no upper bound.
	 */
	public final void setStrength(float f) {
		strength = f;
		if (strength < 0) strength = 0;
	}

	@Override
	public void applyFlips() {
		super.applyFlips();
		UniformUtils.setUniform1f(this, pixelationLocation, strength, null, 4, null);
		UniformUtils.setUniform1i(this, widthLocation, getWidth(), null, 4, null);
		UniformUtils.setUniform1i(this, heightLocation, getHeight(), null, 4, null);
		// Scaling to getWidth() by getHeight() turns the quad into pixel units. For example, on a
		// 100 by 50 output a centre at 0.5, 0.5 becomes 50, 25.
		Quad quad = getTexCoordValues().fit(getWidth(), getHeight());
		Vector2 lt = quad.getLeftTop();
		Vector2 lb = quad.getLeftBottom();
		Vector2 rt = quad.getRightTop();
		Vector2 rb = quad.getRightBottom();
		Vector2 c = quad.getCenter();
		// Y coordinates are flipped for the shader
		UniformUtils.setUniform1f(this, leftTopXLocation, lt.getX(), null, 4, null);
		UniformUtils.setUniform1f(this, leftTopYLocation, getHeight() - lt.getY(), null, 4, null);
		UniformUtils.setUniform1f(this, leftBottomXLocation, lb.getX(), null, 4, null);
		UniformUtils.setUniform1f(this, leftBottomYLocation, getHeight() - lb.getY(), null, 4, null);
		UniformUtils.setUniform1f(this, rightTopXLocation, rt.getX(), null, 4, null);
		UniformUtils.setUniform1f(this, rightTopYLocation, getHeight() - rt.getY(), null, 4, null);
		UniformUtils.setUniform1f(this, rightBottomXLocation, rb.getX(), null, 4, null);
		UniformUtils.setUniform1f(this, rightBottomYLocation, getHeight() - rb.getY(), null, 4, null);
		UniformUtils.setUniform1f(this, centerXLocation, c.getX(), null, 4, null);
		UniformUtils.setUniform1f(this, centerYLocation, getHeight() - c.getY(), null, 4, null);
	}

	@Override
	public String getShaderName() {
		return shaderName4;
	}

	/**
	 * Each uniform name must match the "Pixelation" shader. A missing one stays -1 and so keeps
	 * its default.
	 */
	@Override
	public void onInit() {
		super.onInit();
		pixelationLocation = getUniformLocation("uPixelation");
		widthLocation = getUniformLocation("uWidth");
		heightLocation = getUniformLocation("uHeight");
		leftTopXLocation = getUniformLocation("uLeftTopX");
		leftTopYLocation = getUniformLocation("uLeftTopY");
		leftBottomXLocation = getUniformLocation("uLeftBottomX");
		leftBottomYLocation = getUniformLocation("uLeftBottomY");
		rightTopXLocation = getUniformLocation("uRightTopX");
		rightTopYLocation = getUniformLocation("uRightTopY");
		rightBottomXLocation = getUniformLocation("uRightBottomX");
		rightBottomYLocation = getUniformLocation("uRightBottomY");
		centerXLocation = getUniformLocation("uCenterX");
		centerYLocation = getUniformLocation("uCenterY");
	}
}
