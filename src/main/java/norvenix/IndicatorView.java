package norvenix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.photo.edit.main.widget.indicator.base.BaseIndicatorView;
import app.photo.edit.main.widget.indicator.options.IndicatorOptions;

/**
 * Draws one rounded slider a page in a row, the current page's wider and in the checked colour,
 * with a gap of one ordinary slider width between them.
 */
public class IndicatorView extends BaseIndicatorView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IndicatorOptions options = getMIndicatorOptions();
        int pages = options.getPageSize();
        float normal = options.getNormalSliderWidth();
        float width = pages <= 0 ? 0 : (pages - 1) * 2 * normal + options.getCheckedSliderWidth();
        setMeasuredDimension((int) Math.ceil(width), (int) Math.ceil(normal));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        IndicatorOptions options = getMIndicatorOptions();
        int pages = options.getPageSize();
        float normal = options.getNormalSliderWidth();
        float radius = options.getSliderRadius();
        float left = 0;
        for (int i = 0; i < pages; i++) {
            boolean checked = i == options.getCurrentPosition();
            float width = checked ? options.getCheckedSliderWidth() : normal;
            paint.setColor(checked ? options.getCheckedSliderColor() : options.getNormalSliderColor());
            rect.set(left, 0, left + width, normal);
            canvas.drawRoundRect(rect, radius, radius, paint);
            left += width + normal;
        }
    }
}
