package app.photo.edit.main.widget.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.photo.edit.main.widget.indicator.options.IndicatorOptions;

/** A page indicator view: it follows the selected page of a pager it is told about. */
public abstract class BaseIndicatorView extends View {
    private IndicatorOptions mIndicatorOptions = new IndicatorOptions();

    public BaseIndicatorView(Context context) {
        super(context);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorOptions getMIndicatorOptions() {
        return mIndicatorOptions;
    }

    public void setIndicatorOptions(IndicatorOptions options) {
        this.mIndicatorOptions = options;
    }

    /** Re-measures and redraws after the options (page count, position) changed. */
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        mIndicatorOptions.setCurrentPosition(position);
        invalidate();
    }
}
