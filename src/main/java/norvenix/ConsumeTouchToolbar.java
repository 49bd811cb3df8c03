/*
 * Toolbar whose onTouchEvent lets the base Toolbar process each event but then returns false, so
 * the event is reported as unhandled and can reach the parent.
 */
package norvenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

public final class ConsumeTouchToolbar extends Toolbar {
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        super.onTouchEvent(event);
        return false;
    }

    public ConsumeTouchToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
