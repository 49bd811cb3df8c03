/*
 * Drives a one-input shader named "Highlights" with a single float, the highlights strength.
 * setHighlights stores the value and applyFlips sends it to uHighlights; initUniforms must run
 * first so that the location is no longer -1.
 */
package app.filter;

public class HighlightsFilter extends OneInputFilter {
	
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
	public final void setHighlights(float value) {
		this.highlights = value;
	}

	public float highlights = 1;

	public String className = HighlightsFilter.class.getSimpleName();

	@Override
	public String getSimpleName() {
		return className;
	}

	public String title = "Highlights";

	@Override
	public String getShaderName() {
		return title;
	}

	@Override
	public void applyFlips() {
		super.applyFlips();
		
		// Sent on every apply, so a new value takes effect on the next pass.
		this.setU1f(highlightsLocation, highlights, "1f");
	}

	public int highlightsLocation = -1;

	@Override
	public void initUniforms() {
		super.initUniforms();
		
		highlightsLocation = getUniformLocation("uHighlights");
	}

}
