/*
 * Pen kinds that BrushCanvas.setPen forwards to DrawingView.setPenStroke.
 */
package graffiti.canvas.pen;

public enum PenType {
    PEN_NORMAL,
    PEN_WATER,
    PEN_CRAYON,
    PEN_COLOR_BIG,
    PEN_ERASER,
    PEN_STAMP;
}
