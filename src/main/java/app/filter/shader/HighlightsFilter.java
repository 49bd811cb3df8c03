/*
 * Supplies a one-input fragment shader that brightens pixels along a luminance curve controlled by
 * uHighlights. Texels with alpha under 0.03 pass through. Others are un-premultiplied by alpha,
 * clamped, and measured with equal 0.3 weights per channel. They are then scaled so their
 * luminance becomes luminance plus a highlight term, premultiplied again and clamped to 0..alpha.
 */
package app.filter.shader;

public final class HighlightsFilter extends OneInputFilter {

    public final String className = HighlightsFilter.class.getSimpleName();

    public final String label = "Highlights";


    /**
     * The shadow term is always zero: with shadows 0 it reduces to -0.76 times luminance squared,
     * which the 0..1 clamp removes. With uHighlights 1 the inner value is 0.8 times (1 -
     * luminance) squared, clamped into -1..0, so zero, and the pixel is unchanged. With
     * uHighlights 0 and luminance 0.75 it is 1 - (0.5 - 0.2) - 0.75 = -0.05, giving a highlight of
     * 0.05 and scaling the color by about 1.07.
     */
    public final String fragmentShader = "\n" +
            "            precision mediump float;\n" +
            "\n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "            \n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform lowp float uHighlights;\n" +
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
            "                mediump float shadows = 0.0;\n" +
            "                mediump float shadow = clamp((pow(luminance, 1.0/(shadows+1.0)) + (-0.76)*pow(luminance, 2.0/(shadows+1.0))) - luminance, 0.0, 1.0);\n" +
            "                mediump float highlight = -clamp((1.0 - (pow(1.0-luminance, 1.0/(2.0-uHighlights)) + (-0.8)*pow(1.0-luminance, 2.0/(2.0-uHighlights)))) - luminance, -1.0, 0.0);\n" +
            "                lowp vec3 result = vec3(0.0, 0.0, 0.0) + ((luminance + shadow + highlight) - 0.0) * ((source.rgb - vec3(0.0, 0.0, 0.0))/(luminance - 0.0));\n" +
            "                result = clamp(result*source.a, vec3(0.0), vec3(source.a));\n" +
            "                            \n" +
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
