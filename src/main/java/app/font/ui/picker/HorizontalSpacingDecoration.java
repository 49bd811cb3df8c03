/*
 * Adds horizontal spacing to a RecyclerView: a 6dp gap before each item after the first and an
 * 11dp margin after the last one. Both sizes are converted to pixels once, at construction, using
 * the given context.
 */
package app.font.ui.picker;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.imaging.bitmap.DensityUtils;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration
{
    public int leftSpacing;
    public int rightSpacing;
    
    public HorizontalSpacingDecoration(final Context context) {
        super();
        this.leftSpacing = DensityUtils.dpToPx(context, 6.0f);
        this.rightSpacing = DensityUtils.dpToPx(context, 11.0f);
    }
    
    // Gap before every item except the first, and trailing space after the last item.
    @Override
    public void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        int itemCount = 0;
        final int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        }
        if (childAdapterPosition > 0) {
            rect.left = this.leftSpacing;
        }
        // With a single item, position 0 is also the last, so it gets the right margin and no left
        // gap.
        if (childAdapterPosition == itemCount - 1) {
            rect.right = this.rightSpacing;
        }
    }
}
