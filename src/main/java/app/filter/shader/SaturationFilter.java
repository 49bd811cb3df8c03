/*
 * Adjusts the saturation of one texture by blending each pixel between its gray luminance and its
 * own color, and is registered as Saturation.
 */
package app.filter.shader;

import app.core.util.Preconditions2;

public final class SaturationFilter extends OneInputFilter
{
    public final String className;

    public final String name;

    @Override
    public String getName() {
        return name;
    }

    public SaturationFilter() {
            String name = SaturationFilter.class.getSimpleName();
            Preconditions2.checkNotNullExpressionValue(name, "javaClass.simpleName");
            className = name;
            this.name = "Saturation";
    }

    @Override
    public String getClassName() {
        return className;
    }

    /**
     * The luminance weights sum to 1.0. uSaturation 0 gives gray, 1 gives the original, and values
     * above 1 exaggerate color before clamping. For example, pure red has luminance 0.2125, so
     * uSaturation 0.5 yields (0.60625, 0.10625, 0.10625). Alpha passes through unchanged.
     */
    public final String fragmentShader = "\n            precision mediump float;\n            varying highp vec2 vTextureCoord0;\n\n            uniform sampler2D uTexture0;\n            uniform mediump float uSaturation;\n            \n            const mediump vec3 lumWeight = vec3(0.2125, 0.7154, 0.0721);\n            \n            void main()\n            {\n                mediump vec4 color = texture2D(uTexture0, vTextureCoord0);\n                mediump vec4 finalColor = color;\n                \n                mediump float lum = dot(finalColor.rgb, lumWeight);\n                finalColor.rgb = mix(vec3(lum), color.rgb, uSaturation);\n\n                finalColor = clamp(finalColor, vec4(0.0), vec4(1.0));\n\n                gl_FragColor = finalColor;\n            }\n        ";

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }
}
