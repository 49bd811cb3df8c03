/*
 * Darkens a bottom texture (uTexture0) with a top texture (uTexture1) in a GLSL fragment shader.
 * The class only holds fixed name and source strings, which its three overrides return. The shader
 * weighs each colour by the other layer's alpha, keeps the bottom's alpha and fades the result in
 * by uIntensity.
 */
package app.graphics.filter.effect.blend;

import app.filter.shader.BaseVertexFilter;

public final class DarkenBlend extends BaseVertexFilter {
    public final String simpleName = DarkenBlend.class.getSimpleName();
    public final String name = "DarkenBlend";

    /**
     * Each channel keeps the smaller of top×bottom.a and bottom×top.a, plus each layer's uncovered
     * part. For opaque pixels, bottom 0.6 and top 0.4 give 0.4, and uIntensity 0.5 then gives
     * mix(0.6, 0.4, 0.5) = 0.5. Top alpha under 0.003 returns the bottom untouched and skips the
     * mix.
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
            "        \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                            \n" +
            "                    vec4 blend = vec4(min(top.rgb * bottom.a, bottom.rgb * top.a) + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a), bottom.a);\n" +
            "                \n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                    \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    /**
     * Returns the literal, which does not change if the class is renamed.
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
     * Hands back the shader source above as is.
     */
    @Override
    public String getFragmentShader() {
        return shaderSource;
    }
}
