/*
 * Holds one ad card in a list. The constructor finds the card view and wires its delete callback
 * once, and loadData rebinds the card to a native ad, its index and the list position on each
 * bind.
 */
package app.main.base.feature.template.list.ui;

import android.view.View;

import norvenix.AdCardView;

import com.normetra.cameraorpcts.R;

import adsdk.mediation.request.view.NativeAdPresenter;
import app.common.base.core.ad.listener.DeleteListener;
import app.ui.notch.BaseAdapter;

public final class FeedAdViewHolder extends BaseAdapter.ItemViewHolder {
    public final AdCardView adView;

    public FeedAdViewHolder(View view, DeleteListener pageResult) {
        super(view);
        this.adView = (AdCardView) this.itemView.findViewById(R.id.ej);
        this.adView.setOnClickDeleteListener(pageResult);
    }

    public final void loadData(NativeAdPresenter nativeAd, int adIndex, int clickPosition) {
        this.adView.bindAd(nativeAd, adIndex);
        this.adView.setClickPosition(clickPosition);
    }
}
