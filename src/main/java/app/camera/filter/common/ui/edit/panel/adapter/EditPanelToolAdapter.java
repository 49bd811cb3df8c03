package app.camera.filter.common.ui.edit.panel.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.camera.filter.panel.GuideConfig;

/**
 * The row of tools of an edit panel: each cell shows the tool's icon and name, a badge when the
 * tool has one, and is marked selected when it is the chosen tool. A tap chooses the tool and
 * tells the listener.
 */
public class EditPanelToolAdapter extends RecyclerView.Adapter<EditPanelToolAdapter.ToolHolder> {

    public interface OnItemClickListener {
        void onItemClick(GuideConfig item);
    }

    public final Context context;
    public final List<GuideConfig> items;
    public int selectedPosition = -1;
    public OnItemClickListener listener;

    public EditPanelToolAdapter(Context context, List<GuideConfig> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ToolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        View badge = new View(context);
        TextView name = new TextView(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        cell.setMinimumWidth(size * 8 / 5);
        cell.addView(badge, new LinearLayout.LayoutParams(12, 12));
        cell.addView(icon, new LinearLayout.LayoutParams(size, size));
        cell.addView(name);
        return new ToolHolder(cell, icon, name, badge);
    }

    @Override
    public void onBindViewHolder(@NonNull ToolHolder holder, int position) {
        GuideConfig item = items.get(position);
        if (item.getIcon() != 0) {
            holder.icon.setImageResource(item.getIcon());
        }
        holder.name.setText(item.getText());
        holder.badge.setVisibility(item.isBadgeVisible() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setSelected(item.isSelected());
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            setSelectedPosition(at);
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClick(items.get(at));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ToolHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final View badge;

        public ToolHolder(View itemView, ImageView icon, TextView name, View badge) {
            super(itemView);
            this.icon = icon;
            this.name = name;
            this.badge = badge;
        }
    }
}
