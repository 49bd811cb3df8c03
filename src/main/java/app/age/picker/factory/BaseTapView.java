/*
 * A FrameLayout base for a strip of selectable AgeOption tabs that holds a TapSelectListener. It
 * declares hooks for items, selection, grouped data, loading, hint and visibility, which do
 * nothing unless a subclass overrides them.
 */
package app.age.picker.factory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Map;

import app.avatar.function.AgeOption;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseTapView extends FrameLayout {
    /**
     * This field is public, so callers can set it directly or through setMListener.
     */
    public TapSelectListener listener;

    public final TapSelectListener getMListener() {
        return this.listener;
    }

    public final void setMListener(TapSelectListener listener) {
        this.listener = listener;
    }

    public BaseTapView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask sets attrs to null and bit 4 sets defStyleAttr to 0; for example, mask 6
        // ends as (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public BaseTapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateItems(List<AgeOption> items, int selectPosition) {}

    public void setSelectTapIndex(int index) {}

    public void setTapEnabled(boolean enabled) {}

    /**
     * A null sort throws here. The other arguments are not checked, so an override that calls
     * super gets this check and no other.
     */
    public void setData(Map<String, ? extends List<AgeOption>> data, List<String> sort, String exchangeTitle, boolean hasFilter) {
        Intrinsics.checkNotNullParameter(sort, "sort");
    }

    public void setExchangeGenderTitle(String title) {
        // A null title throws before anything else runs.
        Intrinsics.checkNotNullParameter(title, "title");
    }

    public void setLoading(boolean isLoading) {}

    public void setShowHint(boolean isShow) {}

    public void setSaveButtonVisible(boolean visible) {}

    public void setExchangeGenderVisible(boolean visible) {}

    public void setBottomToolsVisible(boolean visible) {}

    public void setTabsHidden(boolean hidden) {}

    /** Called when the view leaves its screen; subclasses drop their listeners here. */
    public void onDetach() {}

    public void clear() {}
}
