package org.lorvaria.ssplib;

import android.content.Context;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.UiThread;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.core.util.Preconditions2;

@MainThread
@UiThread
public final class SspNativeAdLoader extends BaseAdLoader {
    public final Context mContext;
    public final String mPackageName;
    public final String mPlacementId;
    public final String mPositionId;
    public boolean isSplashNativeAd;

    // Applies default values for the parameters flagged in defaultsMask.
    public SspNativeAdLoader(final Context context, final String positionId, final String placementId, final String packageName, final boolean splashNativeAd, final int defaultsMask, final DefaultConstructorMarker marker) {
        this(context, positionId, placementId, (defaultsMask & 8) != 0 ? null : packageName, (defaultsMask & 0x10) != 0 ? false : splashNativeAd);
    }

    public SspNativeAdLoader(final Context context, final String positionId, final String placementId) {
        this(context, positionId, placementId, null, false, 24, null);
    }

    public SspNativeAdLoader(final Context context, final String positionId, final String placementId, final String packageName) {
        this(context, positionId, placementId, packageName, false, 16, null);
    }

    public SspNativeAdLoader(final Context mContext, final String mPositionId, final String mPlacementId, final String mPackageName, final boolean isSplashNativeAd) {
        super(mContext, mPlacementId, SspAdConstants.AD_TYPE.NATIVE_IMAGE, mPackageName);
        Preconditions2.checkNotNullParameter(mContext, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(mPositionId, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(mPlacementId, StringDecoder.decode(""));
        this.mContext = mContext;
        this.mPositionId = mPositionId;
        this.mPlacementId = mPlacementId;
        this.mPackageName = mPackageName;
        this.isSplashNativeAd = isSplashNativeAd;
    }

    public final void destroy() {
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    public final void load(final INativeAdLoadListener nativeAdLoadListener) {
        Preconditions2.checkNotNullParameter(nativeAdLoadListener, StringDecoder.decode(""));
        super.loadSspAdOffer(this.mPositionId, new IAdLoadListener() {
            @Override
            public void onSspOfferFailed(final String s, final int n) {
                nativeAdLoadListener.loadFail(s, n);
            }

            @Override
            public void onSspOfferLoaded(final SspAdOffer sspAdOffer) {
                Preconditions2.checkNotNullParameter(sspAdOffer, StringDecoder.decode(""));
                nativeAdLoadListener.loadSuccess(new SspNativeAd(sspAdOffer, SspNativeAdLoader.this.isSplashNativeAd));
            }
        });
    }
}
