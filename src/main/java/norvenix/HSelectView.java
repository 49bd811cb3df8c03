/*
 * A horizontal text picker that draws the selected string bold and centred, with the other items
 * chained to its left and right. Each onDraw records every item's left x in itemPositions. On
 * release, onTouchEvent uses those positions to turn a tap into a selection. A drag of half an
 * item width moves the selection by one and shifts the drag origin, so the row keeps following the
 * finger. setData must run before the first draw with items, because it allocates the position
 * arrays. The listener only hears about changes made by touch.
 */
package norvenix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.imaging.bitmap.DensityUtils;

import com.filter.camera.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向选择器
 */
public class HSelectView extends View {

    /**
     * Starts empty, so onDraw returns early and no position array is touched until setData is
     * called.
     */
    public List<String> items = new ArrayList<>();

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }

    /**
     * Only used to derive itemWidth, which sets how far a drag must travel to change the
     * selection.
     */
    public int visibleCount = 5;
    public float selectedTextSize;
    public int selectedColor;
    public float unselectedTextSize;
    public int unselectedColor;

    public TextPaint unselectedPaint;
    public Paint selectedPaint;

    public boolean needsLayout = true;
    public int viewWidth;
    /**
     * Horizontal shift applied to the whole row while dragging, relative to lastTouchX; reset to 0
     * on release.
     */
    public int scrollOffset;

    public OnItemSelectListener listener;
    public Rect textBounds = new Rect();
    public int textHeight = 0;
    /**
     * leftIndex and rightIndex track the last item drawn on each side, so every neighbour is
     * placed from the one before it.
     */
    public int leftIndex = 0;
    public int rightIndex = 0;
    public float downX;
    public float lastTouchX;
    public Context context;
    public int itemWidth;
    public int selectedIndex;
    /**
     * Left x of each item's text as drawn last time; tap handling depends on these, so they lag
     * one frame behind.
     */
    public int[] itemPositions;
    public int[] itemWidths;
    public int itemPadding;

    public HSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Notifies the listener only when one is set; called only for changes made by touch.
     */
    private void setListener(int position) {
        if (null != listener) {
            listener.onItemSelect(position);
        }
    }

    public String getSelectedString() {

        // Returns null when there are no items; otherwise the string at the current index.
        if (items.size() != 0) {
            return items.get(selectedIndex);
        } else {
            return null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Item width is recomputed when the view width changes or setSeeSize changes visibleCount.
        if (needsLayout || viewWidth != getWidth()) {
            viewWidth = getWidth();
            int viewHeight = getHeight();
            // For a 500 px view showing 5 items, itemWidth is 100, so a 50 px drag changes the
            // selection.
            itemWidth = viewWidth / visibleCount;
            needsLayout = false;
        }
        // An index outside the list, for example from setSelectItem, draws nothing at all.
        if (selectedIndex < 0 || selectedIndex > items.size() - 1) {
            return;
        }

        //绘制选中的文字
        String string = items.get(selectedIndex);
        selectedPaint.getTextBounds(string, 0, string.length(), textBounds);
        int textWidth = textBounds.width();
        textHeight = textBounds.height();
        // Centres the selected text and then shifts it by the drag. With a 500 px width, 60 px
        // text and a 20 px offset, x = 250 - 30 + 20 = 240.
        int x = getWidth() / 2 - textWidth / 2 + scrollOffset;
        // The baseline is half the text height below the middle, which centres the text
        // vertically.
        canvas.drawText(items.get(selectedIndex), x, getHeight() / 2 + textHeight / 2, selectedPaint);
        //记录选中的坐标
        itemPositions[selectedIndex] = x;
        //记录选中的宽度
        itemWidths[selectedIndex] = textWidth + itemPadding * 2;
        leftIndex = selectedIndex;
        rightIndex = selectedIndex;
        //绘制左边数据
        for (int i = selectedIndex - 1; i >= 0; i--) {
            unselectedPaint.getTextBounds(items.get(i), 0, items.get(i).length(), textBounds);

            // Each left item ends 2 * itemPadding before its right neighbour's left edge, and its
            // own width is then subtracted to get its x.
            int textRightPosition = itemPositions[leftIndex] - itemPadding * 2;
            int drawX = textRightPosition - textBounds.width();
            //保存第i个数据的宽度
            itemWidths[i] = textBounds.width() + itemPadding * 2;
            canvas.drawText(items.get(i), drawX, getHeight() / 2 + textHeight / 2, unselectedPaint);
            leftIndex = i;
            itemPositions[i] = drawX;
        }
        // 绘制右边数据
        for (int i = selectedIndex + 1; i < items.size(); i++) {

            (i - 1 == selectedIndex ? selectedPaint : unselectedPaint).getTextBounds(items.get(i - 1), 0, items.get(i - 1).length(), textBounds);
            // Each right item starts 2 * itemPadding after the previous item's right edge. That
            // previous width is measured with the same paint it was drawn with, so the bold
            // selected text gets its wider bounds.
            int textRightPosition = itemPositions[rightIndex] + itemPadding * 2;
            int drawX = textRightPosition + textBounds.width();
            //保存第i个数据的宽度
            itemWidths[i] = textBounds.width() + itemPadding * 2;
            canvas.drawText(items.get(i), drawX, getHeight() / 2 + textHeight / 2, unselectedPaint);
            rightIndex = i;
            itemPositions[i] = drawX;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("action", "onTouchEvent: " + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                // lastTouchX is moved after each step, so this offset stays within about half an
                // item width of zero.
                scrollOffset = (int) (x - lastTouchX);
                //判断滑动的方向
                if (x > lastTouchX) {
                    //向右滑动
                    if (x - lastTouchX >= itemWidth / 2) {
                        // Dragging right moves the selection to the previous item. With itemWidth
                        // 100, a drag from 200 to 260 gives an offset of 60, which becomes -40
                        // with lastTouchX set to 300, so the row stays under the finger.
                        if (selectedIndex > 0) {
                            selectedIndex--;
                            scrollOffset = scrollOffset - itemWidth;
                            lastTouchX = x - scrollOffset;
                            setListener(selectedIndex);
                        } else {
                            // At the first item the move is reported as unhandled and no redraw
                            // happens.
                            return false;
                        }
                    }
                } else {
                    //向左滑动
                    if (lastTouchX - x >= itemWidth / 2) {
                        // Dragging left mirrors the right case and moves toward the last item.
                        if (selectedIndex < items.size() - 1) {
                            selectedIndex++;
                            scrollOffset = scrollOffset + itemWidth;
                            lastTouchX = x - scrollOffset;
                            setListener(selectedIndex);
                        } else {
                            return false;
                        }
                    }
                }
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                // Moves under 10 px count as a tap. The tap picks the item whose left x is before
                // the touch and whose next item's left x is after it. The last item takes
                // everything to its right, and touches left of item 0 select nothing.
                if (Math.abs(downX - event.getX()) < 10) {
                    for (int i = 0; i < items.size(); i++) {
                        if (event.getX() > itemPositions[i] && (i == items.size() - 1 || event.getX() < itemPositions[i + 1])) {
                            selectedIndex = i;
                            setListener(selectedIndex);
                            break;
                        }
                    }
                }
                // Releasing always snaps the row back to its resting position.
                scrollOffset = 0;
                invalidate();
                break;
        }
        // setClickable(true) in the constructor makes the base class consume the events, so move
        // and up events keep arriving.
        return super.onTouchEvent(event);
    }

    /**
     * 设置数据
     */
    public void setData(List<String> itemStrings) {
        this.items = itemStrings;
        // The arrays are sized to the list at this call, so the list must not grow later without
        // calling setData again.
        itemPositions = new int[itemStrings.size()];
        itemWidths = new int[itemStrings.size()];
        // Resets to the first item without notifying the listener.
        selectedIndex = 0;
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 设置一页可见的数据
     */
    public void setSeeSize(int seeSize) {
        // Values of zero or less are ignored, which keeps itemWidth from dividing by zero in
        // onDraw.
        if (seeSize > 0) {
            this.visibleCount = seeSize;
            needsLayout = true;
            invalidate();
        }
    }

    /**
     * 设置选中的内容
     *
     * @param index 内容的下标
     */
    public void setSelectItem(int index) {
        // Not range-checked and not reported to the listener.
        selectedIndex = index;
        invalidate();
    }

    public HSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setWillNotDraw(false);
        setClickable(true);
        // Attributes must be read before the paints are built, since initPaints uses the sizes and
        // colours read here.
        initAttributes(attrs);
        initPaints();
    }

    public final void initAttributes(@Nullable AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.HSelectView
        );

        // Attributes are read by position in the styleable. The defaults are 5 visible items, 14
        // px text, black for the selected item and dark grey for the rest.
        visibleCount = typedArray.getInteger(0, 5);
        selectedTextSize = typedArray.getDimension(2, 14);
        selectedColor = typedArray.getColor(1, context.getResources().getColor(android.R.color.black));
        unselectedTextSize = typedArray.getDimension(4, 14);
        unselectedColor = typedArray.getColor(3, context.getResources().getColor(android.R.color.darker_gray));
        typedArray.recycle();
        // The padding is 8 dp, and items are separated by twice this value.
        itemPadding = DensityUtils.dpToPx(getContext(), 8);
    }

    public final void initPaints() {
        unselectedPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        unselectedPaint.setTextSize(unselectedTextSize);
        unselectedPaint.setColor(unselectedColor);
        unselectedPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        selectedPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(selectedColor);
        selectedPaint.setTextSize(selectedTextSize);
        // Only the selected paint is bold, which is why selected bounds are measured separately
        // when chaining items.
        selectedPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
