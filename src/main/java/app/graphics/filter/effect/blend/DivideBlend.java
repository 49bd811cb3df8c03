/*
 * Divides a bottom texture's colour by a top texture's colour in a GLSL fragment shader, channel
 * by channel, using alpha-weighted terms so partly covered pixels blend. The class holds fixed
 * name and source strings that its three overrides return. The shader samples uTexture0 as bottom
 * and uTexture1 as top, and uIntensity fades from the bottom to the blended colour.
 */
package app.graphics.filter.effect.blend;

import app.filter.shader.BaseVertexFilter;

public final class DivideBlend extends BaseVertexFilter {
    public final String simpleName = DivideBlend.class.getSimpleName();

    public final String name = "DivideBlend";

    /**
     * Each of r, g and b picks one of two formulas. If top's channel is 0, or bottom.c/top.c
     * exceeds bottom.a/top.a, the channel saturates to top.a×bottom.a plus the uncovered parts;
     * otherwise it is bottom.c×top.a²/top.c plus those parts. The zero tests come first so the ||
     * short-circuit skips the ratio when top.c is 0. With opaque pixels, bottom 0.3 and top 0.6
     * give a ratio of 0.5, which is not above 1, so the channel is 0.5; bottom 0.8 and top 0.4
     * give a ratio of 2, so the channel is 1.0. Alpha is top.a + bottom.a − top.a×bottom.a.
     */
    public final String shaderSource = "\n" +
            "                precision mediump float;\n" +
            "                 \n" +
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
            "                              \n" +
            "                    mediump float ra;\n" +
            "                    if (top.a == 0.0 || top.r == 0.0 || ((bottom.r / top.r) > (bottom.a / top.a)))\n" +
            "                        ra = top.a * bottom.a + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n" +
            "                    else\n" +
            "                        ra = (bottom.r * top.a * top.a) / top.r + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n" +
            "                        \n" +
            "                    mediump float ga;\n" +
            "                    if (top.a == 0.0 || top.g == 0.0 || ((bottom.g / top.g) > (bottom.a / top.a)))\n" +
            "                        ga = top.a * bottom.a + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n" +
            "                    else\n" +
            "                        ga = (bottom.g * top.a * top.a) / top.g + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n" +
            "    \n" +
            "                    mediump float ba;\n" +
            "                    if (top.a == 0.0 || top.b == 0.0 || ((bottom.b / top.b) > (bottom.a / top.a)))\n" +
            "                        ba = top.a * bottom.a + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n" +
            "                    else\n" +
            "                        ba = (bottom.b * top.a * top.a) / top.b + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n" +
            "    \n" +
            "                    mediump float a = top.a + bottom.a - top.a * bottom.a;\n" +
            "       \n" +
            "                    vec4 blend = vec4(ra, ga, ba, a);\n" +
            "                    \n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;                    \n" +
            "                }\n" +
            "                ";

    /**
     * Returns the fixed literal, which stays the same if the class is renamed.
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getClassName() {
        return simpleName;
    }

    /**
     * Returns the shader text unchanged.
     */
    @Override
    public String getFragmentShader() {
        return shaderSource;
    }
}
