/*
 * Sizes a RelativeLayout as a square whose side is a fraction of the width its parent offers. The
 * fraction comes from the width_percent_of_parent attribute or from setWidthPercentOfParent.
 * onMeasure turns it into exact width and height specs before the normal measure pass.
 */
package norvenix;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.camera.filter.res.StyleableAttrs;

/**
 * 动态调整宽高比例的布局（宽度 = 父容器宽度 × 比例）
 */
public final class WidthPercentLayout extends RelativeLayout {

    // 宽度占父容器的比例
    public float widthPercent = 0f;

    public final void setWidthPercentOfParent(float widthPercent) {
        // Zero and negative values are ignored, so once a positive fraction is set this setter
        // cannot clear it.
        if (widthPercent <= 0) {
            return;
        }
        this.widthPercent = widthPercent;
        requestLayout();
    }


    public WidthPercentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WidthPercentLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 读取自定义属性（width_percent_of_parent）
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.SquareRelativeLayout, defStyle, 0);
        this.widthPercent = typedArray.getFloat(StyleableAttrs.SquareRelativeLayout_width_percent_of_parent, 0f);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取父容器给定的宽度（MeasureSpec 中的值）
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);

        // With a fraction, both sides are fixed to parentWidth × fraction, truncated: a 1080-pixel
        // parent and 0.5 give 540 by 540.
        if (!(widthPercent == 0)) {
            // 按比例计算自身宽度（父容器宽度 × 比例）
            int calculatedWidth = (int) (parentWidth * widthPercent);
            // 宽度用计算值，高度设为相同值（保持正方形）
            int widthMeasure = MeasureSpec.makeMeasureSpec(calculatedWidth, MeasureSpec.EXACTLY);
            int heightMeasure = MeasureSpec.makeMeasureSpec(calculatedWidth, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasure, heightMeasure);
        } else {
            // Without a fraction, the width spec passes through unchanged while the height is
            // forced to the full offered width.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY));
        }
    }
}
