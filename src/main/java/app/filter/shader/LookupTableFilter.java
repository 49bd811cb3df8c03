package app.filter.shader;

/**
 * Colour lookup through a 512x512 table of 8x8 tiles in uTexture1 (blue picks the tile, red and
 * green the cell); uIntensity mixes between the input and the looked-up colour.
 */
public final class LookupTableFilter extends BaseVertexFilter {
    public final String className = LookupTableFilter.class.getSimpleName();
    public final String name = "LUT";
    public final String fragmentShader = "\n" +
            "            precision mediump float;\n" +
            "\n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "            varying highp vec2 vTextureCoord1;\n" +
            "\n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform sampler2D uTexture1;\n" +
            "            uniform mediump float uIntensity;\n" +
            "\n" +
            "            void main()\n" +
            "            {\n" +
            "                highp vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                highp float blue = color.b * 63.0;\n" +
            "                highp vec2 quad1 = vec2(mod(floor(blue), 8.0), floor(floor(blue) / 8.0));\n" +
            "                highp vec2 quad2 = vec2(mod(ceil(blue), 8.0), floor(ceil(blue) / 8.0));\n" +
            "                highp vec2 cell = 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * color.rg;\n" +
            "                highp vec4 color1 = texture2D(uTexture1, quad1 * 0.125 + cell);\n" +
            "                highp vec4 color2 = texture2D(uTexture1, quad2 * 0.125 + cell);\n" +
            "                highp vec4 lookup = mix(color1, color2, fract(blue));\n" +
            "                gl_FragColor = mix(color, vec4(lookup.rgb, color.a), uIntensity);\n" +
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
