package app.billing.flow.purchase.banner.view.ui.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normetra.cameraorpcts.R;

import app.promotion.PromotionBanner;
import app.common.util.StringDecoder;
import app.camera.util.ClickThrottle;
import app.ui.notch.BaseAdapter;

import app.analytics.event.AnalyticsEvents;
import app.common.base.module.deeplink.DeepLinkNavigator;
import app.banner.view.promotion.home.list.grid.adapter.PromotionBannerHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionBannerAdapter extends BaseAdapter<PromotionBanner>{
    public static final void onItemClick(PromotionBanner promotionBanner, int i, View view) {
        Intrinsics.checkNotNullParameter(promotionBanner, StringDecoder.decode(""));
        if (ClickThrottle.isAllowed(1000L)) {
            // The trailing mask marks which parameters keep their default values
            AnalyticsEvents.logEvent(StringDecoder.decode(""), null, null, null, promotionBanner.getTitle(), null, null, null, null, null, null, null, null, null, null, null, null, 131054, null);
            String url = promotionBanner.getLink();
            if (url == null) {
                url = "";
            }
            String decode = DeepLinkNavigator.INSTANCE.canNavigate(url) ? StringDecoder.decode("") : StringDecoder.decode("");
            String url2 = DeepLinkNavigator.INSTANCE.canNavigate(url) ? DeepLinkNavigator.INSTANCE.getPathWithQuery(url) : promotionBanner.getLink();
            DeepLinkNavigator.Navigator companion = DeepLinkNavigator.INSTANCE;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            companion.navigate(url, context, null);
            String valueOf = String.valueOf(i + 1);
            AnalyticsEvents.logEvent(StringDecoder.decode(""), null, null, StringDecoder.decode(""), url2, null, decode, null, null, null, valueOf, null, null, null, null, null, null, 129958, null);
        }
    }

    @Override
    public BaseAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, StringDecoder.decode(""));
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.qf, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return new PromotionBannerHolder(inflate);
    }

    @Override
    public void onBindItemViewHolder(BaseAdapter.ItemViewHolder itemViewHolder, final int i) {
        Intrinsics.checkNotNullParameter(itemViewHolder, StringDecoder.decode(""));
        final PromotionBanner data = getData(i);
        if (data == null) {
            return;
        }
        PromotionBannerHolder promotionBannerHolder = itemViewHolder instanceof PromotionBannerHolder ? (PromotionBannerHolder) itemViewHolder : null;
        if (promotionBannerHolder != null) {
            promotionBannerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromotionBannerAdapter.onItemClick(data, i, view);
                }
            });
            promotionBannerHolder.bind(data);
        }
    }
}
