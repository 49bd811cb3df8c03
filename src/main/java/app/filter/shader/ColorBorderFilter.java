/*
 * Supplies a one-input fragment shader that paints a colored rectangular frame over the input
 * texture and passes every other texel through. The shader converts the texture coordinate to
 * pixel units with uWidth and uHeight. It then compares the result with the integer rectangle
 * uBorderLeft, uBorderRight, uBorderBottom and uBorderTop, where top has the larger y. The getters
 * override the base ones because the base class reads its own hidden fields.
 */
package app.filter.shader;

public final class ColorBorderFilter extends OneInputFilter {

    public final String className = ColorBorderFilter.class.getSimpleName();

    public final String label = "ColorBorder";

    /**
     * A zero uBorderWidth returns the sample untouched. A positive width paints a pixel that lies
     * in the inclusive rectangle grown by the width but not strictly inside the given one. With
     * left 10, right 50, bottom 10, top 40 and width 2, x at 8, 9 or 10 is border, as is x from 50
     * to 52, so each side gets width plus one columns. A negative width swaps the two tests, so
     * the band falls within the given rectangle. The border color comes from uRed to uAlpha, and
     * the result is clamped to 0..1.
     */
    public final String fragmentShader = "\n" +
            "            precision mediump float;\n" +
            "                     \n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "\n" +
            "            uniform sampler2D uTexture0;\n" +
            "\n" +
            "            uniform float uRed;\n" +
            "            uniform float uGreen;\n" +
            "            uniform float uBlue;\n" +
            "            uniform float uAlpha;\n" +
            "\n" +
            "            uniform int uWidth;\n" +
            "            uniform int uHeight;\n" +
            "            \n" +
            "            uniform int uBorderWidth;\n" +
            "            uniform int uBorderLeft;\n" +
            "            uniform int uBorderRight;\n" +
            "            uniform int uBorderTop;\n" +
            "            uniform int uBorderBottom;\n" +
            "\n" +
            "            void main()\n" +
            "            {\n" +
            "                   \n" +
            "                vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                if (0 == uBorderWidth) {\n" +
            "                    gl_FragColor = color;\n" +
            "                    return;\n" +
            "                }\n" +
            "                \n" +
            "                vec2 originWH = vec2(float(uWidth), float(uHeight));\n" +
            "                vec2 originXY = vTextureCoord0*originWH;\n" +
            "                int x = int(originXY.x);\n" +
            "                int y = int(originXY.y);\n" +
            "                int ll = (uBorderLeft-uBorderWidth);\n" +
            "                int tt = (uBorderTop+uBorderWidth);\n" +
            "                int rr = (uBorderRight+uBorderWidth);\n" +
            "                int bb = (uBorderBottom-uBorderWidth);\n" +
            "                vec4 borderColor = vec4(uRed, uGreen, uBlue, uAlpha);\n" +
            "                vec4 finalColor = color;\n" +
            "                                                \n" +
            "                bool inRect0 = (ll <= x && x <= rr && bb <= y && y <= tt);\n" +
            "                bool inRect1 = (uBorderLeft < x && x < uBorderRight && uBorderBottom < y && y < uBorderTop);\n" +
            "                \n" +
            "                bool inBig = inRect0;\n" +
            "                bool inSmall = inRect1;\n" +
            "                \n" +
            "                if (uBorderWidth < 0) {\n" +
            "                    inBig = inRect1;\n" +
            "                    inSmall = inRect0;\n" +
            "                }\n" +
            "                 \n" +
            "                if (inBig && !inSmall) {\n" +
            "                    finalColor = borderColor;\n" +
            "                }\n" +
            "                \n" +
            "                finalColor = clamp(finalColor, vec4(0.0), vec4(1.0));\n" +
            "\n" +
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
