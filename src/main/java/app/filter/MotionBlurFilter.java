/*
 * Drives a one-input motion blur shader with a blur size, an angle and the current output size.
 * The setters only store values; applyFlips pushes all four to uniforms on each pass. It uses
 * locations that initUniforms looks up, so initUniforms has to run before the first apply.
 */
package app.filter;

public class MotionBlurFilter extends OneInputFilter {
	
	public boolean enabled;

	@Override
	public void setEnabled(boolean p1) {
		this.enabled = p1;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}
	
	public float blurSize;

	public final void setBlurSize(float value) {
		this.blurSize = value;
	}

	public float degree;

	public final void setDegree(float value) {
		this.degree = value;
	}

	@Override
	public void applyFlips() {
		super.applyFlips();

		this.setU1f(blurSizeLocation, blurSize, "1f");
		this.setU1f(degreeLocation, degree, "1f");
		// Size is read from getWidth and getHeight at apply time, so a resized target is picked up
		// on the next pass without a setter.
		this.setU1fInt(widthLocation, getWidth(), "1f");
		this.setU1fInt(heightLocation, getHeight(), "1f");
	}

	public String className = MotionBlurFilter.class.getSimpleName();

	@Override
	public String getSimpleName() {
		return className;
	}

	public String title = "MotionBlur";

	@Override
	public String getShaderName() {
		return title;
	}

	public int blurSizeLocation = -1;
	public int degreeLocation = -1;
	public int widthLocation = -1;
	public int heightLocation = -1;

	@Override
	public void initUniforms() {
		super.initUniforms();
		
		blurSizeLocation = getUniformLocation("uBlurSize");
		degreeLocation   = getUniformLocation("uDegree");
		widthLocation	 = getUniformLocation("uWidth");
		heightLocation	 = getUniformLocation("uHeight");
	}
	
}
