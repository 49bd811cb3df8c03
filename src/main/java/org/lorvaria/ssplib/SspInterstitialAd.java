/*
 * Wraps a loaded ad offer as an interstitial ad: price, click type and expiry are read from the
 * offer. show() caches this ad in SspInterstitialAdCacheHelper under its placement id, then starts
 * SspInterstitialActivity with only that id as an intent extra. destroy() releases the offer and
 * drops the listener. A null offer gives a null price, the text "null" as click type, an expiry of
 * 0, and a show() that does nothing but log.
 */
package org.lorvaria.ssplib;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.common.util.StringDecoder;

public final class SspInterstitialAd implements IInterstitialAd {
    /**
     * Intent extra key under which show() passes the placement id.
     */
    public static final String SSP_INTERSTITIAL_PLACEMENT_ID_KEY = StringDecoder.decode("EhlJCgQPHlwnHhUDTTwMDTVJOQwCD1QwAxU1UDEyCg9A");
    public static final SspInterstitialAd.Companion Companion = new SspInterstitialAd.Companion();
    public final SspAdOffer mSspAdOffer;
    public final Context context;
    /**
     * Listener set by callers; it is not final, so destroy() can clear it.
     */
    public IInterstitialAdEventListener mEventListener;

    @Override
    public void destroy() {
        if (this.mSspAdOffer != null) {
            this.mSspAdOffer.destroy();
        }

        this.mEventListener = null;
    }

    @Override
    public Integer eCPM() {
        return this.mSspAdOffer != null ? this.mSspAdOffer.getBiddingPrice() : null;
    }

    @Override
    public String getClickType() {
        String clickTypeText;
        String clickType;
        if (this.mSspAdOffer != null) {
            clickType = this.mSspAdOffer.getClickType$ssplib_1_6_6_glide4xRelease();
        } else {
            clickType = null;
        }

        // String.valueOf turns a missing click type into the text "null", never a null reference.
        clickTypeText = String.valueOf(clickType);
        return clickTypeText;
    }

    // 0 when there is no offer: an ad without an offer has nothing to keep.
    @Override
    public long getExpireTimeMills() {
        Long expireTimeSec;
        long expireTimeMills;
        if (this.mSspAdOffer != null) {
            expireTimeSec = this.mSspAdOffer.getExpireTimeSec$ssplib_1_6_6_glide4xRelease();
        } else {
            expireTimeSec = null;
        }

        // Seconds scaled to milliseconds, e.g. 60 becomes 60000.
        expireTimeMills = expireTimeSec != null ? expireTimeSec * 1000L : 0L;
        return expireTimeMills;
    }

    public final IInterstitialAdEventListener getMEventListener() {
        return this.mEventListener;
    }

    public final SspAdOffer getMSspAdOffer() {
        return this.mSspAdOffer;
    }

    @Override
    public void setAdEventListener(IInterstitialAdEventListener listener) {
        this.mEventListener = listener;
    }

    @Override
    public void show() {
        // Without an offer there is nothing to show, so the call only logs, and only when DEBUG is
        // set.
        if (this.mSspAdOffer == null) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode("MhlJGQQDK3g="), StringDecoder.decode("W0pUBh4RK10aCwcPS3UEEkpcOB0VEw=="));
            }

        } else {
            // The activity picks this ad up again by its placement id.
            SspInterstitialAdCacheHelper.INSTANCE.putAd(this.mSspAdOffer.getAdPlacementId(), this);

            try {
                Context activityContext;
                Intent intent;
                activityContext = this.context;
                intent = new Intent();
                // NEW_TASK lets startActivity work when the stored context is not an activity,
                // such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(SSP_INTERSTITIAL_PLACEMENT_ID_KEY, this.mSspAdOffer.getAdPlacementId());
                intent.setClass(this.context, SspInterstitialActivity.class);
                activityContext.startActivity(intent);
            } catch (Exception e) {
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.decode("MhlJGQQDK3g="), StringDecoder.decode("JBJaMB0VA1Y7V0EZTTQfFStaIQQXA00s"), e);
                }
            }

        }
    }

    public final void setMEventListener(IInterstitialAdEventListener listener) {
        this.mEventListener = listener;
    }

    public SspInterstitialAd(SspAdOffer sspAdOffer, Context context) {
        super();
        this.mSspAdOffer = sspAdOffer;
        this.context = context;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
