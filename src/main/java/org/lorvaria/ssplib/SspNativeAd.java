package org.lorvaria.ssplib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ad over one offer: its texts and images, its video view, and the bound views whose
 * clicks go to {@link SspAdClickHelper}; the impression is tracked once the container passes
 * {@link ViewImpressChecker}.
 */
public final class SspNativeAd implements ISspNativeAd {
    /** How often a bound container is checked for its impression. */
    static final long IMPRESS_CHECK_MILLS = 500L;

    private final SspAdOffer mSspAdOffer;
    /** A splash native fills the screen: its impression macros take the screen size. */
    private final boolean isSplashNativeAd;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private INativeAdEventListener mEventListener;
    private MediaView mMediaView;
    private ViewGroup mContainer;
    private Runnable mImpressCheck;

    public SspNativeAd(SspAdOffer sspAdOffer, boolean isSplashNativeAd) {
        this.mSspAdOffer = sspAdOffer;
        this.isSplashNativeAd = isSplashNativeAd;
    }

    @Override
    public void setAdEventListener(INativeAdEventListener eventListener) {
        this.mEventListener = eventListener;
        if (mMediaView != null) {
            mMediaView.setAdEventListener(eventListener);
        }
    }

    @Override
    public SspAdConstants.AD_TYPE getAdType() {
        return mSspAdOffer.getAdType$ssplib_1_6_6_glide4xRelease();
    }

    @Override
    public String getAdTitle() {
        return mSspAdOffer.getAdTitle();
    }

    @Override
    public String getAdDescription() {
        return mSspAdOffer.getAdDescription();
    }

    @Override
    public String getAdMainImageUrl() {
        return mSspAdOffer.getAdMainImageUrl();
    }

    @Override
    public String getDefaultVideoImageUrl() {
        return mSspAdOffer.getVideoCoverImageUrl();
    }

    @Override
    public String getAdIconUrl() {
        return mSspAdOffer.getAdIconUrl();
    }

    @Override
    public String getAdCallToAction() {
        return mSspAdOffer.getAdCallToAction();
    }

    @Override
    public String getAdFrom() {
        return mSspAdOffer.getMFromSourceText();
    }

    @Override
    public MediaView getMediaView(Context context) {
        if (mMediaView == null) {
            mMediaView = new MediaView(context, mSspAdOffer);
            mMediaView.setAdEventListener(mEventListener);
        }
        return mMediaView;
    }

    @Override
    public void bind(ViewGroup adInContainer, List<View> clickableViews) {
        bind(adInContainer, null, clickableViews);
    }

    /** adView is the call-to-action view: its area goes into the impression macros, and it clicks too. */
    @Override
    public void bind(ViewGroup adInContainer, View adView, List<View> clickableViews) {
        List<View> views = new ArrayList<>();
        if (clickableViews != null) {
            views.addAll(clickableViews);
        }
        if (adView != null) {
            mSspAdOffer.setAdCallToActionView(adView);
            if (!views.contains(adView)) {
                views.add(adView);
            }
        }
        for (View view : views) {
            if (view == null) {
                continue;
            }
            view.setOnTouchListener(this::onTouch);
            view.setOnClickListener(v -> onClick(v.getContext()));
        }
        mContainer = adInContainer;
        startImpressCheck();
    }

    private boolean onTouch(View view, MotionEvent event) {
        String x = String.valueOf(event.getX());
        String y = String.valueOf(event.getY());
        String rawX = String.valueOf(event.getRawX());
        String rawY = String.valueOf(event.getRawY());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mSspAdOffer.setMacroTouchDownEvent(x, y, rawX, rawY);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            mSspAdOffer.setMacroTouchUpEvent(x, y, rawX, rawY);
        }
        return false;
    }

    private void onClick(Context context) {
        SspAdClickHelper.INSTANCE.onClick(context, mSspAdOffer);
        if (mSspAdOffer.setClicked() && mEventListener != null) {
            mEventListener.onClick();
        }
    }

    private void startImpressCheck() {
        stopImpressCheck();
        if (mContainer == null) {
            return;
        }
        mImpressCheck = new Runnable() {
            @Override
            public void run() {
                ViewGroup container = mContainer;
                if (container == null || mSspAdOffer.getMImpressioned$ssplib_1_6_6_glide4xRelease()) {
                    return;
                }
                int progress = mMediaView != null ? mMediaView.getVideoDisplayProgressMills() : 0;
                if (ViewImpressChecker.INSTANCE.isViewImpressed(container.getContext(), container, mSspAdOffer, progress)) {
                    if (mSspAdOffer.setImpressioned(container, isSplashNativeAd) && mEventListener != null) {
                        mEventListener.onImpression();
                    }
                    return;
                }
                mHandler.postDelayed(this, IMPRESS_CHECK_MILLS);
            }
        };
        mHandler.post(mImpressCheck);
    }

    private void stopImpressCheck() {
        if (mImpressCheck != null) {
            mHandler.removeCallbacks(mImpressCheck);
            mImpressCheck = null;
        }
    }

    /** The SDK has no ad-choice mark of its own. */
    @Override
    public Drawable getMAdChoice() {
        return null;
    }

    @Override
    public void destroy() {
        stopImpressCheck();
        mContainer = null;
        mEventListener = null;
        mSspAdOffer.destroy();
    }

    @Override
    public long getExpireTimeMills() {
        return mSspAdOffer.getExpireTimeSec$ssplib_1_6_6_glide4xRelease() * 1000L;
    }

    @Override
    public String getClickType() {
        return mSspAdOffer.getClickType$ssplib_1_6_6_glide4xRelease();
    }

    @Override
    public Integer eCPM() {
        return mSspAdOffer.getBiddingPrice();
    }
}
