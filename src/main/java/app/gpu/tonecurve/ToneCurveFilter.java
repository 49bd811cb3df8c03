/*
 * Applies a per-channel tone curve on the GPU. The fragment shader reads each pixel of the input
 * image, then uses its red, green and blue values as horizontal coordinates into the bottom row of
 * a lookup texture, taking the matching channel from each lookup and keeping the original alpha.
 * The lookup texture is built from a bitmap, either at once in setBitmap or lazily in getTexture.
 * It reaches the base filter through getExtraTexture, together with the sampler location from
 * getExtraTextureLoc.
 */
package app.gpu.tonecurve;

import android.graphics.Bitmap;

import java.util.HashMap;

import app.gpu.image.filter.Texture;
import app.gpu.image.filter.GlShaderFilter;

public final class ToneCurveFilter extends GlShaderFilter {
    public Texture texture;

    public Bitmap bitmap;

    //параметры шейдера
    public int toneCurveTextureLocation = -1;

    public ToneCurveFilter() {
        super(
                "\n                attribute vec4 a_Position;\n" +
                        "                attribute mediump vec2 a_TexCoord;\n" +
                        "\n" +
                        "                varying mediump vec2 textureCoordinate;\n" +
                        "\n" +
                        "                uniform mediump mat3 u_PositionAffineTransform;\n" +
                        "                uniform mediump mat3 u_TextureAffineTransform;\n" +
                        "\n" +
                        "                void main()\n" +
                        "                {\n" +
                        "                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n" +
                        "                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n" +
                        "                }\n                ",
                "\n         varying highp vec2 textureCoordinate;\n         uniform sampler2D inputImageTexture;\n         uniform sampler2D toneCurveTexture;\n\n         void main()\n         {\n             lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n             lowp float redCurveValue = texture2D(toneCurveTexture, vec2(textureColor.r, 0.0)).r;\n             lowp float greenCurveValue = texture2D(toneCurveTexture, vec2(textureColor.g, 0.0)).g;\n             lowp float blueCurveValue = texture2D(toneCurveTexture, vec2(textureColor.b, 0.0)).b;\n\n             gl_FragColor = vec4(redCurveValue, greenCurveValue, blueCurveValue, textureColor.a);\n         }\n         ",
                new HashMap<>()
        );

        // Runs after the base constructor has received both shader sources, so the loader can
        // resolve the sampler name; getExtraTextureLoc treats a -1 result as no location.
        this.toneCurveTextureLocation = getLoader().getUniformLocation("toneCurveTexture");
    }

    @Override
    public Texture getExtraTexture() {
        return getTexture();
    }

    public final void setBitmap(Bitmap bitmapToSet) {
        // A null bitmap is ignored, leaving the current bitmap and texture in place.
        if (bitmapToSet != null) {
            this.bitmap = bitmapToSet;
            Texture texture = this.texture;
            if (texture != null) {
                // The old lookup texture is released before the new one replaces it in the field.
                texture.release();
            }

            this.texture = new Texture(this.bitmap, null, 2, null);
        }
    }

    public final Texture getTexture() {
        // Returns null only when neither a texture nor a bitmap has been set; otherwise a bitmap
        // stored without a texture is turned into one on first use.
        if (this.texture == null) {
            if (this.bitmap == null) {
                return null;
            }

            this.texture = new Texture(this.bitmap, null, 2, null);
        }

        return this.texture;
    }

    @Override
    public Integer getExtraTextureLoc() {
        int index = toneCurveTextureLocation;
        // The sentinel -1 becomes null, so callers get either a real location or nothing.
        return index != -1 ? index : null;
    }
}
