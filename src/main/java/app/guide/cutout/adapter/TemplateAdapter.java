/*
 * Binds a list of StickerMaterial items to template tiles in a RecyclerView and reports taps by
 * position. setItems and setSelectedPosition replace state and redraw the whole list.
 * onBindViewHolder looks up the item and tells TemplateHolder.bind whether it is at the selected
 * position; bind stores the position, then sets badges, tips and the thumbnail. Each holder's
 * click reads its stored position and invokes the shared callback, so taps before the first bind,
 * while the position is -1, are ignored.
 */
package app.guide.cutout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.normetra.cameraorpcts.R;

import java.util.List;

import material.model.StickerMaterial;
import app.common.util.ImageLoader;
import app.ui.guide.gate.QualeNorGate;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Null until setItems runs; getItemCount treats null as an empty list.
    */
   public List<? extends StickerMaterial> items;
   public final Context context;
   /**
    * Receives the adapter position of a tapped tile; every holder gets this same function.
    */
   public final Function1<Integer, Unit> onItemTemplateClick;
   /**
    * -1 means no tile is selected, because no bound position equals it.
    */
   public int selectedPosition;

   public TemplateAdapter(Context mContext, Function1<? super Integer, Unit> onItemTemplateClick) {
      super();
      Intrinsics.checkNotNullParameter(mContext, "mContext");
      Intrinsics.checkNotNullParameter(onItemTemplateClick, "onItemTemplateClick");
      this.context = mContext;
      this.onItemTemplateClick = (Function1<Integer, Unit>) onItemTemplateClick;
      this.selectedPosition = -1;
   }

   public final void setSelectedPosition(int position) {
      this.selectedPosition = position;
      // Full refresh, so both the old and the new selected tile rebind their selection state.
      this.notifyDataSetChanged();
   }

   public final void setItems(List<? extends StickerMaterial> data) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.items = data;
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      List<? extends StickerMaterial> list = this.items;
      // For example, before setItems the list is null and the count is 0.
      return list == null ? 0 : list.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      StickerMaterial item = null;
      List<? extends StickerMaterial> list = this.items;
      if (list != null) {
         // getOrNull returns null for an out-of-range position, and the bind is then skipped
         // rather than throwing.
         item = CollectionsKt.getOrNull(list, position);
      }

      if (item != null) {
         // onCreateViewHolder only creates TemplateHolder, so this check only guards the cast.
         if (holder instanceof TemplateAdapter.TemplateHolder) {
            ((TemplateAdapter.TemplateHolder)holder).bind(this.selectedPosition == position, item, position);
         }

      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView attaches the item view itself.
      View itemView = LayoutInflater.from(this.context).inflate(R.layout.qv, parent, false);
      Intrinsics.checkNotNullExpressionValue(itemView, "from(mContext).inflate(\n                R.layout.item_operation_template_view,\n                parent,\n                false\n            )");
      return new TemplateAdapter.TemplateHolder(itemView, this.onItemTemplateClick);
   }

   /**
    * Looks up the tile's child views once and keeps the last bound position for click handling.
    */
   public static final class TemplateHolder extends RecyclerView.ViewHolder {
      public final Function1<Integer, Unit> onItemTemplateClick;
      public final ImageView iconView;
      public final ImageView newBadge;
      public final ImageView needBuyTip;
      public final View selectView;
      public final View unlockView;
      public final View insTip;
      /**
       * Starts at -1 and is updated on each bind, so a recycled holder reports the position it was
       * last bound to.
       */
      public int position;

      public TemplateHolder(View view, Function1<? super Integer, Unit> onItemTemplateClick) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
         Intrinsics.checkNotNullParameter(onItemTemplateClick, "onItemTemplateClick");
         this.onItemTemplateClick = (Function1<Integer, Unit>) onItemTemplateClick;
         View child = view.findViewById(R.id.zy);
         Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.iv_icon_view)");
         this.iconView = (ImageView)child;
         child = view.findViewById(R.id.a0t);
         Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.iv_new)");
         this.newBadge = (ImageView)child;
         child = view.findViewById(R.id.a0s);
         Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.iv_need_buy_tip)");
         this.needBuyTip = (ImageView)child;
         child = view.findViewById(R.id.zw);
         Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.iv_icon_select_view)");
         this.selectView = child;
         child = view.findViewById(R.id.a8l);
         Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.ll_unlock)");
         this.unlockView = child;
         child = view.findViewById(R.id.a03);
         Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.iv_ins_tip)");
         this.insTip = child;
         this.position = -1;
         // The listener reads position when the tap happens, not when the holder is built.
         view.setOnClickListener(v -> onItemClick(this, v));
      }

      public static final void onItemClick(TemplateAdapter.TemplateHolder holder, View v) {
         Intrinsics.checkNotNullParameter(holder, "this$0");
         int position = holder.position;
         // Ignores taps on a holder that has not been bound yet.
         if (position > -1) {
            holder.onItemTemplateClick.invoke(position);
         }

      }

      public final void bind(boolean isSelected, StickerMaterial dataBean, int position) {
         Intrinsics.checkNotNullParameter(dataBean, "dataBean");
         // Stored first, so a click at any later point reports this item's position.
         this.position = position;
         this.unlockView.setVisibility(View.GONE);
         // isSelected comes from comparing selectedPosition with this position in
         // onBindViewHolder.
         this.selectView.setSelected(isSelected);
         this.unlockView.setVisibility(View.GONE);
         // Types 1 and 2 show different badge drawables; any other type hides the badge, which
         // also resets a recycled view.
         switch (dataBean.getType()) {
            case 1:
               this.newBadge.setVisibility(View.VISIBLE);
               this.newBadge.setImageResource(R.drawable.ahp);
               break;
            case 2:
               this.newBadge.setVisibility(View.VISIBLE);
               this.newBadge.setImageResource(R.drawable.aj0);
               break;
            default:
               this.newBadge.setVisibility(View.GONE);
         }

         // Both tips are reset on every bind because holders are reused for different items.
         this.needBuyTip.setVisibility(View.GONE);
         this.insTip.setVisibility(View.GONE);
         // For priced items, QualeNorGate chooses the tip drawable; the tip stays hidden in both
         // branches.
         if (dataBean.getPrice() > 0) {
            if (QualeNorGate.INSTANCE.shouldShow()) {
               this.needBuyTip.setVisibility(View.GONE);
               this.needBuyTip.setImageResource(R.drawable.alp);
            } else {
               this.needBuyTip.setVisibility(View.GONE);
               this.needBuyTip.setImageResource(R.drawable.alj);
            }
         }

         ImageView target = this.iconView;
         String iconUrl = dataBean.getThumbnailUrl();
         DiskCacheStrategy strategy = DiskCacheStrategy.ALL;
         Intrinsics.checkNotNullExpressionValue(strategy, "ALL");
         // Loads the thumbnail with DiskCacheStrategy.ALL and the same drawable passed for both
         // image arguments; the remaining arguments are passed as given.
         ImageLoader.loadImage(target, iconUrl, R.drawable.a4h, R.drawable.a4h, strategy, false, false, 96, (Object)null);
      }
   }
}
