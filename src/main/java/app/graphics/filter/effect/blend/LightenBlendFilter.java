/*
 * Holds a GLSL fragment shader for a lighten blend of a top texture (uTexture1) over a bottom
 * texture (uTexture0), with display and class names, exposed through BaseVertexFilter overrides.
 */
package app.graphics.filter.effect.blend;

import app.filter.shader.BaseVertexFilter;
import org.jetbrains.annotations.NotNull;

public final class LightenBlendFilter extends BaseVertexFilter {

    /**
     * The blend is the per-component max of bottom and top, alpha included, so the output alpha is
     * the larger of the two. Example: bottom (0.2, 0.7, 0.5, 1.0) and top (0.6, 0.3, 0.5, 0.8)
     * give (0.6, 0.7, 0.5, 1.0). uIntensity mixes from the bottom at 0.0 to that blend at 1.0. A
     * top alpha under 0.003 skips the blend and returns the bottom.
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
            "    \n" +
            "                    vec4 blend = max(bottom, top);\n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    /**
     * getClassName returns this simple name; getName returns displayName.
     */
    public final String simpleName = LightenBlendFilter.class.getSimpleName();

    public final String displayName = "LightenBlend";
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
