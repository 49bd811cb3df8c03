package c.x.r;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view of the result pages' preview (the saved picture); callers only size it and load the
 * picture into it.
 */
public class raiv extends ImageView {

    public raiv(Context context) {
        super(context);
    }

    public raiv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public raiv(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
