/*
 * Brightens a bottom texture (uTexture0) by adding a top texture (uTexture1) in a GLSL fragment
 * shader. The class's three overrides return fixed strings, and the shader keeps the bottom's
 * alpha and fades in by uIntensity.
 */
package app.graphics.filter.effect.blend;

import app.filter.shader.BaseVertexFilter;

public final class LinearDodgeBlend extends BaseVertexFilter {
    public final String simpleName = LinearDodgeBlend.class.getSimpleName();
    public final String name = "LinearDodgeBlend";

    /**
     * Colours are summed and clamped to 1 before mixing, without weighting by the top's alpha;
     * top.a acts only in the 0.003 gate. Bottom 0.7 plus top 0.5 gives 1.2, held at 1.0, so
     * uIntensity 0.5 yields 0.85 rather than the 0.95 an unclamped sum would give.
     */
    public final String shaderSource = "\n" +
            "                precision mediump float;\n" +
            "                \n" +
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
            "                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                              \n" +
            "                    vec4 blend = vec4(clamp(bottom.rgb + top.rgb, vec3(0.0), vec3(1.0)), bottom.a);\n" +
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
     * Returns the stored shader text as is.
     */
    @Override
    public String getFragmentShader() {
        return shaderSource;
    }
}
