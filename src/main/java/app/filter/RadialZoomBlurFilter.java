/*
 * Radial zoom blur filter that sends its shader a blur size, the output size, and the centre of
 * the texture-coordinate quad fitted to that size, with the centre's Y mirrored against the
 * height. Locations are looked up in initUniforms, and values are sent in applyFlips after the
 * base class's step.
 */
package app.filter;

import app.render.gl.geometry.gles.Vector2;

public class RadialZoomBlurFilter extends OneInputFilter {
	public String name = RadialZoomBlurFilter.class.getSimpleName();
	public String shaderName2 = "RadialZoomBlur";

	public int blurSizeLocation = -1;
	public int widthLocation = -1;
	public int heightLocation = -1;
	public int imageCenterXLocation = -1;
	public int imageCenterYLocation = -1;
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

	public final void setStrength(float strength) {
		// No clamp is applied here, so negative values reach the shader as given.
		this.strength = strength;
	}

	@Override
	public void applyFlips() {
		super.applyFlips();
		this.setU1f(blurSizeLocation, strength, "1f");
		this.setU1fInt(widthLocation, getWidth(), "1f");
		this.setU1fInt(heightLocation, getHeight(), "1f");
		// Only the fitted quad's centre is used; for a height of 720 and a centre Y of 200, the
		// shader receives 520.
		Vector2 center = getTexCoordValues().fit(getWidth(), getHeight()).getCenter();
		this.setU1f(imageCenterXLocation, center.getX(), "1f");
		// The shader's y axis points the other way
		this.setU1f(imageCenterYLocation, getHeight() - center.getY(), "1f");
	}

	@Override
	public String getShaderName() {
		return shaderName2;
	}

	@Override
	public void initUniforms() {
		super.initUniforms();
		blurSizeLocation = getUniformLocation("uBlurSize");
		widthLocation = getUniformLocation("uWidth");
		heightLocation = getUniformLocation("uHeight");
		imageCenterXLocation = getUniformLocation("uImageCenterX");
		imageCenterYLocation = getUniformLocation("uImageCenterY");
	}
}
