/*
 * Builds a blur-like effect by replacing each pixel with the brightest of 13 nearby texels, and
 * adds nothing of its own on the vertex side. It plugs into the shared filter pipeline through the
 * three name and shader getters, and inherits getVertexShader from OneInputFilter.
 */
package app.filter.shader;

public final class BokenBlurFilter extends OneInputFilter
{
    public final String className = BokenBlurFilter.class.getSimpleName();
	
	public final String name = "BokenBlur";
	

	
	/**
	 * Offsets reach up to 3 pixels, since whStep is one pixel in texture units, so uWidth and
	 * uHeight must be non-zero. Brightness weights red, green and blue as 0.3, 0.6 and 0.1. The
	 * strict ">" keeps the earliest texel on ties. If every sample scores 0, the colour stays
	 * vec4(0.0) and rgb becomes 0. The winner's rgb is rescaled from its own alpha to the centre
	 * alpha: picked rgb 0.4 at alpha 0.5 with centre alpha 1.0 gives 0.8. Then each channel is
	 * clamped to [0, a].
	 */
	public final String fragmentShader =
    
	"""

		precision highp float;
		
		uniform sampler2D uTexture0;

		uniform float uWidth;
		uniform float uHeight;
		
		varying vec2 vTextureCoord0;

		void main()
		{
		    vec2 originWH = vec2(uWidth, uHeight);
		    vec2 originXY = vTextureCoord0*originWH;
			float widthStep = 1.0/(uWidth);
			float heightStep = 1.0/(uHeight);
			vec2 whStep = vec2(widthStep, heightStep);
			vec3 f = vec3(0.3, 0.6, 0.1);

            vec4 colorMax[4];
			colorMax[0] = vec4(0.0);
			colorMax[1] = vec4(0.0);
			colorMax[2] = vec4(0.0);
			colorMax[3] = vec4(0.0);
			vec4 color = vec4(0.0);
			float brightness = 0.0;
			float brightnessMax = 0.0;
			colorMax[0] = color;
			
            vec2 offset[13];
            offset[0] = vec2(0.0, 3.0);
            offset[1] = vec2(-2.0, 2.0);
            offset[2] = vec2(2.0, 2.0);
            offset[3] = vec2(-1.0, 1.0);
            offset[4] = vec2(1.0, 1.0);
            offset[5] = vec2(-3.0, 0.0);
            offset[6] = vec2(0.0, 0.0);
            offset[7] = vec2(3.0, 0.0);
            offset[8] = vec2(-1.0, -1.0);
            offset[9] = vec2(1.0, -1.0);
            offset[10] = vec2(-2.0, -2.0);
            offset[11] = vec2(2.0, -2.0);
            offset[12] = vec2(0.0, -3.0);
		    for (int i=0; i<13; i++) {
		        color = texture2D(uTexture0, vTextureCoord0+whStep*offset[i]);
		        brightness = dot(color.rgb, f);
		        if (brightness > brightnessMax) {
		            brightnessMax = brightness;
                    colorMax[0] = color;
		        }   
		    }
		    float a = texture2D(uTexture0, vTextureCoord0).a;
	 	
			vec4 finalColor = colorMax[0];
			finalColor.rgb = finalColor.a > 0.0 ? a*finalColor.rgb/finalColor.a : vec3(0.0); 
			finalColor.a = a;
			finalColor = clamp(finalColor, vec4(0.0), vec4(a));    
            
			gl_FragColor = finalColor;
		}

	""";
        	


	
	public BokenBlurFilter()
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
