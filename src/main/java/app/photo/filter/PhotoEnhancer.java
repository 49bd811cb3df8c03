/*
 * Renders the source photo through one colour matrix that combines saturation, brightness and
 * contrast, each set from an integer where 128 means no change. The setters only store a float.
 * enhance rebuilds just the matrix for the mode it is given, reuses the other two as last built,
 * and draws the unchanged source into a new bitmap, so results never compound.
 */
package app.photo.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class PhotoEnhancer {

    public Bitmap source;
    public PhotoEnhancer(Bitmap source) {
        super();
        this.source = source;
    }

    public final int MODE_SATURATION = 0;
    public final int MODE_BRIGHTNESS = 1;
    public final int MODE_CONTRAST = 2;
    public float saturation = 1.0f;
    public float brightness = 0.0f;
    public float contrast = 1.0f;

    public ColorMatrix colorMatrix = null;
    public ColorMatrix saturationMatrix = null;
    public ColorMatrix contrastMatrix = null;
    public ColorMatrix brightnessMatrix = null;

    public void setSaturation(int value) {
        // 128 gives 1.0 (unchanged), 0 gives 0 (grey), 256 gives 2.0.
        this.saturation = value * 1f / 128;
    }

    public void setContrast(int value) {
        // value / 2 is integer division: 128 gives 1.0, 0 gives 0.5, and 255 gives 191 / 128,
        // about 1.49.
        this.contrast = (float) ((64 + value / 2) / 128.0);
    }

    public Bitmap enhance(int mode) {
        Bitmap bmp = Bitmap.createBitmap(source.getWidth(), source.getHeight(),  Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        if (colorMatrix == null) {
            colorMatrix = new ColorMatrix();
        }
        if (saturationMatrix == null) {
            saturationMatrix = new ColorMatrix();
        }
        if (contrastMatrix == null) {
            contrastMatrix = new ColorMatrix();
        }
        if (brightnessMatrix == null) {
            brightnessMatrix = new ColorMatrix();
        }
        // A mode outside the three cases rebuilds nothing and only redraws with the stored
        // matrices.
        switch (mode)
        {
            case MODE_SATURATION:
                saturationMatrix.reset();
                saturationMatrix.setSaturation(saturation);
                break;
            case MODE_BRIGHTNESS:
                brightnessMatrix.reset();
                brightnessMatrix.set(new float[] {
                        1, 0, 0, 0, brightness,
                        0, 1, 0, 0, brightness,
                        0, 0, 1, 0, brightness,
                        0, 0, 0, 1, 0,
                });
                break;
            case MODE_CONTRAST:
                // offset keeps mid-grey fixed while scaling
                float o = (1.0f - contrast) * 128;
                // With contrast 1.5 the offset is -64, so channel 128 becomes 1.5 * 128 - 64 =
                // 128.
                contrastMatrix.reset();
                contrastMatrix.set(new float[] {
                        contrast, 0, 0, 0, o,
                        0, contrast, 0, 0, o,
                        0, 0, contrast, 0, o,
                        0, 0, 0, 1, 0,
                });
                break;
        }
        colorMatrix.reset();
        // postConcat applies each matrix after the ones before it: saturation first, then
        // brightness, then contrast.
        colorMatrix.postConcat(saturationMatrix);
        colorMatrix.postConcat(brightnessMatrix);
        colorMatrix.postConcat(contrastMatrix);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(source, 0, 0, paint);
        return bmp;
    }

    public void setBrightness(int value) {
        // The result is added to every colour channel on its 0 to 255 scale: 128 gives 0, and 0
        // gives -128.
        this.brightness = value - 128;
    }
}
