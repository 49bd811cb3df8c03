/*
 * Shows local filter thumbnails in a `RecyclerView` as square cells sized so four fit across the
 * screen, with a single selection. Selection lives in two places, `selectedPosition` and each
 * item's checked flag. A tap unchecks the item at the old index, checks the tapped one, notifies
 * the listener and rebinds every row. Each row's frame takes its selected state from
 * `item.isSelected()`.
 */
package app.ui.effect.thumbnail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import java.util.List;

import app.common.adapter.ImageConfig;
import app.edit.page.FilterThumbnailItem;
import app.imaging.bitmap.DensityUtils;
import app.ui.guide.gate.QualeNorGate;

/**
 * 功能描述：本地滤镜icon适配器
 */
public class LocalFilterThumbnailAdapter extends RecyclerView.Adapter<LocalFilterThumbnailAdapter.ExplicitUrlLauncher> {
    public Companion listener;
    public Context context;
    public List<FilterThumbnailItem> items;
    /**
     * Index whose checked flag is cleared on the next tap or `selectItem`; it must be a valid
     * index into `items` at that moment and starts at 0.
     */
    public int selectedPosition;
    public final int itemSize;

    public LocalFilterThumbnailAdapter(Context context, List<FilterThumbnailItem> items) {
        this.context = context;
        this.items = items;
        // Screen width minus `DensityUtils.dp(52)`, split by four; e.g. a width of 1080 with a dp
        // result of 156 gives (1080 − 156) / 4 = 231.
        this.itemSize = (DensityUtils.getScreenWidth(context) - DensityUtils.dp(this.context,52f))/4;
    }

    @NonNull
    @Override
    public ExplicitUrlLauncher onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.qn, parent, false);
        return new ExplicitUrlLauncher(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExplicitUrlLauncher holder, final int position) {
        final FilterThumbnailItem item = items.get(position);
        //设置大小
        RecyclerView.LayoutParams itemParams = (RecyclerView.LayoutParams) holder.container.getLayoutParams();
        // Width and height both take `itemSize`, so every cell is square.
        itemParams.width = itemParams.height = itemSize;
        holder.container.setLayoutParams(itemParams);
        holder.label.setText(item.getTitle());
        // The gate picks the badge drawable; whether the badge is shown also needs
        // `shouldShowBadge()` and an inactive `ImageConfig.mode`.
        if (QualeNorGate.INSTANCE.shouldShow()) {
            holder.badge.setImageResource(R.drawable.alp);
        }else {
            holder.badge.setImageResource(R.drawable.alj);
        }
        holder.badge.setVisibility(item.shouldShowBadge() && !ImageConfig.mode.isActive() ? View.VISIBLE : View.GONE);
        //设置第一个为最左侧背景
        if (position == 0) {
            holder.frame.setBackgroundResource(R.drawable.fs);
        } else {
            holder.frame.setBackgroundResource(R.drawable.fr);
        }
        holder.frame.setSelected(item.isSelected());
        //填充数据
        holder.icon.setImageResource(item.getIconRes());
        // Captures the bound position. The listener sees the new item before `selectedPosition`
        // moves, and the full refresh redraws the old and the new frame.
        holder.container.setOnClickListener(v -> {
            items.get(selectedPosition).setChecked(false);
            //点击的设置选中
            item.setChecked(true);
            if (listener != null){
                listener.onSelected(item);
            }
            selectedPosition = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // An empty list yields 0, the same as its size.
        return items.isEmpty() ? 0 : items.size();
    }

    /**
     * Out-of-range positions are ignored. It neither notifies the listener nor refreshes rows, so
     * the caller must redraw.
     */
    public void selectItem(int position){
        if (position >= 0 && position < items.size()){
            items.get(selectedPosition).setChecked(false);
            items.get(position).setChecked(true);
            selectedPosition = position;
        }
    }

    /**
     * Moves only the index without touching any checked flag; the next selection unchecks the item
     * at this index.
     */
    public void setSelectedPosition(int position){
        selectedPosition = position;
    }

    public void setListener(Companion listener) {
        this.listener = listener;
    }

    /**
     * Called only from a tap on a cell, not from `selectItem`.
     */
    public interface Companion {
        void onSelected(FilterThumbnailItem item);
    }

    /**
     * Looks up the cell's views once so binding reuses them.
     */
    public static class ExplicitUrlLauncher extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public ImageView frame;
        public ImageView icon;
        public ImageView badge;
        public TextView label;
        public ExplicitUrlLauncher(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.h5);
            frame = itemView.findViewById(R.id.zw);
            icon = itemView.findViewById(R.id.a15);
            badge = itemView.findViewById(R.id.a2a);
            label = itemView.findViewById(R.id.axz);
        }
    }

}
