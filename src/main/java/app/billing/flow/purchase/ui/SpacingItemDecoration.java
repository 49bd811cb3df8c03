/*
 * Adds space before the first item and after the item at lastPosition in a list by editing each
 * child's RecyclerView margins rather than the offsets rectangle. RecyclerView calls
 * getItemOffsets for each child during layout, and the method picks one of three cases from the
 * child's adapter position.
 */
package app.billing.flow.purchase.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int startMargin;
    public final int endMargin;
    /**
     * This adapter position counts as the last item. It is never read from the adapter, so it must
     * be kept in step with the item count.
     */
    public final int lastPosition;

    public SpacingItemDecoration(int startMargin, int endMargin, int lastPosition) {
        this.startMargin = startMargin;
        this.endMargin = endMargin;
        this.lastPosition = lastPosition;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {

        Intrinsics.checkNotNullParameter(outRect, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(view,  StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(parent,  StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(state,  StringDecoder.decode(""));

        // With lastPosition 4, position 0 gets startMargin on the left, position 4 gets endMargin
        // on the right, and positions 1 to 3 get no margin. If lastPosition is 0, the first branch
        // wins and only startMargin applies.
        final int pos = parent.getChildAdapterPosition(view);

        if (pos == 0) { // First item
            final ViewGroup.LayoutParams param = view.getLayoutParams();
            final RecyclerView.LayoutParams params = (param instanceof RecyclerView.LayoutParams)
                    ? (RecyclerView.LayoutParams) param : null;

            if (params != null) {
                params.leftMargin = startMargin;
                params.rightMargin = 0;
            }

        } else if (pos == lastPosition) { // Last item
            final ViewGroup.LayoutParams param = view.getLayoutParams();
            final RecyclerView.LayoutParams params = (param instanceof RecyclerView.LayoutParams)
                    ? (RecyclerView.LayoutParams) param : null;

            if (params != null) {
                params.rightMargin = endMargin;
                params.leftMargin = 0;
            }
        } else { // Middle items
            final ViewGroup.LayoutParams param = view.getLayoutParams();
            final RecyclerView.LayoutParams params = (param instanceof RecyclerView.LayoutParams)
                    ? (RecyclerView.LayoutParams) param : null;

            // Views are recycled between positions, so middle items clear both margins. Otherwise
            // a view that was once first or last would keep its old margin.
            if (params != null) {
                params.rightMargin = 0;
                params.leftMargin = 0;
            }
        }

        // The base implementation leaves outRect zeroed, so all the spacing comes from the margins
        // set above.
        super.getItemOffsets(outRect, view, parent, state);
    }
}
