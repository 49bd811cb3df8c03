package lib.ext.core.layout.ad.widget;

import android.content.Context;
import android.util.AttributeSet;

import adsdk.mediation.request.view.NativeAdPresenter;
import common.ext.card.layout.ad.widget.BaseAdView;

/**
 * Base of the native ad cards of the feed loader: binding an ad keeps its presenter and lets the
 * card draw it with the slot's click type; the card's close button tells the close callback.
 */
public abstract class BaseNativeAdView extends BaseAdView {
    public NativeAdPresenter adPresenter;
    public CloseCallback closeListener;

    public BaseNativeAdView(Context context) {
        super(context, null);
    }

    public BaseNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnAdCloseCallback(CloseCallback closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void bind(int clickType) {
        this.adPresenter = ad;
        renderAd(clickType);
    }

    public abstract void renderAd(int clickType);

    /** Told when the user closes the card. */
    public interface CloseCallback {
        void onClose();
    }
}
