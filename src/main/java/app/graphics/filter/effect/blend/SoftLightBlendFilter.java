/*
 * Applies a soft-light blend of a top texture onto a bottom one, mixed in by uIntensity.
 */
package app.graphics.filter.effect.blend;

import app.filter.shader.BaseVertexFilter;

public final class SoftLightBlendFilter extends BaseVertexFilter
{
	public final String className = SoftLightBlendFilter.class.getSimpleName();
	
	public final String name = "SoftLightBlend";
	
	
	/**
	 * The formula runs on all four channels. bottom/bottom.a takes the bottom colour back to its
	 * unscaled form, and the last two terms add the parts covered by only one layer. With both
	 * layers opaque it reduces to bottom*(bottom + 2*top*(1-bottom)): bottom 0.5 and top 0.5 give
	 * 0.5, and alpha stays 1. A top alpha below 0.003 returns the bottom.
	 */
	public final String fragmentShader3 =
			
			"""
				precision mediump float;
				
				varying highp vec2 vTextureCoord0;
				varying highp vec2 vTextureCoord1;
	
				uniform sampler2D uTexture0;
				uniform sampler2D uTexture1;
	 
	 
				uniform float uIntensity;
	 
				void main()
				{
					lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);
					lowp vec4 top = texture2D(uTexture1, vTextureCoord1);
					
					if (0.003 > top.a) {
						gl_FragColor = bottom;
						return;
					}
							  
					vec4 blend = bottom * (top.a * (bottom / bottom.a) + (2.0 * top * (1.0 - (bottom / bottom.a)))) + top * (1.0 - bottom.a) + bottom * (1.0 - top.a);
				
					vec4 final = mix(bottom, blend, uIntensity);
					final  = clamp(final, vec4(0.0), vec4(1.0));
							
					gl_FragColor = final;

				}
				""";
	
	
	
	public SoftLightBlendFilter()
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
		return fragmentShader3;
	}

	
}
