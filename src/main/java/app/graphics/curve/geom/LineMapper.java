/*
 * Builds a mapping from one float range onto another by computing an offset and a slope, then
 * chaining the StringDecoder scale and linear steps.
 */
package app.graphics.curve.geom;

import kotlin._Assertions;

public final class LineMapper {
   public static final StringDecoder mapLine(float rangeMin, float rangeMax, float resultMin, float resultMax) {
      boolean ordered = rangeMin <= rangeMax && resultMin <= resultMax;
      if(_Assertions.ENABLED && !ordered) {
         throw new AssertionError("Assertion failed");
      }

      float offset = resultMin - rangeMin;
      float resultSpan = resultMax - resultMin;
      float slope;
      // A flat result range maps everything with zero slope.
      if(resultSpan == 0.0F) {
         slope = 0.0F;
      } else {
         // For range 0..10 onto 0..255 this gives offset 0 and slope 25.5.
         slope = resultSpan / (rangeMax - rangeMin);
      }

      return StringDecoder.instance.scale(offset).andThen(StringDecoder.instance.linear(slope, resultMin));
   }
}
