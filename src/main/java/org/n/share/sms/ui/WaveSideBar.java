/*
 * Draws a vertical index bar whose items are spaced evenly down the view, and maps each touch to
 * an item index. onMeasure works out the item height, first baseline, touch rectangle and
 * horizontal centre that onDraw and onTouchEvent depend on, so layout has to run before either one
 * is useful. getIndexByY stores touchY as a side effect, and getItemScale uses it to enlarge and
 * brighten the items near the finger. The listener is told of each index on down and move, or only
 * once on up or cancel when lazy respond is on.
 */
package org.n.share.sms.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.common.util.StringDecoder;
import com.normetra.cameraorpcts.R;

/**
 * 带波浪缩放效果的索引侧边栏
 */
public class WaveSideBar extends View {
    public int textColor;
    public float textSize;

    public float viewHeight;
    public float maxTextWidth;

    public Paint paint;
    public float startY;
    public float itemHeight;
    public float centerX;
    /**
     * The value -1 means no item is selected. It is set that way before any touch, and again when
     * a press starts outside indexRect.
     */
    public int currentIndex = -1;

    /**
     * Vertical touch position relative to the item area, written by getIndexByY and
     * setCurrentIndex and read by getItemScale. It starts at -1, before the first item.
     */
    public float touchY = -1;
    public RectF indexRect = new RectF();

    public String[] indexItems;
    public boolean isSelecting = false;
    public boolean isLazyRespond = false;

    /**
     * A value of 1 puts the touch rectangle's right edge just past the widest label plus left
     * padding. Any other value runs it to the full width.
     */
    public int position;
    /**
     * 0 centres the labels, 1 aligns them left and 2 aligns them right. Other values leave the
     * paint at its default alignment.
     */
    public int textAlign;

    public OnSelectIndexItemListener onSelectIndexItemListener;

    /**
     * Holds 26 entries and also serves as the divisor in onMeasure when indexItems is empty.
     */
    public static final String[] DEFAULT_INDEX_ITEMS = new String[]{StringDecoder.decode("IA=="),
            StringDecoder.decode("Iw=="), StringDecoder.decode("Ig=="),
            StringDecoder.decode("JQ=="), StringDecoder.decode("JA=="),
            StringDecoder.decode("Jw=="), StringDecoder.decode("Jg=="),
            StringDecoder.decode("KQ=="), StringDecoder.decode("KA=="),
            StringDecoder.decode("Kw=="), StringDecoder.decode("Kg=="),
            StringDecoder.decode("LQ=="), StringDecoder.decode("LA=="),
            StringDecoder.decode("Lw=="), StringDecoder.decode("Lg=="),
            StringDecoder.decode("MQ=="), StringDecoder.decode("MA=="),
            StringDecoder.decode("Mw=="), StringDecoder.decode("Mg=="),
            StringDecoder.decode("NQ=="), StringDecoder.decode("NA=="),
            StringDecoder.decode("Nw=="), StringDecoder.decode("Ng=="),
            StringDecoder.decode("OQ=="), StringDecoder.decode("OA=="),
            StringDecoder.decode("Ow==")};

