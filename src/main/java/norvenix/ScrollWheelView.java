package norvenix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal wheel of ticks that the user drags; it reports each drag step and the distance
 * dragged since the wheel was made, in pixels.
 */
public class ScrollWheelView extends View {

    /**
     * Told when a drag starts, at every step of it (the step and the total) and when it ends.
     */
    public interface ScrollingListener {

        void onScroll(float delta, float total);

        void onScrollStart();

        void onScrollEnd();
    }

    public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final float tickSpacing;

    public ScrollingListener scrollingListener;

    public float lastX;

    public float total;

    public ScrollWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        tickSpacing = 10 * density;
        tickPaint.setColor(Color.WHITE);
        tickPaint.setStrokeWidth(density);
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                if (scrollingListener != null) {
                    scrollingListener.onScrollStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float delta = lastX - event.getX();
                lastX = event.getX();
                total += delta;
                invalidate();
                if (scrollingListener != null) {
                    scrollingListener.onScroll(delta, total);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollingListener != null) {
                    scrollingListener.onScrollEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float offset = -(((total % tickSpacing) + tickSpacing) % tickSpacing);
        float top = getHeight() / 4f;
        float bottom = getHeight() - top;
        for (float x = offset; x <= getWidth(); x += tickSpacing) {
            canvas.drawLine(x, top, x, bottom, tickPaint);
        }
    }
}
