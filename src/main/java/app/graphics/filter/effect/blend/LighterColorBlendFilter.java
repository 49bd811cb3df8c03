package app.graphics.filter.effect.blend;

import app.filter.shader.BaseVertexFilter;
import org.jetbrains.annotations.NotNull;

/**
 * Compares the two layers' pixels by luminance and keeps one pixel's colour whole, rather than
 * mixing channels. uIntensity then fades between the bottom pixel and the chosen one.
 */
public final class LighterColorBlendFilter extends BaseVertexFilter {

    /**
     * Luminance is the dot product with the weights 0.2126, 0.7152 and 0.0722. The shader keeps
     * the bottom colour unless the top's luminance is greater than the bottom's, in which case it
     * takes the top's rgb. The bottom alpha is kept in both cases. Equal luminance keeps the
     * bottom. Top alpha under 0.003 returns the bottom unchanged.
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
            "                      \n" +
            "                    vec3 lum = vec3(0.2126, 0.7152, 0.0722);\n" +
            "                    vec4 blend = bottom;\n" +
            "                    if (dot(bottom.rgb, lum)<dot(top.rgb, lum)) {\n" +
            "                        blend.rgb = top.rgb;\n" +
            "                    }\n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    public final String simpleName = LighterColorBlendFilter.class.getSimpleName();

    public final String displayName = "LighterColorBlend";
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
     * Returns the stored shader source, with no per-call changes.
     */
    @NotNull 
    @Override
    public String getFragmentShader() {
        String shader = this.fragmentShader;
        return shader;
    }

}
