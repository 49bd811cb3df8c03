/*
 * Applies a 3D colour lookup table to one texture, with a 3x3 box blur and a pass-through as the
 * other modes. Both shaders are GLSL ES 3.0, so this class also overrides the vertex shader, and
 * the fragment shader writes to its own outColor. A uStatus above 0 selects the blur. Otherwise
 * the lookup runs only once uLoadFinished is above 0, and before that the source is returned
 * unchanged.
 */
package app.filter.shader;

public final class Lut3DFilter extends BaseVertexFilter {
    public final String className = Lut3DFilter.class.getSimpleName();
    public final String name = "LUT3D";
    /**
     * Passes the position through unchanged and forwards the first two texture-coordinate
     * components. This field and the fragment shader field are not final, so the getters return
     * whatever value the fields hold when called.
     */
    public String vertexShader = "#version 300 es\n" +
            " in vec4 aPosition;\n" +
            "in vec4 aTextureCoord0;\n" +
            "out vec2 vTextureCoord0;\n" +
            "void main(){" +
            "    gl_Position = aPosition;\n" +
            "   vTextureCoord0 = aTextureCoord0.xy;\n" +
            "}";
    /**
     * The blur averages the pixel and its eight neighbours, each weighted 1/9, at fixed steps of
     * 1/720 and 1/1280 in texture coordinates. In lookup mode the source rgb indexes uTexture1,
     * and the result is scaled by the source alpha. That result is then mixed with the source by
     * uIntensity: 0 keeps the source, 1 gives the lookup, and 0.25 takes a quarter of the lookup.
     */
    public String fragmentShader = "#version 300 es\n" +
            "  " +
            "precision highp float;\n" +
            "precision highp sampler3D;\n" +
            "in vec2 vTextureCoord0;\n" +
            "uniform sampler2D uTexture0;\n" +
            "uniform sampler3D uTexture1;\n" +
            "uniform float uIntensity;\n" +
            "uniform int uLoadFinished;\n" +
            "uniform int uStatus;\n" +
            "out vec4 outColor;\n" +
            "vec4 doBlur() {" +
            "    float wStep = 1.0/720.0;\n" +
            "    float hStep = 1.0/1280.0;\n" +
            "    vec2 dxy = vec2(wStep, hStep)*1.0;\n" +
            "    vec4 color = texture(uTexture0, vTextureCoord0)/9.0;\n" +
            "    color += texture(uTexture0, vTextureCoord0+dxy*vec2(-1.0, -1.0))/9.0;\n" +
            "    color += texture(uTexture0, vTextureCoord0+dxy*vec2( 0.0, -1.0))/9.0;\n" +
            "    color += texture(uTexture0, vTextureCoord0+dxy*vec2( 1.0, -1.0))/9.0;\n" +
            "    color += texture(uTexture0, vTextureCoord0+dxy*vec2(-1.0,  0.0))/9.0;\n" +
            "    color += texture(uTexture0, vTextureCoord0+dxy*vec2( 1.0,  0.0))/9.0;\n" +
            "    color += texture(uTexture0, vTextureCoord0+dxy*vec2(-1.0,  1.0))/9.0;\n" +
            "    color += texture(uTexture0, vTextureCoord0+dxy*vec2( 0.0,  1.0))/9.0;\n" +
            "    color += texture(uTexture0, vTextureCoord0+dxy*vec2( 1.0,  1.0))/9.0;\n" +
            "    return color;\n" +
            "}" +
            "void main()\n" +
            "{\n" +
            "   vec4 textureColor = texture(uTexture0, vTextureCoord0);\n" +
            "   if (uStatus > 0) {\n" +
            "       outColor = doBlur();\n" +
            "   } else {\n" +
            "       if (uLoadFinished > 0) {\n" +
            "           vec4 newColor = vec4(0.0, 0.0, 1.0, 1.0);\n" +
            "           newColor.rgb = texture(uTexture1, textureColor.rgb).rgb;\n" +
            "           newColor *= textureColor.a;\n" +
            "           vec4 color = mix(textureColor, newColor, uIntensity);\n" +
            "           outColor = color;\n" +
            "       } else {\n" +
            "            outColor = textureColor;\n" +
            "       }\n" +
            "   }\n" +
            "}";

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getClassName() {
        return className;
    }

    @Override
    public String getVertexShader() {
        return vertexShader;
    }

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }
}
