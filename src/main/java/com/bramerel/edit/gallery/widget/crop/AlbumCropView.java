package com.bramerel.edit.gallery.widget.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Shows a picture fitted into the view with a crop frame over it. With a target ratio
 * (width:height, both above 0) the frame is the largest rectangle of that ratio inside the
 * picture, centred, and can be dragged; without one it covers the whole picture. cropAndSave
 * hands the framed part to the listener.
 */
public class AlbumCropView extends FrameLayout {

    public interface BitmapChangeListener {
        void onBitmapChanged(Bitmap bitmap);
    }

    public BitmapChangeListener mListener;
    public Bitmap bitmap;
    /** The crop frame in picture pixels. */
    public final Rect cropRect = new Rect();
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shadePaint = new Paint();
    public float lastX;
    public float lastY;

    public AlbumCropView(Context context) {
        this(context, null);
    }

    public AlbumCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
        shadePaint.setColor(0x99000000);
    }

    public void setMListener(BitmapChangeListener listener) {
        this.mListener = listener;
    }

    public void setBitmap(Bitmap bitmap, int ratioWidth, int ratioHeight) {
        this.bitmap = bitmap;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (ratioWidth > 0 && ratioHeight > 0) {
            // Largest frame of the ratio that fits: full width if the picture is taller than
            // the ratio, else full height.
            int frameW = w;
            int frameH = (int) ((long) w * ratioHeight / ratioWidth);
            if (frameH > h) {
                frameH = h;
                frameW = (int) ((long) h * ratioWidth / ratioHeight);
            }
            int left = (w - frameW) / 2;
            int top = (h - frameH) / 2;
            cropRect.set(left, top, left + frameW, top + frameH);
        } else {
            cropRect.set(0, 0, w, h);
        }
        invalidate();
    }

    /** Crops the framed part and hands it to the listener; does nothing without a picture. */
    public void cropAndSave() {
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        if (mListener != null) {
            mListener.onBitmapChanged(cropped);
        }
    }

    public void release() {
        bitmap = null;
        mListener = null;
    }

    /** Picture pixels per view pixel, the picture fitted and centred. */
    public float scale() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return 1f;
        }
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    public RectF toView(Rect r) {
        float s = scale();
        float dx = (getWidth() - bitmap.getWidth() * s) / 2f;
        float dy = (getHeight() - bitmap.getHeight() * s) / 2f;
        return new RectF(dx + r.left * s, dy + r.top * s, dx + r.right * s, dy + r.bottom * s);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        RectF image = toView(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        canvas.drawBitmap(bitmap, null, image, null);
        RectF frame = toView(cropRect);
        canvas.drawRect(image.left, image.top, image.right, frame.top, shadePaint);
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, shadePaint);
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float s = scale();
                int dx = (int) ((event.getX() - lastX) / s);
                int dy = (int) ((event.getY() - lastY) / s);
                // The frame moves with the finger but stays inside the picture.
                dx = Math.max(-cropRect.left, Math.min(dx, bitmap.getWidth() - cropRect.right));
                dy = Math.max(-cropRect.top, Math.min(dy, bitmap.getHeight() - cropRect.bottom));
                cropRect.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
