/*
 * Builds the bottom toolbar of puzzle editing tools from a fixed list of title and icon resource
 * pairs created in the constructor. The replace tool is left out when mode is 1. Each row is sized
 * to a fraction of the screen width and shows its localized title. A tap reports that title string
 * to OnItemClickListener. setItemsEnabled switches four tools (warp twirl, mirror, flip and
 * replace) between enabled and dimmed, while the other tools always stay active.
 */
package app.puzzle.edit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.imaging.bitmap.DensityUtils;
import app.grid.tile.layout.pattern.DrawableIds;
import com.normetra.cameraorpcts.R;
import app.grid.tile.layout.pattern.ViewIds;

public class BottomEditAdapter extends RecyclerView.Adapter<BottomEditAdapter.ToolViewHolder> {

    public Context context;
    public List<ToolItem> items = new ArrayList<>();
    public int itemWidth;
    public OnItemClickListener listener;

    /**
     * Boxed flag, unboxed in onBindViewHolder; it affects only the four toggleable tools.
     */
    public Boolean enabled = true;

    public interface OnItemClickListener {
        void onItemClick(String name);
    }

    /**
     * Non-static inner class, so each ToolItem keeps a reference to its adapter.
     */
    public class ToolItem {
        public int icon;
        public int title;

        /**
         * Takes the title first and the icon second, the reverse of the field order.
         */
        public ToolItem(int title, int icon) {
            this.icon = icon;
            this.title = title;
        }

        public int getIcon() {
            return icon;
        }

        public int getTitle() {
            return title;
        }
    }

    public BottomEditAdapter(Context context, int mode) {
        this.context = context;
        items.add(new ToolItem(R.string.layout, DrawableIds.puzzle_icon_layout));
        items.add(new ToolItem(R.string.background, DrawableIds.puzzle_icon_backround));
        items.add(new ToolItem(R.string.warp_twirl, DrawableIds.puzzle_icon_rotate));
        items.add(new ToolItem(R.string.mirror, DrawableIds.puzzle_icon_mirror));
        items.add(new ToolItem(R.string.flip, DrawableIds.puzzle_icon_flip));
        items.add(new ToolItem(R.string.border, DrawableIds.puzzle_icon_border_new));
        // Mode 1 leaves six tools; any other mode adds replace for seven.
        if (mode != 1) {
            items.add(new ToolItem(R.string.replace, DrawableIds.puzzle_icon_replace));
        }
        // Dividing by 5.8 fits a little under six items across, e.g. a 1080 px wide screen gives
        // 186 px per item.
        itemWidth = (int) (DensityUtils.getScreenWidth(context) / 5.8);
    }

    @NonNull
    @Override
    public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle_bottom_edit, parent, false);
        // Overrides the inflated width with itemWidth; the cast relies on inflating with the
        // RecyclerView as parent.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.width = itemWidth;
        view.setLayoutParams(layoutParams);
        return new ToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ToolViewHolder holder, int position) {
        final ToolItem toolItem = items.get(position);
        holder.icon.setImageResource(toolItem.getIcon());
        final int titleId = toolItem.getTitle();
        final String title = context.getResources().getString(titleId);
        holder.title.setText(title);
        // Rows bound while no listener is set get no click handler until they are bound again.
        if (null != listener) {
            // Receivers get locale-dependent text, not the string resource id.
            holder.itemView.setOnClickListener(view -> listener.onItemClick(title));
        }

        // Disabled tools are drawn at half opacity.
        final float alpha = enabled ? 1.0f : 0.5f;
        if (titleId == R.string.warp_twirl || titleId == R.string.mirror
                || titleId == R.string.flip || titleId == R.string.replace) {
            // If enabled is false, disable the button
            holder.itemView.setEnabled(enabled);
            holder.itemView.setAlpha(alpha);
        } else {
            // Keep other buttons enabled
            holder.itemView.setEnabled(true);
            // The explicit reset matters because a recycled holder may still carry the disabled
            // state and 0.5 alpha from a dimmed tool.
            holder.itemView.setAlpha(1.0f);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class ToolViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public ToolViewHolder(View view) {
            super(view);
            title = view.findViewById(ViewIds.tv_name);
            icon = view.findViewById(ViewIds.iv_icon);
        }
    }

    /**
     * Enabled state is applied only during binding, so every row must be rebound for the change to
     * show.
     */
    public void setItemsEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyDataSetChanged(); // Refresh the RecyclerView to apply changes
    }

}
