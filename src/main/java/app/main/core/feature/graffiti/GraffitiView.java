package app.main.core.feature.graffiti;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The doodle canvas of the smart-crop editor. The magnifier only keeps a reference to it, and the
 * smart-crop panel picks its pen (none, hand, eraser) and brush size; the editor's own calls
 * (offset, undo/redo, tool and cut callbacks) are not in the build yet.
 */
public class GraffitiView extends View {

    /** The tools the canvas draws with: none (automatic cut), the hand brush, the eraser. */
    public enum Pen {
        NONO, HAND, ERASER
    }

    public Pen pen = Pen.NONO;
    public float paintSize;

    public GraffitiView(Context context) {
        super(context);
    }

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPen(Pen pen) {
        this.pen = pen;
    }

    public Pen getPen() {
        return pen;
    }

    public void setPaintSize(float paintSize) {
        this.paintSize = paintSize;
    }

    public float getPaintSize() {
        return paintSize;
    }
}
