/*
 * Adds space pixels to the left of the first item and to the right of the last, leaving gaps
 * between items to the row layout.
 */
package app.filter.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public SpacingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Can be RecyclerView.NO_POSITION (-1) for a view being removed, which matches neither
        // edge check.
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0){
            outRect.left = space;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With a single item, that item gets both the left and the right offset.
        if (adapter != null && pos == adapter.getItemCount() - 1){
            outRect.right = space;
        }
    }
}
