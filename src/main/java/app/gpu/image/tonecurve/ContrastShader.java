/*
 * Builds a GLSL filter that scales each pixel's RGB distance from mid-grey by the uniform
 * filter_contrast and keeps the pixel's alpha; the vertex stage runs position and texture
 * coordinates through the two affine mat3 uniforms.
 */
package app.gpu.image.tonecurve;

import app.gpu.image.filter.GlShaderFilter;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ContrastShader extends GlShaderFilter {
    public ContrastShader() {
        // The default contrast of 1.0 leaves colours unchanged; with 0.5, a channel value of 0.8
        // becomes (0.8 − 0.5) × 0.5 + 0.5 = 0.65, while 0.5 itself never moves.
        super("\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                ", "\n        varying highp vec2 textureCoordinate;\n\n        uniform sampler2D inputImageTexture;\n        uniform lowp float filter_contrast;\n\n        void main()\n        {\n            lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n            gl_FragColor = vec4(((textureColor.rgb - vec3(0.5)) * filter_contrast + vec3(0.5)), textureColor.w);\n        }\n        ", MapsKt.mapOf(TuplesKt.to("filter_contrast", Float.valueOf(1.0f))));
    }
}
