/*
 * Adapter for the horizontal promotion strip: it inflates a tile layout for every item, wraps it
 * in a PromotionHolder and binds the banner stored at that position.
 */
package app.core.base.module.home.feed.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.normetra.cameraorpcts.R;

import app.promotion.PromotionBanner;
import app.ui.notch.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionStripAdapter extends BaseAdapter<PromotionBanner> {

    @Override
    public BaseAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        View view = getLayoutInflater(context).inflate(R.layout.sr, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new PromotionHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseAdapter.ItemViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // If getData returns null or the holder is of another type, binding is skipped and the row
        // keeps what it showed before.
        PromotionBanner promotionInfo = getData(position);
        if ((viewHolder instanceof PromotionHolder)) {
            if(promotionInfo != null) {
                ((PromotionHolder) viewHolder).bind(promotionInfo);
            }
        }
    }
}
