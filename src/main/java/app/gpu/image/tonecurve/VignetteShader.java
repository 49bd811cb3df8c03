/*
 * Builds a GLSL vignette that darkens pixels by their distance from the texture centre: inside
 * innerRadius nothing changes, and beyond it the colour blends linearly toward black, scaled by
 * alpha, while the pixel's own alpha is kept.
 */
package app.gpu.image.tonecurve;

import app.gpu.image.filter.GlShaderFilter;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class VignetteShader extends GlShaderFilter {
    public VignetteShader() {
        // toUnit maps texture coordinates to p = (√2·x − 0.7071, √2·y − 0.7071), so the centre
        // (0.5, 0.5) has length 0 and a corner has length 1. With the defaults 0.7 and 0.5, a
        // corner gets ratio 1 and its colour is halved, while the edge midpoint (0, 0.5), at
        // length about 0.707, gets ratio about 0.024.
        super("\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                ", "\n        varying highp vec2 textureCoordinate;\n\n        uniform sampler2D inputImageTexture;\n        uniform lowp float innerRadius;\n        uniform lowp float alpha;\n\n        const mediump mat3 toUnit = mat3(1.414213562373095, 0, 0, 0, 1.414213562373095, 0, -0.7071067811865475, -0.7071067811865475, 0);\n\n        void main()\n        {\n            lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n            mediump vec2 p = (toUnit * vec3(textureCoordinate.xy, 1)).xy;\n            mediump float length = sqrt(p.x * p.x + p.y * p.y);\n            float ratio = 0.0;\n            if (length > innerRadius) { // innerRadius can not equal to 1\n                ratio = (length - innerRadius) / (1.0 - innerRadius);\n            }\n            lowp vec4 textureColor2 = vec4(0, 0, 0, ratio);\n            gl_FragColor = vec4(mix(textureColor.rgb, textureColor2.rgb, textureColor2.a * alpha), textureColor.a);\n        }\n        ", MapsKt.mapOf(TuplesKt.to("innerRadius", Float.valueOf(0.7f)), TuplesKt.to("alpha", Float.valueOf(0.5f))));
    }
}
