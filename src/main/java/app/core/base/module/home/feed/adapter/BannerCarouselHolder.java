/*
 * Shows a carousel of promotion banners as one full-width row of a feed list, and reports clicks
 * on it. The constructor finds the banner view, stretches the row across the grid and installs a
 * click callback. When a banner is tapped, the callback opens that banner and then passes this
 * row's feed position to the caller's callback. setBanners hands each new list to the view.
 */
package app.core.base.module.home.feed.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import norvenix.BannerView;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;

import app.banner.BannerInfoBean;
import app.promotion.PromotionBanner;
import app.ui.notch.BaseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class BannerCarouselHolder extends BaseAdapter.ItemViewHolder {
    public final Function1<Integer, Unit> onItemClick;
    public final BannerView bannerView;

    public BannerCarouselHolder(View view, Function1<? super Integer, Unit> onClick) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        onItemClick = (Function1<Integer, Unit>) onClick;

        bannerView = view.findViewById(R.id.ea);

        // Marking the row full-span stretches the carousel across every column of a staggered
        // grid; under any other layout manager the params are of another type and the row keeps
        // its size.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams lp = null;
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            lp = (StaggeredGridLayoutManager.LayoutParams) params;
        }
        if (lp != null) {
            lp.setFullSpan(true);
        }

        BannerView finalBannerView = bannerView;
        bannerView.setClickBannerView(new Function3<PromotionBanner, Activity, String, Unit>() {

            @Override
            public Unit invoke(PromotionBanner bean, Activity activity, String pageId) {
                Intrinsics.checkNotNullParameter(bean, "it");
                // The context is read at click time; if it is null, navigation is skipped but the
                // position is still reported.
                Context context = finalBannerView.getContext();
                if(context != null) {
                    bean.navigate(context, "template_tab");
                }

                Function1<Integer, Unit> listener = onItemClick;
                if (listener != null) {
                    // getAdapterPosition gives this row's place in the outer feed, not the index
                    // of the tapped banner, and may be RecyclerView.NO_POSITION while a layout is
                    // pending.
                    listener.invoke(getAdapterPosition());
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final void setBanners(ArrayList<BannerInfoBean> bannerList) {
        Intrinsics.checkNotNullParameter(bannerList, "bannerList");
        bannerView.setBanners(bannerList);
    }
}
