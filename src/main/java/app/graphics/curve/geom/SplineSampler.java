/*
 * Fits a natural cubic spline through control points and samples it at integer x. signedDistances
 * sorts the points with compareByX and passes them to sample. sample takes second derivatives from
 * secondDerivatives and evaluates each segment. signedDistances then pads the samples to cover x
 * 0..255 and measures each sample's vertical offset from the line y = x. Control points need
 * strictly increasing x, since each segment divides by its x width.
 */
package app.graphics.curve.geom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class SplineSampler {
   // Samples the natural cubic spline through the points at every integer x, clamped to 0..255.
   public static final ArrayList<PointF2> sample(PointF2[] points) {
      Intrinsics.checkNotNullParameter(points, "points");
      ArrayList<Double> derivatives = secondDerivatives(points);
      // secondDerivatives returns null for fewer than two points, so this throws
      // NullPointerException in that case.
      Intrinsics.checkNotNull(derivatives);
      int n = derivatives.size();
      if(n < 1) {
         return null;
      }

      double[] sdA = new double[n];
      for(int j = 0; j < n; ++j) {
         sdA[j] = ((Number)derivatives.get(j)).doubleValue();
      }

      ArrayList<PointF2> splinePoints = new ArrayList<>(n + 1);
      int i = 0;

      for(int last = n - 1; i < last; ++i) {
         int k = i + 1;
         PointF2 p0 = points[i];
         PointF2 p1 = points[k];
         int xi = (int)p0.getX();
         int xEnd = (int)p1.getX();
         // Each segment covers x from its start's integer part up to but not including its end's,
         // so a shared endpoint is sampled only once.
         if(xi < xEnd) {
            do {
               float x = (float)xi;
               double t = (double)(x - p0.getX()) / (double)(p1.getX() - p0.getX());
               double omt = 1.0D - t;
               double h = (double)(p1.getX() - p0.getX());
               // Linear interpolation plus a correction weighted by both end second derivatives;
               // for (0,0) to (255,255) those are 0, so x = 100 gives 100.
               double value = (double)p0.getY() * omt + (double)p1.getY() * t + h * h / (double)6 * ((omt * omt * omt - omt) * sdA[i] + (t * t * t - t) * sdA[k]);
               double clamped;
               if(value > (double)255) {
                  clamped = (double)255;
               } else if(value < 0.0D) {
                  clamped = 0.0D;
               } else {
                  clamped = value;
               }

               splinePoints.add(new PointF2(x, (float)Math.round(clamped)));
            } while(++xi < xEnd);
         }
      }

      // Exactly 255 samples means x 0..254 were filled, so the last control point closes the table
      // at x = 255; (0,0) and (255,255) yield 256 entries.
      if(splinePoints.size() == 255) {
         splinePoints.add(points[points.length - 1]);
      }

      return splinePoints;
   }

   public static final int compareByX(PointF2 a, PointF2 b) {
      int result;
      if(a.getX() < b.getX()) {
         result = -1;
      } else if(a.getX() > b.getX()) {
         result = 1;
      } else {
         result = 0;
      }

      return result;
   }

   public static final ArrayList<Float> signedDistances(PointF2[] points) {
      Intrinsics.checkNotNullParameter(points, "points");
      ArrayList<Float> result;
      if(points.length == 0) {
         result = null;
      } else {
         // Sorting a clone leaves the caller's array in its given order.
         PointF2[] sorted = points.clone();
         Arrays.sort(sorted, SplineSampler::compareByX);
         ArrayList<PointF2> splinePoints = sample(sorted);
         Intrinsics.checkNotNull(splinePoints);
         PointF2 firstP = splinePoints.get(0);

         int x;
         // Missing samples left of the first one are padded with y = 0; a first x of 3 gets
         // entries for 0, 1 and 2.
         if(firstP.getX() > 0.0F) {
            x = (int)firstP.getX() - 1;
            // Inserted from the top down so the padded start stays in ascending x order.
            if(x >= 0) {
               // x counts down from just below the first sample's own x, so each padded x
               // appears once.
               do {
                  splinePoints.add(0, new PointF2((float)x, 0.0F));
               } while(--x >= 0);
            }
         }

         PointF2 lastP = splinePoints.get(splinePoints.size() - 1);
         // Missing samples right of the last one are padded with y = 255 up to x = 255.
         if(lastP.getX() < (float)255) {
            x = (int)lastP.getX() + 1;
            if(x <= 255) {
               do {
                  splinePoints.add(new PointF2((float)x++, 255.0F));
               } while(x <= 255);
            }
         }

         ArrayList<Float> signedDistances = new ArrayList<>(splinePoints.size());
         Iterator<PointF2> iterator = splinePoints.iterator();

         while(iterator.hasNext()) {
            PointF2 p = iterator.next();
            PointF2 closestPoint = new PointF2(p.getX(), p.getX());
            // The reference point lies on y = x at the same x, so the distance is |x - y|; (100,
            // 80) gives 20, negated to -20 because the sample lies below the line.
            float distance = (float)Math.sqrt(Math.pow((double)(closestPoint.getX() - p.getX()), (double)2) + Math.pow((double)(closestPoint.getY() - p.getY()), (double)2));
            if(closestPoint.getY() > p.getY()) {
               distance = -distance;
            }

            signedDistances.add(Float.valueOf(distance));
         }

         result = signedDistances;
      }

      return result;
   }

   // Solves the tridiagonal system for the second derivatives of a natural cubic spline.
   public static final ArrayList<Double> secondDerivatives(PointF2[] points) {
      int n = points.length;
      ArrayList<Double> result;
      if(n <= 1) {
         result = null;
      } else {
         // Each row holds its sub-diagonal, diagonal and super-diagonal coefficients in slots 0, 1
         // and 2, with q as the right-hand side.
         double[][] m = new double[n][];
         int row = 0;
         int rows = m.length;

         while(row < rows) {
            m[row++] = new double[3];
         }

         double[] q = new double[n];
         // The first and last rows read 1 · M = 0, which pins both end second derivatives to zero.
         m[0][1] = (double)1;
         m[0][0] = (double)0;
         m[0][2] = (double)0;
         int last = n - 1;
         int next = 1;
         if(next < last) {
            do {
               int i = next++;
               PointF2 p0 = points[i - 1];
               PointF2 p1 = points[i];
               PointF2 p2 = points[next];
               m[i][0] = (double)(p1.getX() - p0.getX()) / (double)6;
               m[i][1] = (double)(p2.getX() - p0.getX()) / (double)3;
               m[i][2] = (double)(p2.getX() - p1.getX()) / (double)6;
               // q holds the change in slope across point i; for (0,0), (1,1), (2,4) it is 3 - 1 =
               // 2.
               q[i] = (double)(p2.getY() - p1.getY()) / (p2.getX() - p1.getX()) - (double)(p1.getY() - p0.getY()) / (p1.getX() - p0.getX());
            } while(next < last);
         }

         q[0] = (double)0;
         q[last] = (double)0;
         m[last][1] = (double)1;
         m[last][0] = (double)0;
         m[last][2] = (double)0;
         int forward = 1;
         if(forward < n) {
            do {
               int i = forward++;
               // The forward pass clears the sub-diagonal, and the backward pass below clears the
               // super-diagonal, leaving a diagonal system.
               double scale = m[i][0] / m[i - 1][1];
               m[i][1] -= scale * m[i - 1][2];
               m[i][0] = (double)0;
               q[i] -= scale * q[i - 1];
            } while(forward < n);
         }

         int backward = n - 2;
         if(backward >= 0) {
            do {
               int i = backward--;
               double scale = m[i][2] / m[i + 1][1];
               m[i][1] -= scale * m[i + 1][0];
               m[i][2] = (double)0;
               q[i] -= scale * q[i + 1];
            } while(backward >= 0);
         }

         ArrayList<Double> sd = new ArrayList<>(n);

         for(int i = 0; i < n; ++i) {
            // Dividing by the diagonal gives each second derivative; the (0,0), (1,1), (2,4)
            // example yields 0, 3, 0.
            sd.add(Double.valueOf(q[i] / m[i][1]));
         }

         result = sd;
      }

      return result;
   }
}
