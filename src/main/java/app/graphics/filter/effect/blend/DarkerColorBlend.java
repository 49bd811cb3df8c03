package app.graphics.filter.effect.blend;

import app.filter.shader.BaseVertexFilter;

public final class DarkerColorBlend extends BaseVertexFilter {
    public final String simpleName = DarkerColorBlend.class.getSimpleName();

    public final String name = "DarkerColorBlend";

    /**
     * Chooses whole colours rather than single channels. Luminance is compared using the weights
     * 0.2126, 0.7152 and 0.0722. The top rgb replaces the bottom rgb only when the top's
     * luminance is strictly lower than the bottom's; on a tie the bottom is kept. Alpha always stays
     * the bottom's. Top alpha below 0.003 returns the bottom. uIntensity mixes between the bottom
     * and the chosen colour, and the result is clamped to 0..1.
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
            "                    if (dot(top.rgb, lum)<dot(bottom.rgb, lum)) {\n" +
            "                        blend.rgb = top.rgb;\n" +
            "                    }\n" +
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

    @Override
    public String getFragmentShader() {
        return shaderSource;
    }
}
