/*
 * Shared stateless factory that creates a new LinearLayout params object filling the parent in
 * both directions on each invoke; LoadingOverlay reads it lazily when attaching the overlay.
 */
package ui.loading.overlay;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MatchParentParamsProvider extends Lambda<LinearLayout.LayoutParams>
        implements Function0<LinearLayout.LayoutParams> {
    public static final MatchParentParamsProvider INSTANCE = new MatchParentParamsProvider();

    public MatchParentParamsProvider() {
        super(0);
    }

    @Override
    public final LinearLayout.LayoutParams invoke() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
