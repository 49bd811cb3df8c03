package app.filter.shader;

/**
 * White balance: uTemperature above 0 warms (mixes toward an orange overlay), below 0 cools;
 * uTint shifts green against magenta. Both 0 leave colour unchanged.
 */
public final class AppUtils extends OneInputFilter {
    public final String className = AppUtils.class.getSimpleName();
    public final String name = "Temperature";
    public final String fragmentShader = "\n" +
            "            precision mediump float;\n" +
            "\n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "\n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform mediump float uTemperature;\n" +
            "            uniform mediump float uTint;\n" +
            "\n" +
            "            void main()\n" +
            "            {\n" +
            "                mediump vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                mediump vec3 rgb = color.rgb;\n" +
            "                rgb.g += uTint * 0.1 * color.a;\n" +
            "                mediump vec3 warm = vec3(0.93, 0.54, 0.0) * color.a;\n" +
            "                mediump vec3 cool = vec3(0.0, 0.54, 0.93) * color.a;\n" +
            "                mediump vec3 overlay = uTemperature < 0.0 ? cool : warm;\n" +
            "                rgb = mix(rgb, overlay, abs(uTemperature) * 0.2);\n" +
            "                gl_FragColor = vec4(clamp(rgb, vec3(0.0), vec3(color.a)), color.a);\n" +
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
