/*
 * Converts a Kotlin two-argument call of (view, position) into a click on the sheet's element
 * click listener. The call is forwarded only when ClickThrottledSheet.isItemVisibleAt passes for
 * that position and the sheet returns a non-null listener; otherwise nothing happens, and the call
 * always yields Unit.
 */
package app.camera.element.bar;

import android.view.View;

import norvenix.ClickThrottledSheet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// 条件满足时把点击转发给抽屉的点击监听器
public final class ClickFunction extends Lambda implements Function2 {
    public final ClickThrottledSheet sheet;

    public ClickFunction(ClickThrottledSheet clickThrottledSheet) {
        super(2);
        this.sheet = clickThrottledSheet;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.handleClick((View)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }

    public final void handleClick(View v, int pos) {
        Intrinsics.checkNotNullParameter((Object)v, "v");
        if (ClickThrottledSheet.isItemVisibleAt(this.sheet, pos)) {
            View.OnClickListener onClickListener = ClickThrottledSheet.elementClickListenerOf(this.sheet);
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        }
    }
}
