/*
 * Vertical anchor choices, which computeFitMatrix maps to fractions 0, 0.5 and 1.
 */
package app.graphics.curve.geom;

public enum VerticalAlign {
    top,
    center,
    bottom
}
