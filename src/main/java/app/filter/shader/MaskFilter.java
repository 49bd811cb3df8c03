/*
 * Combines a color texture with a mask texture in one of two modes chosen by the uType uniform,
 * using the shared two-coordinate vertex shader, and is registered as Mask.
 */
package app.filter.shader;

import app.core.util.Preconditions2;

public final class MaskFilter extends BaseVertexFilter
{
    public final String className;

    public final String name;

    @Override
    public String getName() {
        return name;
    }

    public MaskFilter() {
            String name = MaskFilter.class.getSimpleName();
            Preconditions2.checkNotNullExpressionValue(name, "javaClass.simpleName");
            className = name;
            this.name = "Mask";
    }

    @Override
    public String getClassName() {
        return className;
    }

    /**
     * With uType 1 the color is scaled by the mask alpha, keeping it where the mask is opaque.
     * With uType 0 the mask is first multiplied by the color's alpha and then blended over the
     * color by its own alpha, so a mask with alpha 0.5 over an opaque color gives a half-and-half
     * mix. Any other uType outputs transparent black.
     */
    public final String fragmentShader = "\n            precision mediump float;\n            \n            uniform sampler2D uTexture0;\n            uniform sampler2D uTexture1;\n            uniform int uType;\n            \n            varying highp vec2 vTextureCoord0;\n            varying highp vec2 vTextureCoord1;\n        \n            void main()\n            {\n                mediump vec4 color = texture2D(uTexture0, vTextureCoord0);\n                mediump vec4 mask = texture2D(uTexture1, vTextureCoord1);\n                \n                mediump vec4 colorFinal = vec4(0.0);\n                if (1 == uType) {\n                    colorFinal = color*mask.a;\n                }\n                else if (0 == uType) {\n                    mask.rgba *= color.a;\n                    colorFinal = mix(color, mask, mask.a);\n                }\n                colorFinal = clamp(colorFinal, vec4(0.0), vec4(1.0));\n        \n                gl_FragColor = colorFinal;\n\n            }\n        ";

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }
}
