/*
 * Shows sticker materials as RecyclerView thumbnails with a selected state, a badge chosen by type
 * and a tip for priced items. The list arrives through setData, which replaces it and redraws
 * every row; until then getItemCount is zero. onBindViewHolder reads each item by position and
 * sets the row's views; a click only reports the position to the callback. The highlight moves
 * only when the caller then calls setSelectedIndex, and setShowUnlock is read on the next bind
 * rather than redrawing.
 */
package app.core.module.common.ui.guide.cutout.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.normetra.cameraorpcts.R;

import java.util.List;

import app.common.adapter.ImageConfig;
import app.common.util.ImageLoader;
import app.ui.guide.gate.QualeNorGate;
import material.model.StickerMaterial;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OperationTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1<Integer, Unit> onItemTemplateClick;
    public final Context context;
    /**
     * Null until setData is called; nothing is copied, so the adapter sees later changes the
     * caller makes to the same list.
     */
    public List<? extends StickerMaterial> dataList;
    /**
     * NO_POSITION is -1, so no row starts highlighted.
     */
    public int selectedIndex;
    /**
     * Read only while a row is bound; changing it through setShowUnlock does not redraw rows that
     * are already on screen.
     */
    public boolean showUnlock;

    public OperationTemplateAdapter(Context mContext, Function1<? super Integer, Unit> onItemTemplateClick) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(onItemTemplateClick, "onItemTemplateClick");
        this.context = mContext;
        this.onItemTemplateClick = (Function1<Integer, Unit>) onItemTemplateClick;
        this.selectedIndex = RecyclerView.NO_POSITION;
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final StickerMaterial dataBean =
                dataList == null ? null : CollectionsKt.getOrNull(dataList, pos);
        if (dataBean == null) {
            return;
        }
        if (holder instanceof OperationViewHolder) {
            ((OperationViewHolder) holder).getSelectView().setSelected(selectedIndex == pos);

            if (showUnlock || dataBean.isFree() || !ImageConfig.Companion.isLocked(dataBean.getKey())) {
                ((OperationViewHolder) holder).getUnlockView().setVisibility(View.GONE);
            } else {
                ((OperationViewHolder) holder).getUnlockView().setVisibility(View.GONE);
            }

            // Type 2 and type 1 each get their own badge image, and every other type hides the
            // badge. The visible cases set VISIBLE again because a recycled holder may have had
            // the badge hidden.
            switch (dataBean.getType()) {
                case 2:
                    ((OperationViewHolder) holder).getNewView().setVisibility(View.VISIBLE);
                    ((OperationViewHolder) holder).getNewView().setImageResource(R.drawable.aj0);
                    break;
                case 1:
                    ((OperationViewHolder) holder).getNewView().setVisibility(View.VISIBLE);
                    ((OperationViewHolder) holder).getNewView().setImageResource(R.drawable.ahp);
                    break;
                default:
                    ((OperationViewHolder) holder).getNewView().setVisibility(View.GONE);
                    break;
            }
            ((OperationViewHolder) holder).getNeedBuyTipView().setVisibility(View.GONE);
            ((OperationViewHolder) holder).getInsTipView().setVisibility(View.GONE);
            // Only a price above zero shows the tip; QualeNorGate.shouldShow() chooses which of
            // two images it uses. A price of zero or less leaves the tip hidden.
            if (dataBean.getPrice() > 0) {
                if (QualeNorGate.INSTANCE.shouldShow()) {
                    ((OperationViewHolder) holder).getNeedBuyTipView().setVisibility(View.VISIBLE);
                    ((OperationViewHolder) holder).getNeedBuyTipView().setImageResource(R.drawable.alp);
                } else {
                    ((OperationViewHolder) holder).getNeedBuyTipView().setVisibility(View.VISIBLE);
                    ((OperationViewHolder) holder).getNeedBuyTipView().setImageResource(R.drawable.alj);
                }
            }
            ImageView iconView = ((OperationViewHolder) holder).getIconView();
            String imagePath = dataBean.getThumbnailUrl();
            // ALL makes the image loader keep both the downloaded original and the resized result
            // in its disk cache.
            DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
            Intrinsics.checkNotNullExpressionValue(diskCacheStrategy, "ALL");
            // 108 is the mask of arguments left at their defaults
            ImageLoader.loadImage(iconView, imagePath, 0, 0, diskCacheStrategy, false, false, 108, null);
            // Reports the position captured at bind time. It neither changes selectedIndex nor
            // redraws, so the callback has to call setSelectedIndex for the highlight to follow
            // the click.
            holder.itemView.setOnClickListener(c -> {
                Intrinsics.checkNotNullParameter(dataBean, "$dataBean");
                onItemTemplateClick.invoke(pos);
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the adapter's own context rather than the parent's.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.qv, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(mContext).inflate(\n                R.layout.item_operation_template_view,\n                parent,\n                false\n            )");
        return new OperationViewHolder(inflate);
    }

    /**
     * Caches the row's child views; each lookup is checked, so a layout without one of these ids
     * fails when the holder is built rather than later during binding.
     */
    public static final class OperationViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final View selectView;
        public final View unlockView;
        public final ImageView newView;
        public final ImageView needBuyTipView;
        public final View insTipView;

        public OperationViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.zy);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_icon_view)");
            this.iconView = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.a0t);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.iv_new)");
            this.newView = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.a0s);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.iv_need_buy_tip)");
            this.needBuyTipView = (ImageView) findViewById3;
            View findViewById4 = view.findViewById(R.id.zw);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.iv_icon_select_view)");
            this.selectView = findViewById4;
            View findViewById5 = view.findViewById(R.id.a8l);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.ll_unlock)");
            this.unlockView = findViewById5;
            View findViewById6 = view.findViewById(R.id.a03);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.iv_ins_tip)");
            this.insTipView = findViewById6;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final View getSelectView() {
            return this.selectView;
        }

        public final View getUnlockView() {
            return this.unlockView;
        }

        public final ImageView getNewView() {
            return this.newView;
        }

        public final View getInsTipView() {
            return this.insTipView;
        }

        public final ImageView getNeedBuyTipView() {
            return this.needBuyTipView;
        }
    }

    /**
     * Redraws every row so the old highlight clears. For example, going from 2 to 5 unmarks row 2
     * and marks row 5.
     */
    public final void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    /**
     * No redraw follows; the new value reaches only rows bound after this call.
     */
    public final void setShowUnlock(boolean showUnlock) {
        this.showUnlock = showUnlock;
    }

    /**
     * Replaces the list reference and redraws every row; an empty list simply yields no rows.
     */
    public final void setData(List<? extends StickerMaterial> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        dataList = data;
        notifyDataSetChanged();
    }
}
