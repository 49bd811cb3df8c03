package app.main.base.feature.template.list.ui;

import android.view.View;

import norvenix.FeedAdView;

import com.normetra.cameraorpcts.R;

import adsdk.mediation.request.view.NativeAdPresenter;
import app.main.base.feature.ad.listener.Companion;
import app.ui.notch.BaseAdapter;

/**
 * Holder for a feed ad cell; delete clicks go to the supplied listener.
 */
public final class TemplateFeedPresenter extends BaseAdapter.ItemViewHolder {
    public final FeedAdView adView;

    public TemplateFeedPresenter(View view, Companion pageResult) {
        super(view);
        this.adView = (FeedAdView) this.itemView.findViewById(R.id.ej);
        this.adView.setOnClickDeleteListener(pageResult);
    }

    /**
     * clickPosition is the adapter position, set after binding so the ad view reports where it
     * sits.
     */
    public final void loadData(NativeAdPresenter nativeAd, int adIndex, int clickPosition) {
        this.adView.bind(nativeAd, adIndex);
        this.adView.setClickPosition(clickPosition);
    }
}
