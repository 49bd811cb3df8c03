/*
 * Holds three short values as an immutable triple with value-based equality, hashing and a
 * readable string form, and narrows int arguments before storing them.
 */
package app.graphics.curve.geom;

public final class Face {
   public final short x;
   public final short y;
   public final short z;

   public Face(short x, short y, short z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public Face(int x, int y, int z) {
      // Each cast keeps only the low 16 bits, so out-of-range ints wrap: 70000 becomes 4464.
      this((short)x, (short)y, (short)z);
   }

   public final short getX() {
      return this.x;
   }

   public final short getY() {
      return this.y;
   }

   public final short getZ() {
      return this.z;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Face)) {
         return false;
      } else {
         Face face = (Face)other;
         if(this.x != face.x) {
            return false;
         } else if(this.y != face.y) {
            return false;
         } else {
            return this.z == face.z;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds x, then y, then z with multiplier 31, over the same fields that equals compares.
      int result = this.x * 31 + this.y;
      return result * 31 + this.z;
   }

   @Override
   public String toString() {
      return "[Face] x: " + this.x + ", y: " + this.y + ", z: " + this.z;
   }
}
