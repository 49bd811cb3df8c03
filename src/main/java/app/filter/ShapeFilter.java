/*
 * Configures a two-input shape shader: setters store a texture unit, center, offset, sweep angle,
 * radius and invert flag, and applyFlips turns them into uniforms together with the output size.
 * Locations start as placeholder negatives and are filled in by initUniforms, which must run
 * before applyFlips.
 */
package app.filter;

import android.opengl.GLES31;

public class ShapeFilter extends TwoInputFilter {

	public boolean enabled;

	@Override
	public void setEnabled(boolean p1) {
		this.enabled = p1;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public String getSimpleName() {
		return className;
	}

	public int textureUnit ;

	public final void setTextureUnit( int value) {
		this.textureUnit = value;
	}

	public boolean invert;

	public final void setInvert(boolean b) {
		this.invert = b;
	}

	public float sweep;

	public final void setSweep(float value)
	{
		this.sweep = value;
	}
	
	public float radius; 

	public final void setRadius(float value) {
		this.radius = value;
	}
	
	public int centerX;

	public int offset;

	public final void setCenterX(int value) {
		this.centerX = value;
	}

	/**
	 * default 0
	 */
	public final void setOffset(int value) {
		this.offset = value;
	}

	@Override
	public void applyFlips() {
		super.applyFlips();
		
		this.setU1fInt(widthLocation, getWidth(), "1f");
		this.setU1fInt(heightLocation, getHeight(), "1f");
		// A sampler uniform takes a texture unit index, so uShape reads whatever texture is bound
		// to textureUnit.
		GLES31.glUniform1i(shapeLocation, textureUnit);
		this.setU1fInt(centerXLocation, centerX, "1f");
		// Offset is subtracted from the height: with height 1080 and offset 200 the center Y is
		// 880, and the default offset 0 gives 1080.
		this.setU1fInt(centerYLocation, getHeight() - offset, "1f");
		// Mathematics coordinate
		this.setU1f(degreeLocation, 180 - sweep, "1f");
		this.setU1f(radiusLocation, radius, "1f");
		// uTest carries the invert flag as 1 or 0.
		GLES31.glUniform1i(testLocation, invert ? 1 : 0);
	}

	public String className = ShapeFilter.class.getSimpleName();

	public String title = "Shape";

	@Override
	public String getShaderName() {
		return title;
	}

	public int widthLocation = -1; 
	public int heightLocation = -1;
	public int shapeLocation = -6;
	public int centerXLocation = -7;
	public int centerYLocation = -8;
	public int degreeLocation = -9;
	public int radiusLocation = -10;
	public int testLocation = -99;
	
	@Override
	public void initUniforms() {
		super.initUniforms();
		
		widthLocation  = getUniformLocation("uWidth");
		heightLocation = getUniformLocation("uHeight");
		shapeLocation  = getUniformLocation("uShape");
		centerXLocation  = getUniformLocation("uCenterX");
		centerYLocation  = getUniformLocation("uCenterY");
		degreeLocation   = getUniformLocation("uDegree");
		radiusLocation   = getUniformLocation("uRadius");
		testLocation	 = getUniformLocation("uTest");
	}
	
}
