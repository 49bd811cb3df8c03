package app.photo.editor.core.util;

import android.graphics.RectF;

/**
 * Told the image's display rect each time the layer canvas's image matrix changes (zoom, drag,
 * new image); LayerGLView follows it to place the GL picture under the canvas.
 */
public interface MatrixChangeListener {
    void onMatrixChanged(RectF displayRect);
}
