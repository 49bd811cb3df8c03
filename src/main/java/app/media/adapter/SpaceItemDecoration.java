package app.media.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spacing around every item of a list (moved out of FeedAdapter, where its users import it). */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @java.lang.Override()
    public void getItemOffsets(@org.jetbrains.annotations.NotNull()
    Rect outRect, @org.jetbrains.annotations.NotNull()
    View view, @org.jetbrains.annotations.NotNull()
    RecyclerView parent, @org.jetbrains.annotations.NotNull()
    RecyclerView.State state) {
        int offset = space;
        outRect.left = offset;
        outRect.right = offset;
        outRect.top = offset;
        outRect.bottom = offset;
    }
}
