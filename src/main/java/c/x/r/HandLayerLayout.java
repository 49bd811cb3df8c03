package c.x.r;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame in a feed card that takes the tap-hint layer over the card's picture; the feed page adds
 * the hint into it and removes it after the first tap.
 */
public class HandLayerLayout extends FrameLayout {

    public HandLayerLayout(Context context) {
        super(context);
    }

    public HandLayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
