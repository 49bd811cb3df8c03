/*
 * Turns an AdjustItem's brightness, contrast and saturation into one ColorMatrixColorFilter,
 * treating 1 as "no change" for each. Each value that is not 1 is post-concatenated into the
 * result in the order brightness, contrast, saturation, reusing one scratch matrix. When all three
 * are 1 it returns null instead of an identity filter.
 */
package app.common.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import androidx.annotation.NonNull;

import photo.editor.model.AdjustItem;

public class ColorFilterHelper {
  public static ColorMatrixColorFilter create(
      @NonNull AdjustItem adjust) {
    float b = adjust.brightness;
    float c = adjust.contrast;
    float s = adjust.saturation;

    ColorMatrix matrix = new ColorMatrix();
    matrix.reset();

    boolean filterApplied = false;

    ColorMatrix working = new ColorMatrix();

    if (b != 1f) {
      working.reset();
      working.setScale(b, b, b, 1f);
      matrix.postConcat(working);
      filterApplied = true;
    }

    if (c != 1f) {
      working.reset();

      // Contrast scales each channel around the mid-grey value 128
      float t = (1f - c) * 128f;
      // Row-major 4x5 matrix with offset t. Example: c = 1.5 gives t = -64, so 128 maps to 128 *
      // 1.5 - 64 = 128 and 200 maps to 236.
      float[] contrast = {
          c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0
      };
      working.set(contrast);
      matrix.postConcat(working);
      filterApplied = true;
    }

    if (s != 1f) {
      working.reset();
      working.setSaturation(s);
      matrix.postConcat(working);
      filterApplied = true;
    }

    if (filterApplied) {
      return new ColorMatrixColorFilter(matrix);
    }

    return null;
  }
}
