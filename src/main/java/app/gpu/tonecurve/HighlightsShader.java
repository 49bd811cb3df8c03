/*
 * Holds the GLSL program for the highlights adjustment. The vertex stage transforms positions and
 * texture coordinates by two 3x3 affine matrices. The fragment stage adds the float uniform
 * hightlights to each RGB channel of the sampled texel and leaves alpha as sampled.
 */
package app.gpu.tonecurve;

import app.gpu.image.filter.GlShaderFilter;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class HighlightsShader extends GlShaderFilter {
    public HighlightsShader() {
        // The map pairs hightlights with 1.0, and HighlightsFilter replaces that value in its own
        // constructor. With a value of 0.1, a texel of (0.5, 0.5, 0.5) becomes (0.6, 0.6, 0.6),
        // held at lowp precision.
        super("\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                ", "\n        varying highp vec2 textureCoordinate;\n\n        uniform sampler2D inputImageTexture;\n        uniform lowp float hightlights;\n\n        void main()\n        {\n            lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n            gl_FragColor = vec4((textureColor.rgb + vec3(hightlights)), textureColor.w);\n        }\n        ", MapsKt.mapOf(TuplesKt.to("hightlights", Float.valueOf(1.0f))));
    }
}