    public DisplayMetrics displayMetrics;

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(int position);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        displayMetrics = context.getResources().getDisplayMetrics();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveSideBar);

        isLazyRespond = a.getBoolean(R.styleable.WaveSideBar_sidebar_lazy_respond, false);

        textColor = a.getColor(R.styleable.WaveSideBar_sidebar_text_color, 0xff888888);

        textSize = a.getDimension(R.styleable.WaveSideBar_sidebar_text_size, spToPx(12));

        //最大offset只读取，未保存使用
        a.getDimension(R.styleable.WaveSideBar_sidebar_max_offset, dpToPx(16));
        position = a.getInt(R.styleable.WaveSideBar_sidebar_position, 0);
        textAlign = a.getInt(R.styleable.WaveSideBar_sidebar_text_alignment, 0);
        a.recycle();
        // initPaint must run after this point, because it reads textColor, textSize and textAlign
        // from the attributes read above.
        indexItems = DEFAULT_INDEX_ITEMS;
        initPaint();
    }

    public final float spToPx(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, displayMetrics);
    }

    public final float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        switch (textAlign) {
            case 0:
                paint.setTextAlign(Paint.Align.CENTER);
                break;
            case 1:
                paint.setTextAlign(Paint.Align.LEFT);
                break;
            case 2:
                paint.setTextAlign(Paint.Align.RIGHT);
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int length = indexItems.length;
        for (int i = 0; i < length; i++) {
            // startY equals itemHeight, so item i is drawn with its baseline at the bottom of slot
            // i. For example, with itemHeight 20, item 2 sits at y = 60.
            float y = startY + itemHeight * i;
            float itemScale = getItemScale(i);
            int alpha = 120;
            if (itemScale > 0) {
                // The current item is always fully opaque. Other items fade with their scale but
                // never drop below alpha 120; for example, a scale of 0.8 gives 204.
                alpha = i == currentIndex ? 255 : (int) (255 * itemScale);
                alpha = Math.max(alpha, 120);
            }
            paint.setAlpha(alpha);
            if (isSelecting) {
                canvas.save();
                // A cubic curve keeps far items near their normal size: scale 1 doubles the size,
                // while scale 0.5 gives only 1.125.
                float scale = 1 + itemScale * itemScale * itemScale;
                canvas.scale(scale, scale, centerX, y);
                canvas.drawText(indexItems[i], centerX, y, paint);
                canvas.restore();
            } else {
                canvas.drawText(indexItems[i], centerX, y, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sdmw = getSuggestedMinimumWidth();
        int sdmh = getSuggestedMinimumHeight();
        int width = measureSize(widthMeasureSpec, sdmw);
        int height = measureSize(heightMeasureSpec, sdmh);
        if (indexItems.length > 0) {
            // This is integer division, so leftover pixels are dropped. For example, a height of
            // 530 with 26 items gives an itemHeight of 20.
            itemHeight = height / indexItems.length;
        } else {
            // Dividing by the default item count avoids dividing by zero when the item array is
            // empty.
            itemHeight = height / DEFAULT_INDEX_ITEMS.length;
        }
        viewHeight = height;
        for (String item : indexItems) {
            // This keeps the largest width measured so far, and it is never reset between measure
            // passes.
            maxTextWidth = Math.max(maxTextWidth, paint.measureText(item));
        }
        float left = position == 1 ? 0 : width - maxTextWidth - getPaddingRight();
        float right = position == 1 ? left + maxTextWidth + getPaddingLeft() : width;
        float top = 0;
        float bottom = viewHeight + top;
        // The touch rectangle always starts at x = 0 and spans the full measured height. Presses
        // outside it are rejected in onTouchEvent.
        indexRect.set(0, top, right, bottom);
        startY = itemHeight;

        if (getWidth() == 0) {
            centerX = width / 2;
        } else {
            centerX = getWidth() / 2;
        }
    }

    /**
     * AT_MOST returns the larger of the limit and the suggested minimum, UNSPECIFIED returns the
     * minimum, and EXACTLY or any other mode returns the given size.
     */
    public final int measureSize(int measureSpec, int defalutSize) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result;
        switch (mode) {
            case MeasureSpec.AT_MOST:
                result = Math.max(size, defalutSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = defalutSize;
                break;
            case MeasureSpec.EXACTLY:
            default:
                result = size;
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.length == 0) {
            return super.onTouchEvent(event);
        }
        float y = event.getY();
        float x = event.getX();
        // The index is recomputed on every event before the action is checked, which also
        // refreshes touchY for drawing.
        currentIndex = getIndexByY(y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!indexRect.contains(x, y)) {
                    currentIndex = -1;
                    // Returning false on the press declines the gesture, so no move or up events
                    // arrive for it.
                    return false;
                }
                isSelecting = true;
                if (!isLazyRespond && onSelectIndexItemListener != null) {
                    onSelectIndexItemListener.onSelectIndexItem(currentIndex);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move is only reported while a gesture accepted on the press is still running.
                if (isSelecting) {
                    if (!isLazyRespond && onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(currentIndex);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // In lazy mode this is the only place the listener fires, and it gets the index
                // under the finger at release.
                if (isLazyRespond && onSelectIndexItemListener != null) {
                    onSelectIndexItemListener.onSelectIndexItem(currentIndex);
                }
                isSelecting = false;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public final int getIndexByY(float y) {
        // Shifts y so that it is measured from the top of a block of height viewHeight centred in
        // the current height. That offset is zero when the view is as tall as it was measured.
        touchY = y - (getHeight() / 2 - viewHeight / 2f);
        if (touchY <= 0) {
            return 0;
        }
        int index = (int) (touchY / itemHeight);
        // The index is clamped to the last item. For example, with itemHeight 20 and 26 items, y =
        // 65 gives 3 and y = 900 gives 25.
        return index >= indexItems.length ? indexItems.length - 1 : index;
    }

    // 根据条目与触摸点的距离计算缩放比例
    public final float getItemScale(int index) {
        // Distance is measured from the centre of the slot, in units of item height, and the scale
        // reaches 0 once the distance passes about 2.24 items (the square root of 5). For example,
        // the next item over has a distance of 1 and a scale of 0.8.
        float y = (index * itemHeight + itemHeight / 2);
        float distance = Math.abs(touchY - y);
        y = distance / itemHeight;
        return Math.max(1 - y * y / 5, 0);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        paint.setColor(textColor);
        invalidate();
    }

    public void setTextSize(float textSize) {
        // An unchanged size returns early. Otherwise the view is only redrawn, so maxTextWidth and
        // indexRect are not recomputed until the next layout.
        if (this.textSize == textSize) {
            return;
        }
        this.textSize = textSize;
        paint.setTextSize(textSize);
        invalidate();
    }

    public void setMaxOffset(int maxOffset) {
        invalidate();
    }

    public void setPosition(int position) {
        if (position != 0 && position != 1) {
            throw new IllegalArgumentException(StringDecoder.decode("FQJcdR0OGVAhBA4EGTgYEh4ZNwhBOnYGJDUjdhsyMyN+HTlBBUt1PS45cAEkLiRmGSgnPg=="));
        }
        this.position = position;
        // The position feeds the indexRect computed in onMeasure, so this needs a new layout
        // rather than just a redraw.
        requestLayout();
    }

    public void setTextAlign(int textAlign) {
        if (this.textAlign == textAlign) {
            return;
        }
        switch (textAlign) {
            case 0:
                paint.setTextAlign(Paint.Align.CENTER);
                break;
            case 1:
                paint.setTextAlign(Paint.Align.LEFT);
                break;
            case 2:
                paint.setTextAlign(Paint.Align.RIGHT);
                break;
            default:
                // The exception is thrown before the field is updated, so an invalid value leaves
                // both the field and the paint unchanged.
                throw new IllegalArgumentException(StringDecoder.decode("FQJcdQwNA147AAQETXUAFBlNdQ8ESm0QNTU1eBkkJiRmFigvPnwHQUE+fA05Pit1HCovNXUQKzVKVidNNS9hATIgJnASIz44cBIlNQ=="));
        }
        this.textAlign = textAlign;
        invalidate();
    }

    public void setIndexItems(String[] items) {
        indexItems = items;
        // A new layout recomputes itemHeight and maxTextWidth for the new item count.
        requestLayout();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener onSelectIndexItemListener) {
        this.onSelectIndexItemListener = onSelectIndexItemListener;
    }

    public void setLazyRespond(boolean isLazyRespond) {
        this.isLazyRespond = isLazyRespond;
    }

    public void setCurrentIndex(int index) {
        // This is ignored while the user is dragging, so a programmatic update never fights the
        // touch. touchY is placed at the top edge of the slot, which gives that item a scale of
        // 0.95.
        if (!isSelecting) {
            currentIndex = index;
            touchY = itemHeight * index;
            requestLayout();
        }
    }
}
