/*
 * Draws a texture bitmap over a centred work area of the layout and cuts a sharp circle or rotated
 * band out of it, which the user can drag, pinch and twist. setAspectRatio must run first. It
 * resets the shape, loads the texture and calls updateLayout, which builds workRect and derives
 * default sizes and limits from the view width. workRect bounds both the drawn texture and where
 * the shape's centre may go. onTouchEvent updates the centre, angle, radius and lineHeight and
 * then invalidates, and onDraw reads those fields. blurMode picks the shape, and enabled decides
 * whether onDraw draws anything.
 */
package norvenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.normetra.cameraorpcts.R;

public class BlurFrameLayout extends FrameLayout {
    /**
     * 0 ignores touch and draws nothing, 1 ignores touch and draws the whole texture, and 101 and
     * 102 pick the cut-out shape; reset() sets it back to 0.
     */
    public int blurMode;
    public float touchX;
    public float touchY;
    /**
     * Finger angle at pointer-down minus any angle already applied, so a new twist continues from
     * the current angle; 0 means no twist has started since reset().
     */
    public float startAngle;
    /**
     * Pointer spread at the previous pinch step; each step scales by the new spread over this one
     * and then stores the new spread.
     */
    public double pinchDistance;
    /**
     * Counts consecutive single-finger moves that jumped more than 80px; cleared when an accepted
     * move lands inside workRect, or by reset().
     */
    public int jitterCount;
    /**
     * Limits used by setRadius, and by setLineHeight as minRadius and twice maxRadius;
     * updateLayout sets them to a tenth and a half of the view width.
     */
    public int maxRadius;
    public int minRadius;
    public Paint paint;
    /**
     * Full height of the sharp band in mode 102; it starts at 100 and becomes twice the default
     * radius once a default radius is set.
     */
    public int lineHeight;
    /**
     * DST_OUT clears layer pixels wherever the paint draws, which cuts the shape out of the
     * texture.
     */
    public PorterDuffXfermode eraseXfermode;
    public Bitmap textureBitmap;
    /**
     * Texture destination and allowed area for the centre, in this view's own coordinates;
     * setAspectRatio nulls it so that updateLayout rebuilds it.
     */
    public Rect workRect;
    public Rect clipRect;
    public Rect textureSrcRect;
    public int defaultRadius;
    public float aspectRatio;
    /**
     * Set by setAspectRatio so that the next updateLayout recomputes the centre, sizes and limits
     * from the current width.
     */
    public boolean pendingInit;

    public int radius;
    public float centerY;
    public float centerX;
    public OnMoveListener moveListener;
    /**
     * Gate for all drawing in onDraw; a touch-down and setBlurType previews set it, and the
     * delayed callbacks clear it.
     */
    public boolean enabled;
    public float angle;
    public int lastAction;

    public interface OnMoveListener {
        void onMoveEnd();
    }

    public BlurFrameLayout(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.aspectRatio = 1.0f;
        this.textureSrcRect = new Rect();
        this.clipRect = new Rect();
        this.radius = 0;
        this.lineHeight = 100;
        this.jitterCount = 0;
        this.enabled = false;
        this.pendingInit = false;
        this.eraseXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        this.paint = new Paint();
        setWillNotDraw(false);
    }

    public float getAngle() {
        return this.angle;
    }

    public float getCenterX() {
        return this.centerX;
    }

    public float getCenterY() {
        return this.centerY;
    }

    public int getLineHeight() {
        return this.lineHeight;
    }

    public int getRadius() {
        return this.radius;
    }

