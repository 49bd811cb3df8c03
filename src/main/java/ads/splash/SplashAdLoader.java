/*
 * Decides at each launch whether a splash ad can be shown, then shows it and reports what
 * happened. load reads two position ids from AdsConfig. It uses a cached ad when one exists for
 * the first id and SplashAdFrequencyHelper allows a show; otherwise it starts a request through
 * RequestSender. Each outcome is written into the state field as one of the nested ActionHandler
 * classes, and cancel() reads that field to stop a request still in flight. show attaches a
 * display callback that logs events, preloads the next ad, records the impression and starts the
 * main screen only once.
 */
package ads.splash;

import android.app.Application;
import android.view.ViewGroup;

import app.guide.ui.SplashAdFrequencyHelper;
import app.ad.loader.display.AdBanner;
import app.ad.loader.display.AdDisplayCallback;
import ad.nativeloader.RequestSender;
import app.ad.loader.mediation.network.BaiduAdSlot;
import app.ad.loader.mediation.network.FallbackAdSlot;
import app.ad.loader.mediation.network.GdtAdSlot;
import app.ad.loader.mediation.network.KwadAdSlot;
import app.ad.loader.mediation.network.PangolinAdSlot;
import app.ad.loader.mediation.network.SplashAdType;
import app.base.context.AppContextHolder;
import app.ads.mediation.loader.core.Cancellable;
import app.stats.ad.request.AdRequestStats;
import app.analytics.event.AnalyticsEvents;
import app.ads.config2.AdsConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 开屏广告加载器：按云控配置的广告位加载开屏广告，缓存中有广告时优先使用缓存，并受开屏展示频率限制。
 */
public final class SplashAdLoader implements SplashAdSource {

    /**
     * Holder of the config lookups for the two position ids; load and preload both go through it.
     */
    public static final Companion Companion = new Companion();

    /**
     * Current stage of this loader, starting at the TemplateFeedPresenter singleton and replaced
     * on each load outcome and on show; cancel() acts only while it holds an AdCloseListener.
     */
    public ActionHandler state = TemplateFeedPresenter.INSTANCE;

    /**
     * Once cancel() sets this it is never reset here, so every later load call returns without
     * invoking either callback.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Guards the cancelled flag together with the hand-off of the real request handle in load, so
     * cancel() cannot fall between storing the handle and checking the flag.
     */
    public final ReentrantLock lock = new ReentrantLock();

    /**
     * Static bridges that simply forward to the instance members; access$setState replaces state
     * without taking the lock.
     */
    public static final void access$reportShow(SplashAdLoader reader, int status, String el) {
        reader.reportShow(status, el);
    }

    public static final void access$setState(SplashAdLoader reader, ActionHandler newState) {
        reader.state = newState;
    }

    public static final void access$reportEvent(SplashAdLoader reader, String eventName, int status, String el) {
        reader.reportEvent(eventName, status, el);
    }

    /**
     * Sets the flag under the lock, then reads state outside it and cancels the stored handle if a
     * request is pending. If load has not yet swapped its placeholder handle for the real one,
     * only the placeholder is cancelled here, which is why load checks the flag again after
     * storing the real handle.
     */
    @Override
    public void cancel() {
        lock.lock();
        try {
            cancelled.set(true);
        } finally {
            lock.unlock();
        }
        ActionHandler current = state;
        if (current instanceof AdCloseListener) {
            ((AdCloseListener) current).getSplashAdLoaderCancelable().cancel();
        }
    }

