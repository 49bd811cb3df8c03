package ads.sdk.core.nativead.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import app.context.core.AppContextHolder;
import app.ads.config.PrefStore;
import adsdk.mediation.request.view.AdTrackingCallback;
import sdk.ads.core.download.TrackingRegistry;
import ads.sourcing.core.ordering.AdEventReceiver;
import ads.sourcing.core.ordering.BiddingCandidate;
import ad.callback.AdDismissCallback;
import ads.nativead.loader.NativeClickHandler;
import ads.nativead.loader.NativeAdHolder;
import ads.sdk.core.model.AdAction;
import ads.sdk.core.model.AdCloseListener;
import ad.mediation.base.AdBaseParameter;
import app.sdk.core.model.AdFormat;
import ad.mediation.core.model.AdStyle;
import ads.sdk.core.nativead.lifecycle.HostLifecycleObservable;
import ads.sdk.core.nativead.lifecycle.ViewActivityHelper;
import ads.sdk.core.nativead.lifecycle.monitor.AdStateMonitor;
import app.data.sheet.AdTracker;
import ads.bidding.bundle.EventDispatcher;
import ads.bidding.bundle.AdBundleBuilder;
import app.data.config.ConfigInfo;

import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public abstract class BaseNativeAd<T> extends AdManager implements BiddingCandidate, AdEventReceiver, Observer {

    public String hostActivityName;
    public AdDismissCallback mNativeEventListener;
    public T NetWorkNativeAd;
    public final String TAG = StringDecoder.decode("");
    public final boolean DEBUG = false;
    public Context mContext;
    public String PlacementId;
    public NativeClickHandler nativeClickHandler;
    public boolean mImpressionRecorded;
    public boolean mClickRecorded;
    public boolean mCloseRecorded;
    public boolean isDestroyed;

    public NativeAdHolder mNativeStaticViewHolder;

    public boolean isCallShowAd;
    public boolean isFromCache;

    public final Bundle bundle = new Bundle();

    public boolean isCheckBuild;

    public boolean addObserver = false;

    public BaseNativeAd(Context context, AdResult adResult, @Nullable T networkNativeAd) {
        mContext = context;
        NetWorkNativeAd = networkNativeAd;
        mBaseAdParameter = adResult.mLoadAdBase;
        if (mBaseAdParameter != null) {
            if (getExpiredTime() > 0) {
                mExpireTime = getExpiredTime();
            } else {
                mExpireTime = mBaseAdParameter.expireDuration;
            }
            mTimestamp = mBaseAdParameter.timestamp;
            sampleClassName = mBaseAdParameter.sampleClassName;
            sourceTag = mBaseAdParameter.sourceTag;
            sourceTypeTag = mBaseAdParameter.sourceTypeTag;
            SessionId = mBaseAdParameter.sessionId;
        }
        nativeClickHandler = new NativeClickHandler(mContext);
    }

    // Moves a previously wrapped ad view back into the container in place of its wrapper.
    private final void cleanPerviousNativeView(NativeAdHolder adHolder) {
        try {
            ViewGroup adContainer = adHolder.containerView;
            if (adContainer != null && adContainer instanceof ViewGroup) {
                View wrapperView = adContainer.findViewWithTag(StringDecoder.decode(""));
                if (wrapperView != null) {
                    int indexOfChild = adContainer.indexOfChild(wrapperView);
                    adContainer.removeView(wrapperView);
                    wrapperView.setTag(Integer.valueOf(-1));
                    View contentView = wrapperView.findViewWithTag(StringDecoder.decode(""));
                    if (contentView != null) {
                        ((ViewGroup) wrapperView).removeView(contentView);
                        adContainer.addView(contentView, indexOfChild);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private final void recordClick() {
        trackingClick();
    }

    private final void recordImp(int code, String reason) {
        trackingImpression(code, reason);
        AdStateMonitor.onAdImpressed();
    }

    private final void recordDestroy() {
    }

    private void registerHostLifycycleCallback(ViewGroup adContainer) {
        if (!addObserver) {
            return;
        }
        String activityName = ViewActivityHelper.getActivityName(adContainer);
        if (TextUtils.isEmpty(activityName)) {
            return;
        }
        hostActivityName = activityName;
        HostLifecycleObservable.getInstance().addObserver(this);
    }

    private void trackinCallShowAd() {
        mBaseAdParameter.callShowTime = SystemClock.elapsedRealtime();
        AdBundleBuilder trackingEvent = new AdBundleBuilder(84024181);
        AdBaseParameter baseParameter = mBaseAdParameter;
        trackingEvent.setup(this, baseParameter, baseParameter.getCallShowId(), isFromCache);
        EventDispatcher.dispatch(trackingEvent);
    }

    private void trackingClick() {
        mBaseAdParameter.clickTime = SystemClock.elapsedRealtime();
        AdBundleBuilder trackingEvent = new AdBundleBuilder(84029813);
        AdBaseParameter baseParameter = mBaseAdParameter;
        trackingEvent.setup(this, baseParameter, baseParameter.getClickId(), isFromCache);
        EventDispatcher.dispatch(trackingEvent);
    }

    private void trackingClose() {
        mBaseAdParameter.dismissTime = SystemClock.elapsedRealtime();
        AdBundleBuilder trackingEvent = new AdBundleBuilder(84020853);
        AdBaseParameter baseParameter = mBaseAdParameter;
        trackingEvent.setup(this, baseParameter, baseParameter.getDismissId(), isFromCache);
        EventDispatcher.dispatch(trackingEvent);
    }

    private void trackingImpression(int code, String reason) {
        mBaseAdParameter.impressionTime = SystemClock.elapsedRealtime();
        AdBundleBuilder trackingEvent = new AdBundleBuilder(84029557);
        AdBaseParameter baseParameter = mBaseAdParameter;
        trackingEvent.setup(this, baseParameter, baseParameter.getImpressionId(), isFromCache);
        trackingEvent.putExtra(code, reason);
        EventDispatcher.dispatch(trackingEvent);
    }

    @Override
    public void clear(@Nullable View adView) {
        if (mNativeStaticViewHolder != null) {
            if (mNativeStaticViewHolder.containerView != null) {
                mNativeStaticViewHolder.containerView.removeAllViews();
                mNativeStaticViewHolder.containerView = null;
            }
            if (mNativeStaticViewHolder.overlayLayout != null) {
                mNativeStaticViewHolder.overlayLayout.removeAllViews();
                mNativeStaticViewHolder.overlayLayout = null;
            }
            mNativeStaticViewHolder = null;
        }
        onClear(adView);
    }

    public void onClear(@Nullable View adView) {
    }

    @Override
    public void destroy() {
        isDestroyed = true;
        if (nativeClickHandler != null) {
            nativeClickHandler.setClickView(null);
        }

        onDestroy();
        recordDestroy();

        NetWorkNativeAd = null;
        mNativeEventListener = null;
        mAdInstallListener = null;
        mtDislikeListener = null;
        HostLifecycleObservable.getInstance().deleteObserver(this);
    }

    public abstract void onDestroy();

    public final void setmContext(Context context) {
        this.mContext = context;
    }

    public final void setNetWorkNativeAd(@Nullable T networkNativeAd) {
        this.NetWorkNativeAd = networkNativeAd;
    }


    @Override
    @NonNull
    public Optional<Integer> getBiddingECPM() {
        return Optional.absent();
    }

    @Override
    public boolean isBiddingSupported() {
        return false;
    }

    public final void setPlacementId(@Nullable String placementId) {
        PlacementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return PlacementId;
    }

    @Override
    public int getCost() {
        return mBaseAdParameter.cost;
    }

    public abstract void setContentNative(@Nullable T adData);

    @Nullable
    public final T getNetWorkNativeAd() {
        return NetWorkNativeAd;
    }

    public final boolean isDestroyed() {
        return isDestroyed;
    }

    public final Context getContext() {
        return mContext;
    }

    public final Bundle getBundle() {
        return bundle;
    }

    public final NativeAdHolder getMNativeStaticViewHolder() {
        return mNativeStaticViewHolder;
    }

    // isRecordedImpression 是否有效的展示过
    public final boolean isRecordedImpression() {
        return mImpressionRecorded;
    }

    public final boolean isCheckBuild() {
        return isCheckBuild;
    }

    public final void setCheckBuild(boolean checkBuild) {
        isCheckBuild = checkBuild;
    }


    // return whether this ad has expired.
    @Override
    public boolean isExpired() {
        if (super.isExpired()) {
            return true;
        }
        long timeInMillis = System.currentTimeMillis();
        return timeInMillis < mTimestamp || (timeInMillis - mTimestamp) > mExpireTime;
    }

    @Override
    public long getExpiredTime() {
        return 0;
    }

    // isValidAd 是否有效
    @Override
    public boolean isValidAd() {
        return !isExpired() && !isDestroyed;
    }

    public final boolean isRecordedClicked() {
        return mClickRecorded;
    }

    public void notifyDownloadStart(String adId) {
    }

    public void notifyDownloadEnd(String adId, @NonNull String packageName, String downloadUrl, String appName, String filePath, String source) {
        if (source == null) {
            ConfigInfo resolveAdData = getResolveAdData();
            if (resolveAdData != null) {
                source = resolveAdData.adSourceName;
            }
        }
        TrackingRegistry.getInstance().getCallback().or(AdTrackingCallback.EMPTY)
                .onDownloadEnd(adId, packageName, downloadUrl, filePath, getIconImageUrl(), appName, source);
    }

    public void notifyInstalled(String adId, @NonNull String packageName, String downloadUrl, String appName, String filePath, String source) {
        if (source == null) {
            ConfigInfo resolveAdData = getResolveAdData();
            if (resolveAdData != null) {
                source = resolveAdData.adSourceName;
            }
        }
        TrackingRegistry.getInstance().getCallback().or(AdTrackingCallback.EMPTY)
                .onInstalled(adId, packageName, downloadUrl, filePath, getIconImageUrl(), appName, source);
    }

    /**
     * Hooks for the app download a tapped ad started (failed, finished) and the app's install, by
     * the app's name; the network adapters call them as their SDK reports. The base takes no step
     * of its own.
     */
    public void onDownloadFailed(String appName) {
    }

    public void onDownloadFinished(String appName) {
    }

    public void onInstalled(String appName) {
    }

    /** Hooks for the video of a video ad (loaded, started, paused, resumed, played to the end). */
    public void onVideoLoad() {
    }

    public void onVideoAdStartPlay() {
    }

    public void onVideoAdPaused() {
    }

    public void onVideoAdContinuePlay() {
    }

    public void onVideoAdComplete() {
    }

    /** A reason picked in the ad's "not interested" dialog dismisses the ad. */
    public void dislikeSelected(int position, String reason) {
        notifyAdDismissed();
    }

    /** The "not interested" dialog closed without a reason: the ad stays. */
    public void dislikeCancel() {
    }

    public final String getUnitId() {
        if (mBaseAdParameter != null && mBaseAdParameter.unitId != null) {
            return mBaseAdParameter.unitId;
        }
        return StringDecoder.decode("");
    }

    @Override
    public void notifyAdImpressed() {
        notifyAdImpressed(200, StringDecoder.decode(""));
    }

    public void notifyAdImpressed(int code, String reason) {
        if (!mImpressionRecorded) {
            mImpressionRecorded = true;
            recordImp(code, reason);
            AdTracker.trackImpression(mBaseAdParameter);
            super.notifyAdImpressed();
        }
        if (mNativeEventListener != null) {
            mNativeEventListener.onAdImpressed();
        }
    }

    @Override
    public void notifyAdClicked() {
        if (!mClickRecorded) {
            mClickRecorded = true;
            recordClick();
            AdTracker.trackClick(mBaseAdParameter);
            super.notifyAdClicked();
        }
        if (mNativeEventListener != null) {
            mNativeEventListener.onAdClicked();
        }
    }

    public void notifyAdDismissed() {
        if (!mCloseRecorded) {
            mCloseRecorded = true;
            trackingClose();
        }
        if (mNativeEventListener != null) {
            mNativeEventListener.onAdDismissed();
        }
    }

    @Override
    public void prepare(final NativeAdHolder adHolder, @Nullable List clickViews) {
        this.mNativeStaticViewHolder = adHolder;
        registerHostLifycycleCallback(adHolder.containerView);

        if (nativeClickHandler != null) {
            nativeClickHandler.setClickView(adHolder.containerView);
        }
        if (clickViews != null && nativeClickHandler != null) {
            for (Object clickView : clickViews) {
                nativeClickHandler.setClickView((View) clickView);
            }
        }
        cleanPerviousNativeView(adHolder);

        if (adHolder.containerView != null) {
            if (adHolder.containerView != null) {
                adHolder.containerView.setVisibility(View.VISIBLE);
            }
            if (adHolder.containerView.getChildAt(0) != null) {
                adHolder.containerView.getChildAt(0).setVisibility(View.VISIBLE);
            }
            if (adHolder.containerView.getChildAt(1) != null) {
                adHolder.containerView.removeViewAt(1);
            }

            // Hides the ad container and reports the dismissal when the close view is tapped.
            if (adHolder.clickableView != null) {
                adHolder.clickableView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mNativeStaticViewHolder != null && mNativeStaticViewHolder.containerView != null) {
                            mNativeStaticViewHolder.containerView.setVisibility(View.GONE);
                            notifyAdDismissed();
                        }
                    }
                });
            }
        }

        onPrepare(adHolder, clickViews);

        onSupplementImpressionTracker(adHolder, clickViews);
    }

    public void notifyCallShowAd() {
        if (PrefStore.getInstance(AppContextHolder.getContext()).isCallShowAdEnabled() && !isCallShowAd) {
            isCallShowAd = true;
            trackinCallShowAd();
        }
    }

    public void handleClick(@Nullable View view) {
    }

    @Override
    public void resume() {
        onResume();
    }

    public void onResume() {
    }

    public void setRemoveExpressAdParentView() {
    }

    public void setNativeEventListener(AdDismissCallback mNativeEventListener) {
        this.mNativeEventListener = mNativeEventListener;
    }

    public void setObserverState(boolean addObserver) {
        this.addObserver = addObserver;
    }

    // Reacts to lifecycle changes of the host activity the ad is shown in.
    @Override
    public void update(Observable observable, Object arg) {
        if (!addObserver) {
            return;
        }
        HostLifecycleObservable.LifecycleEvent lifecycleEvent;
        if (arg instanceof HostLifecycleObservable.LifecycleEvent) {
            lifecycleEvent = (HostLifecycleObservable.LifecycleEvent) arg;
        } else {
            lifecycleEvent = null;
        }
        if (lifecycleEvent == null) {
            return;
        }
        if (hostActivityName.equals(lifecycleEvent.getActivityName())) {
            switch (lifecycleEvent.getState()) {
                case RESUMED:
                    resume();
                    break;
                case DESTROYED:
                    clear(null);
                    destroy();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onReceive(@NonNull AdEventReceiver.Candidates event) {
    }

    public abstract void showDislikeDialog();

    public abstract void onPrepare(final NativeAdHolder adHolder, @Nullable final List<View> clickViews);

    public void onSupplementImpressionTracker(final NativeAdHolder adHolder, @Nullable final List clickViews) {
    }

    public static class Builder {
        public boolean requestKeyConfig;
        public BaseNativeAd presenter;
        public AdBaseParameter baseParameter;

        public Builder(BaseNativeAd presenter, AdBaseParameter baseParameter) {
            StringDecoder.decode("");
            this.presenter = presenter;
            this.baseParameter = baseParameter;
        }

        public final Builder withNative(boolean aNative) {
            presenter.setNative(aNative);
            requestKeyConfig = true;
            return this;
        }

        public final Builder withIconImageUrl(@Nullable String iconImageUrl) {
            presenter.setIconImageUrl(iconImageUrl);
            return this;
        }

        public final Builder withBanner(boolean banner) {
            presenter.setBanner(banner);
            requestKeyConfig = true;
            return this;
        }

        public final Builder withExpressAd(boolean expressAd) {
            presenter.setExpressAd(expressAd);
            return this;
        }

        public final Builder withMainImageUrl(@Nullable String mainImageUrl) {
            presenter.setMainImageUrl(mainImageUrl);
            if (baseParameter != null) {
                baseParameter.mainImageUrl = mainImageUrl;
            }
            return this;
        }

        public final Builder withTitle(@Nullable String title) {
            presenter.setTitle(title);
            if (baseParameter != null) {
                baseParameter.title = title;
            }
            return this;
        }

        public final Builder withCallToAction(@Nullable String callToAction) {
            presenter.setCallToAction(callToAction);
            return this;
        }

        public final Builder withText(@Nullable String text) {
            presenter.setText(text);
            if (baseParameter != null) {
                baseParameter.text = text;
            }
            return this;
        }

        public final Builder withPangolinAd(boolean pangolin) {
            presenter.setPangolinAd(pangolin);
            return this;
        }

        public final Builder withAdCategory(@Nullable AdCloseListener bdDislikeListener) {
            presenter.setAdCategory(bdDislikeListener);
            return this;
        }

        public final Builder withAdAction(@Nullable AdAction mAdInstallListener) {
            presenter.setAdAction(mAdInstallListener);
            return this;
        }

        public final Builder withLayout(int layoutId) {
            return this;
        }

        /** The display style of the ad, kept on the request parameters. */
        public final Builder withStyle(@Nullable AdStyle style) {
            if (baseParameter != null && style != null) {
                baseParameter.adStyleType = style;
            }
            return this;
        }

        /** The creative (picture or video) of the ad, kept by name on the request parameters. */
        public final Builder withAdFormat(@Nullable AdFormat adFormat) {
            if (baseParameter != null && adFormat != null) {
                baseParameter.adFormat = adFormat.name();
            }
            return this;
        }

        // Requires withNative or withBanner to have been called.
        public void build() {
            presenter.setCheckBuild(true);
            if (!requestKeyConfig) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            presenter.isNative();
        }
    }

}
