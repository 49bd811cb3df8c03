package app.gpu.image.tonecurve;

import app.gpu.image.filter.GlShaderFilter;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Sharpen shader: adds the difference between a pixel and its four neighbours, one texel away
 * (imageWidthFactor and imageHeightFactor are one over the image size), weighted by sharpness.
 */
public final class SharpenShader extends GlShaderFilter {
    public SharpenShader() {
        super("\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                ", "\n        varying highp vec2 textureCoordinate;\n\n        uniform sampler2D inputImageTexture;\n        uniform highp float imageWidthFactor;\n        uniform highp float imageHeightFactor;\n        uniform lowp float sharpness;\n\n        void main()\n        {\n            highp vec2 stepX = vec2(imageWidthFactor, 0.0);\n            highp vec2 stepY = vec2(0.0, imageHeightFactor);\n            lowp vec4 centre = texture2D(inputImageTexture, textureCoordinate);\n            lowp vec3 neighbours = texture2D(inputImageTexture, textureCoordinate - stepX).rgb\n                + texture2D(inputImageTexture, textureCoordinate + stepX).rgb\n                + texture2D(inputImageTexture, textureCoordinate - stepY).rgb\n                + texture2D(inputImageTexture, textureCoordinate + stepY).rgb;\n            gl_FragColor = vec4(centre.rgb * (1.0 + 4.0 * sharpness) - neighbours * sharpness, centre.w);\n        }\n        ", MapsKt.mapOf(TuplesKt.to("sharpness", Float.valueOf(0.0f)), TuplesKt.to("imageWidthFactor", Float.valueOf(0.0f)), TuplesKt.to("imageHeightFactor", Float.valueOf(0.0f))));
    }
}
