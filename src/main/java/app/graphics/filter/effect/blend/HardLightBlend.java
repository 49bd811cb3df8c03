/*
 * Applies a hard-light blend of a top texture (uTexture1) onto a bottom texture (uTexture0) in a
 * GLSL fragment shader. The class only stores fixed name and source strings returned by its
 * overrides. Per channel, the shader chooses between a multiply form and a screen form by the
 * top's value. It then keeps the bottom's alpha and fades in by uIntensity, clamped to 0..1.
 */
package app.graphics.filter.effect.blend;

import app.filter.shader.BaseVertexFilter;

public final class HardLightBlend extends BaseVertexFilter {
    public final String simpleName = HardLightBlend.class.getSimpleName();

    public final String name = "HardLightBlend";

    /**
     * Each channel compares 2×top.c with top.a, so the switch point scales with the top's
     * coverage: at top.a 0.5 it falls at 0.25. Below it the channel is 2×top×bottom; from it
     * upward it is top.a×bottom.a − 2(bottom.a−bottom.c)(top.a−top.c). Both forms add the
     * uncovered parts of each layer. With an opaque bottom of 0.6, top 0.3 gives 0.36 and top 0.8
     * gives 1 − 2×0.4×0.2 = 0.84. The channel results are computed in highp.
     */
    public final String shaderSource = "\n" +
            "                precision mediump float;\n" +
            "                \n" +
            "                varying highp vec2 vTextureCoord0;\n" +
            "                varying highp vec2 vTextureCoord1;\n" +
            "    \n" +
            "                uniform sampler2D uTexture0;\n" +
            "                uniform sampler2D uTexture1;\n" +
            "    \n" +
            "                uniform float uIntensity;\n" +
            "    \n" +
            "    \n" +
            "                const highp vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
            "    \n" +
            "                void main()\n" +
            "                {\n" +
            "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                          \n" +
            "                    highp float ra;\n" +
            "                    if (2.0 * top.r < top.a) {\n" +
            "                        ra = 2.0 * top.r * bottom.r + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n" +
            "                    } else {\n" +
            "                        ra = top.a * bottom.a - 2.0 * (bottom.a - bottom.r) * (top.a - top.r) + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n" +
            "                    }\n" +
            "         \n" +
            "                    highp float ga;\n" +
            "                    if (2.0 * top.g < top.a) {\n" +
            "                        ga = 2.0 * top.g * bottom.g + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n" +
            "                    } else {\n" +
            "                        ga = top.a * bottom.a - 2.0 * (bottom.a - bottom.g) * (top.a - top.g) + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n" +
            "                    }\n" +
            "         \n" +
            "                    highp float ba;\n" +
            "                    if (2.0 * top.b < top.a) {\n" +
            "                        ba = 2.0 * top.b * bottom.b + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n" +
            "                    } else {\n" +
            "                        ba = top.a * bottom.a - 2.0 * (bottom.a - bottom.b) * (top.a - top.b) + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n" +
            "                    }\n" +
            "         \n" +
            "                    vec4 blend = vec4(ra, ga, ba, bottom.a);\n" +
            "                    \n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    /**
     * Returns the literal name; unlike getClassName, it does not follow a class rename.
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Reflects the class's simple name.
     */
    @Override
    public String getClassName() {
        return simpleName;
    }

    /**
     * Returns the stored shader text.
     */
    @Override
    public String getFragmentShader() {
        return shaderSource;
    }
}
