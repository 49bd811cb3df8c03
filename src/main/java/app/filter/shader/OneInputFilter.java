/*
 * Base for single-texture filters: it supplies the vertex shader that the subclasses here inherit,
 * plus a pass-through fragment shader that they replace through getFragmentShader.
 */
package app.filter.shader;

public class OneInputFilter extends ShaderProgram
{
	/**
	 * this.getClass() gives the runtime class name, but each subclass here declares its own
	 * className and overrides getClassName.
	 */
	public final String className = this.getClass().getSimpleName();
	
	public final String name = "OneInput";
	
	/**
	 * Positions pass straight through to the rasteriser. A flag above 0 mirrors the matching
	 * texture coordinate: y 0.25 becomes 0.75 when uUpDownFlip is 1. Both flips can apply
	 * together.
	 */
	public final String vertexShader =
			
			"""
				precision mediump float;
				
				attribute vec4 aPosition;
				attribute vec4 aTextureCoord0;
				
				varying vec2 vTextureCoord0; 
				uniform int uUpDownFlip;
				uniform int uLeftRightFlip;
				
				void main()
				{
					gl_Position = aPosition;
					vTextureCoord0 = aTextureCoord0.xy;
					if (uUpDownFlip > 0) vTextureCoord0.y = 1.0 - vTextureCoord0.y;
					if (uLeftRightFlip > 0) vTextureCoord0.x = 1.0 - vTextureCoord0.x;
				}
			
			""";
			
			
	/**
	 * Outputs the sampled texel unchanged, so this filter alone only copies or flips its input.
	 */
	public final String fragmentShader =
			
			"""
				precision mediump float;
				
				uniform sampler2D uTexture0;
							
				varying highp vec2 vTextureCoord0;
			         
				void main()
				{
					lowp vec4 color = texture2D(uTexture0, vTextureCoord0);
					
					gl_FragColor = color;
				}
			
			""";
			
	public OneInputFilter()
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
