/*
 * Shows one filter entry in a picker row and turns taps into handler calls. The adapter creates
 * the holder with both handlers and calls bind for each position. bind stores the position and
 * item, sets the label, icon, download progress and tip badge, then hands off to
 * updateSelectedState. Taps are throttled, mark the bound item selected and go either to the
 * consumer, for unlocked tip entries, or to the callback.
 */
package app.filter.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.photo.effect.filter.VipStatusProvider;
import app.editor.photo.effect.filter.FilterVipStateHolder;
import app.ui.callback.IndexCallback;
import app.ui.callback.ItemConsumer;
import app.common.adapter.ImageConfig;
import app.editor.photo.effect.filter.model.FilterItem;
import app.cache.pages.parser.ListItemDrawableIds;
import ads.ids.ViewIds;
import app.camera.util.ClickThrottle;

public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView iconView;
    public TextView nameView;
    public ImageView selectView;
    public ImageView tipView;
    public View unlockView;
    public SeekBar progressBar;
    public View obscurationView;

    public IndexCallback callback;
    public ItemConsumer consumer;

    /**
     * These hold the values from the last bind and are what onClick reports, so they are only
     * meaningful after bind has run.
     */
    public int position;
    public FilterItem item;

    public FilterViewHolder(View itemView, IndexCallback callback, ItemConsumer consumer) {
        super(itemView);
        this.callback = callback;
        this.consumer = consumer;

        iconView = itemView.findViewById(ViewIds.iv_icon_view);
        selectView = itemView.findViewById(ViewIds.iv_icon_select_view);
        nameView = itemView.findViewById(ViewIds.tv_name_view);
        tipView = itemView.findViewById(ViewIds.iv_need_buy_tip);
        obscurationView = itemView.findViewById(ViewIds.obscuration_view);
        unlockView = itemView.findViewById(ViewIds.ll_unlock);
        progressBar = itemView.findViewById(ViewIds.sb_download_progress);

        // Set once here, since the selection background does not vary by item; only its selected
        // state changes per bind.
        selectView.setBackgroundResource(ListItemDrawableIds.cutout_res_round_selected_bg);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // When ClickThrottle.canClick returns false, the tap is dropped with no handler call.
        if (ClickThrottle.canClick()) {
            if (item != null) {
                // The flag is set on this item before either handler runs, so the handler already
                // sees it as selected.
                item.selected = true;
                // The consumer is chosen only if it is non-null, the item has hasTip, and the id's
                // decimal string is in ImageConfig.unlockedIds; for id 1015 the lookup is "1015".
                // Every other case, including a null consumer, falls through to the callback.
                if (consumer != null && item.hasTip && ImageConfig.unlockedIds.contains(String.valueOf(item.id))){
                    consumer.accept(position, item);
                }else {
                    if (this.callback != null) {
                        this.callback.onItem(position, item);
                    }
                }
            }
        }
    }

    public void bind(int position, FilterItem item) {
        this.position = position;
        this.item = item;

        String url = item.label;
        this.nameView.setText(url);
        this.iconView.setTag(null);

        // Both branches set visibility, so a holder reused from a downloading row does not keep
        // showing its progress bar.
        if (this.item.downloading) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(this.item.progress);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        int resId = item.iconRes;
        iconView.setImageResource(resId);

        //解锁
        if (this.item.hasTip && ImageConfig.unlockedIds.contains(String.valueOf(this.item.id))) {
            unlockView.setVisibility(View.GONE);
        } else {
            unlockView.setVisibility(View.GONE);
        }
        // Hidden first so rows without hasTip do not keep a badge left over from a previous bind
        // of this holder.
        tipView.setVisibility(View.GONE);

        if (this.item.hasTip) {
            tipView.setVisibility(View.VISIBLE);
            // A missing status provider is treated as non-VIP, so the try icon is shown.
            VipStatusProvider contextHolder = FilterVipStateHolder.instance.getContextHolder();
            if (contextHolder != null && contextHolder.isVip()) {
                tipView.setImageResource(ListItemDrawableIds.icon_vip);
            } else {
                tipView.setImageResource(ListItemDrawableIds.icon_try);
            }
        }

        updateSelectedState(item);
    }

    /**
     * Hides the obscuration view, then shows selection on one view and clears the other. The
     * origin entry (1000) hides its name and marks the icon itself. Every other entry shows its
     * name and marks the overlay. Clearing the unused view stops a recycled holder from showing
     * stale selection.
     */
    public final void updateSelectedState(FilterItem item) {
        obscurationView.setVisibility(View.GONE);
        // 1000 is the original (unfiltered) image entry
        if (item.id == 1000){
            nameView.setVisibility(View.GONE);
            iconView.setSelected(item.selected);
            selectView.setSelected(false);
        }else {
            nameView.setVisibility(View.VISIBLE);
            iconView.setSelected(false);
            selectView.setSelected(item.selected);
        }
    }

    public void recycle() {
    }
}
