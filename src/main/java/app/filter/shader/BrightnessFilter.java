/*
 * Shifts every colour channel by a uniform amount, reusing the pass-through vertex shader
 * inherited from OneInputFilter.
 */
package app.filter.shader;

public final class BrightnessFilter extends OneInputFilter
{
    public final String className = BrightnessFilter.class.getSimpleName();
	
	public final String name = "Brightness";
	

	/**
	 * The offset is scaled by the pixel's alpha, so uBrightness 0.2 at alpha 0.5 adds 0.1 to each
	 * of r, g and b. The result is clamped to [0, 1], and a negative uBrightness darkens.
	 */
	public final String fragmentShader =
			
			"""
				precision mediump float;
				
				varying highp vec2 vTextureCoord0;

				uniform sampler2D uTexture0;
				uniform mediump float uBrightness;
				
				void main()
				{
					mediump vec4 color = texture2D(uTexture0, vTextureCoord0);
					mediump vec4 finalColor = color;
					finalColor.rgb += uBrightness*finalColor.a;
					finalColor = clamp(finalColor, vec4(0.0), vec4(1.0));
					
					gl_FragColor = finalColor;
				}
			
			""";
			
	
	public BrightnessFilter()
	{
		super();
	}
	
	

	
	@Override
	public String getName()
	{
		return name;
	}
	
	
	
	@Override
	public String getClassName()
	{
		return className;
	}



	@Override
	public String getFragmentShader()
	{
		return fragmentShader;
	}
	

}
