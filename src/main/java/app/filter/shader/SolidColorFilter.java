/*
 * Fills its output with one flat color set by four uniforms, takes no input texture, and is
 * registered as Color.
 */
package app.filter.shader;

import app.core.util.Preconditions2;

public final class SolidColorFilter extends NoInputProgram
{
    public final String className;

    public final String name;

    @Override
    public String getName() {
        return name;
    }

    public SolidColorFilter() {
            String name = SolidColorFilter.class.getSimpleName();
            Preconditions2.checkNotNullExpressionValue(name, "javaClass.simpleName");
            className = name;
            this.name = "Color";
    }

    @Override
    public String getClassName() {
        return className;
    }

    /**
     * Each channel is clamped to [0, 1] on its own, so uRed 1.5 draws as 1.0 and a negative uAlpha
     * as fully transparent. Alpha is not multiplied into the color channels, so the values are
     * written as given.
     */
    public final String fragmentShader = "\n            precision mediump float;\n\n            uniform float uRed;\n            uniform float uGreen;\n            uniform float uBlue;\n            uniform float uAlpha;\n\n            void main()\n            {\n                vec4 finalColor = vec4(uRed, uGreen, uBlue, uAlpha);\n                finalColor = clamp(finalColor, vec4(0.0), vec4(1.0));\n                \n                gl_FragColor = finalColor;\n            }\n        ";

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }
}
