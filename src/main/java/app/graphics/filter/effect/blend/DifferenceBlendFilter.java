/*
 * Blends a top texture over a bottom one by absolute channel difference, with uIntensity fading
 * between the bottom and the blended result.
 */
package app.graphics.filter.effect.blend;

import app.filter.shader.BaseVertexFilter;

public final class DifferenceBlendFilter extends BaseVertexFilter
{
	public final String className = DifferenceBlendFilter.class.getSimpleName();
	
	public final String name = "DifferenceBlend";
	
	
	/**
	 * uTexture0 is the bottom layer and uTexture1 the top. Where top alpha is below 0.003 the
	 * bottom passes through untouched. Otherwise rgb becomes |top - bottom| and keeps the bottom
	 * alpha: top 0.8 over bottom 0.3 gives 0.5, and uIntensity 0.5 outputs 0.4.
	 */
	public final String fragmentShader4 =
			
			"""
				precision mediump float;
				
				varying highp vec2 vTextureCoord0;
				varying highp vec2 vTextureCoord1;
	
				uniform sampler2D uTexture0;
				uniform sampler2D uTexture1;
	 
				uniform float uIntensity;
	 
				void main()
				{
					mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);
					mediump vec4 top = texture2D(uTexture1, vTextureCoord1);
					
					if (0.003 > top.a) {
						gl_FragColor = bottom;
						return;
					}
					  
					vec4 blend = vec4(abs(top.rgb - bottom.rgb), bottom.a);
					vec4 final = mix(bottom, blend, uIntensity);
					final  = clamp(final, vec4(0.0), vec4(1.0));
							
					gl_FragColor = final;
				}
				""";
	
	
	
	public DifferenceBlendFilter()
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
		return fragmentShader4;
	}

	
}
