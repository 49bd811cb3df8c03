/*
 * Draws a row of equally spaced dots for a ViewPager, plus a separate selected dot that follows
 * the current page while the user swipes. Radius, spacing, padding and colors are set from
 * resource ids through chainable setters. onAttachedToWindow turns the two colors into paints, so
 * color changes made after attaching take effect only on a later attach. onMeasure and
 * onSizeChanged compute step, startX and centerY. The page callbacks then move selectedX along
 * that grid and invalidate, and onDraw paints the normal dots first and the selected dot on top.
 */
package app.ui.core.feature.dialog.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.viewpager.widget.ViewPager;

/**
 * 页码指示器
 */
public class PageIndicator extends View implements ViewPager.OnPageChangeListener {
    /**
     * 相邻元素间距。
     */
    public float spacing;
    /**
     * 圆点左右两侧的边距。
     */
    public float edgePadding;
    /**
     * 圆点的半径。
     */
    public float radius;
    /**
     * 选中圆点的半径
     */
    public float selectedRadius;
    /**
     * 圆点的数目。
     */
    public int count;
    /**
     * 圆点选中时的填充色。
     */
    public int selectedColor;
    /**
     * 圆点未选中时的填充色。
     */
    public int normalColor;
    /**
     * 选中圆点的X坐标
     */
    public float selectedX;
    /**
     * 选中圆点的Y坐标
     */
    public float selectedY;
    /**
     * 步进值，表示每两个索引点之间的距离（包含半径）。
     */
    public float step;
    /**
     * 第一个圆圈的圆心X坐标。
     */
    public float startX;
    /**
     * 圆心Y坐标，这是一个相对固定的值。
     */
    public float centerY;
    /**
     * 测量的宽度。
     */
    public int measuredWidth;
    /**
     * 测量的高度。
     */
    public int measuredHeight;
    /**
     * 画未选中点的画笔。
     */
    public Paint normalPaint;
    /**
     * 画选中点的画笔。
     */
    public Paint selectedPaint;

    /**
     * Only a code constructor exists, so all sizes start at 0 and both colors start at 0
     * (transparent) until the setters are called.
     */
    public PageIndicator(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paints are built here rather than in the constructor so that colors set before attaching
        // are picked up.
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Normal dots sit at startX, startX + step, and so on. For example, with startX 14 and
        // step 16, three dots are centered at 14, 30 and 46.
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * step, centerY,
                    radius, normalPaint);
        }
        // A value of 0 means no page callback has run yet, so the selected dot defaults to the
        // first dot's center.
        if (selectedX == 0) {
            selectedX = startX;
        }
        if (selectedY == 0) {
            selectedY = centerY;
        }
        canvas.drawCircle(selectedX, selectedY,
                selectedRadius, selectedPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // step is the center-to-center distance, one diameter plus the gap; for example, radius 4
        // and spacing 8 give a step of 16.
        step = radius * 2 + spacing;
        // The width is replaced by the exact content width only in AT_MOST mode with at least two
        // dots; other modes keep the width computed by super. Example: radius 4, step 16,
        // edgePadding 10 and count 3 give 8 + 32 + 20 = 60 px.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            if (count > 1) {
                setMeasuredDimension((int) (radius * 2
                                + step * (count - 1)
                                + edgePadding * 2),
                        MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
        // Positions depend on the size and step just computed, so they are recomputed on every
        // measure pass.
        updatePositions();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset runs from 0 to 1 during a swipe, sliding the dot proportionally toward
        // the next one. For example, position 1 with offset 0.5 and step 16 gives startX + 24.
        float offset = positionOffset * step;
        if (position == count - 1) {//最后一页就不要滑动的偏移值了。
            offset = 0.0f;
        }
        // Because the last page drops the offset, the dot can never be drawn past the last dot.
        selectedX = startX + position * step + offset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Snaps to the exact dot, discarding any offset left by onPageScrolled.
        selectedX = startX + position * step;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reuses the sizes stored in onMeasure rather than w and h.
        updatePositions();
    }

    public PageIndicator applyLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp == null) {
            return this;
        }
        setLayoutParams(lp);
        return this;
    }

    public PageIndicator setRadius(@DimenRes int resRadius) {
        // A resource id of 0 means "not given" and leaves the current value unchanged; every
        // resource setter below applies the same guard.
        if (resRadius == 0) {
            return this;
        }
        this.radius = getResources().getDimension(resRadius);
        return this;
    }

    public PageIndicator setSelectedRadius(@DimenRes int resSelRadius) {
        if (resSelRadius == 0) {
            return this;
        }
        this.selectedRadius = getResources().getDimension(resSelRadius);
        return this;
    }

    public PageIndicator setSpacing(@DimenRes int resSpacing) {
        if (resSpacing == 0) {
            return this;
        }
        this.spacing = getResources().getDimension(resSpacing);
        return this;
    }

    public PageIndicator setSelectedColor(@ColorRes int resSelColor) {
        if (resSelColor == 0) {
            return this;
        }
        this.selectedColor = getResources().getColor(resSelColor);
        return this;
    }

    public PageIndicator setNormalColor(@ColorRes int resNorColor) {
        if (resNorColor == 0) {
            return this;
        }
        this.normalColor = getResources().getColor(resNorColor);
        return this;
    }

    public PageIndicator setEdgePadding(@DimenRes int resEdgePadding) {
        if (resEdgePadding == 0) {
            return this;
        }
        this.edgePadding = getResources().getDimension(resEdgePadding);
        return this;
    }

    public PageIndicator setCount(int count) {
        // An unchanged count returns early, so visibility and layout are touched only on a real
        // change.
        if (this.count == count) {
            return this;
        }
        this.count = count;
        // Fewer than two dots hides the view with GONE, which also frees its space in the layout.
        if (count < 2) {
            setVisibility(GONE);
        } else {
            // measuredHeight > 0 shows that a measure pass has already run, so a new layout is
            // requested to resize the view for the new count. Before the first measure, the
            // pending pass picks up the new count anyway.
            if (measuredHeight > 0) {
                requestLayout();
            }
            setVisibility(VISIBLE);
        }
        return this;
    }

    public final void updatePositions() {
        // Centers the row: the span from the first to the last center is (count - 1) * step.
        // Example: width 60, count 3 and step 16 give startX = (60 - 32) / 2 = 14.
        startX = (measuredWidth - (count - 1) * step) / 2.0f;
        centerY = measuredHeight / 2.0f;
    }

    public final void initPaints() {
        normalPaint = new Paint();
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setAntiAlias(true);
        normalPaint.setColor(normalColor);
        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(selectedColor);
    }


}
