package common.ext.card.layout.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import adsdk.mediation.request.view.NativeAdPresenter;

/** Base of the native ad card views: bindAd keeps the ad (null when none) and lets the card draw it. */
public abstract class BaseAdView extends FrameLayout implements AdBinder {
    public NativeAdPresenter ad;

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindAd(NativeAdPresenter ad, int position) {
        this.ad = ad;
        bind(position);
    }

    public abstract void bind(int adPosition);
}
