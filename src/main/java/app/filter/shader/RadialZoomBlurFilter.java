/*
 * Blurs one texture radially: each pixel averages samples along the line from itself toward the
 * centre point given by uImageCenterX and uImageCenterY, with the line length capped by uBlurSize.
 * Coordinates are handled in pixels through uWidth and uHeight, giving about one sample per pixel
 * of line length.
 */
package app.filter.shader;

public final class RadialZoomBlurFilter extends OneInputFilter {
    public final String className = RadialZoomBlurFilter.class.getSimpleName();
    public final String name = "RadialZoomBlur";
    /**
     * The cap is uBlurSize*50 pixels, so uBlurSize 2 caps the line at 100. A pixel 300 pixels from
     * the centre then starts its line one third of the way in and takes 101 samples one pixel
     * apart. A pixel 40 pixels away samples from the centre itself, with 41 samples. If m
     * truncates to 0, the pixel is returned unchanged, which also keeps 1/m finite. The sum is
     * divided by count, which is m+1, and then rescaled to the pixel's own alpha, or set to black
     * if the average alpha is 0.
     */
    public final String fragmentShader = "\n" +
            "            precision highp float;\n" +
            "            \n" +
            "            uniform sampler2D uTexture0;\n" +
            "\n" +
            "            uniform float uBlurSize;\n" +
            "            uniform float uWidth;\n" +
            "            uniform float uHeight;\n" +
            "            uniform float uImageCenterX;\n" +
            "            uniform float uImageCenterY;\n" +
            "            \n" +
            "            varying vec2 vTextureCoord0;\n" +
            "\n" +
            "            void main()\n" +
            "            {\n" +
            "                vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                vec4 sum = vec4(0.0);\n" +
            "                vec2 originWH = vec2(uWidth, uHeight);\n" +
            "                vec2 originXY = vTextureCoord0*originWH;\n" +
            "                vec2 originImageCenter = vec2(uImageCenterX, uImageCenterY);\n" +
            "                vec2 originDelta = originXY - originImageCenter;\n" +
            "\n" +
            "                float step = 50.0;\n" +
            "                float l0 = length(originDelta);\n" +
            "                float l1 = uBlurSize*step;\n" +
            "                vec2 originP0 = originImageCenter;\n" +
            "                int m = int(l0);\n" +
            "                if (l0 > l1) {\n" +
            "                    float alpha = l1/l0;\n" +
            "                    originP0 = mix(originXY, originImageCenter, alpha);\n" +
            "                    m = int(l1);\n" +
            "                }\n" +
            "                if (0 == m) {\n" +
            "                    gl_FragColor = color; \n" +
            "                    return;\n" +
            "                }\n" +
            "                float a = 1.0/float(m);\n" +
            "                int count = 0;\n" +
            "                for (int i=0; i<=m; i++) {\n" +
            "                    count++;\n" +
            "                    float k = float(i);\n" +
            "                    vec2 newOriginXY = mix(originP0, originXY, a*k);\n" +
            "                    sum += texture2D(uTexture0, newOriginXY/originWH);\n" +
            "                }\n" +
            "\n" +
            "                sum /= float(count);\n" +
            "                sum.rgb = sum.a > 0.0 ? color.a*sum.rgb/sum.a : vec3(0.0); \n" +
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
