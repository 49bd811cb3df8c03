/*
 * Loads an ad offer for a position id through BaseAdLoader and reports the outcome to an
 * interstitial load listener. On success the offer is wrapped in a new SspInterstitialAd bound to
 * the loader's context. The base class is set up as an interstitial-image loader for the placement
 * id and package name.
 */
package org.lorvaria.ssplib;

import android.content.Context;
import android.util.Log;

import app.common.util.StringDecoder;

public final class SspInterstitialAdLoader extends BaseAdLoader {
    public final Context mContext;
    public final String mPositionId;
    public final String mPackageName;
    public final String mPlacementId;

    public final void load(final IInterstitialAdLoadListener listener) {
        // Both callbacks forward straight to the caller's listener, and each loaded offer yields
        // its own SspInterstitialAd.
        this.loadSspAdOffer(this.mPositionId, new IAdLoadListener() {
            @Override
            public void onSspOfferLoaded(SspAdOffer adOffer) {
                IInterstitialAdLoadListener loadListener = listener;
                SspInterstitialAd ad = new SspInterstitialAd(adOffer, mContext);
                loadListener.loadSuccess(ad);
            }

            @Override
            public void onSspOfferFailed(String code, int errorCode) {
                listener.loadFail(code, errorCode);
            }
        });
    }

    /**
     * Only logs when DEBUG is set; ads created by this loader are released through their own
     * destroy().
     */
    public final void destroy() {
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.decode("MhlJGQQDK3g="), StringDecoder.decode("BQ9KIR8OExF8V0E="));
        }

    }

    public SspInterstitialAdLoader(Context context, String positionId, String placementId, String packageName) {
        super(context, placementId, SspAdConstants.AD_TYPE.INTERSTITIAL_IMAGE, packageName);
        this.mContext = context;
        this.mPositionId = positionId;
        this.mPlacementId = placementId;
        this.mPackageName = packageName;
    }

    // Default-argument variant: bit 8 of the mask leaves the package name out.
    public SspInterstitialAdLoader(Context context, String positionId, String placementId, String packageName, int mask) {
        // Mask 8 or 15 passes null as the package name, since both have that bit set; mask 7 keeps
        // it.
        this(context, positionId, placementId, (mask & 8) != 0 ? null : packageName);
    }

    /**
     * Shorthand with no package name; the four-argument constructor receives null.
     */
    public SspInterstitialAdLoader(Context context, String positionId, String placementId) {
        this(context, positionId, placementId, null);
    }
}
