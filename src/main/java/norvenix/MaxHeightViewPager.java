/*
 * A ViewPager whose height is the measured height of its tallest child, while the width is kept
 * from the normal measurement.
 */
package norvenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public class MaxHeightViewPager extends ViewPager {
    public MaxHeightViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super runs first so that the width is settled.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightValue = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            // Each child is measured again against this pager's height spec and its own layout
            // height; for example, children of 200 and 350 give a height of 350.
            childAt.measure(widthMeasureSpec,
                    ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, childAt.getLayoutParams().height));
            int measuredHeight = childAt.getMeasuredHeight();
            heightValue = measuredHeight > heightValue ? measuredHeight : heightValue;
        }
        setMeasuredDimension(getMeasuredWidth(), heightValue);
    }
}
