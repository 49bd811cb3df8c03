package norvenix;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The cut-out page's bottom bar; hidden while a cut runs after the first load. */
public class BottomBar extends FrameLayout {
    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }
}
