/*
 * Scales the colour contrast of one texture around a mid grey, with uContrast as the only
 * parameter; the class just hands its names and shader source to the base filter.
 */
package app.filter.shader;

public final class ContrastFilter extends OneInputFilter {
    public final String className = ContrastFilter.class.getSimpleName();
    public final String name = "Contrast";
    /**
     * The grey pivot is 0.5 times alpha, so it stays in premultiplied form. A uContrast of 1
     * returns the input, 0 gives flat grey, and values above 1 spread colours apart: rgb 0.8 with
     * alpha 1 and uContrast 2 becomes 1.1, which the clamp cuts to 1.0.
     */
    public final String fragmentShader = "\n" +
            "            precision mediump float;\n" +
            "            \n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "\n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform mediump float uContrast;\n" +
            "            \n" +
            "            void main()\n" +
            "            {\n" +
            "                mediump vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                mediump vec4 finalColor = color;\n" +
            "                finalColor.rgb = mix(vec3(0.5)*color.a, finalColor.rgb, uContrast);\n" +
            "                finalColor = clamp(finalColor, vec4(0.0), vec4(1.0));\n" +
            "\n" +
            "                gl_FragColor = finalColor;\n" +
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
