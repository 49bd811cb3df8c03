/*
 * Supplies a one-input fragment shader that lifts dark pixels along a luminance curve controlled
 * by uShadows. Texels with alpha under 0.03 pass through. Others are un-premultiplied, clamped,
 * and measured with equal 0.3 channel weights. They are then scaled so their luminance becomes
 * luminance plus a shadow term, premultiplied again and clamped to 0..alpha.
 */
package app.filter.shader;

public final class ShadowsFilter extends OneInputFilter {

    public final String className = ShadowsFilter.class.getSimpleName();

    public final String label = "Shadows";


    /**
     * With highlights fixed at 1, the highlight term is 0.8 times (1 - luminance) squared clamped
     * into -1..0, which is always zero. uShadows 0 leaves pixels unchanged, since the shadow term
     * becomes -0.76 times luminance squared and clamps to zero. uShadows 1 with luminance 0.25
     * gives 0.5 - 0.19 - 0.25 = 0.06, scaling the color by 1.24.
     */
    public final String fragmentShader = "\n" +
            "            precision mediump float;\n" +
            "\n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "            \n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform lowp float uShadows;\n" +
            "            \n" +
            "            const mediump vec3 luminanceWeighting = vec3(0.3, 0.3, 0.3);\n" +
            "            \n" +
            "            void main()\n" +
            "            {\n" +
            "                lowp vec4 source = texture2D(uTexture0, vTextureCoord0);\n" +
            "                if (0.03 > source.a) {\n" +
            "                    gl_FragColor = source;\n" +
            "                    return;\n" +
            "                }\n" +
            "                \n" +
            "                source.rgb /= source.a;\n" +
            "                source.rgb = clamp(source.rgb, vec3(0.0), vec3(1.0));\n" +
            "                mediump float luminance = dot(source.rgb, luminanceWeighting);\n" +
            "                mediump float highlights = 1.0;\n" +
            "                mediump float shadow = clamp((pow(luminance, 1.0/(uShadows+1.0)) + (-0.76)*pow(luminance, 2.0/(uShadows+1.0))) - luminance, 0.0, 1.0);\n" +
            "                mediump float highlight = clamp((1.0 - (pow(1.0-luminance, 1.0/(2.0-highlights)) + (-0.8)*pow(1.0-luminance, 2.0/(2.0-highlights)))) - luminance, -1.0, 0.0);\n" +
            "                lowp vec3 result = vec3(0.0, 0.0, 0.0) + ((luminance + shadow + highlight) - 0.0) * ((source.rgb - vec3(0.0, 0.0, 0.0))/(luminance - 0.0));\n" +
            "                result = clamp(result*source.a, vec3(0.0), vec3(source.a));\n" +
            "                        \n" +
            "                gl_FragColor = vec4(result.rgb, source.a);\n" +
            "            }\n" +
            "            ";

    @Override
    public String getName() {
        return label;
    }

    @Override
    public String getClassName() {
        return className;
    }

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }
}
