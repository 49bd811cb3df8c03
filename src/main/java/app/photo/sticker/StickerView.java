package app.photo.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker laid over the photo: draws its bitmap, can be dragged, and in edit mode shows a frame
 * with a delete corner. A tap on the delete corner reports ACTION_DELETE, any other tap
 * ACTION_SELECT, each with the id the view was made with.
 */
public class StickerView extends View {
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_SELECT = 2;

    public interface OnStickerListener {
        void onStickerAction(int position, int action, StickerView sticker);
    }

    public final int stickerId;
    public Bitmap bitmap;
    public boolean editMode;
    public OnStickerListener listener;
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float handleSize;
    public float downX;
    public float downY;
    public boolean dragged;

    public StickerView(Context context, int stickerId) {
        super(context);
        this.stickerId = stickerId;
        this.handleSize = 24 * context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        requestLayout();
        invalidate();
    }

    public void setOnStickerListener(OnStickerListener listener) {
        this.listener = listener;
    }

    public void setStickEditMode(boolean editMode) {
        this.editMode = editMode;
        invalidate();
    }

    public boolean isStickEditMode() {
        return editMode;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bitmap == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        if (editMode) {
            canvas.drawRect(0f, 0f, getWidth(), getHeight(), framePaint);
            canvas.drawRect(getWidth() - handleSize, 0f, getWidth(), handleSize, framePaint);
        }
    }

    /** Whether a point, in this view's coordinates, falls on the delete corner (top right). */
    public boolean isOnDeleteHandle(float x, float y) {
        return editMode && x >= getWidth() - handleSize && y <= handleSize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (dragged || Math.abs(dx) > handleSize / 4 || Math.abs(dy) > handleSize / 4) {
                    dragged = true;
                    setTranslationX(getTranslationX() + dx);
                    setTranslationY(getTranslationY() + dy);
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged && listener != null) {
                    int action = isOnDeleteHandle(event.getX(), event.getY()) ? ACTION_DELETE : ACTION_SELECT;
                    listener.onStickerAction(stickerId, action, this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
