/*
 * Screens a top texture (uTexture1) over a bottom texture (uTexture0) in a GLSL fragment shader,
 * with display and class names exposed through BaseVertexFilter overrides.
 */
package app.graphics.filter.effect.blend;

import app.filter.shader.BaseVertexFilter;
import org.jetbrains.annotations.NotNull;

public final class ScreenBlendFilter extends BaseVertexFilter {

    /**
     * The blend is 1 - (1 - top) * (1 - bottom) on all four components, so the alpha is screened
     * too: alphas of 0.5 and 0.5 give 0.75. For a colour example, bottom 0.5 and top 0.4 give 1 -
     * 0.6 * 0.5 = 0.7. Texels are sampled at lowp. uIntensity fades from bottom to blend, and a
     * top alpha under 0.003 returns the bottom.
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
            "    \n" +
            "                uniform float uIntensity;\n" +
            "    \n" +
            "                void main()\n" +
            "                {\n" +
            "                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                          \n" +
            "                    mediump vec4 whiteColor = vec4(1.0);\n" +
            "                    vec4 blend = whiteColor - ((whiteColor - top) * (whiteColor - bottom));\n" +
            "                    \n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    public final String simpleName = ScreenBlendFilter.class.getSimpleName();

    /**
     * getName returns this label, while getClassName returns simpleName.
     */
    public final String displayName = "ScreenBlend";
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
