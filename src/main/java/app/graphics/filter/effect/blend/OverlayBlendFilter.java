/*
 * Overlays a top texture (uTexture1) on a bottom texture (uTexture0) in a GLSL fragment shader,
 * handed out with display and class names through BaseVertexFilter overrides. Red, green and blue
 * are each worked out by the same pair of formulas, and the result keeps the bottom's alpha.
 * uIntensity fades from bottom to blend, followed by a final clamp to 0..1.
 */
package app.graphics.filter.effect.blend;

import app.filter.shader.BaseVertexFilter;
import org.jetbrains.annotations.NotNull;

public final class OverlayBlendFilter extends BaseVertexFilter {

    /**
     * The branch is picked by the bottom, not the top. Where twice the bottom channel is below
     * bottom alpha, it multiplies with 2 * top * bottom. Otherwise it screens with top.a *
     * bottom.a - 2 * (bottom.a - bottom) * (top.a - top). Both branches add top and bottom, each
     * scaled by one minus the other's alpha. Example with both opaque and top 0.6: bottom 0.3
     * gives 0.36, and bottom 0.8 gives 1 - 2 * 0.2 * 0.4 = 0.84. A bottom exactly at half its
     * alpha takes the screen branch.
     */
    public final String fragmentShader =
            "\n" +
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
            "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                               \n" +
            "                    mediump float ra;\n" +
            "                    if (2.0 * bottom.r < bottom.a) {\n" +
            "                        ra = 2.0 * top.r * bottom.r + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n" +
            "                    } else {\n" +
            "                        ra = top.a * bottom.a - 2.0 * (bottom.a - bottom.r) * (top.a - top.r) + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n" +
            "                    }\n" +
            "         \n" +
            "                    mediump float ga;\n" +
            "                    if (2.0 * bottom.g < bottom.a) {\n" +
            "                        ga = 2.0 * top.g * bottom.g + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n" +
            "                    } else {\n" +
            "                        ga = top.a * bottom.a - 2.0 * (bottom.a - bottom.g) * (top.a - top.g) + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n" +
            "                    }\n" +
            "         \n" +
            "                    mediump float ba;\n" +
            "                    if (2.0 * bottom.b < bottom.a) {\n" +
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
     * Read once per instance from the class itself; getClassName returns it unchanged.
     */
    public final String simpleName = OverlayBlendFilter.class.getSimpleName();

    public final String displayName = "OverlayBlend";
    @NotNull
    @Override
    public String getName() {
        return this.displayName;
    }

    @NotNull
    @Override
    public String getClassName() {
        return simpleName;
    }

    /**
     * Hands back the fragmentShader field as is, the same instance on every call.
     */
    @NotNull 
    @Override
    public String getFragmentShader() {
        String shader = this.fragmentShader;
        return shader;
    }

}
