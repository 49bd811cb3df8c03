/*
 * Feed row holder that inflates the ad item layout and hands a native ad presenter to its
 * AdCardView. The delete listener is attached once, at construction. setIndex must run before
 * bindItem, because bindAd receives whatever index is stored at that moment.
 */
package app.feed.ad.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.common.base.core.ad.listener.DeleteListener;
import adsdk.mediation.request.view.NativeAdPresenter;
import app.res.drawable3.ViewIds;
import com.normetra.cameraorpcts.R;
import norvenix.AdCardView;

public class FeedAdItemHolder extends BaseAdHolder<NativeAdPresenter> {

    public AdCardView adView;
    public int index;

    public FeedAdItemHolder(@NonNull View itemView, DeleteListener deleteListener) {
        super(itemView);
        adView = itemView.findViewById(ViewIds.fv_ad_view);
        adView.setOnClickDeleteListener(deleteListener);
    }


    public static FeedAdItemHolder create(ViewGroup parent, DeleteListener listener) {
        // Inflating with attachToRoot false returns the unattached row view, so whoever owns the
        // parent adds it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feed_item_ad_view, parent, false);
        return new FeedAdItemHolder(itemView, listener);
    }


    public void setIndex(int index) {
        this.index = index;
    }

    public void setClickPosition(int position) {
        adView.setClickPosition(position);
    }

    /**
     * The base bind is a no-op unless a subclass overrides it; the card does the real binding with
     * the current index.
     */
    public void bindItem(NativeAdPresenter adPresenter) {
        super.bind(adPresenter);
        adView.bindAd(adPresenter, index);
    }
}
