/*
 * Gives RecyclerView items horizontal gaps of 13dp converted to pixels. Each item gets a left gap
 * and the last item also gets a right gap, so neighbours sit one spacing apart and both ends have
 * one. Top and bottom offsets are not set.
 */
package app.grid.tile.layout.pattern;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.imaging.bitmap.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public SpacingDecoration(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        int i = DensityUtils.dp(context, 13.0F);
        this.spacing = i;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        // The pre-decrement turns the count into the last index. With 5 items, positions 0 to 3
        // get a left gap only, while position 4, NO_POSITION (-1) and every item of an empty
        // adapter get both sides.
        if (position >= 0 && position < --itemCount) {
            outRect.right = 0;
            outRect.left = this.spacing;
        } else {
            outRect.right = this.spacing;
            outRect.left = this.spacing;
        }
    }
}
