/*
 * A loading overlay that inflates a progress-bar layout and, because it is clickable, consumes
 * taps so views beneath it receive none while it is visible. reset clears the tag and shows the
 * overlay, and hide removes it from layout.
 */
package norvenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.normetra.cameraorpcts.R;


// 通用加载等待显示View
public final class LoadingView extends FrameLayout {

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_loading_white_progressbar, this);
        setClickable(true);
    }

    public final void reset() {
        setTag(null);
        setVisibility(View.VISIBLE);
    }

    public final void hide() {
        setVisibility(View.GONE);
    }
}
