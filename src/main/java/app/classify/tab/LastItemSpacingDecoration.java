/*
 * Adds 16dp of bottom space under the last row of a RecyclerView, reading the item count from
 * rvContent's adapter and converting dp to pixels with the fragment's context.
 */
package app.classify.tab;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.imaging.bitmap.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final RecyclerView rvContent;
    public final ClassifyTabFragment fragment;

    public LastItemSpacingDecoration(RecyclerView recyclerView, ClassifyTabFragment classifyTabFragment) {
        this.rvContent = recyclerView;
        this.fragment = classifyTabFragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Integer num = null;
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        // Can be RecyclerView.NO_POSITION (-1); with an empty adapter, count - 1 is also -1, so
        // that view still gets the spacing.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = this.rvContent.getAdapter();
        if (adapter != null) {
            num = Integer.valueOf(adapter.getItemCount());
        }
        // Without an adapter on rvContent the offsets are left unchanged.
        if (num == null) {
            return;
        }
        // Extra bottom spacing below the last item only.
        if (position == num.intValue() - 1) {
            // With 10 items only position 9 matches; requireContext throws if the fragment is not
            // attached.
            outRect.bottom = DensityUtils.dpToPx(this.fragment.requireContext(), 16.0f);
        }
    }
}
