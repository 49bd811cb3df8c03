/*
 * Gives the filter framework a GLSL fragment shader that colour-burns a top texture onto a bottom
 * texture, plus two name strings, through getter overrides of BaseVertexFilter. The shader reads
 * the bottom from uTexture0 and the top from uTexture1, each at its own coordinate. uIntensity
 * then fades between the untouched bottom at 0.0 and the full blend at 1.0.
 */
package app.graphics.filter.effect.blend;

import app.filter.shader.BaseVertexFilter;
import org.jetbrains.annotations.NotNull;

public final class ColorBurnBlendFilter extends BaseVertexFilter {

    /**
     * Per channel, temp is (1 - bottom) / top clamped to 0..1. The blend is (1 - temp) times
     * bottom alpha, plus top and bottom each weighted by one minus the other's alpha, and it keeps
     * the bottom's alpha. Example with both opaque, bottom 0.6 and top 0.8: temp is 0.5 and the
     * blend is 0.5, so uIntensity 0.5 gives 0.55. A top alpha under 0.003 returns the bottom as
     * is.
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
            "                                                \n" +
            "                    mediump vec3 whiteColor = vec3(1.0);\n" +
            "\n" +
            "                    vec4 blend;\n" +
            "                    vec3 temp = clamp((whiteColor - bottom.rgb) / top.rgb, vec3(0.0), vec3(1.0));\n" +
            "                    blend.rgb = (whiteColor - temp)*bottom.a + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a);\n" +
            "                    blend.a = bottom.a;\n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                    \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    /**
     * getClassName returns this runtime simple name, while getName returns the fixed label below.
     */
    public final String simpleName = ColorBurnBlendFilter.class.getSimpleName();

    public final String displayName = "ColorBurnBlend";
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