    /**
     * Logs a named event under the splash_screen category with the status as text, so status 1
     * becomes "1"; the remaining string arguments are null.
     */
    public final void reportEvent(String eventName, int status, String el) {
        AnalyticsEvents.logEvent("splash_screen", (String) null, eventName, el, String.valueOf(status), (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 129024, (Object) null);
    }

    /**
     * Logs a show event for splash_screen with the given status and label; the impression callback
     * in show calls it with status 1.
     */
    public final void reportShow(int status, String el) {
        AnalyticsEvents.logShow("splash_screen", (String) null, el, String.valueOf(status), (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 1984, (Object) null);
    }

    //region load
    @Override
    public void load(TabPosition launchType, Function1<? super AdBanner<SplashAdType>, Unit> onSuccess, Function0<Unit> onFailure) {
        Intrinsics.checkNotNullParameter(launchType, "launchType");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        // A load after cancel() returns at the check below, so neither onSuccess nor onFailure
        // runs.
        boolean isCancelled;
        lock.lock();
        try {
            isCancelled = cancelled.get();
        } finally {
            lock.unlock();
        }
        if (isCancelled) {
            return;
        }
        // A missing or empty first id ends the load at once: the reason is kept in a LoadingState
        // and onFailure runs synchronously.
        String groMorePosId = Companion.getGroMoreSplashPosId();
        if (groMorePosId == null || groMorePosId.length() == 0) {
            state = new LoadingState("\u6ca1\u6709\u4ece\u4e91\u63a7\u83b7\u53d6\u5230groMoreSplashAdPosId");
            onFailure.invoke();
        } else if (!RequestSender.INSTANCE.hasCache(groMorePosId)) {
            String amPosId = Companion.getAmSplashPosId();
            if (amPosId == null || amPosId.length() == 0) {
                state = new LoadingState("\u6ca1\u6709\u4ece\u4e91\u63a7\u83b7\u53d6\u5230amSplashAdPosId");
                onFailure.invoke();
            } else {
                // The fallback slot may be null; vendorType is derived from its class only for the
                // reason text below, so a BaiduAdSlot gives "Baidu" and null gives "null".
                FallbackAdSlot requester = AdsConfig.INSTANCE.getGuaranteeSettings();
                String vendorType = requester instanceof PangolinAdSlot ? "Pangolin"
                        : requester instanceof BaiduAdSlot ? "Baidu"
                        : requester instanceof KwadAdSlot ? "Kwad"
                        : requester instanceof GdtAdSlot ? "GDT" : "null";
                SplashAdFrequencyHelper downloadStore = SplashAdFrequencyHelper.INSTANCE;
                Application application = AppContextHolder.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplicationContext()");
                // Frequency gate: when the helper refuses a show, nothing is requested for
                // display, but the else branch still preloads so a later launch can find the ad in
                // the cache.
                if (downloadStore.canShow(application)) {
                    // Placeholder handle that gives cancel() something to call while loadSplashAd
                    // is running; load stores the real handle after that call returns.
                    state = new AdCloseListener(Cancellable.COMPANION.getCancel());
                    // The first id is passed as both the first and third argument; a loaded ad
                    // goes to the lambda, and the other outcome is handed to RemoteLoadListener
                    // together with this loader and onFailure.
                    Cancellable cancelable = RequestSender.INSTANCE.loadSplashAd(groMorePosId, amPosId, groMorePosId, requester, null, true,
                            remoteAd -> {
                                Intrinsics.checkNotNullParameter(remoteAd, "it");
                                // If this runs before loadSplashAd returns, state is no longer an
                                // AdCloseListener, so the check below finds none and the handle is
                                // not stored.
                                state = new AdListener(remoteAd, "Remote");
                                onSuccess.invoke(remoteAd);
                                return Unit.INSTANCE;
                            },
                            new RemoteLoadListener(groMorePosId, amPosId, requester, this, onFailure));
                    // 加载期间状态可能已被回调改变，只在仍处于加载中时记录取消句柄
                    boolean cancelledDuringLoad;
                    lock.lock();
                    try {
                        ActionHandler current = state;
                        if (current instanceof AdCloseListener) {
                            ((AdCloseListener) current).setSplashAdLoaderCancelable(cancelable);
                        }
                        // Reading the flag in the same locked block as the handle store closes the
                        // gap with cancel(). Either cancel() ran earlier and the flag is seen
                        // here, or it runs later and finds the real handle in state.
                        cancelledDuringLoad = cancelled.get();
                    } finally {
                        lock.unlock();
                    }
                    // The loader was cancelled while the request was starting, and cancel() could
                    // only have reached the placeholder, so the real handle is cancelled here.
                    if (cancelledDuringLoad) {
                        cancelable.cancel();
                    }
                } else {
                    // Reason text embeds both ids plus the fallback slot's pos id, app id and
                    // vendorType; a null slot prints null for each of these.
                    String reason = "\u7531\u4e8e\u5f00\u5c4f\u5e7f\u544a\u5c55\u793a\u9891\u7387\u9650\u5236\uff0c\u4e0d\u8bf7\u6c42 amSplashAdPosId("
                            + amPosId + "), groMoreSplashAdPosId(" + groMorePosId
                            + ")\uff0c\u515c\u5e95\u4f4d(thirdPartyAdPosId: "
                            + (requester == null ? null : requester.getPosId())
                            + ", appId: " + (requester != null ? requester.getAppId() : null)
                            + ", type: " + vendorType
                            + " )\u5bf9\u5e94\u7684\u5f00\u5c4f\u5e7f\u544a, \u4f46\u4f1a\u8fdb\u884c\u9884\u52a0\u8f7d.";
                    // Preload without showing, then report failure for this launch.
                    RequestSender.preload(RequestSender.INSTANCE, groMorePosId, amPosId, groMorePosId, requester, null, 16, null);
                    state = new LoadingState(reason);
                    onFailure.invoke();
                }
            }
        } else {
            // Cache path: the same frequency gate applies before the cached ad is used.
            SplashAdFrequencyHelper downloadStore = SplashAdFrequencyHelper.INSTANCE;
            Application application = AppContextHolder.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplicationContext()");
            if (downloadStore.canShow(application)) {
                AdBanner<SplashAdType> cachedAd = RequestSender.INSTANCE.getCacheSplashAd(groMorePosId);
                if (cachedAd == null) {
                    // hasCache and getCacheSplashAd are separate calls; if the second yields null,
                    // the load throws to its caller instead of calling onFailure.
                    throw new IllegalStateException("getCacheSplashAd is Absent!");
                }
                // source is "Cache" here and "Remote" for a fresh request, which tells the two
                // apart in toString.
                state = new AdListener(cachedAd, "Cache");
                onSuccess.invoke(cachedAd);
            } else {
                state = new LoadingState("\u7f13\u5b58\u4e2d\u5b58\u5728 groMoreSplashAdPosId(" + groMorePosId
                        + ") \u5bf9\u5e94\u7684\u5f00\u5c4f\u5e7f\u544a\uff0c\u4f46\u5c55\u793a\u95f4\u9694\u9891\u7387\u8fc7\u9ad8\uff0c\u6240\u4ee5\u6b64\u6b21\u4e0d\u5c55\u793a");
                onFailure.invoke();
            }
        }
    }
    //endregion

    //region preload

    @Override
    public void preload(TabPosition launchType) {
        // Does nothing unless both config ids are non-empty, and launchType is not read; unlike
        // load, it checks neither the cancel flag nor the frequency helper.
        String groMorePosId = Companion.getGroMoreSplashPosId();
        if (groMorePosId == null || groMorePosId.length() == 0) {
            return;
        }
        String amPosId = Companion.getAmSplashPosId();
        if (amPosId == null || amPosId.length() == 0) {
            return;
        }
        FallbackAdSlot requester = AdsConfig.INSTANCE.getGuaranteeSettings();
        RequestSender.preload(RequestSender.INSTANCE, groMorePosId, amPosId, groMorePosId, requester, null, 16, null);
    }
    //endregion

    //region timeoutMillis
    @Override
    public long getTimeoutMillis() {
        // Value in milliseconds; when the key is absent the default is 15000, which is 15 seconds.
        Long timeout = AdsConfig.INSTANCE.getLong("timeout.millis.splash");
        return timeout != null ? timeout.longValue() : 15000L;
    }
    //endregion

    //region show
    @Override
    public void show(ViewGroup container, AdBanner<SplashAdType> ad, Function0<Unit> startMainActivityRunner) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(startMainActivityRunner, "startMainActivityRunner");
        // Replaces any pending state, so a later cancel() no longer reaches a request handle.
        this.state = AdSettings.INSTANCE;
        ad.setListener(new AdDisplayCallback() {
            // 保证只启动一次主页面
            public boolean fired;

            @Override // app.ad.loader.display.AdDisplayCallback
            public void onAdClicked() {
                // A click only logs; it does not start the main screen, so the flow waits for
                // dismiss, skip or a show failure.
                reportEvent("ad_click", 1, "clicked");
            }

            @Override // app.ad.loader.display.AdDisplayCallback
            public void onAdDismissed() {
                // The dismiss is logged under the ad_click event name, with its own label.
                reportEvent("ad_click", 1, "onAdDismissed");
                if (!fired) {
                    // fired is set only after the runner returns, so if the runner throws, a later
                    // callback may invoke it again.
                    startMainActivityRunner.invoke();
                    fired = true;
                }
            }

            @Override // app.ad.loader.display.AdDisplayCallback
            public void onAdImpression() {
                reportShow(1, "ad_show");
                // Preloads the next splash ad from the shown ad's own placement id and ad unit,
                // with its config mapped through MediationConfigGetter.
                RequestSender.preload(RequestSender.INSTANCE, ad.getConfig().getPlacementId(), ad.getAdUnit(), ad.getConfig().getPlacementId(), ad.transformConfig(MediationConfigGetter.instance), null, 16, null);
                SplashAdFrequencyHelper downloadStore = SplashAdFrequencyHelper.INSTANCE;
                Application application = AppContextHolder.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplicationContext()");
                // Records this impression with the same helper whose canShow gates both load
                // paths.
                downloadStore.recordImpression(application);
            }

            @Override // app.ad.loader.display.AdDisplayCallback
            public void onAdSkip() {
                // A skip is not logged; it only navigates.
                if (!fired) {
                    startMainActivityRunner.invoke();
                    fired = true;
                }
            }

            @Override // app.ad.loader.display.AdDisplayCallback
            public void onAdShowFailed() {
                reportEvent("ad_click", 1, "onAdFailedToShow");
                // A show failure also triggers a preload, using the slot chosen by
                // MediationConfigGetterAlt instead of the impression one.
                RequestSender.preload(RequestSender.INSTANCE, ad.getConfig().getPlacementId(), ad.getAdUnit(), ad.getConfig().getPlacementId(), ad.transformConfig(MediationConfigGetterAlt.instance), null, 16, null);
                if (!fired) {
                    startMainActivityRunner.invoke();
                    fired = true;
                }
            }
        });
        // The listener is attached before show, so any callback raised during show already reaches
        // it.
        ad.show(container);
        // Records a request statistic for the ad unit with tag "S" once show has been called.
        AdRequestStats.record("splash_screen", ad.getAdUnit(), "S");
    }
    //endregion

    /** 加载器内部状态，便于日志与排错 */
    public interface ActionHandler {
    }

    /** 初始状态 */
    public static final class TemplateFeedPresenter implements ActionHandler {
        /**
         * Initial state before any load has run.
         */
        public static final TemplateFeedPresenter INSTANCE = new TemplateFeedPresenter();
    }

    /**
     * State while a remote request is running; it holds the handle that cancel() uses.
     */
    public static final class AdCloseListener implements ActionHandler {
        /**
         * Mutable so that load can replace the placeholder with the real handle.
         */
        public Cancellable splashAdLoaderCancelable;

        public AdCloseListener(Cancellable splashAdLoaderCancelable) {
            Intrinsics.checkNotNullParameter(splashAdLoaderCancelable, "splashAdLoaderCancelable");
            this.splashAdLoaderCancelable = splashAdLoaderCancelable;
        }

        public final Cancellable getSplashAdLoaderCancelable() {
            return this.splashAdLoaderCancelable;
        }

        public final void setSplashAdLoaderCancelable(Cancellable stickerInfo) {
            Intrinsics.checkNotNullParameter(stickerInfo, "<set-?>");
            this.splashAdLoaderCancelable = stickerInfo;
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AdCloseListener)) {
                return false;
            }
            AdCloseListener adCloseListener = (AdCloseListener) other;
            if (!Intrinsics.areEqual(this.splashAdLoaderCancelable, adCloseListener.splashAdLoaderCancelable)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.splashAdLoaderCancelable.hashCode();
        }

        @Override // java.lang.Object
        public java.lang.String toString() {
            return "Loading(splashAdLoaderCancelable=" + this.splashAdLoaderCancelable + ")";
        }
    }

