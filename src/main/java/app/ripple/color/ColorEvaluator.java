/*
 * Animates between two colors given as "#AARRGGBB" strings, as an Android TypeEvaluator. evaluate
 * parses both ends into channels, seeds the current-channel fields from the start color on the
 * first call, moves one channel per call through interpolate, and formats the result with toHex.
 * The current fields live on the instance, so successive calls build on one another, and only a
 * new instance starts again from the start color.
 */
package app.ripple.color;

import android.animation.TypeEvaluator;

public class ColorEvaluator implements TypeEvaluator {

  public int currentAlpha = -1;
  public int currentRed = -1;
  public int currentGreen = -1;
  public int currentBlue = -1;

  @Override
  public Object evaluate(float fraction, Object startValue, Object endValue) {
    String startHex = (String) startValue;
    String endHex = (String) endValue;

    int startAlpha = Integer.parseInt(startHex.substring(1, 3), 16);
    int startRed = Integer.parseInt(startHex.substring(3, 5), 16);
    int startGreen = Integer.parseInt(startHex.substring(5, 7), 16);
    int startBlue = Integer.parseInt(startHex.substring(7, 9), 16);

    int endAlpha = Integer.parseInt(endHex.substring(1, 3), 16);
    int endRed = Integer.parseInt(endHex.substring(3, 5), 16);
    int endGreen = Integer.parseInt(endHex.substring(5, 7), 16);
    int endBlue = Integer.parseInt(endHex.substring(7, 9), 16);

    // initialize color values
    if (currentAlpha == -1) {
      currentAlpha = startAlpha;
    }
    if (currentRed == -1) {
      currentRed = startRed;
    }
    if (currentGreen == -1) {
      currentGreen = startGreen;
    }
    if (currentBlue == -1) {
      currentBlue = startBlue;
    }

    int alphaDiff = Math.abs(startAlpha - endAlpha);
    int redDiff = Math.abs(startRed - endRed);
    int greenDiff = Math.abs(startGreen - endGreen);
    int colorDiff = Math.abs(startBlue - endBlue) + (alphaDiff + redDiff + greenDiff);

    // Channels change one at a time in the order alpha, red, green, blue. Each is handed the
    // summed diffs of the earlier channels, so its share of the fraction begins where theirs
    // ended.
    if (currentAlpha != endAlpha) {
      currentAlpha = interpolate(startAlpha, endAlpha, colorDiff, 0, fraction);
    } else if (currentRed != endRed) {
      currentRed = interpolate(startRed, endRed, colorDiff, alphaDiff, fraction);
    } else if (currentGreen != endGreen) {
      currentGreen = interpolate(startGreen, endGreen, colorDiff, alphaDiff + redDiff, fraction);
    } else if (currentBlue != endBlue) {
      currentBlue = interpolate(startBlue, endBlue, colorDiff, alphaDiff + redDiff + greenDiff, fraction);
    }

    return "#" + toHex(currentAlpha) + toHex(currentRed) + toHex(currentGreen) + toHex(currentBlue);
  }

  public final String toHex(int value) {
    String hex = Integer.toHexString(value);
    if (hex.length() == 1) {
      hex = "0" + hex;
    }
    return hex;
  }

  /**
   * For alpha 00→ff and red 00→ff, diff is 510: alpha reaches ff at fraction 0.5, and red then
   * gets 0.75·510 − 255 = 127. Both branches clamp, so the result never passes end.
   */
  public final int interpolate(int start, int end, int diff, int additionalFactors, float fraction) {
    if (start > end) {
      start = (int) (start - (fraction * diff - additionalFactors));
      if (start < end) {
        start = end;
      }
    } else {
      start = (int) (start + (fraction * diff - additionalFactors));
      if (start > end) {
        start = end;
      }
    }
    return start;
  }
}
