/*
 * Converts a Kotlin two-argument call of (view, position) into a long-click result. It returns the
 * answer of the sheet's long-click listener only when ClickThrottledSheet.isItemVisibleAt passes
 * for that position and the listener is non-null; every other case returns false, meaning the long
 * click was not consumed.
 */
package app.camera.element.bar;

import android.view.View;

import norvenix.ClickThrottledSheet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

// 条件满足时把长按转发给抽屉的长按监听器
public final class LongClickFunction extends Lambda implements Function2 {
    public final ClickThrottledSheet sheet;

    public LongClickFunction(ClickThrottledSheet clickThrottledSheet) {
        super(2);
        this.sheet = clickThrottledSheet;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // The boolean result is boxed into the Object that Function2 must return.
        return this.handleLongClick((View)object, ((Number)object2).intValue());
    }

    public final boolean handleLongClick(View v, int pos) {
        Intrinsics.checkNotNullParameter((Object)v, "v");
        boolean bl = ClickThrottledSheet.isItemVisibleAt(this.sheet, pos);
        boolean bl2 = false;
        if (bl) {
            View.OnLongClickListener onLongClickListener = ClickThrottledSheet.elementLongClickListenerOf(this.sheet);
            boolean bl3 = bl2;
            if (onLongClickListener != null) {
                bl3 = onLongClickListener.onLongClick(v);
            }
            return bl3;
        }
        return bl2;
    }
}
