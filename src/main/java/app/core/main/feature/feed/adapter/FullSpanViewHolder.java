/*
 * Row holder with no bound content. Its constructor makes the item span all columns of a staggered
 * grid when the item's layout params allow it.
 */
package app.core.main.feature.feed.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.notch.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FullSpanViewHolder extends BaseAdapter.ItemViewHolder {
    public FullSpanViewHolder(View view) {
        super(view);
        StaggeredGridLayoutManager.LayoutParams layoutParams;
        Intrinsics.checkNotNullParameter(view, "view");
        // 在瀑布流中占满整行
        ViewGroup.LayoutParams itemParams = this.itemView.getLayoutParams();
        // Any other layout params type is left untouched, so the row then occupies a single
        // column.
        if (itemParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemParams;
        } else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            layoutParams.setFullSpan(true);
        }
    }
}
