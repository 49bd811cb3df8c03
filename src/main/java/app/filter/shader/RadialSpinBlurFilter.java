/*
 * Blurs each pixel along a circular arc around a centre point, reusing the inherited vertex
 * shader.
 */
package app.filter.shader;

public final class RadialSpinBlurFilter extends OneInputFilter
{
    public final String className = RadialSpinBlurFilter.class.getSimpleName();
	
	public final String name = "RadialSpinBlur";
	

	
	/**
	 * Works in pixels: the pixel's angle and distance from (uImageCenterX, uImageCenterY) are
	 * found, then 51 samples are taken at that same distance. The angles run from alpha-phi to
	 * alpha+phi, since 0.02*k goes 0 to 1 as k goes 0 to 50, and phi is 0.25*uBlurSize radians;
	 * uBlurSize 0.4 spans 0.2 rad. A pixel at the centre has distance 0, so every sample lands on
	 * the centre. The average is rescaled to the pixel's own alpha and clamped to [0, alpha].
	 */
	public final String fragmentShader =
			
			
			"""
				
				precision highp float;
				
				uniform sampler2D uTexture0;

				uniform float uBlurSize;
				uniform float uWidth;
				uniform float uHeight;
				uniform float uImageCenterX;
				uniform float uImageCenterY;
				varying vec2 vTextureCoord0;

				void main()
				{
				    vec4 color = texture2D(uTexture0, vTextureCoord0);
				    vec4 sum = vec4(0.0);
					vec2 originWH = vec2(uWidth, uHeight);
					vec2 originXY = vTextureCoord0*originWH;
					vec2 originImageCenter = vec2(uImageCenterX, uImageCenterY);
					vec2 originDelta = originXY - originImageCenter; 
					float originAlpha = atan(originDelta.y, originDelta.x); 
					float originLen = length(originDelta);
					float phi = 0.25*uBlurSize;
					for (int i=0; i<=50; i++) {
						float k = float(i); 
						float originBeta = originAlpha + mix(-phi, phi, 0.02*k); 
						vec2 newOriginXY = originImageCenter + originLen*vec2(cos(originBeta), sin(originBeta));
						sum += texture2D(uTexture0, newOriginXY/originWH);
					} 
					sum /= 51.0;
					sum.rgb = sum.a > 0.0 ? color.a*sum.rgb/sum.a : vec3(0.0); 
					sum.a = color.a;
					sum = clamp(sum, vec4(0.0), vec4(color.a));    
					
					gl_FragColor = sum;
				}
			
			""";
	
	
	
	public RadialSpinBlurFilter()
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
