/*
 * Wraps a DrawingView: the constructor installs the given bitmap as its background, setPen
 * forwards pen type, stamp bitmap and color, and getBitmap returns the view's drawn bitmap.
 */
package graffiti.canvas;

import android.content.Context;
import android.graphics.Bitmap;

import norvenix.DrawingView;

import graffiti.canvas.pen.PenType;

public class BrushCanvas {
    public DrawingView drawingView;

    public BrushCanvas(Context context, DrawingView drawingView, Bitmap bitmap) {
        this.drawingView = drawingView;
        this.drawingView.setBackgroundBitmap(bitmap);
    }

    public void setPen(PenType type, Bitmap bitmap, int color) {
        this.drawingView.setPenStroke(type, bitmap, color);
    }

    public Bitmap getBitmap() {
        return this.drawingView.getDrawBitmap();
    }


}
