/*
 * Composites a source image with a movable overlay pair (top and bottom bitmaps loaded from a
 * TemplateItem) on a white, aspect-fitted canvas. A one-finger drag translates the overlay and a
 * two-finger pinch rotates and scales it, all through one shared matrix. Setting a source bitmap
 * either uses it directly as the mask or starts a background segmentation, whose result is turned
 * into maskBitmap on the UI thread. The mask clips where the source shows relative to the overlay.
 * createPreview replays the same drawing steps at source resolution by rescaling the on-screen
 * matrix. setSourceBitmap must run before onDraw, setSpiral and requestRegMask produce anything;
 * clear releases the overlay bitmaps.
 */
package norvenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

import bolts.Task;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.filter.panel.TemplateItem;
import app.crop.ui.SegmentationHelper;

public final class SpiralView extends View {
    public float startDistance;
    public TemplateItem spiral;
    public Bitmap bottomBitmap;
    public Bitmap maskBitmap;
    public float pivotY;
    public float startAngle;
    public Bitmap sourceBitmap;
    public Bitmap topBitmap;
    public float pivotX;
    public float downY;
    public float downX;
    /**
     * 1 means a one-finger drag and 2 means a pinch; any action other than down, move or
     * pointer-down sets -1, so moves are ignored until the next down.
     */
    public int touchMode = 1;

    /**
     * Scratch buffer for mapping the rotation pivot through the matrix, reused on every move so no
     * array is allocated per event.
     */
    public final float[] point = new float[2];
    public final PointF midPoint = new PointF();
    public final Rect dstRect = new Rect();
    public final Rect srcRect = new Rect();
    public final Paint paint = new Paint();

    public final PorterDuffXfermode xferDstAtop = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
    public final PorterDuffXfermode xferDstOver = new PorterDuffXfermode(PorterDuff.Mode.DST_OVER);
    public final Matrix matrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();
    /**
     * Shared scratch for getScale and createPreview; setSpiral and clear zero it together with
     * resetting the matrix.
     */
    public final float[] matrixValues = new float[9];

    public SpiralView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Bitmap bitmap = this.sourceBitmap;
        if (bitmap == null) {
            return;
        }
        Bitmap safeBitmap = bitmap;
        // dstRect is emptied by setSourceBitmap, so the fit is computed once per source, on the
        // first draw after it. For example, in a 1000x1000 view a 2000x1000 image gives imgRatio
        // 0.5 < viewRatio 1, so dh = (1000 - 500) / 2 = 250 and the rect is (0, 250, 1000, 750).
        if (this.dstRect.isEmpty()) {
            float imgRatio = (safeBitmap.getHeight() * 1.0f) / safeBitmap.getWidth();
            int height = getBottom() - getTop();
            int width = getRight() - getLeft();
            float viewRatio = (height * 1.0f) / width;
            if (viewRatio <= imgRatio) {
                int dw = (int) ((width - ((height * 1.0f) / imgRatio)) / 2);
                this.dstRect.set(dw, 0, width - dw, height);
            } else {
                int dh = (int) ((height - (width * imgRatio)) / 2);
                this.dstRect.set(0, dh, width, height - dh);
            }
        }
        // The previous frame leaves the DST_OVER xfermode on the shared paint, so it must be
        // cleared before the source is drawn.
        this.paint.reset();
        canvas.drawColor(Color.WHITE);
        int layer = canvas.saveLayer(0.0f, 0.0f, getWidth(), getHeight(), null);
        canvas.drawBitmap(safeBitmap, this.srcRect, this.dstRect, this.paint);
        TemplateItem spiral = this.spiral;
        // With no spiral, or one named "Original", only the fitted source is drawn.
        if (spiral != null && !Intrinsics.areEqual(spiral == null ? null : spiral.getName(), "Original")) {
            Bitmap mask = this.maskBitmap;
            if (mask != null) {
                // DST_ATOP keeps the already-drawn source only where the mask has coverage.
                // Switching to DST_OVER afterwards makes the top bitmap and the final source draw
                // go behind the content already in the layer.
                this.paint.setXfermode(this.xferDstAtop);
                canvas.drawBitmap(mask, this.srcRect, this.dstRect, this.paint);
                this.paint.setXfermode(this.xferDstOver);
            }
            canvas.save();
            // The overlay moves freely under the matrix, so clipping keeps it inside the fitted
            // image area.
            canvas.clipRect(this.dstRect);
            Bitmap top = this.topBitmap;
            if (top != null) {
                canvas.drawBitmap(top, this.matrix, this.paint);
            }
            Bitmap bottom = this.bottomBitmap;
            if (bottom != null) {
                // A null paint uses normal source-over blending, so the bottom bitmap is painted
                // on top rather than behind.
                canvas.drawBitmap(bottom, this.matrix, null);
            }
            canvas.restore();
            if (this.maskBitmap != null) {
                canvas.drawBitmap(safeBitmap, this.srcRect, this.dstRect, this.paint);
            }
            canvas.restoreToCount(layer);
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Masking with 255 (ACTION_MASK) drops the pointer index bits. Case 0 is ACTION_DOWN, 2 is
        // ACTION_MOVE and 5 is ACTION_POINTER_DOWN.
        switch (event.getAction() & 255) {
            case 0:
                // Each move rebuilds the matrix from this snapshot plus the total offset since
                // down, so errors do not build up across events.
                this.savedMatrix.set(this.matrix);
                this.downX = event.getX();
                this.downY = event.getY();
                this.touchMode = 1;
                break;
            default:
                this.touchMode = -1;
                return false;
            case 2:
                if (this.touchMode != 1) {
                    if (this.touchMode == 2) {
                        // Scale and angle are measured against the values taken at pointer-down,
                        // so they apply to savedMatrix and not to the matrix of the previous move.
                        float scale = spacing(event) / this.startDistance;
                        float angle = (rotation(event) - this.startAngle) % 360.0f;
                        updateMidPoint(event);
                        this.matrix.set(this.savedMatrix);
                        float[] values = this.point;
                        // The pivot is stored in untransformed overlay coordinates and mapped
                        // through the saved matrix, so the rotation turns about the overlay's
                        // current on-screen centre.
                        values[0] = this.pivotX;
                        values[1] = this.pivotY;
                        this.matrix.mapPoints(values);
                        Matrix matrix = this.matrix;
                        float[] mapped = this.point;
                        matrix.postRotate(angle, mapped[0], mapped[1]);
                        // mapRadius(1) gives the overlay's current uniform scale. Growing stops at
                        // 5 and shrinking at 0.2, while motion back toward range is still allowed.
                        // For example, at 5.2 a scale of 1.1 is skipped, but 0.9 is applied.
                        float scaleVal = Math.abs(this.matrix.mapRadius(1.0f));
                        if ((scale <= 1.0f || scaleVal >= 5.0f) && (scale >= 1.0f || scaleVal <= 0.2f)) {
                            invalidate();
                            break;
                        } else {
                            this.matrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                            invalidate();
                            break;
                        }
                    }
                } else {
                    this.matrix.set(this.savedMatrix);
                    this.matrix.postTranslate(event.getX() - this.downX, event.getY() - this.downY);
                    invalidate();
                    break;
                }
                break;
            case 5:
                this.savedMatrix.set(this.matrix);
                this.touchMode = 2;
                this.startDistance = spacing(event);
                this.startAngle = rotation(event);
                break;
        }
        return true;
    }

