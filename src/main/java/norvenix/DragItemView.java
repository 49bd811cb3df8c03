package norvenix;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.camera.element.bar.ShortcutItem;

/**
 * One shortcut of the camera's shortcut bar: shows the element's icon and carries the element
 * so drags and clicks know which one it is.
 */
public class DragItemView extends AppCompatImageView {
    public ShortcutItem elementInfo;

    public DragItemView(Context context) {
        this(context, null);
    }

    public DragItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final ShortcutItem getElementInfo() {
        return elementInfo;
    }

    public final void setElementInfo(ShortcutItem elementInfo) {
        this.elementInfo = elementInfo;
    }

    /** Shows the icon resource; 0 clears it. */
    public final void setIcon(int resId) {
        if (resId == 0) {
            setImageDrawable(null);
        } else {
            setImageResource(resId);
        }
    }

    /** Moves the view so its centre follows the touch point, over the given time in ms. */
    public final void dragTo(float x, float y, long duration) {
        animate().cancel();
        animate().x(x - getWidth() / 2f).y(y - getHeight() / 2f).setDuration(duration).start();
    }

    // Default-argument bridge: bit 4 of the mask leaves the duration at its default of 0.
    public static void dragTo$default(DragItemView view, float x, float y, long duration, int mask, Object unused) {
        if ((mask & 4) != 0) {
            duration = 0L;
        }
        view.dragTo(x, y, duration);
    }
}