    /**
     * State after a load that ended without an ad, holding the reason text built in load.
     */
    public static final class LoadingState implements ActionHandler {
        public final String because;

        public LoadingState(String str) {
            Intrinsics.checkNotNullParameter(str, "because");
            this.because = str;
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoadingState)) {
                return false;
            }
            LoadingState loadingState = (LoadingState) other;
            if (!Intrinsics.areEqual(this.because, loadingState.because)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.because.hashCode();
        }

        @Override // java.lang.Object
        public java.lang.String toString() {
            return "Unavailable(because=" + this.because + ")";
        }
    }

    /**
     * Set by show once the ad has been handed over for display.
     */
    public static final class AdSettings implements ActionHandler {
        public static final AdSettings INSTANCE = new AdSettings();
    }

    /**
     * A loaded ad plus its source, "Cache" or "Remote", as set in load.
     */
    public static final class AdListener implements ActionHandler {
        public final AdBanner<SplashAdType> ad;
        public final String source;

        public AdListener(AdBanner<SplashAdType> adBanner, String str) {
            Intrinsics.checkNotNullParameter(adBanner, "ad");
            Intrinsics.checkNotNullParameter(str, "source");
            this.ad = adBanner;
            this.source = str;
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AdListener)) {
                return false;
            }
            AdListener adListener = (AdListener) other;
            if (!Intrinsics.areEqual(this.ad, adListener.ad)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.source, adListener.source)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Combines both fields as ad hash times 31 plus source hash, matching equals, which
            // compares both.
            return (this.ad.hashCode() * 31) + this.source.hashCode();
        }

        @Override // java.lang.Object
        public java.lang.String toString() {
            return "Ready(ad=" + this.ad + ", source=" + this.source + ")";
        }
    }

    /**
     * Stateless singleton marker, like TemplateFeedPresenter and AdSettings.
     */
    public static final class DoneState implements ActionHandler {
        public static final DoneState INSTANCE = new DoneState();
    }

    /**
     * Each getter queries AdsConfig on every call rather than keeping the value here, so the next
     * load or preload sees the current config.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Static bridges that forward to the two getters below.
         */
        public static final String access$getAmSplashPosId(Companion companion) {
            return companion.getAmSplashPosId();
        }

        public static final String access$getGroMoreSplashPosId(Companion companion) {
            return companion.getGroMoreSplashPosId();
        }

        public final String getGroMoreSplashPosId() {
            return AdsConfig.INSTANCE.getString("adPosId.groMore.splash");
        }

        public final String getAmSplashPosId() {
            return AdsConfig.INSTANCE.getString("adPosId.am.splash");
        }
    }
}
