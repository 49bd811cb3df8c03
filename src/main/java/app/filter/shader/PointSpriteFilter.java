/*
 * Draws textured point sprites whose positions arrive in pixel units. A vertex shader maps them to
 * clip space and sizes each point, and a fragment shader paints the texture across the point.
 */
package app.filter.shader;

public class PointSpriteFilter extends ShaderProgram
{
	public final String className = PointSpriteFilter.class.getSimpleName();
	
	public final String name = "PointSpriteV0";
	
	/**
	 * Pixel coordinates are mapped to [-1, 1]: with uWidth 200, x 50 becomes 2*50/200-1 = -0.5.
	 * The flip measures y from the opposite edge as uHeight - y. Depth is fixed at 0 with w 1, and
	 * each point is uSize pixels wide.
	 */
	public final String vertexShader =
			
			"""
				precision highp float;
				
				attribute vec4 aPosition;
				uniform float uWidth;
				uniform float uHeight;
				uniform float uSize;
				uniform int uUpDownFlip;

				void main()
				{
				    vec2 originXY = aPosition.xy;
					if (uUpDownFlip > 0) originXY.y = uHeight - originXY.y;
					vec2 xy = 2.0*originXY/vec2(uWidth, uHeight)-vec2(1.0);
					gl_Position.xy = xy;
					gl_Position.zw = vec2(0.0, 1.0);
					gl_PointSize = uSize;
				}
			
			""";
	
	
	
	/**
	 * gl_PointCoord spans the point sprite from 0 to 1. A mix factor of 0.0 returns the sampled
	 * colour unchanged.
	 */
	public final String fragmentShader =
			
			"""
				precision highp float;
				uniform sampler2D uTexture0;
				
				void main()
				{
					vec4 color = texture2D(uTexture0, gl_PointCoord);
					vec4 color1 = vec4(0.0, 0.0, 1.0, 1.0);
					gl_FragColor = mix(color, color1, 0.0);
				}
			
			""";
			
	

	public PointSpriteFilter()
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
	public String getVertexShader()
	{
		return vertexShader;
	}


	
	@Override
	public String getFragmentShader()
	{
		return fragmentShader;
	}
	

}
