package org.lorvaria.ssplib;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

/**
 * Shows the interstitial ad that {@link SspInterstitialAd#show()} left in
 * {@link SspInterstitialAdCacheHelper} under the placement id of the intent: a video offer full
 * screen, an image offer in {@link InterstitialDialog}. Closing the ad finishes the screen.
 */
public final class SspInterstitialActivity extends Activity {
    private SspInterstitialAd mAd;
    private SspAdOffer mAdOffer;
    private boolean mClosed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String placementId = getIntent().getStringExtra(SspInterstitialAd.SSP_INTERSTITIAL_PLACEMENT_ID_KEY);
        mAd = placementId == null ? null : SspInterstitialAdCacheHelper.INSTANCE.getAd(placementId);
        mAdOffer = mAd != null ? mAd.getMSspAdOffer() : null;
        if (mAdOffer == null) {
            finish();
            return;
        }
        if (mAdOffer.getAdType$ssplib_1_6_6_glide4xRelease() == SspAdConstants.AD_TYPE.INTERSTITIAL_VIDEO) {
            InterstitialFullVideoView videoView = new InterstitialFullVideoView(this, mAdOffer);
            // the video view carries out the click itself (dealClickEvent) before telling
            videoView.setOnIEventListener$ssplib_1_6_6_glide4xRelease(new EventListener(false));
            setContentView(videoView);
            videoView.post(() -> {
                videoView.startVideo();
                onShown(videoView);
            });
        } else {
            InterstitialDialog dialog = new InterstitialDialog(this, R.style.interstitial_dialog, mAdOffer.getAdMainImageUrl());
            dialog.setOnICloseListener$ssplib_1_6_6_glide4xRelease(new EventListener(true));
            dialog.setOnShowListener(d -> onShown((ViewGroup) dialog.getWindow().getDecorView()));
            dialog.show();
        }
    }

    /** The shown view fills the screen, so its own size stands for the screen's. */
    private void onShown(ViewGroup group) {
        if (mAdOffer.setImpressioned(group, false)) {
            IInterstitialAdEventListener listener = mAd.getMEventListener();
            if (listener != null) {
                listener.onImpression();
            }
        }
    }

    private void close() {
        if (!mClosed && mAd != null) {
            mClosed = true;
            IInterstitialAdEventListener listener = mAd.getMEventListener();
            if (listener != null) {
                listener.onClose();
            }
        }
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        close();
        super.onDestroy();
    }

    private final class EventListener implements InterstitialDialog.IDialogEventListener {
        private final boolean performClick;

        EventListener(boolean performClick) {
            this.performClick = performClick;
        }

        @Override
        public void onAdClick() {
            if (performClick) {
                SspAdClickHelper.INSTANCE.onClick(SspInterstitialActivity.this, mAdOffer);
                if (!mAdOffer.setClicked()) {
                    return;
                }
            }
            IInterstitialAdEventListener listener = mAd.getMEventListener();
            if (listener != null) {
                listener.onClick();
            }
        }

        @Override
        public void onAdClose() {
            close();
        }
    }
}
