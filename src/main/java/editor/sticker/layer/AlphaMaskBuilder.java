package editor.sticker.layer;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.lang.reflect.Array;

/**
 * Builds an edge mask from the alpha channel of a bitmap; load must run before computeGradient or
 * buildMaskBitmap.
 */
public class AlphaMaskBuilder {
    public int[] alphas;
    public int height;
    public int size;
    public int width;
    public int threshold;
    public boolean recycled;

    /**
     * A negative threshold leaves every mask pixel at zero.
     */
    public AlphaMaskBuilder(int i) {
        this.threshold = -1;
        this.recycled = false;
        this.threshold = i;
    }

    public void release() {
        this.alphas = null;
    }

    /**
     * Border pixels are skipped so the diagonal neighbours read in computeDifference stay inside
     * the image; they stay 0.
     */
    public float[] computeGradient() {
        float[] fArr = new float[this.size];
        for (int i = 1; i < this.height - 1; i++) {
            for (int i2 = 1; i2 < this.width - 1; i2++) {
                fArr[((this.width * i) + i2)] = (float) Math.abs(computeDifference(i2, i));
            }
        }
        return fArr;
    }

    public void recycle() {
        this.recycled = true;
    }

    /**
     * Keeps only the top 8 bits of each ARGB pixel, so alphas holds values 0 to 255 in row-major
     * order.
     */
    public void load(Bitmap bitmap) {
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.size = this.width * this.height;
        int[] iArr = new int[(this.width * this.height)];
        int i = 0;
        for (int i2 = 0; i2 < this.height; i2++) {
            for (int i3 = 0; i3 < this.width; i3++) {
                iArr[i] = bitmap.getPixel(i3, i2);
                i++;
            }
        }
        this.alphas = new int[(this.width * this.height)];
        for (int i4 = 0; i4 < iArr.length; i4++) {
            this.alphas[i4] = (iArr[i4] & -16777216) >>> 24;
        }
    }

    /**
     * Takes x then y; index is width * y + x, e.g. x=3, y=2, width=10 gives 23.
     */
    public int getAlpha(int i, int i2) {
        return this.alphas[(this.width * i2) + i];
    }

    /**
     * Cross difference over a 2x2 block: (a - d) + b - c, where a is (x,y), d is (x+1,y+1), b is
     * (x+1,y), c is (x,y+1).
     */
    public final int computeDifference(int i, int i2) {
        return (getAlpha(i, i2) - getAlpha(i + 1, i2 + 1)) + getAlpha(i + 1, i2) - getAlpha(i, i2 + 1);
    }

    public Bitmap buildMaskBitmap() {
        if (this.recycled) {
            return null;
        }
        int[] iArr = new int[(this.width * this.height)];
        float[] computeGradient = computeGradient();
        float f = computeGradient[0];
        for (int i = 1; i < computeGradient.length; i++) {
            if (computeGradient[i] > f) {
                f = computeGradient[i];
            }
        }
        // If every gradient is 0, this divides by zero and gives infinity, and scaled values
        // become NaN or infinity.
        float f2 = 255.0f / f;
        // Indexed [x][y], unlike the row-major flat arrays, and transposed back below.
        int[][] iArr2 = (int[][]) Array.newInstance(Integer.TYPE, new int[]{this.width, this.height});
        if (this.threshold >= 0) {
            for (int i2 = 1; i2 < this.height - 1; i2++) {
                for (int i3 = 1; i3 < this.width - 1; i3++) {
                    if (Math.round(f2 * computeGradient[(this.width * i2) + i3]) >= this.threshold) {
                        iArr2[i3][i2] = Color.parseColor("#FF2D67");
                    } else {
                        iArr2[i3][i2] = Color.parseColor("#00000000");
                    }
                }
            }
        }
        int i4 = 0;
        for (int i5 = 0; i5 < this.height; i5++) {
            for (int i6 = 0; i6 < this.width; i6++) {
                iArr[i4] = iArr2[i6][i5];
                i4++;
            }
        }
        // recycled is checked again because recycle may be called while the mask is being built.
        if (this.recycled) {
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap(iArr, this.width, this.height, Bitmap.Config.ALPHA_8);
        if (this.recycled) {
            return null;
        }
        return createBitmap;
    }
}
