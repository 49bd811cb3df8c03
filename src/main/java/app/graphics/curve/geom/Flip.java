package app.graphics.curve.geom;

public enum Flip {
   none,
   horizontal,
   vertical;

   // Returns a new array holding every constant in declaration order.
   public static final Flip[] allValues() {
      // Callers may change the returned array without affecting the enum.
      return new Flip[]{none, horizontal, vertical};
   }
}
