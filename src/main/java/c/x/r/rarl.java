package c.x.r;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Relative layout used as the root of list items (colour swatches, pictures, effect frames);
 * callers only size it and set its background.
 */
public class rarl extends RelativeLayout {

    public rarl(Context context) {
        super(context);
    }

    public rarl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public rarl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
