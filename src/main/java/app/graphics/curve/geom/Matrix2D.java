/*
 * Represents a 2D affine transform as six mutable floats, read as the 3x3 matrix with rows (a, b,
 * 0), (c, d, 0), (translateX, translateY, 1). Instances compose with multiply, export all nine
 * values with toArray, and compare by exact float value. The companion builds pure translation and
 * scale matrices. The masked constructor supplies identity defaults, so both IDENTITY and the
 * no-argument constructor yield (1, 0, 0, 1, 0, 0).
 */
package app.graphics.curve.geom;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Matrix2D {
   public static final Matrix2D.Companion companion = new Matrix2D.Companion(null);
   /**
    * Mask 63 sets all six bits, so every argument is replaced and the zeros passed here are
    * ignored.
    */
   public static final Matrix2D IDENTITY = new Matrix2D(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 63, null);
   public float a;
   public float b;
   public float c;
   public float d;
   public float translateX;
   public float translateY;

   public Matrix2D(float a, float b, float c, float d, float translateX, float translateY) {
      this.a = a;
      this.b = b;
      this.c = c;
      this.d = d;
      this.translateX = translateX;
      this.translateY = translateY;
   }

   public final float getA() {
      return this.a;
   }

   public final float getB() {
      return this.b;
   }

   public final float getC() {
      return this.c;
   }

   public final float getD() {
      return this.d;
   }

   public final float getTranslateX() {
      return this.translateX;
   }

   public final float getTranslateY() {
      return this.translateY;
   }

   public final float[] toArray() {
      // Row-major layout of the full 3x3 matrix, with the fixed third column (0, 0, 1) filled in.
      return new float[]{this.a, this.b, 0.0F, this.c, this.d, 0.0F, this.translateX, this.translateY, 1.0F};
   }

   public final Matrix2D multiply(Matrix2D m2) {
      Intrinsics.checkNotNullParameter(m2, "m2");
      // Computes this × m2 with points as row vectors, so the result applies this transform first
      // and m2 second: scale(2, 2).multiply(translate(5, 0)) maps (1, 1) to (7, 2).
      return new Matrix2D(this.a * m2.a + this.b * m2.c, this.a * m2.b + this.b * m2.d, this.c * m2.a + this.d * m2.c, this.c * m2.b + this.d * m2.d, this.translateX * m2.a + this.translateY * m2.c + m2.translateX, this.translateX * m2.b + this.translateY * m2.d + m2.translateY);
   }

   // Each bit set in mask replaces the matching argument with its identity default.
   public Matrix2D(float a, float b, float c, float d, float translateX, float translateY, int mask, DefaultConstructorMarker marker) {
      // Bits 1, 2, 4, 8, 16 and 32 cover a, b, c, d, translateX and translateY in that order; a
      // and d default to 1 and the rest to 0.
      this((mask & 1) != 0 ? 1.0F : a, (mask & 2) != 0 ? 0.0F : b, (mask & 4) != 0 ? 0.0F : c, (mask & 8) != 0 ? 1.0F : d, (mask & 16) != 0 ? 0.0F : translateX, (mask & 32) != 0 ? 0.0F : translateY);
   }

   public Matrix2D() {
      this(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 63, null);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Matrix2D)) {
         return false;
      } else {
         Matrix2D matrix = (Matrix2D)other;
         // Float.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ;
         // hashCode uses floatToIntBits to stay consistent with this.
         if(!Intrinsics.areEqual(Float.valueOf(this.a), Float.valueOf(matrix.a))) {
            return false;
         } else if(!Intrinsics.areEqual(Float.valueOf(this.b), Float.valueOf(matrix.b))) {
            return false;
         } else if(!Intrinsics.areEqual(Float.valueOf(this.c), Float.valueOf(matrix.c))) {
            return false;
         } else if(!Intrinsics.areEqual(Float.valueOf(this.d), Float.valueOf(matrix.d))) {
            return false;
         } else if(!Intrinsics.areEqual(Float.valueOf(this.translateX), Float.valueOf(matrix.translateX))) {
            return false;
         } else {
            return Intrinsics.areEqual(Float.valueOf(this.translateY), Float.valueOf(matrix.translateY));
         }
      }
   }

   @Override
   public int hashCode() {
      int result = Float.floatToIntBits(this.a) * 31 + Float.floatToIntBits(this.b);
      result = result * 31 + Float.floatToIntBits(this.c);
      result = result * 31 + Float.floatToIntBits(this.d);
      result = result * 31 + Float.floatToIntBits(this.translateX);
      return result * 31 + Float.floatToIntBits(this.translateY);
   }

   @Override
   public String toString() {
      return "Matrix2D(a=" + this.a + ", b=" + this.b + ", c=" + this.c + ", d=" + this.d + ", x=" + this.translateX + ", y=" + this.translateY + ')';
   }

   public static final class Companion {
      public final Matrix2D translate(float tx, float ty) {
         return new Matrix2D(1.0F, 0.0F, 0.0F, 1.0F, tx, ty);
      }

      public final Matrix2D scale(float sx, float sy) {
         return new Matrix2D(sx, 0.0F, 0.0F, sy, 0.0F, 0.0F);
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