    public Rect getWorkRect() {
        return this.workRect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int mode = this.blurMode;
        // 101 keeps a circular area sharp, 102 a rotated band
        if (mode != 1) {
            switch (mode) {
                case 101:
                    if (this.enabled) {
                        drawCircleBlur(canvas);
                        break;
                    } else {
                        break;
                    }
                case 102:
                    if (this.enabled) {
                        drawLineBlur(canvas);
                        break;
                    } else {
                        break;
                    }
            }
        } else if (this.enabled) {
            // Mode 1 draws the texture with no cut-out, so any erase mode left on the shared paint
            // by an earlier cut-out draw must be cleared first.
            this.paint.setXfermode(null);
            drawTexture(canvas, this.paint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // In modes 0 and 1 the event is left unconsumed; in every other mode all events are
        // consumed.
        if (this.blurMode == 0 || this.blurMode == 1) {
            return false;
        }
        this.lastAction = motionEvent.getActionMasked();
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.enabled = true;
                this.touchX = motionEvent.getX();
                this.touchY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                OnMoveListener onMoveListener = this.moveListener;
                if (onMoveListener != null) {
                    onMoveListener.onMoveEnd();
                }
                // ACTION_UP has the value 1, so after 300ms the overlay is hidden unless a newer
                // event, such as a fresh touch-down, has been recorded in lastAction by then.
                postDelayed(() -> {
                    this.enabled = (this.lastAction != 1);
                    invalidate();
                }, 300L);
                break;
            case MotionEvent.ACTION_MOVE:
                if (motionEvent.getPointerCount() == 1) {
                    // Jumps over 80px are ignored unless they repeat more than three times
                    boolean withinThreshold = !(Math.abs(this.touchY - motionEvent.getY()) > 80.0f)
                            && !(Math.abs(this.touchX - motionEvent.getX()) > 80.0f);
                    // The counter only grows on a large jump, because || skips the increment when
                    // the threshold test passes; for example, a fourth large jump in a row gives 4
                    // > 3 and is accepted. A point outside workRect leaves the centre where it
                    // was.
                    if (withinThreshold || ++this.jitterCount > 3) {
                        this.touchX = motionEvent.getX();
                        this.touchY = motionEvent.getY();
                        if (moveCenterIfInside(this.touchX, this.touchY)) {
                            invalidate();
                            this.jitterCount = 0;
                        }
                    }
                } else if (motionEvent.getPointerCount() >= 2) {
                    // Only the first two pointers count, and their midpoint becomes the new
                    // centre.
                    double distanceBetween = distanceBetween(motionEvent);
                    this.touchX = (motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f;
                    this.touchY = (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f;
                    if (moveCenterIfInside(this.touchX, this.touchY)) {
                        // Rotation is measured against startAngle, so twisting 30 degrees after
                        // pointer-down adds 30 to the angle that held at that moment.
                        this.angle = angleBetween(motionEvent) - this.startAngle;
                        // Scaling is incremental. For example, a spread going from 200 to 220px
                        // gives 1.1, so a radius of 150 becomes 165, which setRadius then clamps.
                        float scale = (float) (distanceBetween / this.pinchDistance);
                        switch (this.blurMode) {
                            case 101:
                                setRadius((int) (getRadius() * scale));
                                break;
                            case 102:
                                setLineHeight((int) (getLineHeight() * scale));
                                break;
                        }
                        this.pinchDistance = distanceBetween;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (motionEvent.getPointerCount() > 1) {
                    this.touchX = (motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f;
                    this.touchY = (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f;
                    moveCenterIfInside(this.touchX, this.touchY);
                    // On the first twist since reset() the raw angle is the baseline; after that
                    // the current angle is subtracted so the shape does not snap back.
                    if (this.startAngle == 0.0f) {
                        this.startAngle = angleBetween(motionEvent);
                    } else {
                        this.startAngle = angleBetween(motionEvent) - this.angle;
                    }
                    // Stored here so that the first pinch step scales relative to the spread at
                    // the second finger's touch-down.
                    this.pinchDistance = distanceBetween(motionEvent);
                }
                break;
        }
        return true;
    }

    public void setAspectRatio(float aspectRatio) {
        this.pendingInit = true;
        this.aspectRatio = aspectRatio;
        // reset() puts blurMode back to 0, so touch stays off until setBlurType is called again.
        reset();
        // The texture is decoded once and kept across calls until releaseTexture frees it.
        if (this.textureBitmap == null) {
            this.textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.a5c);
        }
        this.workRect = null;
        updateLayout();
    }

    public void setBlurParams(int centerX, int centerY, int radius, int lineHeight, float angle) {
        this.centerX = centerX;
        this.centerY = centerY;
        // A zero radius or lineHeight keeps the current value; nothing is clamped and no redraw is
        // requested here.
        if (radius != 0) {
            this.radius = radius;
        }
        if (lineHeight != 0) {
            this.lineHeight = lineHeight;
        }
        this.angle = angle;
    }

    public void setBlurType(int blurType) {
        setBlurType(blurType, true);
    }

    public void setDefaultRadius(int defaultRadius) {
        this.defaultRadius = defaultRadius;
        // The default also becomes the current radius, and the band starts twice as tall, e.g. 360
        // gives radius 360 and lineHeight 720.
        this.radius = defaultRadius;
        this.lineHeight = defaultRadius * 2;
    }

    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    public void setLineHeight(int lineHeight) {
        // The band may grow to the full diameter of the largest allowed circle.
        if (lineHeight < this.minRadius) {
            this.lineHeight = this.minRadius;
        } else if (lineHeight > this.maxRadius * 2) {
            this.lineHeight = this.maxRadius * 2;
        } else {
            this.lineHeight = lineHeight;
        }
        invalidate();
    }

    public void setOnMoveListener(OnMoveListener onMoveListener) {
        this.moveListener = onMoveListener;
    }

    public void setRadius(int radius) {
        if (radius < this.minRadius) {
            this.radius = this.minRadius;
        } else if (radius > this.maxRadius) {
            this.radius = this.maxRadius;
        } else {
            this.radius = radius;
        }
        invalidate();
    }

    /**
     * Angle in degrees from pointer 1 to pointer 0 through atan2, in the range -180 to 180; the
     * event needs at least two pointers.
     */
    public final float angleBetween(MotionEvent motionEvent) {
        return (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
    }

    public final double distanceBetween(MotionEvent motionEvent) {
        float abs = Math.abs(motionEvent.getX(0) - motionEvent.getX(1));
        float abs2 = Math.abs(motionEvent.getY(0) - motionEvent.getY(1));
        return Math.sqrt((abs * abs) + (abs2 * abs2));
    }

    public final void drawCircleBlur(Canvas canvas) {
        // A separate layer confines the DST_OUT erase to the texture just drawn, so anything
        // already on the canvas is left intact.
        int saveLayer = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), null, 31);
        this.paint.setXfermode(null);
        drawTexture(canvas, this.paint);
        this.paint.setXfermode(this.eraseXfermode);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
        canvas.restoreToCount(saveLayer);
    }

    public final void drawLineBlur(Canvas canvas) {
        // The band runs from minus to plus twice the longer view side, so it still crosses every
        // edge after any rotation about the centre.
        int width = getWidth() > getHeight() ? getWidth() : getHeight();
        int saveLayer = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), null, 31);
        this.paint.setXfermode(null);
        drawTexture(canvas, this.paint);
        // Rotating before the erase tilts only the band; restoreToCount undoes the rotation along
        // with the layer.
        canvas.rotate(this.angle, this.centerX, this.centerY);
        this.paint.setXfermode(this.eraseXfermode);
        // Half the height uses integer division, so lineHeight 101 at centerY 400 gives rows 350
        // to 450.
        this.clipRect.set(width * (-2), (int) (this.centerY - (this.lineHeight / 2)), width * 2, (int) (this.centerY + (this.lineHeight / 2)));
        canvas.drawRect(this.clipRect, this.paint);
        canvas.restoreToCount(saveLayer);
    }

    public final void drawTexture(Canvas canvas, Paint paint) {
        if (this.textureBitmap == null) {
            return;
        }
        // The whole bitmap is stretched into workRect, so its shape follows workRect and not the
        // bitmap's own proportions.
        this.textureSrcRect.set(0, 0, this.textureBitmap.getWidth(), this.textureBitmap.getHeight());
        canvas.drawBitmap(this.textureBitmap, this.textureSrcRect, this.workRect, paint);
    }

    public final boolean moveCenterIfInside(float x, float y) {
        // Coordinates are truncated to int for the test; workRect must already have been built by
        // updateLayout.
        if (this.workRect.contains((int) x, (int) y)) {
            this.centerX = x;
            this.centerY = y;
            return true;
        }
        return false;
    }

    public final void updateLayout() {
        if (this.workRect == null) {
            this.workRect = new Rect();
            // Compares the view's height-to-width ratio with aspectRatio. For a 1080x1920 view and
            // a ratio of 4/3, 1.78 > 1.33, so top and bottom are each inset by (1920 - 1440) / 2 =
            // 240, keeping the full width.
            if (((float) (getBottom() - getTop()) / (getRight() - getLeft())) <= this.aspectRatio) {
                this.workRect.left = (int) (getLeft() + (((getRight() - getLeft()) - ((getBottom() - getTop()) / this.aspectRatio)) / 2.0f));
                this.workRect.right = (int) (getRight() - (((getRight() - getLeft()) - ((getBottom() - getTop()) / this.aspectRatio)) / 2.0f));
                this.workRect.top = getTop();
                this.workRect.bottom = getBottom();
            } else {
                this.workRect.top = (int) (getTop() + (((getBottom() - getTop()) - ((getRight() - getLeft()) * this.aspectRatio)) / 2.0f));
                this.workRect.bottom = (int) (getBottom() - (((getBottom() - getTop()) - ((getRight() - getLeft()) * this.aspectRatio)) / 2.0f));
                this.workRect.left = getLeft();
                this.workRect.right = getRight();
            }
            // The rectangle is computed in parent coordinates from getLeft and getTop and then
            // shifted into the view's own coordinates, which touches and drawing use.
            this.workRect.offset(-getLeft(), -getTop());
        }
        if (this.pendingInit) {
            // With a width of 1080 this gives radius 360, lineHeight 720, minRadius 108 and
            // maxRadius 540, and the centre moves to the middle of the view.
            setDefaultRadius(getWidth() / 3);
            this.centerX = getWidth() / 2;
            this.centerY = getHeight() / 2;
            this.touchX = this.centerX;
            this.touchY = this.centerY;
            this.minRadius = getWidth() / 10;
            this.maxRadius = getWidth() / 2;
            this.pendingInit = false;
        }
    }

    public void reset() {
        // Uses the current size; setAspectRatio follows this with updateLayout, which sets the
        // centre again.
        this.centerX = getWidth() / 2;
        this.centerY = getHeight() / 2;
        this.touchX = this.centerX;
        this.touchY = this.centerY;
        this.radius = this.defaultRadius;
        this.lineHeight = this.defaultRadius * 2;
        this.angle = 0.0f;
        this.startAngle = 0.0f;
        this.jitterCount = 0;
        this.blurMode = 0;
    }

    public void releaseTexture() {
        // After this, drawTexture draws nothing until setAspectRatio decodes the texture again.
        if (this.textureBitmap != null) {
            this.textureBitmap.recycle();
            this.textureBitmap = null;
        }
    }

    public void setBlurType(int blurType, boolean preview) {
        this.blurMode = blurType;
        // A preview shows the overlay and hides it after 500ms; this callback also hides it if a
        // touch began in that window.
        if (preview) {
            this.enabled = true;
            invalidate();
            postDelayed(() -> {
                this.enabled = false;
                invalidate();
            }, 500L);
        }
    }

}
