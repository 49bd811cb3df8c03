package app.graphics.editor.layer.controller;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.photo.core.editor.listener.LayerDragListener;
import app.photo.core.editor.listener.ScaleChangeListener;
import app.photo.core.editor.listener.StringDecoder;
import app.photo.editor.core.util.MatrixChangeListener;

/**
 * The layer canvas's image helper: fits the background bitmap into the view (centred, aspect kept)
 * and, while zoomable and not erasing, lets one finger drag and two fingers pinch the image. The
 * canvas reads the image matrix, display rect and scale from it; its matrix listener is told the
 * display rect after every change, its scale and drag listeners each pinch and drag step (the
 * editor moves its layers along with the image).
 */
public class SelectionHelper {
    public static final float MIN_SCALE = 1.0F;
    public static final float MAX_SCALE = 3.0F;

    public final View view;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix suppMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final float[] values = new float[9];
    public final RectF displayRect = new RectF();
    public final ScaleGestureDetector scaleDetector;
    public Bitmap bitmap;
    public boolean zoomable = true;
    public boolean eraserMode;
    public int pointerCount;
    public float lastX;
    public float lastY;
    public MatrixChangeListener matrixChangeListener;
    public ScaleChangeListener scaleChangeListener;
    public LayerDragListener viewDragListener;

    public SelectionHelper(View view) {
        this.view = view;
        scaleDetector = new ScaleGestureDetector(view.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        float target = getScale() * factor;
                        // The zoom stays between MIN_SCALE and MAX_SCALE of the fitted size.
                        if (target < MIN_SCALE) {
                            factor = MIN_SCALE / getScale();
                        } else if (target > MAX_SCALE) {
                            factor = MAX_SCALE / getScale();
                        }
                        suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        update();
                        if (scaleChangeListener != null) {
                            scaleChangeListener.onScaleChange(factor, detector.getFocusX(), detector.getFocusY());
                        }
                        return true;
                    }
                });
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Fits the bitmap to the view again and drops any zoom or drag. */
    public void refresh() {
        baseMatrix.reset();
        suppMatrix.reset();
        int viewWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int viewHeight = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        if (bitmap != null && viewWidth > 0 && viewHeight > 0) {
            RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF dst = new RectF(view.getPaddingLeft(), view.getPaddingTop(),
                    view.getPaddingLeft() + viewWidth, view.getPaddingTop() + viewHeight);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        update();
    }

    public Matrix getMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /** The bitmap's bounds on the view, or null without a bitmap. */
    public RectF getRect() {
        if (bitmap == null) {
            return null;
        }
        displayRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getMatrix().mapRect(displayRect);
        return displayRect;
    }

    /** Whether there is an image to frame and select. */
    public boolean isActive() {
        return bitmap != null;
    }

    /** The area a tap selects the background in: the image on the view. */
    public RectF getToolBounds() {
        return getRect();
    }

    /** Zoom of the image over its fitted size. */
    public float getScale() {
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public void setPointerCount(int pointerCount) {
        this.pointerCount = pointerCount;
    }

    public void setEraserMode(boolean eraserMode) {
        this.eraserMode = eraserMode;
    }

    /** The sticker info of the canvas holding this helper (StickerCanvasView); kept, nothing reads it yet. */
    public app.photo.editor.core.model.StickerInfo info;

    public void setInfo(app.photo.editor.core.model.StickerInfo info) {
        this.info = info;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            suppMatrix.reset();
            update();
        }
    }

    public void setMatrixChangeListener(MatrixChangeListener listener) {
        this.matrixChangeListener = listener;
    }

    public void setOnScaleChangeListener(ScaleChangeListener listener) {
        this.scaleChangeListener = listener;
    }

    public void setOnViewDragListener(LayerDragListener listener) {
        this.viewDragListener = listener;
    }

    /**
     * Drags (one finger) and pinches (two) the image; returns false, leaving the event to the
     * canvas, when not zoomable, while erasing or without a bitmap.
     */
    public boolean onTouch(MotionEvent event) {
        if (!zoomable || eraserMode || bitmap == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                if (viewDragListener != null) {
                    viewDragListener.onDragStart(lastX, lastY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    suppMatrix.postTranslate(dx, dy);
                    update();
                    if (viewDragListener != null) {
                        viewDragListener.onDrag(dx, dy);
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the image goes on dragging from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }

    /** Turns the image by the given degrees on top of its zoom and drag (the canvas's rotateLayer). */
    public void onValueChanged(float degrees, StringDecoder listener) {
        RectF rect = getRect();
        float pivotX = rect != null ? rect.centerX() : view.getWidth() / 2f;
        float pivotY = rect != null ? rect.centerY() : view.getHeight() / 2f;
        suppMatrix.postRotate(degrees % 360, pivotX, pivotY);
        update();
    }

    public void update() {
        RectF rect = getRect();
        if (matrixChangeListener != null && rect != null) {
            matrixChangeListener.onMatrixChanged(rect);
        }
        view.invalidate();
    }
}
