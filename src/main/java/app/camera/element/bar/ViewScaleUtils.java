/*
 * Sets a view's horizontal and vertical scale to one shared factor, rejecting a null view first.
 */
package app.camera.element.bar;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewScaleUtils {
    public static final void applyScale(View view, float scale) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
