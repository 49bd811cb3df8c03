/*
 * Binds a list of TreeNode items to fixed-width cards whose layout, width and spacing depend on
 * the viewType passed to the constructor. setData and setSelected replace state and refresh every
 * row, and onBindViewHolder then draws each item, highlighting the one equal to selected. A click
 * on any card other than the selected one is forwarded to the listener with its position. The
 * adapter never changes selected on a click, so the caller must call setSelected to move the
 * highlight.
 */
package app.torbezo.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.normetra.cameraorpcts.R;
import app.ads.callbacks.DrawableResources;
import app.ads.callbacks.ViewIds;
import app.model.tree.TreeNode;
import app.imaging.bitmap.DensityUtils;

import app.context.core.AppContextHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TorbeZoAdapter extends RecyclerView.Adapter<TorbeZoAdapter.ViewHolder> {
    /**
     * Fixed at construction, it picks the layout, card width and spacing for every row. Types 2
     * and 3 have their own values, and any other number falls to the default case.
     */
    public final int viewType;
    @Nullable
    public Function2<? super Integer, ? super TreeNode, Unit> listener;
    @Nullable
    public List<TreeNode> items;
    @Nullable
    public TreeNode selected;

    public final int getType() {
        return this.viewType;
    }

    /**
     * Gap between cards in whole pixels, truncated from the float from dpToPx: 15 dp for type 2,
     * 14 dp for type 3 and 20 dp otherwise. calcItemWidth subtracts it once for each gap between
     * cards.
     */
    public final int getItemSpacing() {
        Context ctx = AppContextHolder.getContext();
        float spacing;
        switch(this.viewType) {
            case 2:
                Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
                spacing = DensityUtils.dpToPx(ctx, 15.0F);
                break;
            case 3:
                Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
                spacing = DensityUtils.dpToPx(ctx, 14.0F);
                break;
            default:
                Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
                spacing = DensityUtils.dpToPx(ctx, 20.0F);
        }

        return (int)spacing;
    }

    /**
     * Splits the screen width, less a 40 dp margin and the gaps, into equal shares. The gap always
     * comes from this.viewType, not from the type argument. For example, on a 1080 px screen where
     * 40 dp is 120 px and 15 dp is 45 px, type 2 gives (1080 - 120 - 135) / 3.2 = 257 px, so three
     * cards and a fifth of a fourth fill the width.
     */
    public final int calcItemWidth(int type) {
        Context ctx = AppContextHolder.getContext();
        float screenWidth = (float)DensityUtils.getScreenWidth(AppContextHolder.getContext());
        float numerator;
        float denominator;
        switch(type) {
            case 2:
                Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
                numerator = screenWidth - DensityUtils.dpToPx(ctx, 40.0F) - (float)(getItemSpacing() * 3);
                denominator = 3.2F;
                break;
            case 3:
                Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
                // Two cards with one gap between them; with 14 dp as 42 px on the same screen,
                // (1080 - 120 - 42) / 2 = 459 px.
                numerator = screenWidth - DensityUtils.dpToPx(ctx, 40.0F) - (float)getItemSpacing();
                denominator = 2.0F;
                break;
            default:
                Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
                // Three cards with two gaps; with 20 dp as 60 px, (1080 - 120 - 120) / 3 = 280 px.
                numerator = screenWidth - DensityUtils.dpToPx(ctx, 40.0F) - (float)(getItemSpacing() * 2);
                denominator = 3.0F;
        }

        return (int)(numerator / denominator);
    }

    /**
     * Keeps the list as given rather than copying it and redraws every row, so later edits to that
     * list appear only after another refresh.
     */
    public final void setData(List<TreeNode> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @NotNull
    @Override
    public TorbeZoAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view;
        // Type 3 uses its own layout, and both layouts must contain the ivSelect, iv_icon and
        // tv_title views that ViewHolder looks up.
        if (this.viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tricks_select_less_view, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tricks_select_view, parent, false);
        }

        // The width is written into the inflated layout params before the holder is returned, so
        // every card of this adapter has the same computed width.
        view.getLayoutParams().width = this.calcItemWidth(this.viewType);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view);
    }

    public final void setOnItemClickListener(@Nullable Function2<? super Integer, ? super TreeNode, Unit> listener) {
        this.listener = listener;
    }

    @Nullable
    public final Function2<Integer, TreeNode, Unit> getListener() {
        return (Function2<Integer, TreeNode, Unit>) this.listener;
    }

    @Override
    public void onBindViewHolder(@NonNull TorbeZoAdapter.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // With a null list no item is found and the holder is left unchanged.
        TreeNode item = items != null ? items.get(position) : null;
        if (item != null) {
            // Items of type "default" only get a grey icon background. They get no image, no title
            // and no click listener, and anything a recycled holder showed before is cleared.
            if (Intrinsics.areEqual(item.getType(), "default")) {
                holder.getIcon().setBackgroundResource(R.color.color_ececec);
                holder.getSelect().setBackgroundResource(R.color.transparent);
                Glide.with(holder.itemView).clear(holder.getIcon());
                holder.getTitle().setText("");
                holder.itemView.setOnClickListener(null);
            } else {
                // The selected card gets the primary rectangle frame and a bold primary-coloured
                // title. Every other card has these reset, because holders are reused across
                // positions.
                boolean isSelect = Intrinsics.areEqual(selected, item);
                holder.getSelect().setBackgroundResource(isSelect ? DrawableResources.rectangle_color_primary_10dp : R.color.transparent);
                holder.getTitle().getPaint().setFakeBoldText(isSelect);
                holder.getTitle().setTextColor(ContextCompat.getColor(holder.getTitle().getContext(), isSelect ? R.color.colorPrimary : R.color.color_666666));

                // The node's id is the image source handed to Glide.
                Glide.with(holder.itemView)
                        .load(item.getId())
                        .into(holder.getIcon());
                holder.getTitle().setText(item.getName());
                // The lambda captures the position from this bind; setData and setSelected rebind
                // every row, so the captured value is refreshed with them.
                holder.itemView.setOnClickListener((View it) -> TorbeZoAdapter.onItemClick(this, item, position, it));
            }
        }
    }

    /**
     * Refreshing every row redraws both the previous and the new selection.
     */
    public final void setSelected(@NotNull TreeNode bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        this.selected = bean;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * A click on the card that is already selected returns early, so the listener only hears about
     * changes of selection.
     */
    public static final void onItemClick(TorbeZoAdapter this$0, TreeNode item, int position, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$data");
        if (Intrinsics.areEqual(this$0.selected, item)) {
            return;
        }

        Function2<Integer, TreeNode, Unit> listener = this$0.getListener();
        if (listener != null) {
            listener.invoke(position, item);
        }
    }

    public TorbeZoAdapter(int viewType) {
        super();
        this.viewType = viewType;
        DensityUtils.getScreenWidth(AppContextHolder.getContext());
    }

    /**
     * Looks up the three child views once per inflated card; each null check throws if the layout
     * lacks that id.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ImageView ivSelect;
        @NotNull
        public final ImageView ivIcon;
        @NotNull
        public final TextView tvTitle;

        @NotNull
        public final ImageView getSelect() {
            return this.ivSelect;
        }

        @NotNull
        public final ImageView getIcon() {
            return this.ivIcon;
        }

        @NotNull
        public final TextView getTitle() {
            return this.tvTitle;
        }

        public ViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(ViewIds.ivSelect);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.ivSelect)");
            this.ivSelect = (ImageView)findViewById;
            View findViewById2 = view.findViewById(ViewIds.iv_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.iv_icon)");
            this.ivIcon = (ImageView)findViewById2;
            View findViewById3 = view.findViewById(ViewIds.tv_title);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tv_title)");
            this.tvTitle = (TextView)findViewById3;
        }
    }
}
