package common.widget.crop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The frame laid over the picture in RatioImageView; RatioImageView sizes it to the picture height.
 */
public class CropFrameView extends View {

    public CropFrameView(Context context) {
        super(context);
    }

    public CropFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
