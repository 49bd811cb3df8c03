/*
 * Feed adapter that shows template items and native ad cards in one RecyclerView. Each position's
 * data picks a view type, and the view type picks the layout and holder that get created. Binding
 * then checks both the holder type and the data type before filling anything in. Ad cards get
 * clickListener for deletion, templates get the two ids and the favourite callback, and all items
 * share the width given at construction.
 */
package app.main.base.feature.template.list.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import com.minotia.ui.lib.nativead.bean.NativeAdBean;
import com.studio.editor.core.feature.template.ui.TemplateItemViewHolder;
import app.common.base.core.ad.listener.DeleteListener;
import material.model.StickerMaterial;
import app.ui.notch.BaseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateAdFeedAdapter extends BaseAdapter<Object> {
    public final DeleteListener clickListener;
    public final int firstId;
    public final int itemWidth;
    public final Function1<Integer, Unit> onFavouriteClick;
    public final int secondId;

    @Override
    public int getItemViewType(int position) {
        Object data = getData(position);
        // Ads map to type 1; stickers and any other object, including null, map to 0.
        return data instanceof NativeAdBean ? 1 : data instanceof StickerMaterial ? 0 : 0;
    }

    public TemplateAdFeedAdapter(int firstId2, int secondId2, int itemWidth2, DeleteListener clickListener2, Function1<? super Integer, Unit> onFavouriteClick) {
        this.firstId = firstId2;
        this.secondId = secondId2;
        this.itemWidth = itemWidth2;
        this.clickListener = clickListener2;
        this.onFavouriteClick = (Function1<Integer, Unit>) onFavouriteClick;
    }

    @Override
    public BaseAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 builds a template holder, so unknown types fall through to it.
        if (viewType != 1) {
            Context context = parent.getContext();
            View view = getLayoutInflater(context).inflate(R.layout.sn, parent, false);
            ViewGroup.LayoutParams il = view.getLayoutParams();
            // Sizing is skipped when the inflated params are not RecyclerView's, which leaves the
            // layout's own size.
            RecyclerView.LayoutParams layoutParams = il instanceof RecyclerView.LayoutParams ? (RecyclerView.LayoutParams) il : null;
            if (layoutParams != null) {
                // For itemWidth 300 the height is 300*380/285 = 400 px, and integer division drops
                // any fraction.
                int itemWidth2 = this.itemWidth;
                layoutParams.width = itemWidth2;
                // Height follows a 285:380 width-to-height ratio
                layoutParams.height = (itemWidth2 * 380) / 285;
            }
            return new TemplateItemViewHolder(view, this.firstId, this.secondId, this.onFavouriteClick);
        }
        Context context2 = parent.getContext();
        View view2 = getLayoutInflater(context2).inflate(R.layout.so, parent, false);
        ViewGroup.LayoutParams il2 = view2.getLayoutParams();
        RecyclerView.LayoutParams layoutParams2 = il2 instanceof RecyclerView.LayoutParams ? (RecyclerView.LayoutParams) il2 : null;
        if (layoutParams2 != null) {
            // Ad cards take only the shared width, and their height stays as inflated.
            layoutParams2.width = this.itemWidth;
        }
        return new FeedAdViewHolder(view2, this.clickListener);
    }

    @Override
    public void onBindItemViewHolder(BaseAdapter.ItemViewHolder viewHolder, int position) {
        Object data = getData(position);
        // Null data, or a holder and data of different kinds, binds nothing and leaves the holder
        // untouched.
        if (data != null) {
            if (viewHolder instanceof FeedAdViewHolder) {
                if (data instanceof NativeAdBean) {
                    FeedAdViewHolder feedAdViewHolder = (FeedAdViewHolder) viewHolder;
                    NativeAdBean advertiserInfo = (NativeAdBean) data;
                    // The adapter position is passed as the click position, next to the ad's own
                    // index from the bean.
                    feedAdViewHolder.loadData(advertiserInfo.getNativeAd(), advertiserInfo.getIndex(), position);
                }
            }
            if ((viewHolder instanceof TemplateItemViewHolder) && (data instanceof StickerMaterial)) {
                ((TemplateItemViewHolder) viewHolder).bind((StickerMaterial) data, position);
            }
        }
    }
}
