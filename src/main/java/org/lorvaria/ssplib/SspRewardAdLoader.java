package org.lorvaria.ssplib;

import android.content.Context;

/**
 * Loads a rewarded video offer for a position id and wraps it as an {@link SspRewardAd}; shaped
 * like {@link SspInterstitialAdLoader}.
 */
public final class SspRewardAdLoader extends BaseAdLoader {
    private final Context mLoaderContext;
    private final String mPositionId;

    public SspRewardAdLoader(Context context, String positionId, String placementId, String packageName) {
        super(context, placementId, SspAdConstants.AD_TYPE.REWARD_VIDEO, packageName);
        this.mLoaderContext = context;
        this.mPositionId = positionId;
    }

    public SspRewardAdLoader(Context context, String positionId, String placementId) {
        this(context, positionId, placementId, null);
    }

    public void load(final IRewardAdLoadListener listener) {
        loadSspAdOffer(mPositionId, new IAdLoadListener() {
            @Override
            public void onSspOfferFailed(String msg, int code) {
                listener.loadFailed(msg, code);
            }

            @Override
            public void onSspOfferLoaded(SspAdOffer ad) {
                listener.loadSuccess(new SspRewardAd(ad, mLoaderContext));
            }
        });
    }

    /** Pending loads are not cancelled, as with the other loaders. */
    public void destroy() {
    }
}
