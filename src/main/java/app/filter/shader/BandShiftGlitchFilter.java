/*
 * Supplies a glitch effect that shifts pixels sideways inside two stacked horizontal bands and is
 * registered under the name GlitchA. All the work is in the fragment shader string; the Java
 * members only return fixed strings.
 */
package app.filter.shader;

import app.core.util.Preconditions2;

public final class BandShiftGlitchFilter extends OneInputFilter
{
    public final String className;

    public final String name;

    @Override
    public String getName() {
        return name;
    }

    public BandShiftGlitchFilter() {
            String name = BandShiftGlitchFilter.class.getSimpleName();
            Preconditions2.checkNotNullExpressionValue(name, "javaClass.simpleName");
            className = name;
            // The lookup name differs from the class name, and FilterManager keys program ids by
            // getName, so callers must ask for GlitchA.
            this.name = "GlitchA";
    }

    @Override
    public String getClassName() {
        return className;
    }

    /**
     * Rows with y in [uOffset0, uOffset1) shift right by sin(p)(1+cos(p))*0.05*uIntensity, with p
     * rising from 0 to about pi/2. Before intensity, that is 0 at the band start, about 0.06
     * midway and 0.05 at its end. Rows in [uOffset1, uOffset2) mirror this leftward, going from
     * -0.05 back to 0. x wraps with mod 1.0, and alpha is read at the unshifted coordinate so the
     * outline stays put.
     */
    public final String fragmentShader = "\n            precision mediump float;\n            \n            varying highp vec2 vTextureCoord0;\n\n            uniform sampler2D uTexture0;\n            uniform mediump float uOffset0;\n            uniform mediump float uOffset1;\n            uniform mediump float uOffset2;\n            uniform mediump float uIntensity;\n\n            vec4 shake(vec2 tc) {\n                if (uOffset0 <= tc.y && tc.y < uOffset1) {\n                    float p = smoothstep(uOffset0, uOffset1, tc.y)*1.5708;\n                    float dx = sin(p) * (1.0 + cos(p)) * 0.05;\n                    tc.x += dx*uIntensity;\n                    tc.x = mod(tc.x, 1.0);\n                } else if (uOffset1 <= tc.y && tc.y < uOffset2) {\n                    float p = (1.0-smoothstep(uOffset1, uOffset2, tc.y))*1.5708;\n                    float dx = -sin(p) * (1.0 + cos(p)) * 0.05;\n                    tc.x += dx*uIntensity;\n                    tc.x = mod(tc.x, 1.0);\n                }\n                vec4 outputColor = texture2D(uTexture0, tc);\n                outputColor.a = texture2D(uTexture0, vTextureCoord0).a;\n                return outputColor;\n            }\n    \n            void main()\n            {\n                gl_FragColor = shake(vTextureCoord0);\n            }\n        ";

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }
}
