/*
 * Shows background color swatches read from a string array resource and marks the chosen one with
 * a border. Tapping a swatch reports its parsed color and position to the listener, records that
 * position in selectedIndex and rebinds every item so only that swatch shows the selected border.
 * Code outside the adapter can also set or read the selection through setSelectedIndex and
 * getSelectedIndex.
 */
package app.puzzle.edit.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import c.x.r.rarl;

import app.imaging.bitmap.DensityUtils;
import app.grid.tile.layout.pattern.DrawableIds;
import com.normetra.cameraorpcts.R;
import app.grid.tile.layout.pattern.PuzzleIds;
import app.grid.tile.layout.pattern.ViewIds;

public class ColorPaletteAdapter extends RecyclerView.Adapter<ColorPaletteAdapter.ColorViewHolder> {
    public String[] colors;
    /**
     * -1 means no swatch is selected; any value outside 0..getItemCount()-1 likewise marks
     * nothing.
     */
    public int selectedIndex = -1; // 用于跟踪当前选中的颜色
    public OnColorClickListener listener;
    /**
     * Set in onCreateViewHolder, not in the constructor; applyMargins needs it for the dp
     * conversion, so it is only valid once a holder has been created.
     */
    public Context context;

    public ColorPaletteAdapter(Context context) {
        Resources resources = context.getResources();
        colors = resources.getStringArray(PuzzleIds.puzzle_back_colors);
    }

    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle_background_color, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        // Each array entry must be in a form Color.parseColor accepts, or it throws
        // IllegalArgumentException; the parse is repeated on every bind.
        int mColor = Color.parseColor(colors[position]);
        holder.background.setBackgroundColor(mColor);

        holder.itemView.setOnClickListener(v -> {
            // With no listener set, a tap changes neither the selection nor the views.
            if (listener != null) {
                listener.onColorClick(mColor, position); // 通知外部单击事件
                selectedIndex = position; // 更新选中的索引
                // The full rebind is what clears the border from the previously selected item.
                notifyDataSetChanged();
            }
        });

        // 如果是选中的颜色，显示选中框
        if (selectedIndex == position) {
            holder.selectedView.setBackgroundResource(DrawableIds.common_bac_selected_border);
            holder.selectedView.setVisibility(View.VISIBLE);
        } else {
            holder.selectedView.setVisibility(View.GONE);
        }

        // 特殊处理白色颜色
        if (mColor == Color.parseColor("#FFFFFFFF")) {
            if (selectedIndex != position) {
                holder.selectedView.setBackgroundResource(DrawableIds.common_bac_gray_border);
                holder.selectedView.setVisibility(View.VISIBLE);
            }
        }

        // 第一个item使用更大的起始边距
        if (position == 0) {
            applyMargins(holder, 16, 4); // 第一个item
        } else {
            applyMargins(holder, 4, 4); // 其他item
        }
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public void setListener(OnColorClickListener listener) {
        this.listener = listener;
    }

    public final void applyMargins(@NonNull ColorViewHolder holder, float startMargin, float endMargin) {
        // Throws ClassCastException unless colorView's layout params are
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.colorView.getLayoutParams();
        layoutParams.setMarginStart(DensityUtils.dpToPx(context, startMargin));
        layoutParams.setMarginEnd(DensityUtils.dpToPx(context, endMargin));
        holder.colorView.setLayoutParams(layoutParams);
    }

    public interface OnColorClickListener {
        void onColorClick(int color, int position);
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView background;
        public ImageView selectedView;
        public rarl colorView;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            background = itemView.findViewById(ViewIds.iv_background);
            selectedView = itemView.findViewById(ViewIds.iv_selected);
            colorView = itemView.findViewById(ViewIds.rarl_color);
        }
    }

    public void setSelectedIndex(int index) {
        // Rebinds all items so the border moves to the new index; passing -1 clears it.
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
