/*
 * Drives a one-input saturation shader: setSaturation stores a float, default 1, and applyFlips
 * sends it to uSaturation on each pass using the location that initUniforms found.
 */
package app.filter;

public class SaturationFilter extends OneInputFilter {
	
	public boolean enabled;

	@Override
	public void setEnabled(boolean p1) {
		this.enabled = p1;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	/** default 1 */
	public final void setSaturation(float value) {
		this.saturation = value;
	}
	
	public float saturation = 1f;

	@Override
	public void applyFlips() {
		super.applyFlips();
		
		this.setU1f(saturationLocation, saturation, "1f");
	}
	
	public String className = SaturationFilter.class.getSimpleName();

	@Override
	public String getSimpleName() {
		return className;
	}

	public String title = "Saturation";

	@Override
	public String getShaderName() {
		return title;
	}

	/**
	 * Stays -1 until initUniforms looks up uSaturation, so applyFlips depends on that call having
	 * happened.
	 */
	public int saturationLocation = -1;

	@Override
	public void initUniforms() {
		super.initUniforms();
		
		saturationLocation = getUniformLocation("uSaturation");
	}

}
