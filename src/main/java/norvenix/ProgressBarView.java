package norvenix;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;

/**
 * Spinning progress bar whose colour is set in code.
 */
public class ProgressBarView extends ProgressBar {

    public ProgressBarView(Context context) {
        super(context);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBarColor(@ColorInt int color) {
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
