package app.main.core.feature.graffiti;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The doodle canvas of the smart-crop editor. The magnifier only keeps a reference to it; the
 * editor's own calls (brush size, offset, undo/redo, tool and cut callbacks) are not in the build
 * yet.
 */
public class GraffitiView extends View {

    public GraffitiView(Context context) {
        super(context);
    }

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
