package org.lorvaria.ssplib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Plays the rewarded video that {@link SspRewardAd#show()} handed over: displayed once the video
 * is ready, rewarded when it completes, closed when the screen goes.
 */
public final class SspRewardActivity extends Activity {
    /** The ad whose show() started this screen; taken once. */
    static SspRewardAd sPendingAd;

    private SspRewardAd mAd;
    private boolean mRewarded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAd = sPendingAd;
        sPendingAd = null;
        if (mAd == null) {
            finish();
            return;
        }
        final SspAdOffer offer = mAd.getSspAdOffer();
        final RewardVideoView videoView = new RewardVideoView(this);
        videoView.initData(offer);
        videoView.setOnVideoPlayListener(new RewardVideoView.IRewardVideoListener() {
            @Override
            public void onAdVideoClicked() {
                IRewardAdEventListener listener = mAd.getEventListener();
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdVideoReady() {
                IRewardAdEventListener listener = mAd.getEventListener();
                // the video fills the screen: its own size stands for the screen's
                if (offer.setImpressioned(videoView, false) && listener != null) {
                    listener.onAdDisplay();
                }
            }

            @Override
            public void onVideoComplete() {
                IRewardAdEventListener listener = mAd.getEventListener();
                if (!mRewarded && listener != null) {
                    mRewarded = true;
                    listener.onAdReward();
                }
            }
        });
        setContentView(videoView);
        videoView.post(videoView::startVideo);
    }

    @Override
    protected void onDestroy() {
        if (mAd != null && mAd.getEventListener() != null) {
            mAd.getEventListener().onAdClose();
        }
        super.onDestroy();
    }
}
