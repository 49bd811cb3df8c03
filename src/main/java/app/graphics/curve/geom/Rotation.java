package app.graphics.curve.geom;

public enum Rotation {
   none,
   angle90,
   angle180,
   angle270;

   // Returns a new array holding every constant in declaration order.
   public static final Rotation[] allValues() {
      // Callers may change the returned array without affecting the enum.
      return new Rotation[]{none, angle90, angle180, angle270};
   }
}
