package org.lorvaria.ssplib;

import android.content.Context;
import android.content.Intent;

/**
 * Rewarded video ad over one offer; show() plays it in {@link SspRewardActivity}.
 */
public final class SspRewardAd implements IRewardAd {
    private final SspAdOffer mSspAdOffer;
    private final Context mContext;
    private IRewardAdEventListener mEventListener;

    public SspRewardAd(SspAdOffer sspAdOffer, Context context) {
        this.mSspAdOffer = sspAdOffer;
        this.mContext = context;
    }

    public SspAdOffer getSspAdOffer() {
        return mSspAdOffer;
    }

    IRewardAdEventListener getEventListener() {
        return mEventListener;
    }

    @Override
    public void setEventListener(IRewardAdEventListener eventListener) {
        this.mEventListener = eventListener;
    }

    @Override
    public void show() {
        SspRewardActivity.sPendingAd = this;
        mContext.startActivity(new Intent(mContext, SspRewardActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void destroy() {
        mSspAdOffer.destroy();
        mEventListener = null;
    }

    @Override
    public long getExpireTimeMills() {
        return mSspAdOffer.getExpireTimeSec$ssplib_1_6_6_glide4xRelease() * 1000L;
    }

    @Override
    public Integer eCPM() {
        return mSspAdOffer.getBiddingPrice();
    }
}
