package noncommercial.common.view;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click helpers for views.
 */
public final class ClickExtensions {
    private ClickExtensions() {
    }

    /** Runs the action on each click of the view. */
    public static void setOnClick(View view, Function0<?> action) {
        view.setOnClickListener(v -> action.invoke());
    }
}
