/*
 * Supplies a one-input fragment shader that sharpens by adding uSharpness times a four-neighbor
 * Laplacian to each texel. Neighbors are read at offsets uWidthStep and uHeightStep in texture
 * coordinates, so an offset of one over the texture width moves one texel. All four channels,
 * alpha included, are processed and clamped to 0..1.
 */
package app.filter.shader;

public final class SharpnessFilter extends OneInputFilter {

    public final String className = SharpnessFilter.class.getSimpleName();

    public final String label = "Sharpness";


    /**
     * In a flat area, 4c minus the neighbors is zero and nothing changes. With c 0.5, neighbors
     * 0.4, 0.4, 0.5, 0.5 and uSharpness 1, the Laplacian is 0.2 and the channel becomes 0.7.
     * uSharpness -0.25 instead yields exactly the neighbor average, softening the image.
     */
    public final String fragmentShader = "\n" +
            "            precision mediump float;\n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "\n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform mediump float uSharpness;\n" +
            "            uniform highp float uWidthStep;\n" +
            "            uniform highp float uHeightStep;\n" +
            "            \n" +
            "            void main()\n" +
            "            {\n" +
            "                mediump vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                \n" +
            "                //float kernel[5] = {-1f,-1f,-1f,-1f,5f}\n" +
            "                vec4 colorT = texture2D(uTexture0, vTextureCoord0+vec2(0.0, uHeightStep));\n" +
            "                vec4 colorB = texture2D(uTexture0, vTextureCoord0+vec2(0.0, -uHeightStep));\n" +
            "                vec4 colorL = texture2D(uTexture0, vTextureCoord0+vec2(-uWidthStep, 0.0));\n" +
            "                vec4 colorR = texture2D(uTexture0, vTextureCoord0+vec2(uWidthStep, 0.0));\n" +
            "                mediump vec4 finalColor = color + (color*4.0 - colorT - colorB - colorL - colorR)*uSharpness;\n" +
            "                finalColor = clamp(finalColor, vec4(0.0), vec4(1.0));\n" +
            "                \n" +
            "                gl_FragColor = finalColor;\n" +
            "            }\n" +
            "        ";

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
