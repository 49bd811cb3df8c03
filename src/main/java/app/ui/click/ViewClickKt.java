/*
 * Turns a no-argument action into a throttled click listener on a view.
 */
package app.ui.click;

import android.view.View;

import common.widget.view.ext.ViewClickExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewClickKt {
    /**
     * Wraps action in a Function1 over the clicked View, which checks the view is non-null, then
     * ignores it and runs action.
     */
    public static final void onDebouncedClick(View view, final Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        final class ClickAction extends Lambda implements Function1 {
            public ClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                onClick((View) obj);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                action.invoke();
            }
        }
        // Calling the default-argument bridge with mask 1 leaves the throttle interval to the
        // extension's default instead of the 0L passed.
        ViewClickExtKt.setOnThrottleClickListener$default(view, 0L, new ClickAction(), 1, null);
    }
}
