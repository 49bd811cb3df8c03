package zoom.view.image.touch.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the base view of the ImageViewTouch zoom library (not served by Maven Central):
 * a plain image view; the display type picks fit-centre or centre-inside scaling, no zoom.
 */
public class ZoomImageViewBase extends AppCompatImageView {

    public enum DisplayType { NONE, FIT_TO_SCREEN, FIT_IF_BIGGER }

    public ZoomImageViewBase(Context context) {
        this(context, null);
    }

    public ZoomImageViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayType(DisplayType type) {
        setScaleType(type == DisplayType.FIT_IF_BIGGER ? ScaleType.CENTER_INSIDE : ScaleType.FIT_CENTER);
    }
}
