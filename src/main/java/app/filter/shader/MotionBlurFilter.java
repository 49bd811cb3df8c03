/*
 * Smears one texture along a straight line at angle uDegree, averaging 51 samples spaced evenly
 * across a segment that reaches uBlurSize pixels to each side of the pixel. The work is done in
 * pixel units through uWidth and uHeight and converted back to texture coordinates for each
 * sample.
 */
package app.filter.shader;

public final class MotionBlurFilter extends OneInputFilter {
    public final String className = MotionBlurFilter.class.getSimpleName();
    public final String name = "MotionBlur";
    /**
     * The mix factor 0.02*k runs from minus the direction at k 0, through the pixel itself at k
     * 25, to plus the direction at k 50. With uDegree 90 and uBlurSize 10, the samples cover 10
     * pixels above and below in 0.4-pixel steps. If the averaged alpha is 0, rgb becomes black
     * instead of dividing by zero. Otherwise rgb is rescaled to the centre pixel's alpha, which
     * the result keeps.
     */
    public final String fragmentShader = "\n" +
            "            precision highp float;\n" +
            "            \n" +
            "            uniform sampler2D uTexture0;\n" +
            "\n" +
            "            uniform float uBlurSize;\n" +
            "            uniform float uDegree;\n" +
            "            uniform float uWidth;\n" +
            "            uniform float uHeight;\n" +
            "            \n" +
            "            varying vec2 vTextureCoord0;\n" +
            "\n" +
            "            void main()\n" +
            "            {\n" +
            "                vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                vec2 originWH = vec2(uWidth, uHeight);\n" +
            "                vec2 originXY = vTextureCoord0*originWH;\n" +
            "                float rad = radians(uDegree);\n" +
            "                float s = sin(rad);\n" +
            "                float c = cos(rad);\n" +
            "                vec2 originDirection = vec2(c, s)*uBlurSize;\n" +
            "                vec4 sum = vec4(0.0);\n" +
            "                for (int i=0; i<=50; i++) {\n" +
            "                    float k = float(i);\n" +
            "                    vec2 newOriginXY = originXY + mix(-originDirection, originDirection, 0.02*k);\n" +
            "                    sum += texture2D(uTexture0, newOriginXY/originWH);\n" +
            "                } \n" +
            "                sum /= 51.0;\n" +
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
