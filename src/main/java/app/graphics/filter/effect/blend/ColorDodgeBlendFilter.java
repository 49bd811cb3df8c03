/*
 * Returns, through overrides of BaseVertexFilter, a GLSL fragment shader that colour-dodges a top
 * texture (uTexture1) over a bottom texture (uTexture0), along with display and class names. The
 * shader's result fades from the bottom to the blend by uIntensity and is clamped to 0..1.
 */
package app.graphics.filter.effect.blend;

import app.filter.shader.BaseVertexFilter;
import org.jetbrains.annotations.NotNull;

public final class ColorDodgeBlendFilter extends BaseVertexFilter {

    /**
     * For each channel, colorChoice is 1 where top * bottom.a + bottom * top.a is at most top.a *
     * bottom.a. In that case the channel is bottom * top.a / (1 - overlayRGB) plus the cross
     * terms; otherwise it is top.a * bottom.a plus them. overlayRGB is top divided by its alpha,
     * with the alpha floored at 0.01 and the result capped at 0.99, so the divisor stays at least
     * 0.01. Example with both opaque, bottom 0.5 and top 0.4: the sum 0.9 is within 1, giving 0.5
     * / 0.6 = 0.83. With bottom 0.7 the sum 1.2 exceeds 1 and the channel is 1.0.
     */
    public final String fragmentShader =
            "\n" +
            "                precision mediump float;\n" +
            "     \n" +
            "                varying highp vec2 vTextureCoord0;\n" +
            "                varying highp vec2 vTextureCoord1;\n" +
            "     \n" +
            "                uniform sampler2D uTexture0;\n" +
            "                uniform sampler2D uTexture1;\n" +
            "     \n" +
            "                uniform float uIntensity;\n" +
            "     \n" +
            "                void main()\n" +
            "                {\n" +
            "                    vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                               \n" +
            "                    vec3 baseOverlayAlphaProduct = vec3(top.a * bottom.a);\n" +
            "                    vec3 rightHandProduct = top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a);\n" +
            "         \n" +
            "                    vec3 firstBlendColor = baseOverlayAlphaProduct + rightHandProduct;\n" +
            "                    vec3 overlayRGB = clamp((top.rgb / clamp(top.a, 0.01, 1.0)) * step(0.0, top.a), 0.0, 0.99);\n" +
            "         \n" +
            "                    vec3 secondBlendColor = (bottom.rgb * top.a) / (1.0 - overlayRGB) + rightHandProduct;\n" +
            "         \n" +
            "                    vec3 colorChoice = step((top.rgb * bottom.a + bottom.rgb * top.a), baseOverlayAlphaProduct);\n" +
            "         \n" +
            "                    vec4 blend = vec4(mix(firstBlendColor, secondBlendColor, colorChoice), bottom.a);\n" +
            "                    \n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "        \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    /**
     * getClassName hands back this name; the label shown to users comes from displayName.
     */
    public final String simpleName = ColorDodgeBlendFilter.class.getSimpleName();

    public final String displayName = "ColorDodgeBlend";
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

    @NotNull 
    @Override
    public String getFragmentShader() {
        String shader = this.fragmentShader;
        return shader;
    }

}
