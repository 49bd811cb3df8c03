package norvenix;

import android.animation.ObjectAnimator;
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

    /**
     * Turns the icon from one angle to another over the given time in ms (the shortcut bar's
     * icons follow the phone's orientation).
     */
    public final void dragTo(float fromRotation, float toRotation, long duration) {
        ObjectAnimator.ofFloat(this, "rotation", fromRotation, toRotation).setDuration(duration).start();
    }

    // Default-argument bridge: bit 4 of the mask leaves the duration at its default of 300 ms.
    public static void dragTo$default(DragItemView view, float fromRotation, float toRotation, long duration, int mask, Object unused) {
        if ((mask & 4) != 0) {
            duration = 300L;
        }
        view.dragTo(fromRotation, toRotation, duration);
    }
}
