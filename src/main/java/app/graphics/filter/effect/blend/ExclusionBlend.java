/*
 * Computes an exclusion blend of a top texture (uTexture1) over a bottom texture (uTexture0) in a
 * GLSL fragment shader. The Java side is only fixed strings handed back by three overrides. The
 * shader keeps the bottom's alpha, weighs colours by each layer's coverage and fades from the
 * bottom toward the blend by uIntensity, clamping the result to 0..1.
 */
package app.graphics.filter.effect.blend;

import app.filter.shader.BaseVertexFilter;

public final class ExclusionBlend extends BaseVertexFilter {
    public final String simpleName = ExclusionBlend.class.getSimpleName();
    public final String name = "ExclusionBlend";

    /**
     * For opaque pixels the blend reduces to top + bottom − 2×top×bottom. Top 0.5 with bottom 0.8
     * gives 0.5, top 1.0 with bottom 0.3 gives 0.7 (an inversion), and top 0 leaves the bottom as
     * is. Top alpha below 0.003 returns the bottom before any blending.
     */
    public final String shaderSource = "\n" +
            "                precision mediump float;\n"+
            "                  \n" +
            "                varying highp vec2 vTextureCoord0;\n" +
            "                varying highp vec2 vTextureCoord1;\n" +
            "    \n" +
            "                uniform sampler2D uTexture0;\n" +
            "                uniform sampler2D uTexture1;\n" +
            "     \n" +
            "                uniform float uIntensity;\n" +
            "     \n" +
            "                void main()\n" +
            "                {\n" +
            "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                               \n" +
            "                    //     Dca = (Sca.Da + Dca.Sa - 2.Sca.Dca) + Sca.(1 - Da) + Dca.(1 - Sa)\n" +
            "         \n" +
            "                    vec4 blend = vec4((top.rgb * bottom.a + bottom.rgb * top.a - 2.0 * top.rgb * bottom.rgb) + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a), bottom.a);\n" +
            "                \n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getClassName() {
        return simpleName;
    }

    /**
     * Returns the shader source string as stored.
     */
    @Override
    public String getFragmentShader() {
        return shaderSource;
    }
}
