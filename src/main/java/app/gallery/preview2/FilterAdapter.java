/*
 * Shows filter names as a list of text rows, marks one row as selected and reports row clicks by
 * position to an optional callback. The base adapter's create step wraps each inflated row in a
 * FilterViewHolder, and its bind step fills that row: the name is shortened, the row is dimmed
 * unless it is selected, and the text size is scaled to the screen width. Changing the selection
 * rebinds every row, so both the old and the new selected rows update.
 */
package app.gallery.preview2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;

import app.ui.notch.BaseAdapter;
import app.imaging.bitmap.DensityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterAdapter extends BaseAdapter<String> {
    /**
     * Receives the clicked position; while it is null, clicks do nothing.
     */
    public Function1<? super Integer, Unit> onItemClickListener;
    /**
     * Compared against a dp value converted to pixels, so it is expected in pixels.
     */
    public final int screenWidth;
    /**
     * Starts at 0, so the first row shows as selected until this is set.
     */
    public int selectedPosition;

    public FilterAdapter(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public static final void onItemClick(FilterAdapter filterAdapter, int i, View view) {
        Intrinsics.checkNotNullParameter(filterAdapter, "this$0");
        Function1<Integer, Unit> function1 = filterAdapter.getOnItemClickListener();
        if (function1 != null) {
            function1.invoke(Integer.valueOf(i));
        }
    }

    public final void setOnItemClickListener(Function1<? super Integer, Unit> function1) {
        this.onItemClickListener = function1;
    }

    public final Function1<Integer, Unit> getOnItemClickListener() {
        return (Function1<Integer, Unit>) this.onItemClickListener;
    }

    @Override // app.ui.notch.BaseAdapter
    public ItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // With attachToRoot false, the row itself is returned and the parent only supplies its
        // layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.o8, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new FilterViewHolder(inflate);
    }

    public final int getScreenWidth() {
        return this.screenWidth;
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
        // A full refresh is needed because both the previous and the new selected rows change
        // opacity.
        notifyDataSetChanged();
    }

    @Override // app.ui.notch.BaseAdapter
    public void onBindItemViewHolder(BaseAdapter.ItemViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        String data = getData(i);
        if (data == null) {
            return;
        }
        FilterViewHolder holder = viewHolder instanceof FilterViewHolder ? (FilterViewHolder) viewHolder : null;
        if (holder == null) {
            return;
        }
        TextView textView = holder.getTextView();
        if (textView != null) {
            // Long names are cut to 30 characters
            if (data.length() > 30) {
                // For example, a 35-character name becomes its first 30 characters plus "...", 33
                // in all.
                data = data.substring(0, 30) + "...";
            }
            textView.setText(data);
        }
        TextView textView1 = holder.getTextView();
        if (textView1 != null) {
            // The position is captured when the row is bound, and the listener is set again on
            // each bind.
            textView1.setOnClickListener(view -> onItemClick(this, i, view));
        }
        TextView textView2 = holder.getTextView();
        if (textView2 != null) {
            // The selected row is fully opaque and every other row is at 0.4.
            textView2.setAlpha(selectedPosition == i ? 1.0f : 0.4f);
        }
        TextView textView3 = holder.getTextView();
        if (textView3 != null) {
            // The 13sp text grows with the screen once it is wider than 360dp
            float width = getScreenWidth();
            Context context = holder.itemView.getContext();
            float baseWidth = DensityUtils.dpToPx(context, 360.0f);
            float textSize = 13.0f;
            // For example, a 1080 px screen with 360dp at 720 px gives 13 × 1080 / 720 = 19.5,
            // while a 720 px screen keeps 13.
            if (!(width <= baseWidth)) {
                float width1 = getScreenWidth();
                Context context1 = holder.itemView.getContext();
                textSize = 13.0f * (width1 / DensityUtils.dpToPx(context1, 360.0f));
            }
            // The single-argument setTextSize reads the value as sp.
            textView3.setTextSize(textSize);
        }
    }
}
