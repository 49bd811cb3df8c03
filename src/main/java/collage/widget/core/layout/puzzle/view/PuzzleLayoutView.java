package collage.widget.core.layout.puzzle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The collage canvas that shows the picked photos in a puzzle layout. Only what its callers use is
 * here: {@link #refresh()} lays the content out again and redraws it before a capture.
 */
public class PuzzleLayoutView extends View {

    public PuzzleLayoutView(Context context) {
        super(context);
    }

    public PuzzleLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }
}
