/*
 * Posterises the combination of two layers into per-channel on/off values, weighted by both
 * alphas, with uIntensity fading the effect in.
 */
package app.graphics.filter.effect.blend;

import app.filter.shader.BaseVertexFilter;

public final class HardMixBlendFilter extends BaseVertexFilter
{
	public final String className = HardMixBlendFilter.class.getSimpleName();
	
	public final String name = "HardMixBlend";

	/**
	 * Each channel compares bottom*top.a + top*bottom.a with bottom.a*top.a and snaps to that
	 * product or to 0. For opaque layers this is bottom + top >= 1: 0.4 + 0.7 gives 1, 0.2 + 0.5
	 * gives 0. The terms top*(1-bottom.a) and bottom*(1-top.a) add back the parts covered by only
	 * one layer. Top alpha below 0.003 returns the bottom.
	 */
	public final String fragmentShader5 =
			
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
											  
						highp vec3 sum = bottom.rgb*top.a + top.rgb*bottom.a;
						highp float a = bottom.a*top.a;
						highp float r;
						if (sum.r >= a) {
							r = a;
						} else {
							r = 0.0;
						}
						highp float g;
						if (sum.g >= a) {
							g = a;
						} else {
							g = 0.0;
						}
						highp float b;
						if (sum.b >= a) {
							b = a;
						} else {
							b = 0.0;
						}
						vec3 rgb = clamp(vec3(r,g,b), vec3(0.0), vec3(1.0)) + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a);
	
						vec4 blend = vec4(rgb, bottom.a);
	
						vec4 final = mix(bottom, blend, uIntensity);
						final  = clamp(final, vec4(0.0), vec4(1.0));
								
						gl_FragColor = final;
					}
					""";
	
	
	
	public HardMixBlendFilter()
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
		return fragmentShader5;
	}
	

}
