/*
 * Erases parts of a texture using a second texture as a mask, fading the source toward transparent
 * wherever the mask's alpha is high. The vertex shader is not overridden here, so the inherited
 * one has to supply both vTextureCoord0 and vTextureCoord1, which the fragment stage reads.
 */
package app.filter.shader;

public final class EraseFilter extends BaseVertexFilter {
    public final String className = EraseFilter.class.getSimpleName();
    public final String name = "Erase";
    /**
     * All four channels are multiplied by 1 minus the mask alpha, so a mask alpha of 1 clears the
     * pixel and 0.25 keeps 75 percent of it. The clamp then keeps each channel between 0 and the
     * source alpha.
     */
    public final String fragmentShader = "\n" +
            "            precision highp float;\n" +
            "            \n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform sampler2D uTexture1;\n" +
            "\n" +
            "            varying vec2 vTextureCoord0;\n" +
            "            varying vec2 vTextureCoord1;\n" +
            "        \n" +
            "            void main()\n" +
            "            {\n" +
            "                vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                float erase = texture2D(uTexture1, vTextureCoord1).a;\n" +
            "                \n" +
            "                vec4 colorFinal = color*(1.0-erase);\n" +
            "                \n" +
            "                colorFinal = clamp(colorFinal, vec4(0.0), vec4(color.a));\n" +
            "        \n" +
            "                gl_FragColor = colorFinal;\n" +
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
