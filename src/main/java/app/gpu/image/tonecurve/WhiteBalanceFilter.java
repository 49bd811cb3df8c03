package app.gpu.image.tonecurve;

import app.gpu.image.filter.GlShaderFilter;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * White balance shader: tint moves the colour along the green-magenta axis in YIQ space, and
 * temperature blends towards a warm overlay (positive) or away from it (negative).
 */
public final class WhiteBalanceFilter extends GlShaderFilter {
    public WhiteBalanceFilter() {
        super("\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                ", "\n        varying highp vec2 textureCoordinate;\n\n        uniform sampler2D inputImageTexture;\n        uniform lowp float temperature;\n        uniform lowp float tint;\n\n        const lowp vec3 warm = vec3(0.93, 0.54, 0.0);\n        const mediump mat3 rgbToYiq = mat3(0.299, 0.587, 0.114, 0.596, -0.274, -0.322, 0.212, -0.523, 0.311);\n        const mediump mat3 yiqToRgb = mat3(1.0, 0.956, 0.621, 1.0, -0.272, -0.647, 1.0, -1.105, 1.702);\n\n        void main()\n        {\n            lowp vec4 source = texture2D(inputImageTexture, textureCoordinate);\n            mediump vec3 yiq = rgbToYiq * source.rgb;\n            yiq.b = clamp(yiq.b + tint * 0.05226, -0.5226, 0.5226);\n            lowp vec3 rgb = yiqToRgb * yiq;\n            lowp vec3 overlay = mix(2.0 * rgb * warm, 1.0 - 2.0 * (1.0 - rgb) * (1.0 - warm), step(0.5, rgb));\n            gl_FragColor = vec4(mix(rgb, overlay, temperature), source.a);\n        }\n        ", MapsKt.mapOf(TuplesKt.to("temperature", Float.valueOf(0.0f)), TuplesKt.to("tint", Float.valueOf(0.0f))));
    }
}
