/*
 * Pixelation filter that feeds its shader a strength, the output size, and the corners and centre
 * of the texture-coordinate quad fitted to that size. initUniforms looks up each uniform location
 * once, and applyFlips then sends current values after the base class's own step. setStrength
 * clamps the strength at zero, and every Y coordinate is mirrored against the height before
 * sending.
 */
package app.filter;

import app.render.gl.geometry.gles.Quad;
import app.render.gl.geometry.gles.Vector2;

public class PixelationFilter extends OneInputFilter {
	public String name = PixelationFilter.class.getSimpleName();
	public String shaderName4 = "Pixelation";

	/**
	 * Each location is -1 until initUniforms fills it.
	 */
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

	/**
	 * setStrength keeps this at zero or above.
	 */
	public float strength;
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

	public final void setStrength(float f) {
		strength = f;
		// Negative input clamps to zero: -0.5 becomes 0, while 2.5 passes unchanged.
		if (strength < 0) strength = 0;
	}

	@Override
	public void applyFlips() {
		super.applyFlips();
		this.setU1f(pixelationLocation, strength, "1f");
		this.setU1fInt(widthLocation, getWidth(), "1f");
		this.setU1fInt(heightLocation, getHeight(), "1f");
		// The quad is fitted to the current width and height, and all corner and centre values
		// below come from this fitted quad.
		Quad quad = getTexCoordValues().fit(getWidth(), getHeight());
		Vector2 lt = quad.getLeftTop();
		Vector2 lb = quad.getLeftBottom();
		Vector2 rt = quad.getRightTop();
		Vector2 rb = quad.getRightBottom();
		Vector2 c = quad.getCenter();
		// Y coordinates are flipped for the shader
		this.setU1f(leftTopXLocation, lt.getX(), "1f");
		// With a height of 1080, a Y of 100 is sent as 980.
		this.setU1f(leftTopYLocation, getHeight() - lt.getY(), "1f");
		this.setU1f(leftBottomXLocation, lb.getX(), "1f");
		this.setU1f(leftBottomYLocation, getHeight() - lb.getY(), "1f");
		this.setU1f(rightTopXLocation, rt.getX(), "1f");
		this.setU1f(rightTopYLocation, getHeight() - rt.getY(), "1f");
		this.setU1f(rightBottomXLocation, rb.getX(), "1f");
		this.setU1f(rightBottomYLocation, getHeight() - rb.getY(), "1f");
		this.setU1f(centerXLocation, c.getX(), "1f");
		this.setU1f(centerYLocation, getHeight() - c.getY(), "1f");
	}

	@Override
	public String getShaderName() {
		return shaderName4;
	}

	@Override
	public void initUniforms() {
		super.initUniforms();
		// These locations are stored once here and reused by every applyFlips call.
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
