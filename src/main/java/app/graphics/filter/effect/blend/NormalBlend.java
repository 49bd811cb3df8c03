/*
 * Lays a top texture (uTexture1) over a bottom texture (uTexture0) in a GLSL fragment shader,
 * blending both colour and alpha. The class's overrides return fixed strings, and uIntensity fades
 * from the bottom to the composite, clamped to 0..1.
 */
package app.graphics.filter.effect.blend;

import app.filter.shader.BaseVertexFilter;

public final class NormalBlend extends BaseVertexFilter {
    public final String simpleName = NormalBlend.class.getSimpleName();
    public final String name = "NormalBlend";

    /**
     * The formula matches source-over for colours premultiplied by alpha, since the top's rgb is
     * added unscaled. Top rgb 0.4 at alpha 0.5 over an opaque bottom of 0.6 gives 0.4 + 0.3 = 0.7
     * and alpha 0.5 + 0.5 = 1. With uIntensity 0 the output is the bottom.
     */
    public final String shaderSource = "\n" +
            "            precision mediump float;\n" +
            "                \n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "            varying highp vec2 vTextureCoord1;\n" +
            "    \n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform sampler2D uTexture1;\n" +
            "    \n" +
            "            uniform float uIntensity;\n" +
            "    \n" +
            "            void main()\n" +
            "            {\n" +
            "                lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "    \n" +
            "                if (0.003 > top.a) {\n" +
            "                    gl_FragColor = bottom;\n" +
            "                    return;\n" +
            "                }\n" +
            "    \n" +
            "                vec4 blend;\n" +
            "                blend.rgb = top.rgb + bottom.rgb * (1.0 - top.a);\n" +
            "                blend.a = top.a + bottom.a * (1.0 - top.a);\n" +
            "    \n" +
            "                vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "    \n" +
            "                gl_FragColor = final;\n" +
            "            }\n" +
            "            ";

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getClassName() {
        return simpleName;
    }

    /**
     * Returns the stored shader text.
     */
    @Override
    public String getFragmentShader() {
        return shaderSource;
    }
}
