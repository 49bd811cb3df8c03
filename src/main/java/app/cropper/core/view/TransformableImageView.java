package app.cropper.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that places its bitmap through one matrix: scale, turn and move it with the post*
 * calls. It keeps the image's four corners and centre in view coordinates for its subclasses.
 */
public class TransformableImageView extends ImageView {

    /**
     * Told when a gesture starts to change the image, on every change (with the image's current
     * angle) and when the gesture ends.
     */
    public interface TransformListener {
        void onTransformStart();

        void onTransformChanged(float rotationDegree);

        void onTransformEnd(float rotationDegree);
    }

    /** The image's corners (x, y pairs: top left, top right, bottom right, bottom left) before any transform. */
    public float[] initialImageCorners;
    public float[] initialImageCenter;
    /** The same points with the current matrix applied. */
    public final float[] currentImageCorners = new float[8];
    public final float[] currentImageCenter = new float[2];

    public final Matrix currentImageMatrix = new Matrix();
    public final float[] matrixValues = new float[9];

    public Bitmap bitmap;
    public boolean bitmapLaidOut;
    public int thisWidth;
    public int thisHeight;
    public TransformListener transformImageListener;

    public TransformableImageView(Context context) {
        this(context, null);
    }

    public TransformableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformListener transformImageListener) {
        this.transformImageListener = transformImageListener;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The matrix is the only way the image is placed.
        if (scaleType == ScaleType.MATRIX) {
            super.setScaleType(scaleType);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        bitmapLaidOut = false;
        super.setImageBitmap(bm);
        // The image is placed on the next layout pass, after the frame ratio that comes with it.
        requestLayout();
    }

    public Bitmap getViewBitmap() {
        return bitmap;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (bitmap != null && (changed || !bitmapLaidOut)) {
            layoutImage();
        }
    }

    public final void layoutImage() {
        thisWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        thisHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        initialImageCorners = new float[]{0, 0, w, 0, w, h, 0, h};
        initialImageCenter = new float[]{w / 2f, h / 2f};
        bitmapLaidOut = true;
        onImageLaidOut();
    }

    /** Places the image once it and the view have sizes; subclasses fit it to their frame. */
    public void onImageLaidOut() {
        currentImageMatrix.reset();
        setImageMatrix(currentImageMatrix);
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        currentImageMatrix.set(matrix);
        updateCurrentImagePoints();
    }

    public final void updateCurrentImagePoints() {
        if (initialImageCorners == null) {
            return;
        }
        currentImageMatrix.mapPoints(currentImageCorners, initialImageCorners);
        currentImageMatrix.mapPoints(currentImageCenter, initialImageCenter);
    }

    public float getMatrixScale(Matrix matrix) {
        matrix.getValues(matrixValues);
        return (float) Math.sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X]
                + matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y]);
    }

    public float getMatrixAngle(Matrix matrix) {
        matrix.getValues(matrixValues);
        return (float) -(Math.atan2(matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_X]) * (180 / Math.PI));
    }

    public float getCurrentScale() {
        return getMatrixScale(currentImageMatrix);
    }

    public float getCurrentAngle() {
        return getMatrixAngle(currentImageMatrix);
    }

    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            currentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            applyCurrentMatrix();
        }
    }

    public void postTranslate(float deltaX, float deltaY) {
        if (deltaX != 0 || deltaY != 0) {
            currentImageMatrix.postTranslate(deltaX, deltaY);
            applyCurrentMatrix();
        }
    }

    public void postRotate(float deltaAngle, float px, float py) {
        if (deltaAngle != 0) {
            currentImageMatrix.postRotate(deltaAngle, px, py);
            applyCurrentMatrix();
        }
    }

    public final void applyCurrentMatrix() {
        setImageMatrix(new Matrix(currentImageMatrix));
        if (transformImageListener != null) {
            transformImageListener.onTransformChanged(getCurrentAngle());
        }
    }

    /** The image's on-screen bounds (the box around its four current corners). */
    public RectF getCurrentImageBounds() {
        return trapToRect(currentImageCorners);
    }

    public static RectF trapToRect(float[] array) {
        RectF r = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < array.length; i += 2) {
            float x = Math.round(array[i - 1] * 10) / 10.f;
            float y = Math.round(array[i] * 10) / 10.f;
            r.left = Math.min(x, r.left);
            r.top = Math.min(y, r.top);
            r.right = Math.max(x, r.right);
            r.bottom = Math.max(y, r.bottom);
        }
        r.sort();
        return r;
    }

    public static float[] getCornersFromRect(RectF r) {
        return new float[]{r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
    }

    /** Width and height of the image as its corners stand (its sides, whatever the angle). */
    public static float[] getRectSidesFromCorners(float[] corners) {
        return new float[]{(float) Math.hypot(corners[0] - corners[2], corners[1] - corners[3]),
                (float) Math.hypot(corners[2] - corners[4], corners[3] - corners[5])};
    }
}
