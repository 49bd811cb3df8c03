/*
 * Drives a RecyclerView of color swatches, painting each TextColorView with its color and marking
 * at most one as selected. Clicks go through the static onBindViewHolder overload, which records
 * the position, rebinds all rows and passes the color to the ColorSelectedListener. selectColor
 * lets code preselect a swatch by its color value.
 */
package app.font.ui.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.abc.camera.text.widget.TextColorView;

import com.normetra.cameraorpcts.R;
import java.util.ArrayList;

public final class TextColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public ArrayList<Integer> colors;
    public ColorSelectedListener actionHandler;
    public int selectedPosition;
    public TextColorAdapter() {
        // -1 matches no row, so nothing is drawn selected until a click or a matching selectColor
        // call.
        this.selectedPosition = -1;
    }
    
    public static final void onBindViewHolder(final TextColorAdapter adapter, final int i, final Integer num, final View view) {
        adapter.selectedPosition = i;
        adapter.notifyDataSetChanged();
        if (num != null) {
            final ColorSelectedListener actionHandler = adapter.actionHandler;
            if (actionHandler != null) {
                // The handler is not called for a null list entry, though the selection has
                // already moved to that row.
                actionHandler.onColorSelected(num.intValue());
            }
        }
    }
    
    public final void setActionHandler(final ColorSelectedListener actionHandler) {
        this.actionHandler = actionHandler;
    }
    
    /**
     * Only updates selectedPosition; with no notifyDataSetChanged, swatches already on screen
     * change state only when rebound.
     */
    public final void selectColor(@ColorInt final int n) {
        // An empty or null list returns early, which also keeps the loop below from reading a null
        // list.
        if (this.getItemCount() <= 0) {
            return;
        }
        final ArrayList<Integer> list2 = this.colors;
        for (int i = 0, size = list2.size() - 1; i <= size; ++i) {
            final ArrayList<Integer> list3 = this.colors;
            final Integer value = list3.get(i);
            // The Integer is unboxed, so the comparison is by value; with colors [A, B, A],
            // selectColor(A) picks index 0 because the loop stops at the first match, and with no
            // match the old selection stays.
            if (value != null && value == n) {
                this.selectedPosition = i;
                break;
            }
        }
    }
    
    public final void setColors(final ArrayList<Integer> list) {
        final ArrayList<Integer> colors = this.colors;
        if (colors != null) {
            // Clears the old list in place before keeping the new one, so passing the same list
            // back leaves the adapter empty.
            colors.clear();
        }
        this.colors = list;
    }


    @Override
    public int getItemCount() {
        final ArrayList<Integer> list = colors;
        boolean z;
        if (list != null && !list.isEmpty()) {
            z = false;
        } else {
            z = true;
        }
        return z ? 0 : colors.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ColorViewHolder) {
            final ArrayList<Integer> arrayList = colors;
            Integer color;
            if (arrayList == null) {
                color = null;
            } else {
                color = arrayList.get(position);
            }
            if (color != null) {
                final TextColorView textColorView = ((ColorViewHolder) holder).getTextColorView();
                if (textColorView != null) {
                    textColorView.setContentBackgroundColor(color.intValue());
                }
            }
            final TextColorView textColorView2 = ((ColorViewHolder) holder).getTextColorView();
            if (textColorView2 != null) {
                boolean isSelected;
                if (selectedPosition == position) {
                    isSelected = true;
                } else {
                    isSelected = false;
                }
                textColorView2.setSelected(isSelected);
            }
            // The click listener captures this bind's position and color value.
            holder.itemView.setOnClickListener(view -> onBindViewHolder(this, position, color, view));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        final View inflate =
            LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.font_color_item_view, viewGroup, false);
        final ColorViewHolder colorViewHolder = new ColorViewHolder(inflate);
        return colorViewHolder;
    }

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public TextColorView textColorView;

        public ColorViewHolder(final View view) {
            super(view);
            textColorView = (TextColorView) view.findViewById(R.id.tc_view);
        }

        public final TextColorView getTextColorView() {
            return textColorView;
        }
    }
}
