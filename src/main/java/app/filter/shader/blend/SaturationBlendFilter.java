package app.filter.shader.blend;

import app.filter.shader.BaseVertexFilter;

public final class SaturationBlendFilter extends BaseVertexFilter {
    public final String className = SaturationBlendFilter.class.getSimpleName();
    public final String name = "SaturationBlend";

    /**
     * Saturation blend: saturation of the top with the hue and luminosity of the bottom.
     * Top alpha below 0.003 passes the bottom through; uIntensity sets how much of the blend is used.
     */
    public final String shaderSource = "\n" +
            "                precision mediump float;\n" +
            "\n" +
            "                varying highp vec2 vTextureCoord0;\n" +
            "                varying highp vec2 vTextureCoord1;\n" +
            "\n" +
            "                uniform sampler2D uTexture0;\n" +
            "                uniform sampler2D uTexture1;\n" +
            "\n" +
            "                uniform float uIntensity;\n" +
            "\n" +
            "                lowp float lum(lowp vec3 c) { return dot(c, vec3(0.3, 0.59, 0.11)); }\n" +
            "                lowp vec3 clipColor(lowp vec3 c) {\n" +
            "                    lowp float l = lum(c);\n" +
            "                    lowp float n = min(min(c.r, c.g), c.b);\n" +
            "                    lowp float x = max(max(c.r, c.g), c.b);\n" +
            "                    if (n < 0.0) c = l + ((c - l) * l) / (l - n);\n" +
            "                    if (x > 1.0) c = l + ((c - l) * (1.0 - l)) / (x - l);\n" +
            "                    return c;\n" +
            "                }\n" +
            "                lowp vec3 setLum(lowp vec3 c, lowp float l) { return clipColor(c + (l - lum(c))); }\n" +
            "                lowp float sat(lowp vec3 c) { return max(max(c.r, c.g), c.b) - min(min(c.r, c.g), c.b); }\n" +
            "                lowp vec3 setSat(lowp vec3 c, lowp float s) {\n" +
            "                    lowp float n = min(min(c.r, c.g), c.b);\n" +
            "                    lowp float x = max(max(c.r, c.g), c.b);\n" +
            "                    return x > n ? (c - n) * s / (x - n) : vec3(0.0);\n" +
            "                }\n" +
            "\n" +
            "                void main()\n" +
            "                {\n" +
            "                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "\n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "\n" +
            "                    lowp vec3 b = bottom.a > 0.0 ? bottom.rgb / bottom.a : vec3(0.0);\n" +
            "                    lowp vec3 t = top.rgb / top.a;\n" +
            "                    lowp vec3 mixed = setLum(setSat(b, sat(t)), lum(b));\n" +
            "                    vec4 blend = vec4(mixed * top.a * bottom.a + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a), bottom.a);\n" +
            "\n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    gl_FragColor = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                }\n" +
            "                ";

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
        return shaderSource;
    }
}
