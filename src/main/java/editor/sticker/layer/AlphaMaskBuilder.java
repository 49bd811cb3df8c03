/*
 * Builds an edge mask from a bitmap's alpha channel. load copies each pixel's alpha (0 to 255)
 * into a row-major array, and computeGradient sums two diagonal differences over each 2×2 block at
 * interior pixels. buildMaskBitmap scales those magnitudes to 0 to 255 and makes pixels at or
 * above threshold opaque in an ALPHA_8 bitmap. load must run first, since getAlpha reads the array
 * with no null or bounds check, and release empties the array. recycle only sets a flag that makes
 * buildMaskBitmap return null.
 */
package editor.sticker.layer;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.lang.reflect.Array;

public class AlphaMaskBuilder {
    public int[] alphas;
    public int height;
    public int size;
    public int width;
    public int threshold;
    public boolean recycled;

    public AlphaMaskBuilder(int threshold) {
        this.threshold = -1;
        this.recycled = false;
        this.threshold = threshold;
    }

    public void release() {
        this.alphas = null;
    }

    public float[] computeGradient() {
        float[] fArr = new float[this.size];
        for (int y = 1; y < this.height - 1; y++) {
            for (int x = 1; x < this.width - 1; x++) {
                // Only interior pixels are written, so the outer ring of the array stays 0.
                // Example: alphas of 255 at (x,y) and (x+1,y) and 0 on the row below give
                // 255-0+255-0 = 510, the largest magnitude possible.
                fArr[((this.width * y) + x)] = (float) Math.abs(computeDifference(x, y));
            }
        }
        return fArr;
    }

    public void recycle() {
        this.recycled = true;
    }

    public void load(Bitmap bitmap) {
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.size = this.width * this.height;
        int[] iArr = new int[(this.width * this.height)];
        int pixelIndex = 0;
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                iArr[pixelIndex] = bitmap.getPixel(x, y);
                pixelIndex++;
            }
        }
        this.alphas = new int[(this.width * this.height)];
        for (int index = 0; index < iArr.length; index++) {
            // Masking with 0xFF000000 and shifting unsigned by 24 keeps only the alpha byte, so a
            // pixel 0x80FF0000 yields 128.
            this.alphas[index] = (iArr[index] & -16777216) >>> 24;
        }
    }

    public int getAlpha(int x, int y) {
        return this.alphas[(this.width * y) + x];
    }

    public final int computeDifference(int x, int y) {
        return (getAlpha(x, y) - getAlpha(x + 1, y + 1)) + getAlpha(x + 1, y) - getAlpha(x, y + 1);
    }

    public Bitmap buildMaskBitmap() {
        if (this.recycled) {
            return null;
        }
        int[] iArr = new int[(this.width * this.height)];
        float[] computeGradient = computeGradient();
        float maxGradient = computeGradient[0];
        for (int i = 1; i < computeGradient.length; i++) {
            if (computeGradient[i] > maxGradient) {
                maxGradient = computeGradient[i];
            }
        }
        // Example: a maximum of 510 gives scale 0.5, so a gradient of 200 rounds to 100. If every
        // gradient is 0 the scale is infinite and scale times 0 is NaN, which Math.round turns
        // into 0, so then only a threshold of 0 marks pixels.
        float scale = 255.0f / maxGradient;
        // Indexed [x][y] and zero-filled, so border pixels stay transparent, and so does every
        // pixel when threshold is negative.
        int[][] iArr2 = (int[][]) Array.newInstance(Integer.TYPE, new int[]{this.width, this.height});
        if (this.threshold >= 0) {
            for (int y = 1; y < this.height - 1; y++) {
                for (int x = 1; x < this.width - 1; x++) {
                    if (Math.round(scale * computeGradient[(this.width * y) + x]) >= this.threshold) {
                        iArr2[x][y] = Color.parseColor("#FF2D67");
                    } else {
                        iArr2[x][y] = Color.parseColor("#00000000");
                    }
                }
            }
        }
        int pixelIndex = 0;
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                iArr[pixelIndex] = iArr2[x][y];
                pixelIndex++;
            }
        }
        if (this.recycled) {
            return null;
        }
        // ALPHA_8 keeps only each colour's alpha, so marked pixels become 255 and the rest 0.
        Bitmap createBitmap = Bitmap.createBitmap(iArr, this.width, this.height, Bitmap.Config.ALPHA_8);
        if (this.recycled) {
            return null;
        }
        return createBitmap;
    }
}
