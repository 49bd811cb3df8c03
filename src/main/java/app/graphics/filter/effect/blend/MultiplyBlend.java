/*
 * Multiplies a bottom texture (uTexture0) by a top texture (uTexture1) in a GLSL fragment shader,
 * adding each layer's uncovered part. The class only returns fixed strings from its overrides, and
 * uIntensity fades the result in from the bottom.
 */
package app.graphics.filter.effect.blend;

import app.filter.shader.BaseVertexFilter;

public final class MultiplyBlend extends BaseVertexFilter {
    public final String simpleName = MultiplyBlend.class.getSimpleName();
    public final String name = "MultiplyBlend";

    /**
     * The formula runs on all four components, so alpha is blended too: bottom.a×top.a +
     * top.a(1−bottom.a) + bottom.a(1−top.a), which equals top.a + bottom.a − top.a×bottom.a. Top
     * alpha 0.5 over bottom alpha 1 gives 1. For opaque pixels the colour is bottom×top, so 0.5 ×
     * 0.8 = 0.4.
     */
    public final String shaderSource = "\n" +
            "                precision mediump float;\n" +
            "                \n" +
            "                uniform sampler2D uTexture0;\n" +
            "                uniform sampler2D uTexture1;\n" +
            "    \n" +
            "                varying highp vec2 vTextureCoord0;\n" +
            "                varying highp vec2 vTextureCoord1;\n" +
            "    \n" +
            "                uniform float uIntensity;\n" +
            "    \n" +
            "                void main()\n" +
            "                {\n" +
            "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "\n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                                \n" +
            "                    vec4 blend = bottom*top + top * (1.0 - bottom.a) + bottom * (1.0 - top.a);\n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                    \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getClassName() {
        return simpleName;
    }

    /**
     * Returns the shader source unchanged.
     */
    @Override
    public String getFragmentShader() {
        return shaderSource;
    }
}