    /**
     * Needs at least two pointers, since getX(1) and getY(1) read the second one.
     */
    public final void updateMidPoint(MotionEvent event) {
        float x0 = event.getX(0);
        float x1 = event.getX(1);
        float y0 = event.getY(0);
        float y1 = event.getY(1);
        this.midPoint.set((x0 + x1) / 2.0f, (y0 + y1) / 2.0f);
    }

    public final Bitmap createPreview() {
        // There is nothing to composite without an overlay, so no preview bitmap is made.
        if (this.topBitmap == null && this.bottomBitmap == null) {
            return null;
        }
        Bitmap source = this.sourceBitmap;
        if (source == null) {
            return null;
        }
        Bitmap safeBitmap = source;
        Bitmap targetBitmap = Bitmap.createBitmap(safeBitmap.getWidth(), safeBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (targetBitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(targetBitmap);
        this.paint.reset();
        int layer = canvas.saveLayer(0.0f, 0.0f, safeBitmap.getWidth() * 1.0f, safeBitmap.getHeight() * 1.0f, null);
        canvas.drawBitmap(safeBitmap, 0.0f, 0.0f, this.paint);
        Bitmap mask = this.maskBitmap;
        if (mask != null) {
            this.paint.setXfermode(this.xferDstAtop);
            canvas.drawBitmap(mask, 0.0f, 0.0f, this.paint);
            this.paint.setXfermode(this.xferDstOver);
        }
        canvas.save();
        // Map the on-screen matrix into source bitmap coordinates
        float scale = (safeBitmap.getWidth() * 1.0f) / this.dstRect.width();
        this.matrix.getValues(this.matrixValues);
        float[] values = this.matrixValues;
        float scaledX = values[0] * scale;
        float transX = values[2];
        Rect rect = this.dstRect;
        float newTransX = (transX - rect.left) * scale;
        float newTransY = (values[5] - rect.top) * scale;
        float skewX = values[1] * scale;
        float skewY = values[3] * scale;
        values[0] = scaledX;
        // The y scale entry is set to the scaled x scale entry, not to values[4] * scale.
        values[4] = scaledX;
        values[2] = newTransX;
        values[5] = newTransY;
        values[1] = skewX;
        values[3] = skewY;
        // A separate matrix holds the source-space values, so the on-screen matrix is kept.
        Matrix previewMatrix = new Matrix();
        previewMatrix.setValues(values);
        Bitmap top = this.topBitmap;
        if (top != null) {
            canvas.drawBitmap(top, previewMatrix, this.paint);
        }
        Bitmap bottom = this.bottomBitmap;
        if (bottom != null) {
            canvas.drawBitmap(bottom, previewMatrix, null);
        }
        canvas.restore();
        // This repeats the onDraw sequence with source-space coordinates instead of srcRect and
        // dstRect.
        if (this.maskBitmap != null) {
            canvas.drawBitmap(safeBitmap, 0.0f, 0.0f, this.paint);
        }
        canvas.restoreToCount(layer);
        return targetBitmap;
    }

    public final void show() {
        setVisibility(View.VISIBLE);
    }

    public final void clear() {
        setVisibility(View.GONE);
        Bitmap top = this.topBitmap;
        if (top != null) {
            // After recycle the bitmaps can no longer be drawn, so the fields are nulled so that
            // onDraw and createPreview skip them.
            top.recycle();
        }
        this.topBitmap = null;
        Bitmap bottom = this.bottomBitmap;
        if (bottom != null) {
            bottom.recycle();
        }
        this.bottomBitmap = null;
        this.matrix.reset();
        Arrays.fill(this.matrixValues, 0.0f);
        // Clearing spiral makes the next setSpiral with the same item reload it instead of
        // returning early.
        this.spiral = null;
    }

    public final float getScale(Matrix target) {
        target.getValues(this.matrixValues);
        // Returns the raw MSCALE_X entry; once the matrix is rotated this equals scale ×
        // cos(angle), not the plain scale.
        return this.matrixValues[0];
    }

    public final void setSpiral(TemplateItem spiral) {
        Intrinsics.checkNotNullParameter(spiral, "spiral");
        // Setting an item equal to the current one keeps the current bitmaps and any user
        // transform.
        if (Intrinsics.areEqual(this.spiral, spiral)) {
            return;
        }
        this.spiral = spiral;
        this.topBitmap = BitmapFactory.decodeFile(spiral.getFrontPath());
        this.bottomBitmap = BitmapFactory.decodeFile(spiral.getBackPath());
        this.matrix.reset();
        Arrays.fill(this.matrixValues, 0.0f);
        Bitmap bitmap = this.topBitmap;
        if (bitmap == null) {
            bitmap = this.bottomBitmap;
        }
        if (bitmap != null) {
            // Centres the top bitmap, or the bottom one if the top failed to decode, in the view.
            float dx = (getWidth() - bitmap.getWidth()) / 2.0f;
            float dy = (getHeight() - bitmap.getHeight()) / 2.0f;
            this.matrix.postTranslate(dx, dy);
            // The pivot is the dstRect centre expressed before the translation, so mapping it
            // through the matrix gives back that centre. For example, in a 1000 px wide view with
            // a 600 px bitmap, dx = 200, and a centre of 500 gives pivotX 300. dstRect comes from
            // the last onDraw.
            this.pivotX = this.dstRect.centerX() - dx;
            this.pivotY = this.dstRect.centerY() - dy;
        }
        // The overlay initially fills 80% of its natural size, scaled about the view centre.
        this.matrix.postScale(0.8f, 0.8f, getWidth() / 2.0f, getHeight() / 2.0f);
        invalidate();
    }

    public final float spacing(MotionEvent event) {
        float sqrt;
        // With fewer than two pointers this returns 0.
        if (event.getPointerCount() >= 2) {
            double x0 = event.getX() * 1.0d;
            double x1 = event.getX(1) * 1.0d;
            double y0 = event.getY() * 1.0d;
            double y1 = event.getY(1) * 1.0d;
            sqrt = (float) Math.sqrt(Math.pow(x0 - x1, 2.0d) + Math.pow(y0 - y1, 2.0d));
        } else {
            sqrt = 0.0f;
        }
        return sqrt;
    }

    public final float rotation(MotionEvent event) {
        float degrees;
        if (event.getPointerCount() >= 2) {
            double x0 = event.getX() * 1.0d;
            double x1 = event.getX(1) * 1.0d;
            // atan2 of the vector from the second pointer to the first gives a value in (-180,
            // 180] degrees. onTouchEvent subtracts the starting angle from it and takes the result
            // mod 360.
            degrees = (float) Math.toDegrees(Math.atan2((event.getY() * 1.0d) - (event.getY(1) * 1.0d), x0 - x1));
        } else {
            degrees = 0.0f;
        }
        return degrees;
    }

    public final void requestRegMask() {
        Bitmap safeSource = this.sourceBitmap;
        if (safeSource == null) {
            return;
        }
        // Only a successful callback continues, through setRegMask.
        SegmentationHelper.INSTANCE.segment(safeSource, new RegMaskCallback());
    }

    public static final Bitmap computeRegMask(Bitmap source, Bitmap mask) {
        Intrinsics.checkNotNullParameter(source, "$bm");
        int width = source.getWidth();
        int height = source.getHeight();
        // Buffer is sized from the source; the mask is scaled to the source size first.
        int[] pixels = new int[width * height];
        if (mask != null) {
            // createScaledBitmap can return the same instance when the sizes already match, so
            // only a distinct copy is recycled.
            Bitmap scaled = Bitmap.createScaledBitmap(mask, width, height, true);
            scaled.getPixels(pixels, 0, width, 0, 0, width, height);
            if (scaled != mask) {
                scaled.recycle();
            }
        }
        int length = pixels.length;
        int next = 0;
        boolean hasRegion = false;
        if (0 < length) {
            while (true) {
                int index = next;
                next++;
                // Each pixel turns red with the mask's alpha when that alpha is above 20, and
                // fully transparent otherwise. For example, alpha 150 becomes argb(150, 255, 0, 0)
                // and alpha 10 becomes argb(0, 255, 0, 0).
                int alpha = Color.alpha(pixels[index]);
                if (alpha > 200) {
                    hasRegion = true;
                }
                pixels[index] = alpha > 20
                        ? Color.argb(alpha, 255, 0, 0)
                        : Color.argb(0, 255, 0, 0);
                if (next >= length) {
                    break;
                }
            }
        }
        // A region counts only if some pixel's alpha is above 200. A null mask leaves every pixel
        // at zero, so null is returned and applyRegMask changes nothing.
        return hasRegion
                ? Bitmap.createBitmap(pixels, source.getWidth(), source.getHeight(),
                Bitmap.Config.ARGB_8888)
                : null;
    }

    public static final Unit applyRegMask(SpiralView view, Bitmap source, Task<Bitmap> task) {
        Intrinsics.checkNotNullParameter(view, "this$0");
        Intrinsics.checkNotNullParameter(source, "$bm");
        // This runs on the UI thread executor, so writing maskBitmap cannot race with onDraw.
        Bitmap result = task.getResult();
        if (result != null) {
            if (result.hasAlpha()) {
                // Keep only the source pixels covered by the mask
                Bitmap bitmap = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
                if (bitmap != null) {
                    view.paint.reset();
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawBitmap(source, 0.0f, 0.0f, view.paint);
                    // DST_IN keeps the source only where the result bitmap is opaque, scaled by
                    // its alpha.
                    view.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    canvas.drawBitmap(result, 0.0f, 0.0f, view.paint);
                    view.maskBitmap = bitmap;
                    result.recycle();
                    view.postInvalidate();
                }
            } else {
                view.maskBitmap = result;
                view.postInvalidate();
            }
        }
        return Unit.INSTANCE;
    }

    private final void setRegMask(Bitmap bitmap) {
        Bitmap source = this.sourceBitmap;
        if (source == null) {
            return;
        }
        // The computation runs in the background on the source captured here; a later
        // setSourceBitmap does not change which bitmap it masks.
        Task.callInBackground(() -> computeRegMask(source, bitmap))
                .continueWith(task -> applyRegMask(this, source, task), Task.UI_THREAD_EXECUTOR);
    }

    public final void setSourceBitmap(Bitmap bitmap, boolean autoMask) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // Passing the current bitmap again does nothing, so the fit, the mask and the overlay
        // transform are kept.
        if (!Intrinsics.areEqual(this.sourceBitmap, bitmap)) {
            this.sourceBitmap = bitmap;
            this.dstRect.setEmpty();
            this.srcRect.setEmpty();
            this.srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // When autoMask is false, the old mask is dropped at once and a new one is requested
            // asynchronously. When it is true, the source itself serves as the mask.
            if (!autoMask) {
                this.maskBitmap = null;
                requestRegMask();
            } else {
                this.maskBitmap = bitmap;
            }
        }
    }

    private final class RegMaskCallback extends Lambda implements Function3 {
        RegMaskCallback() {
            super(3);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            // Bridges the generic Function3 call to the typed invoke by casting the arguments to
            // Boolean, byte[] and Bitmap.
            invoke(((Boolean) p1).booleanValue(), (byte[]) p2, (Bitmap) p3);
            return Unit.INSTANCE;
        }

        public final void invoke(boolean success, byte[] bytes, Bitmap bitmap) {
            if (success) {
                SpiralView.this.setRegMask(bitmap);
            }
        }
    }
}
