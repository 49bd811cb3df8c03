/*
 * Supplies a one-input fragment shader that pixelates the input inside a possibly rotated quad,
 * given as four corner points and a center in pixel units. Each fragment is rotated about the
 * center so the quad is axis-aligned, snapped to a block grid, clamped one block inside the quad's
 * edges, and rotated back. The most opaque texel of that block then supplies the color. Pixels
 * with alpha under 0.003, or any pixel when uPixelation is below 1, are returned unchanged. The
 * chosen color is un-premultiplied by its own alpha and weighted by the current pixel's alpha, so
 * output alpha always equals the input pixel's alpha.
 */
package app.filter.shader;

public final class PixelationFilter extends OneInputFilter {

    public final String className = PixelationFilter.class.getSimpleName();

    public final String label = "Pixelation";


    /**
     * The angle is that of the vector from the center to the midpoint of the right edge. mat2(c,
     * -s, s, c) is column-major, so it rotates by minus that angle, and the later sin(-alpha) pass
     * rotates back by plus it. Block size f is twice floor(uPixelation): 3.7 gives 6, so a rotated
     * pixel at (20, 13) snaps to (18, 12). The x clamp uses the two top corners. The y clamp uses
     * left-bottom as the lower limit and right-top as the upper, so in the rotated frame bottom
     * must have the smaller y.
     */
    public final String fragmentShader = "\n" +
            "            precision highp float;\n" +
            "            varying vec2 vTextureCoord0;\n" +
            "\n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform float uPixelation;\n" +
            "            uniform float uWidth;\n" +
            "            uniform float uHeight;\n" +
            "            uniform float uLeftTopX;\n" +
            "            uniform float uLeftTopY;\n" +
            "            uniform float uLeftBottomX;\n" +
            "            uniform float uLeftBottomY;\n" +
            "            uniform float uRightTopX;\n" +
            "            uniform float uRightTopY;\n" +
            "            uniform float uRightBottomX;\n" +
            "            uniform float uRightBottomY;\n" +
            "            uniform float uCenterX;\n" +
            "            uniform float uCenterY;\n" +
            "            \n" +
            "            void main()\n" +
            "            {\n" +
            "                vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                if (0.003 > color.a) {\n" +
            "                    gl_FragColor = color;\n" +
            "                    return;\n" +
            "                }\n" +
            "                if (1.0 > uPixelation) {\n" +
            "                    gl_FragColor = color;\n" +
            "                    return;\n" +
            "                }\n" +
            "                vec2 originWH = vec2(uWidth, uHeight);\n" +
            "                vec2 originXY = vTextureCoord0*originWH;\n" +
            "                vec2 originLeftTop = vec2(uLeftTopX, uLeftTopY);\n" +
            "                vec2 originLeftBottom = vec2(uLeftBottomX, uLeftBottomY);\n" +
            "                vec2 originRightTop = vec2(uRightTopX, uRightTopY);\n" +
            "                vec2 originRightBottom = vec2(uRightBottomX, uRightBottomY);\n" +
            "                vec2 originCenter = vec2(uCenterX, uCenterY);\n" +
            "                vec2 originCurrentDirection = (originRightTop + originRightBottom)*0.5 - originCenter;\n" +
            "                float alpha = atan(originCurrentDirection.y, originCurrentDirection.x);\n" +
            "                float s = sin(alpha);\n" +
            "                float c = cos(alpha);\n" +
            "                vec2 newOriginXY = mat2(c, -s, s, c)*(originXY-originCenter) + originCenter;\n" +
            "                vec2 newOriginLeftTop = mat2(c, -s, s, c)*(originLeftTop-originCenter) + originCenter;\n" +
            "                vec2 newOriginLeftBottom = mat2(c, -s, s, c)*(originLeftBottom-originCenter) + originCenter;\n" +
            "                vec2 newOriginRightTop = mat2(c, -s, s, c)*(originRightTop-originCenter) + originCenter;\n" +
            "                vec2 newOriginRightBottom = mat2(c, -s, s, c)*(originRightBottom-originCenter) + originCenter;\n" +
            "                newOriginLeftTop = floor(newOriginLeftTop);\n" +
            "                newOriginLeftBottom = floor(newOriginLeftBottom);\n" +
            "                newOriginRightTop = floor(newOriginRightTop);\n" +
            "                newOriginRightBottom = floor(newOriginRightBottom);\n" +
            "                \n" +
            "                float f = floor(floor(uPixelation)*2.0);\n" +
            "                vec2 originFXY = floor(newOriginXY/f)*f;\n" +
            "                originFXY.x = max(originFXY.x, newOriginLeftTop.x+f);\n" +
            "                originFXY.x = min(originFXY.x, newOriginRightTop.x-f);\n" +
            "                originFXY.y = max(originFXY.y, newOriginLeftBottom.y+f);\n" +
            "                originFXY.y = min(originFXY.y, newOriginRightTop.y-f);\n" +
            "                s = sin(-alpha);\n" +
            "                c = cos(-alpha);\n" +
            "                vec2 newOriginFXY = mat2(c, -s, s, c)*(originFXY-originCenter) + originCenter;\n" +
            "                newOriginFXY = floor(newOriginFXY);\n" +
            "                vec4 colorP = texture2D(uTexture0, newOriginFXY/originWH);\n" +
            "                float idx = 1.0;\n" +
            "                float max = f*f;\n" +
            "                vec4 fxyMaxA = vec4(newOriginFXY, 0.0, colorP.a);\n" +
            "                while (colorP.a < 0.99 && idx < max) {\n" +
            "                    float j = floor(idx/f);\n" +
            "                    float i = idx - j*f;\n" +
            "                    vec2 sampleXY = newOriginFXY + vec2(i, j);\n" +
            "                    colorP = texture2D(uTexture0, sampleXY/originWH);\n" +
            "                    if (colorP.a >= fxyMaxA.a) {\n" +
            "                        fxyMaxA.xy = sampleXY;\n" +
            "                        fxyMaxA.w = colorP.a;\n" +
            "                    }\n" +
            "                    idx += 1.0;\n" +
            "                }\n" +
            "                colorP = texture2D(uTexture0, fxyMaxA.xy/originWH);\n" +
            "                //colorP = vec4(0.0, 1.0, 0.0, 1.0);\n" +
            "                //vec4 finalColor = colorP*color.a;\n" +
            "                vec4 finalColor = vec4(color.a*colorP.rgb/colorP.a, color.a);\n" +
            "                //finalColor = clamp(finalColor, vec4(0.0), vec4(color.a));\n" +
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

    /**
     * The block search walks the f by f block from its snapped corner, mapping idx to column idx
     * mod f and row floor(idx / f). It starts at 1 because the corner was sampled first, so with f
     * 6 it tries up to 35 more texels. It stops once the latest sample reaches alpha 0.99, and
     * ties in alpha go to the later texel because of the >= test.
     */
    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }
}
