/*
 * Loads native ads for one FrameLayout slot and swaps each new ad into it with exit and enter
 * animations. load checks ad-free mode and per-position enablement, may show a placeholder
 * presenter on the first call, then calls requestAd, which sends a native request through the
 * mediation loader. That request's success callback calls showAd, which attaches click and
 * impression callbacks and passes the presenter to showInContainer. A main-looper handler carries
 * delayed work and two message kinds, and release clears it along with the container and context,
 * after which isDestroyed reports true.
 */
package app.common.util.ad.flow.nativead;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.ext.core.layout.ad.widget.BaseNativeAdView;
import lib.ext.core.layout.ad.widget.NormalShotAdCardView;

import ads.bidding.bundle.EventLogger;
import ad.callback.AdDismissCallback;
import ad.callback.ErrorAwareNativeAdListener;
import app.download.entry.AdSlotInfo;
import app.ads.core.impl.common.AdError2;
import adsdk.mediation.request.model.AdRequestKind;
import adsdk.mediation.request.view.AdSlotRequestOptions;
import adsdk.mediation.request.view.NativeAdPresenter;
import ad.flow.nativead.CacheHolder;
import ad.flow.nativead.EntryCache;
import app.analytics.event.AnalyticsEvents;
import app.ad.card.AdBannerView;
import app.ad.card.AdCardView;
import app.ad.card.AdSmallCardView;
import app.ad.card.LargeCardAdView;
import app.ad.card.WideCardAdView;
import ads.interstitial.AdKeys;
import ads.interstitial.PickCloudAdConfig;
import ad.flow.app.nativead.interstitial.helper.AdCallbackHelper;

/**
 * Native ad loader for a container slot.
 */
public class AdLoader {
    /**
     * Set to false by the first onAdImpressed call; the impression event is logged on every call
     * regardless.
     */
    public boolean trackImpressions = true;

