package app.filter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import app.filter2.base.BaseGlFilter;
import app.render.gl.geometry.gles.TextureUtils;

/**
 * Filter of a downloaded filter whose table is an image (any type but 1, which
 * {@link ResourceFilter} draws): the "filter" file at onLineFilterPath is a 512x512 lookup image
 * holding a 64-step colour cube in 8x8 tiles. The strength mixes the looked-up colour with the
 * original; it starts at the filter's percent.
 */
public class LookupImageFilter extends BaseGlFilter {
    public static final String LOOKUP_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D inputImageTexture2;\n"
            + "uniform lowp float percent;\n"
            + "void main()\n"
            + "{\n"
            + "    highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    highp float blueColor = textureColor.b * 63.0;\n"
            + "    highp vec2 quad1;\n"
            + "    quad1.y = floor(floor(blueColor) / 8.0);\n"
            + "    quad1.x = floor(blueColor) - (quad1.y * 8.0);\n"
            + "    highp vec2 quad2;\n"
            + "    quad2.y = floor(ceil(blueColor) / 8.0);\n"
            + "    quad2.x = ceil(blueColor) - (quad2.y * 8.0);\n"
            + "    highp vec2 texPos1;\n"
            + "    texPos1.x = (quad1.x * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.r);\n"
            + "    texPos1.y = (quad1.y * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.g);\n"
            + "    highp vec2 texPos2;\n"
            + "    texPos2.x = (quad2.x * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.r);\n"
            + "    texPos2.y = (quad2.y * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.g);\n"
            + "    lowp vec4 newColor1 = texture2D(inputImageTexture2, texPos1);\n"
            + "    lowp vec4 newColor2 = texture2D(inputImageTexture2, texPos2);\n"
            + "    lowp vec4 newColor = mix(newColor1, newColor2, fract(blueColor));\n"
            + "    gl_FragColor = mix(textureColor, vec4(newColor.rgb, textureColor.w), percent);\n"
            + "}";

    public final FilterInfo filterInfo;
    public float percent;
    public int percentLocation = -1;
    public int lookupLocation = -1;
    public int lookupTexture = -1;

    public LookupImageFilter(Context context, FilterInfo filterInfo) {
        super(filterInfo.name, NO_FILTER_VERTEX_SHADER, LOOKUP_FRAGMENT_SHADER);
        this.filterInfo = filterInfo;
        this.percent = filterInfo.percent;
    }

    @Override
    public void onInit() {
        super.onInit();
        percentLocation = GLES20.glGetUniformLocation(getProgram(), "percent");
        lookupLocation = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setPercent(percent);
    }

    @Override
    public void onDrawArraysPre() {
        // The lookup image is read on the first draw; a missing or unreadable file leaves the
        // texture unset and the image is drawn through an empty table.
        if (lookupTexture <= 0 && filterInfo.onLineFilterPath != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(filterInfo.onLineFilterPath);
            if (bitmap != null) {
                lookupTexture = TextureUtils.INSTANCE.createTexture();
                TextureUtils.INSTANCE.uploadBitmap(lookupTexture, bitmap, true);
            }
        }
        if (lookupTexture > 0) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lookupTexture);
            GLES20.glUniform1i(lookupLocation, 3);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TextureUtils.INSTANCE.deleteTexture(lookupTexture);
        lookupTexture = -1;
    }

    /** Clamped to 0..1, like the other filters. */
    @Override
    public void setPercent(float percent) {
        if (percent < 0) {
            percent = 0;
        } else if (percent > 1) {
            percent = 1;
        }
        this.percent = percent;
        setFloat(percentLocation, percent);
    }
}
