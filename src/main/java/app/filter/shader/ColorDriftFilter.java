/*
 * Produces a colour fringing effect on one texture: the fragment shader samples red, green and
 * blue at three different coordinates and recombines them with the alpha of the unshifted pixel.
 * The class only hands its names and shader source to the base filter, and the uFringingX and
 * uFringingY uniforms set the horizontal and vertical spread.
 */
package app.filter.shader;

public final class ColorDriftFilter extends OneInputFilter {
    public final String className = ColorDriftFilter.class.getSimpleName();
    public final String name = "ColorDrift";
    /**
     * Red is read at the coordinate times (1 - 0.05*fringing) and blue at the coordinate times (1
     * + 0.05*fringing), so the shift grows with distance from texture coordinate zero. For
     * example, with uFringingX 1 and x 0.5, red comes from 0.475, green from 0.5 and blue from
     * 0.525.
     */
    public final String fragmentShader = "\n" +
            "            precision mediump float;\n" +
            "            \n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "\n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform float uFringingX;\n" +
            "            uniform float uFringingY;\n" +
            "\n" +
            "            void main()\n" +
            "            {\n" +
            "                mediump float a = texture2D(uTexture0, vTextureCoord0).a;\n" +
            "\n" +
            "                vec2 dxy = vec2(uFringingX, uFringingY)*0.05;\n" +
            "                vec2 fxy[3];\n" +
            "\n" +
            "                fxy[0] = vec2(1.0) - dxy;\n" +
            "                fxy[1] = vec2(1.0);\n" +
            "                fxy[2] = vec2(1.0) + dxy;\n" +
            " \n" +
            "                mediump float r = texture2D(uTexture0, vTextureCoord0*fxy[0]).r;\n" +
            "                mediump float g = texture2D(uTexture0, vTextureCoord0*fxy[1]).g;\n" +
            "                mediump float b = texture2D(uTexture0, vTextureCoord0*fxy[2]).b;\n" +
            "                \n" +
            "                mediump vec4 finalColor = vec4(r, g, b, a);\n" +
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
