/*
 * Applies a linear-light blend of a top texture onto a bottom one, mixed in by uIntensity.
 */
package app.graphics.filter.effect.blend;

import app.filter.shader.BaseVertexFilter;

public final class LinearLightBlendFilter extends BaseVertexFilter
{
	public final String className = LinearLightBlendFilter.class.getSimpleName();
	
	public final String name = "LinearLightBlend";
	
	
	/**
	 * Each channel is bottom + 2*top - top.a, so for an opaque top a value above 0.5 brightens and
	 * one below darkens: 0.5 + 2*0.6 - 1 = 0.7. The result is clamped to [0, 1] before mixing,
	 * keeps the bottom alpha, and a top alpha below 0.003 returns the bottom.
	 */
	public final String fragmentShader2 =
			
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
										  
					highp float r = bottom.r + 2.0*top.r - top.a;
					highp float g = bottom.g + 2.0*top.g - top.a;
					highp float b = bottom.b + 2.0*top.b - top.a;

					vec3 rgb = clamp(vec3(r,g,b), vec3(0.0), vec3(1.0));

					vec4 blend = vec4(rgb, bottom.a);

					vec4 final = mix(bottom, blend, uIntensity);
					final  = clamp(final, vec4(0.0), vec4(1.0));
							
					gl_FragColor = final;
				}
				""";
	
	
	
	public LinearLightBlendFilter()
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
		return fragmentShader2;
	}

	
}
