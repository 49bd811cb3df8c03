/*
 * Shared stateless factory that creates a new LinearLayout params object sized to its content in
 * both directions on each invoke; LoadingOverlay uses it lazily for the label under the spinner.
 */
package ui.loading.overlay;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WrapContentParamsProvider extends Lambda<LinearLayout.LayoutParams>
        implements Function0<LinearLayout.LayoutParams> {
    public static final WrapContentParamsProvider INSTANCE = new WrapContentParamsProvider();

    public WrapContentParamsProvider() {
        super(0);
    }

    @Override
    public final LinearLayout.LayoutParams invoke() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
