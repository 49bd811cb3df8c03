/*
 * Provides a GLSL fragment shader for a pin-light blend of a top texture (uTexture1) onto a bottom
 * texture (uTexture0), with display and class names, through BaseVertexFilter overrides. Each
 * colour channel is chosen by comparing the top against half its own alpha. The blend keeps the
 * bottom's alpha, and uIntensity fades from bottom to blend.
 */
package app.graphics.filter.effect.blend;

import app.filter.shader.BaseVertexFilter;
import org.jetbrains.annotations.NotNull;

public final class PinLightBlendFilter extends BaseVertexFilter {

    /**
     * Where twice the top channel exceeds top alpha, the channel is the larger of bottom * top.a
     * and bottom.a * (2 * top - top.a). Otherwise it is the smaller of bottom * top.a and bottom.a
     * * 2 * top. These values are clamped to 0..top.a before the cross terms are added. Example
     * with both opaque and bottom 0.5: top 0.9 gives max(0.5, 0.8) = 0.8, and top 0.2 gives
     * min(0.5, 0.4) = 0.4. A top alpha under 0.003 returns the bottom untouched.
     */
    public final String fragmentShader =
            "\n" +
            "                precision mediump float;\n" +
            "                \n" +
            "                varying highp vec2 vTextureCoord0;\n" +
            "                varying highp vec2 vTextureCoord1;\n" +
            "    \n" +
            "                uniform sampler2D uTexture0;\n" +
            "                uniform sampler2D uTexture1;\n" +
            "     \n" +
            "                uniform float uIntensity;\n" +
            "     \n" +
            "                void main()\n" +
            "                {\n" +
            "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                      \n" +
            "                    highp float r;\n" +
            "                    if (2.0*top.r > top.a) {\n" +
            "                        r = max(bottom.r*top.a, bottom.a*(2.0*top.r - top.a));\n" +
            "                    } else {\n" +
            "                        r = min(bottom.r*top.a, bottom.a*(2.0*top.r));\n" +
            "                    }\n" +
            "                    highp float g;\n" +
            "                    if (2.0*top.g > top.a) {\n" +
            "                        g = max(bottom.g*top.a, bottom.a*(2.0*top.g - top.a));\n" +
            "                    } else {\n" +
            "                        g = min(bottom.g*top.a, bottom.a*(2.0*top.g));\n" +
            "                    }\n" +
            "                    highp float b;\n" +
            "                    if (2.0*top.b > top.a) {\n" +
            "                        b = max(bottom.b*top.a, bottom.a*(2.0*top.b - top.a));\n" +
            "                    } else {\n" +
            "                        b = min(bottom.b*top.a, bottom.a*(2.0*top.b));\n" +
            "                    }\n" +
            "                    vec3 rgb = clamp(vec3(r,g,b), vec3(0.0), vec3(top.a)) + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a);\n" +
            "                    vec4 blend = vec4(rgb, bottom.a);\n" +
            "\n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";

    /**
     * getClassName returns this simple name; getName returns displayName instead.
     */
    public final String simpleName = PinLightBlendFilter.class.getSimpleName();

    public final String displayName = "PinLightBlend";
    @NotNull
    @Override
    public String getName() {
        return this.displayName;
    }

    @NotNull
    @Override
    public String getClassName() {
        return simpleName;
    }

    @NotNull 
    @Override
    public String getFragmentShader() {
        String shader = this.fragmentShader;
        return shader;
    }

}
