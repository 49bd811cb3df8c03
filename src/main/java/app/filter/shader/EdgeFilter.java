package app.filter.shader;

/**
 * Hue rotation by uHue radians in YIQ space; luma and saturation stay as they are, so uHue 0
 * leaves colour unchanged.
 */
public final class EdgeFilter extends OneInputFilter {
    public final String className = EdgeFilter.class.getSimpleName();
    public final String name = "Hue";
    public final String fragmentShader = "\n" +
            "            precision mediump float;\n" +
            "\n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "\n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform mediump float uHue;\n" +
            "\n" +
            "            void main()\n" +
            "            {\n" +
            "                mediump vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                mediump mat3 toYiq = mat3(0.299, 0.596, 0.211, 0.587, -0.274, -0.523, 0.114, -0.322, 0.312);\n" +
            "                mediump mat3 toRgb = mat3(1.0, 1.0, 1.0, 0.956, -0.272, -1.106, 0.621, -0.647, 1.703);\n" +
            "                mediump vec3 yiq = toYiq * color.rgb;\n" +
            "                mediump float c = cos(uHue);\n" +
            "                mediump float s = sin(uHue);\n" +
            "                yiq.yz = vec2(yiq.y * c - yiq.z * s, yiq.y * s + yiq.z * c);\n" +
            "                gl_FragColor = vec4(clamp(toRgb * yiq, vec3(0.0), vec3(color.a)), color.a);\n" +
            "            }\n" +
            "        ";

    @Override
    public String getName() {
        return name;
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
