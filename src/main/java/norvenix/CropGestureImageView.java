package norvenix;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.cropper.core.callback.CropRatioListener;
import app.cropper.core.view.TransformableImageView;
import com.normetra.cameraorpcts.R;

/**
 * The image under the crop frame: it always covers the frame (after a gesture it is moved and
 * scaled back to cover it), can be dragged, pinched and turned, and hands out the framed part of
 * the bitmap at the bitmap's own resolution.
 */
public class CropGestureImageView extends TransformableImageView {

    /** A target ratio of 0 means the bitmap's own ratio. */
    public static final float SOURCE_IMAGE_ASPECT_RATIO = 0f;
    public static final float DEFAULT_MAX_SCALE_MULTIPLIER = 10.0f;
    public static final long WRAP_ANIMATION_DURATION = 500;

    public final RectF cropRect = new RectF();
    public final Matrix tempMatrix = new Matrix();
    public float targetAspectRatio = SOURCE_IMAGE_ASPECT_RATIO;
    public float maxScale;
    public float minScale;
    public CropRatioListener cropBoundsChangeListener;
    public ValueAnimator wrapAnimator;

    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public float midPntX;
    public float midPntY;

    public CropGestureImageView(Context context) {
        this(context, null);
    }

    public CropGestureImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropGestureImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                postScale(detector.getScaleFactor(), midPntX, midPntY);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                postTranslate(-distanceX, -distanceY);
                return true;
            }
        }, null, true);
    }

    /** Reads the frame ratio of the attributes: x / y when both are set, else the bitmap's own. */
    public void loadAttributes(TypedArray a) {
        float x = Math.abs(a.getFloat(R.styleable.ucrop_UCropView_ucrop_aspect_ratio_x, 0));
        float y = Math.abs(a.getFloat(R.styleable.ucrop_UCropView_ucrop_aspect_ratio_y, 0));
        targetAspectRatio = (x == 0 || y == 0) ? SOURCE_IMAGE_ASPECT_RATIO : x / y;
    }

    public void setCropBoundsChangeListener(CropRatioListener listener) {
        this.cropBoundsChangeListener = listener;
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    /**
     * Sets the frame ratio (width / height; 0 for the bitmap's own) and tells the listener, which
     * lays the overlay's frame out anew.
     */
    public void setTargetAspectRatio(float aspectRatio) {
        if (bitmap == null) {
            targetAspectRatio = aspectRatio;
            return;
        }
        if (aspectRatio == SOURCE_IMAGE_ASPECT_RATIO) {
            targetAspectRatio = bitmap.getWidth() / (float) bitmap.getHeight();
        } else {
            targetAspectRatio = aspectRatio;
        }
        if (cropBoundsChangeListener != null) {
            cropBoundsChangeListener.onAspectRatioChanged(targetAspectRatio);
        }
    }

    /** The frame moved (view coordinates): the image is scaled and moved to cover it. */
    public void setCropRect(RectF rect) {
        targetAspectRatio = rect.width() / rect.height();
        cropRect.set(rect.left - getPaddingLeft(), rect.top - getPaddingTop(),
                rect.right - getPaddingRight(), rect.bottom - getPaddingBottom());
        calculateImageScaleBounds();
        setImageToWrapCropBounds(false);
    }

    public RectF getCropRect() {
        return cropRect;
    }

    @Override
    public void onImageLaidOut() {
        super.onImageLaidOut();
        if (bitmap == null) {
            return;
        }
        float drawableWidth = bitmap.getWidth();
        float drawableHeight = bitmap.getHeight();
        if (targetAspectRatio == SOURCE_IMAGE_ASPECT_RATIO) {
            targetAspectRatio = drawableWidth / drawableHeight;
        }
        // The largest frame of the ratio that fits the view, centred.
        int height = (int) (thisWidth / targetAspectRatio);
        if (height > thisHeight) {
            int width = (int) (thisHeight * targetAspectRatio);
            int halfDiff = (thisWidth - width) / 2;
            cropRect.set(halfDiff, 0, width + halfDiff, thisHeight);
        } else {
            int halfDiff = (thisHeight - height) / 2;
            cropRect.set(0, halfDiff, thisWidth, height + halfDiff);
        }
        calculateImageScaleBounds(drawableWidth, drawableHeight);
        setupInitialImagePosition(drawableWidth, drawableHeight);
        if (cropBoundsChangeListener != null) {
            cropBoundsChangeListener.onAspectRatioChanged(targetAspectRatio);
        }
    }

    public final void calculateImageScaleBounds() {
        if (bitmap == null) {
            return;
        }
        calculateImageScaleBounds(bitmap.getWidth(), bitmap.getHeight());
    }

    public final void calculateImageScaleBounds(float drawableWidth, float drawableHeight) {
        float widthScale = Math.min(cropRect.width() / drawableWidth, cropRect.width() / drawableHeight);
        float heightScale = Math.min(cropRect.height() / drawableHeight, cropRect.height() / drawableWidth);
        minScale = Math.min(widthScale, heightScale);
        maxScale = minScale * DEFAULT_MAX_SCALE_MULTIPLIER;
    }

    /** The image just covers the frame and sits in its middle. */
    public final void setupInitialImagePosition(float drawableWidth, float drawableHeight) {
        float cropRectWidth = cropRect.width();
        float cropRectHeight = cropRect.height();
        float initialMinScale = Math.max(cropRectWidth / drawableWidth, cropRectHeight / drawableHeight);
        float tw = (cropRectWidth - drawableWidth * initialMinScale) / 2.0f + cropRect.left;
        float th = (cropRectHeight - drawableHeight * initialMinScale) / 2.0f + cropRect.top;
        Matrix matrix = new Matrix();
        matrix.postScale(initialMinScale, initialMinScale);
        matrix.postTranslate(tw, th);
        setImageMatrix(matrix);
    }

    /** Turns the image about the frame's centre. */
    public void postRotate(float deltaAngle) {
        postRotate(deltaAngle, cropRect.centerX(), cropRect.centerY());
    }

    @Override
    public void postScale(float deltaScale, float px, float py) {
        float scale = getCurrentScale() * deltaScale;
        if (deltaScale > 1 && scale > maxScale && maxScale > 0) {
            return;
        }
        super.postScale(deltaScale, px, py);
    }

    /** True when the frame lies wholly on the image. */
    public boolean isImageWrapCropBounds() {
        return isImageWrapCropBounds(currentImageCorners);
    }

    public final boolean isImageWrapCropBounds(float[] imageCorners) {
        tempMatrix.reset();
        tempMatrix.setRotate(-getCurrentAngle());
        float[] unrotatedImageCorners = imageCorners.clone();
        tempMatrix.mapPoints(unrotatedImageCorners);
        float[] unrotatedCropBoundsCorners = getCornersFromRect(cropRect);
        tempMatrix.mapPoints(unrotatedCropBoundsCorners);
        return trapToRect(unrotatedImageCorners).contains(trapToRect(unrotatedCropBoundsCorners));
    }

    /**
     * Moves the image back under the frame, and scales it up when moving alone cannot cover the
     * frame; animated or at once.
     */
    public void setImageToWrapCropBounds(boolean animate) {
        if (!bitmapLaidOut || bitmap == null || cropRect.isEmpty() || isImageWrapCropBounds()) {
            return;
        }
        float currentX = currentImageCenter[0];
        float currentY = currentImageCenter[1];
        float currentScale = getCurrentScale();

        float deltaX = cropRect.centerX() - currentX;
        float deltaY = cropRect.centerY() - currentY;
        float deltaScale = 0;

        tempMatrix.reset();
        tempMatrix.setTranslate(deltaX, deltaY);
        float[] tempCurrentImageCorners = new float[8];
        tempMatrix.mapPoints(tempCurrentImageCorners, currentImageCorners);

        boolean willImageWrapCropBoundsAfterTranslate = isImageWrapCropBounds(tempCurrentImageCorners);
        if (willImageWrapCropBoundsAfterTranslate) {
            // Only as far as needed: the image's nearest edges come to the frame's edges.
            float[] indents = calculateImageIndents();
            deltaX = -(indents[0] + indents[2]);
            deltaY = -(indents[1] + indents[3]);
        } else {
            RectF tempCropRect = new RectF(cropRect);
            tempMatrix.reset();
            tempMatrix.setRotate(getCurrentAngle());
            tempMatrix.mapRect(tempCropRect);
            float[] currentImageSides = getRectSidesFromCorners(currentImageCorners);
            deltaScale = Math.max(tempCropRect.width() / currentImageSides[0],
                    tempCropRect.height() / currentImageSides[1]);
            deltaScale = deltaScale * currentScale - currentScale;
        }

        cancelAllAnimations();
        if (animate) {
            final float dx = deltaX;
            final float dy = deltaY;
            final float ds = deltaScale;
            final float startScale = currentScale;
            final boolean wrap = willImageWrapCropBoundsAfterTranslate;
            wrapAnimator = ValueAnimator.ofFloat(0f, 1f);
            wrapAnimator.setDuration(WRAP_ANIMATION_DURATION);
            wrapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                float done;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float t = (float) animation.getAnimatedValue();
                    float step = t - done;
                    done = t;
                    postTranslate(dx * step, dy * step);
                    if (!wrap) {
                        zoomInImage(startScale + ds * t, cropRect.centerX(), cropRect.centerY());
                    }
                }
            });
            wrapAnimator.start();
        } else {
            postTranslate(deltaX, deltaY);
            if (!willImageWrapCropBoundsAfterTranslate) {
                zoomInImage(currentScale + deltaScale, cropRect.centerX(), cropRect.centerY());
            }
        }
    }

    /** How far each image edge stands inside the frame (left, top, right, bottom; 0 where it covers). */
    public final float[] calculateImageIndents() {
        tempMatrix.reset();
        tempMatrix.setRotate(-getCurrentAngle());
        float[] unrotatedImageCorners = currentImageCorners.clone();
        float[] unrotatedCropBoundsCorners = getCornersFromRect(cropRect);
        tempMatrix.mapPoints(unrotatedImageCorners);
        tempMatrix.mapPoints(unrotatedCropBoundsCorners);
        RectF unrotatedImageRect = trapToRect(unrotatedImageCorners);
        RectF unrotatedCropRect = trapToRect(unrotatedCropBoundsCorners);

        float deltaLeft = unrotatedImageRect.left - unrotatedCropRect.left;
        float deltaTop = unrotatedImageRect.top - unrotatedCropRect.top;
        float deltaRight = unrotatedImageRect.right - unrotatedCropRect.right;
        float deltaBottom = unrotatedImageRect.bottom - unrotatedCropRect.bottom;

        float[] indents = new float[4];
        indents[0] = (deltaLeft > 0) ? deltaLeft : 0;
        indents[1] = (deltaTop > 0) ? deltaTop : 0;
        indents[2] = (deltaRight < 0) ? deltaRight : 0;
        indents[3] = (deltaBottom < 0) ? deltaBottom : 0;

        tempMatrix.reset();
        tempMatrix.setRotate(getCurrentAngle());
        tempMatrix.mapPoints(indents);
        return indents;
    }

    public final void zoomInImage(float scale, float centerX, float centerY) {
        if (scale > getCurrentScale()) {
            super.postScale(scale / getCurrentScale(), centerX, centerY);
        }
    }

    public void cancelAllAnimations() {
        if (wrapAnimator != null) {
            wrapAnimator.cancel();
            wrapAnimator = null;
        }
    }

    /** The framed part of the bitmap at the bitmap's resolution, turned as it is shown; null without a bitmap. */
    public Bitmap cropBitmap() {
        if (bitmap == null || cropRect.isEmpty()) {
            return null;
        }
        cancelAllAnimations();
        setImageToWrapCropBounds(false);
        float scale = getCurrentScale();
        int width = Math.max(1, Math.round(cropRect.width() / scale));
        int height = Math.max(1, Math.round(cropRect.height() / scale));
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix(currentImageMatrix);
        matrix.postTranslate(-cropRect.left, -cropRect.top);
        matrix.postScale(1f / scale, 1f / scale);
        new Canvas(result).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /** Drops the bitmap. */
    public void releaseImage() {
        cancelAllAnimations();
        bitmap = null;
        bitmapLaidOut = false;
        super.setImageBitmap(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            cancelAllAnimations();
            if (transformImageListener != null) {
                transformImageListener.onTransformStart();
            }
        }
        if (event.getPointerCount() > 1) {
            midPntX = (event.getX(0) + event.getX(1)) / 2;
            midPntY = (event.getY(0) + event.getY(1)) / 2;
        }
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setImageToWrapCropBounds(true);
            if (transformImageListener != null) {
                transformImageListener.onTransformEnd(getCurrentAngle());
            }
        }
        return true;
    }
}