    // 1: request a new ad when the container is visible, 2: remove a view that was animated out
    public Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        switch (msg.what) {
            case 1:
                // A request goes out only while the activity is alive, the container and all its
                // ancestors are visible, and no load is marked pending.
                if (!isDestroyed() && isContainerShown() && !isPending()) {
                    requestAd();
                }
                break;
            case 2:
                // msg.obj is the old ad view sent by animateOutOldView after its exit animation
                // ends.
                if (msg.obj != null && msg.obj instanceof View && !isDestroyed()) {
                    this.container.removeView((View) msg.obj);
                }
                break;
        }
        return false;
    });

    public Context context;
    /**
     * Derived once from adUnitId in the constructor and used as the cache key and request
     * placement, so changing adUnitId later does not update it.
     */
    public String placement;
    /**
     * Index checked against the remote ad config and passed to bindAd.
     */
    public int position;
    public String adUnitId;
    public TemplateFeedPresenter type;
    public FrameLayout container;
    /**
     * Applied only to the LARGE2 wide card view.
     */
    public boolean closeGone = false;
    public AdLoader.AdListener listener;
    public AdSettings closeListener;
    /**
     * Cleared only when the placeholder is actually shown, so it is shown at most once per loader.
     */
    public boolean firstLoad = true;
    /**
     * Cleared by load and read by message 1 in the handler.
     */
    public boolean pending;
    /**
     * Applied only to the SHOT_LARGE banner view.
     */
    public boolean placeHolderVisible = true;

    public AdLoader(@NonNull Context context, int position, @NonNull String adUnitId,
                     @NonNull TemplateFeedPresenter type, @NonNull FrameLayout container) {
        this(context, position, adUnitId, type, container, false);
    }

    public AdLoader(@NonNull Context context, int position, @NonNull String adUnitId,
                     @NonNull TemplateFeedPresenter type, @NonNull FrameLayout container, boolean closeGone) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.type = type;
        this.position = position;
        this.container = container;
        this.placement = AdCallbackHelper.getInstance().toCacheKey(adUnitId);
        this.closeGone = closeGone;
    }

    /**
     * Warms the entry cache for the placement name tied to a position, skipping ad-free users and
     * positions disabled in config.
     */
    public static  final void preload(int position) {
        if (CacheHolder.getInstance().isAdFree()) return;
        if (!PickCloudAdConfig.getInstance().isAdEnabled(position)) return;
        EntryCache.preload(AdKeys.getPlacementName(position));
    }

    /**
     * Removing all callbacks and messages first drops any pending request, view removal or delayed
     * animateIn, so none of them runs after the fields are cleared.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
        closeListener = null;
        context = null;
        adUnitId = null;
        type = null;
    }

    /**
     * The dismiss callback is set on the presenter before it is bound to a view;
     * listener.onAdLoaded fires as soon as the view is added or scheduled, up to 400 ms before it
     * appears.
     */
    public final void showAd(NativeAdPresenter presenter) {
        AdDismissCallback currentAd = new AdDismissCallback() {
            @Override
            public void onAdClicked() {
                trackEvent("ad_click", null, presenter.getAdId(), "native");
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdImpressed() {
                if (listener != null) {
                    listener.onAdImpression();
                }
                if (trackImpressions) {
                    trackImpressions = false;
                }
                // Logged on each impression callback, with the ad id as item id.
                trackEvent("ad_impression", null, presenter.getAdId(), "native");
            }
        };
        presenter.setCurrentAd(currentAd);
        showInContainer(presenter, position);

        // Unlike the other events, ad_show is logged with a null source.
        trackEvent("ad_show", null, presenter.getAdId(), null);

        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
    }

    public final boolean isContainerShown() {
        if (isDestroyed()) return false;
        return container.isShown();
    }

    /**
     * With an empty container the view is added at once; otherwise the current view fades out and
     * the new one is added after 400 ms. For example, with one child, the old view animates out,
     * the new one enters at 400 ms, and the old view is hidden at animation end and removed 200 ms
     * later.
     */
    public final void showInContainer(NativeAdPresenter presenter, int position) {
        if (isDestroyed()) return;
        BaseNativeAdView adView = createAdView();
        if (adView == null) return;
        // closeListener is read when the close fires, so a listener set after display still
        // receives it.
        adView.setOnAdCloseCallback(() -> {
            if (AdLoader.this.closeListener != null) {
                AdLoader.this.closeListener.onClose();
            }
        });
        adView.bindAd(presenter, position);
        int childCount = container.getChildCount();

        if (childCount >= 1) {
            animateOutOldView(container);
            // After release the handler is null, so the new view is never added.
            if (handler != null) {
                handler.postDelayed(() -> animateIn(adView), 400);
            }
        } else {
            container.addView(adView);
        }
    }

    /**
     * False when ads are not allowed or no placement exists; otherwise reports whether the cache
     * holds an entry for placement.
     */
    public boolean hasEntry() {
        if (!canLoad()) return false;
        if (TextUtils.isEmpty(placement)) return false;
        return EntryCache.get(placement) != null;
    }

    /**
     * Each template maps to one view class, all full width and content height; SHOT_NORMAL and
     * SCENES_SHOT_SMALL share NormalShotAdCardView, and no match yields null.
     */
    public final BaseNativeAdView createAdView() {
        TemplateFeedPresenter viewType = type;
        if (viewType == TemplateFeedPresenter.SHOT_SMALL) {
            AdSmallCardView smallView = new AdSmallCardView(context);
            smallView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            return smallView;
        }
        if (viewType == TemplateFeedPresenter.SHOT_LARGE) {
            AdBannerView bannerView = new AdBannerView(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            bannerView.setPlaceHolderVisible(placeHolderVisible);
            bannerView.setLayoutParams(params);
            return bannerView;
        }
        if (viewType == TemplateFeedPresenter.SHOT_NORMAL) {
            NormalShotAdCardView normalView = new NormalShotAdCardView(context);
            normalView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            return normalView;
        }
        if (viewType == TemplateFeedPresenter.LARGE) {
            LargeCardAdView largeView = new LargeCardAdView(context);
            largeView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            return largeView;
        }
        if (viewType == TemplateFeedPresenter.LARGE2) {
            WideCardAdView wideView = new WideCardAdView(context);
            wideView.setCloseGone(closeGone);
            wideView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            return wideView;
        }
        if (viewType == TemplateFeedPresenter.SCENES_SHOT_SMALL) {
            NormalShotAdCardView scenesView = new NormalShotAdCardView(context);
            scenesView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            return scenesView;
        }
        if (viewType == TemplateFeedPresenter.CARD_A) {
            AdCardView cardView = new AdCardView(context);
            cardView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            return cardView;
        }
        return null;
    }

    /**
     * Ad-free mode always blocks. Position 0 or an empty unit id skips the config check; for
     * example, position 3 with a non-empty unit id depends on isAdEnabled(3).
     */
    public boolean canLoad() {
        if (CacheHolder.getInstance().isAdFree()) {
            return false;
        }
        return position == 0 || TextUtils.isEmpty(adUnitId) ||
                PickCloudAdConfig.getInstance().isAdEnabled(position);
    }

    /**
     * The empty id skips the log call in load.
     */
    public void loadDefault() {
        load("");
    }

    public void load(String logEventId) {
        if (CacheHolder.getInstance() != null
                && CacheHolder.getInstance().isAdFree()) return;
        if (!canLoad()) return;

        // If placeholders are disabled for this position, firstLoad stays true and later loads
        // check again.
        if (firstLoad) {
            if (isCacheEnabled() && context != null) {
                firstLoad = false;
                // A presenter built with a null second argument is shown as the placeholder before
                // the real request returns.
                NativeAdPresenter preAdPresenter = new NativeAdPresenter(context, null);
                showInContainer(preAdPresenter, position);
            }
        }
        // Clearing pending lets message 1 in the handler trigger a request.
        pending = false;

        // Logged only when both placement and event id are non-empty.
        if (!TextUtils.isEmpty(placement)
                && !TextUtils.isEmpty(logEventId)) {
            EventLogger.log(logEventId, placement, "N");
        }
        requestAd();
    }

    /**
     * A released loader counts as destroyed. Otherwise the Activity is found through the loader's
     * context, then the container's, and a non-Activity context is never reported as destroyed.
     */
    public final boolean isDestroyed() {
        if (context == null || container == null) return true;
        if (context instanceof Activity) {
            return ((Activity)context).isFinishing();
        } else if (container.getContext() instanceof Activity){
            return ((Activity)container.getContext()).isFinishing();
        }
        return false;
    }

    /**
     * Runs from the delayed runnable in showInContainer, after the old view has begun its exit
     * animation.
     */
    public final void animateIn(View view) {
        container.addView(view);
        Animation anim = AnimationUtils.loadAnimation(context, AnimResIds.banner_ad_in);
        view.startAnimation(anim);
    }

    /**
     * Extra children are trimmed so only the last-added one remains to animate out; with 3
     * children, indices 0 and 1 are removed and the former index 2 becomes index 0.
     */
    public final void animateOutOldView(ViewGroup adContainer) {
        int childCount = adContainer.getChildCount();
        if (childCount <= 0) return;
        if (childCount > 1) {
            adContainer.removeViews(0, childCount - 1);
        }
        final View oldView = adContainer.getChildAt(0);
        Animation anim = AnimationUtils.loadAnimation(context, AnimResIds.banner_ad_out);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The old view is hidden at once but removed 200 ms later through message 2, so
                // removal happens outside the animation callback.
                if (!isDestroyed()) {
                    oldView.setAnimation(null);
                    oldView.setVisibility(View.GONE);
                    animation.setAnimationListener(null);
                    if (handler != null) {
                        Message msg = handler.obtainMessage(2, oldView);
                        handler.sendMessageDelayed(msg, 200);
                    }
                }
            }
        });
        oldView.startAnimation(anim);
    }

    public void setAdListener(AdLoader.AdListener listener) {
        this.listener = listener;
    }

    public void setCloseListener(AdSettings closeListener) {
        this.closeListener = closeListener;
    }

    public final boolean isPending() {
        return pending;
    }

    /**
     * Builds a single-column, 40-row native request for placement, with a slot id derived from
     * adUnitId, and loads it through the mediation loader using the application context.
     */
    public final void requestAd() {
        if (TextUtils.isEmpty(placement)) return;

        SystemClock.uptimeMillis();
        String requestId = AdCallbackHelper.getInstance().toSlotId(adUnitId);
        if (TextUtils.isEmpty(placement)) {
            return;
        }
        AdSlotRequestOptions.Builder builder = new AdSlotRequestOptions.Builder(AdRequestKind.NATIVE);
        builder.setColumns(1);
        builder.setRows(40);
        AdSlotRequestOptions adapter = builder.build();

        adsdk.mediation.request.view.AdLoader loader = new adsdk.mediation.request.view.AdLoader(context.getApplicationContext(), placement, requestId, adapter);
        loader.dispatchStatus(new ErrorAwareNativeAdListener() {
            @Override
            public void onAdLoaded(@NonNull NativeAdPresenter preAdPresenter, boolean isRemote) {
                // A filled request replaces the slot's current view and then logs a fill code of
                // 200 with the ad id.
                showAd(preAdPresenter);
                trackEvent("ad_fill_code", "200", preAdPresenter.getAdId(), "native");
            }

            @Override
            public void setErrorListener(@NonNull AdError2 error) {
                // A null error still logs a fill event, with a null code.
                String errorCode = error == null ? null : error.code;
                trackEvent("ad_fill_code", errorCode, null, "native");
            }

            @Override
            public void onAdClicked(@Nullable AdSlotInfo info) {

            }

            @Override
            public void onAdLoadFailed(@NonNull AdError2 adError, @Nullable AdSlotInfo info) {
            }
        });
        loader.load();

        // Logged after load() returns.
        trackEvent("ad_request", null, null, "native");
    }

    /**
     * All events share the operation_native_ad name, unit id and placement; suid carries the fill
     * code, itemId the ad id and from the source.
     */
    public final void trackEvent(String event, String suid, String itemId, String from) {
        AnalyticsEvents.logNamedEvent("operation_native_ad",
                null, event, adUnitId, placement,
                null, from, null, suid, itemId);
    }

    /**
     * Chooses the view class built in createAdView.
     */
    public enum TemplateFeedPresenter {
        SHOT_SMALL,
        SHOT_NORMAL,
        SHOT_LARGE,
        LARGE,
        SCENES_SHOT_SMALL,
        LARGE2,
        CARD_A
    }

    /**
     * Read only by load, to decide whether to show the first-load placeholder.
     */
    public boolean isCacheEnabled() {
        return PickCloudAdConfig.getInstance().isNativePlaceholderEnabled(position);
    }

    /**
     * onAdLoaded is called from showAd; onAdClick and onAdImpression come from the presenter's
     * callbacks.
     */
    public interface AdListener {
        void onAdClick();

        void onAdLoaded();

        void onAdImpression();
    }

    /**
     * onClose is invoked when a displayed ad view reports its close action.
     */
    public interface AdSettings {
        void onClose();
    }
}
