/*
 * Blurs one texture with a 7-tap weighted kernel along a single offset direction, which is set by
 * uWidthStep and uHeightStep and scaled by uBlurSize. Nearly transparent pixels pass through
 * untouched. Blurred pixels keep their own alpha, so the blur does not spread the shape's edge.
 * The class supplies only its names and shader source, and the caller sets the three uniforms.
 */
package app.filter.shader;

public final class GaussianBlurFilter extends OneInputFilter {
    public final String className = GaussianBlurFilter.class.getSimpleName();
    public final String name = "GaussianBlur";
    /**
     * Both axes are offset together, so all taps lie on one line. With uWidthStep 0.001,
     * uHeightStep 0.002 and uBlurSize 2, the step is (0.002, 0.004) and the outer taps sit six
     * steps away, at (0.012, 0.024). The weights 0.05, 0.10, 0.15, 0.40, 0.15, 0.10 and 0.05 add
     * up to 1.0. Pixels with alpha below 0.03 return early. The blurred rgb is divided by the
     * blurred alpha, multiplied by the centre alpha and clamped to it, so colour comes from the
     * neighbours while coverage stays that of the centre.
     */
    public final String fragmentShader = "\n" +
            "            precision highp float;\n" +
            "            \n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform float uWidthStep;\n" +
            "            uniform float uHeightStep;\n" +
            "            uniform float uBlurSize;\n" +
            "\n" +
            "            varying vec2 vTextureCoord0;\n" +
            "            \n" +
            "            void main()\n" +
            "            {\n" +
            "                vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                if (0.03 > color.a) {\n" +
            "                    gl_FragColor = color;\n" +
            "                    return;\n" +
            "                }\n" +
            "                \n" +
            "                vec2 blurCoordinates[7];\n" +
            "                vec2 texel = vec2(uWidthStep, uHeightStep)*uBlurSize;\n" +
            "                blurCoordinates[0] = vTextureCoord0.xy + texel*vec2(-6.0);\n" +
            "                blurCoordinates[1] = vTextureCoord0.xy + texel*vec2(-2.0);\n" +
            "                blurCoordinates[2] = vTextureCoord0.xy + texel*vec2(-1.0);\n" +
            "                blurCoordinates[3] = vTextureCoord0.xy;\n" +
            "                blurCoordinates[4] = vTextureCoord0.xy + texel*vec2(1.0);\n" +
            "                blurCoordinates[5] = vTextureCoord0.xy + texel*vec2(2.0);\n" +
            "                blurCoordinates[6] = vTextureCoord0.xy + texel*vec2(6.0);\n" +
            "\n" +
            "                vec4 sum = vec4(0.0);\n" +
            "                sum += texture2D(uTexture0, blurCoordinates[0]) * 0.05; \n" +
            "                sum += texture2D(uTexture0, blurCoordinates[1]) * 0.10; \n" +
            "                sum += texture2D(uTexture0, blurCoordinates[2]) * 0.15; \n" +
            "                sum += texture2D(uTexture0, blurCoordinates[3]) * 0.40; \n" +
            "                sum += texture2D(uTexture0, blurCoordinates[4]) * 0.15; \n" +
            "                sum += texture2D(uTexture0, blurCoordinates[5]) * 0.10; \n" +
            "                sum += texture2D(uTexture0, blurCoordinates[6]) * 0.05;\n" +
            "\n" +
            "                sum.rgb = color.a*sum.rgb/sum.a; \n" +
            "                sum.a = color.a;\n" +
            "                sum = clamp(sum, vec4(0.0), vec4(color.a));    \n" +
            "                \n" +
            "                gl_FragColor = sum;\n" +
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
