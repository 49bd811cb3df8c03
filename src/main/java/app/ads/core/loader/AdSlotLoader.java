/*
 * Loads one ad slot in stages that share a single AdBaseParameter. loadAd first runs
 * checkPreconditions, and only if every check passes does loadWithStrategy fetch a ConfigRecord
 * through ResourceFetcher. On success it copies slot fields into the shared config, runs
 * AdStrategyVerifier with two reporting callbacks, and then hands the record to requestAd, which
 * binds and loads it with the subclass-built AdSourceLoader. Loaded ads are mapped to the wrapper
 * type by findAd and passed to the listener, while failures at any stage go through notifyListener
 * and, for early stages, reportEvent. Subclasses supply createLoader, fillConfig, getStyle and
 * findAd.
 */
package app.ads.core.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.lorvaria.mediation.core.AdSwitch;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.core.utils.limit.DayOfMonthBoundsChecker;

import ad.mediation.core.config.AdSettings;
import adsdk.mediation.request.view.MediationSdk;
import app.ads.core.impl.common.AdResultType;
import app.ads.core.impl.common.SdkInfo;
import adsdk.support.env.AppContextHolder;
import app.ads.core.impl.common.AdError2;
import ad.mediation.base.AdBaseParameter;
import ad.mediation.base.BaseAdView;
import app.download.entry.AdSlotInfo;
import ad.mediation.base.AdStatusCode;
import ad.callback.AdViewLoadErrorListener;
import ad.callback.RewardLoadCallback;
import ad.callback.FullScreenAdErrorCallback;
import app.mediation.ad.core.listener.AdBase;
import ad.loader.base.AdSourceLoader;
import ad.loader.base.FetchSettingsBase;
import ad.loader.base.ResourceFetcher;
import app.cache.data.net.LoadRequest;
import app.download.entry.ConfigRecord;
import app.ads.core.policy.RequestGate;
import app.ads.core.AdStyle;
import ads.bidding.bundle.AdRequestExtras;
import ads.bidding.bundle.EventBundleBuilder;
import ads.bidding.bundle.EventDispatcher;
import app.ads.core.event.RequestLogger;

import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public abstract class AdSlotLoader<AdOption extends adsdk.mediation.request.ad.AdSlotOptions, WrapperAd extends BaseAdView> {

    /**
     * notifyListener, the bind step and the ready callback post through this handler, so those
     * calls run on the main thread whichever thread the fetcher or loader calls back on.
     */
    public final @NonNull Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only by requestReload and never cleared in this class; its value when requestAd's posted
     * bind runs is passed to loader.bind.
     */
    public boolean pending = false;
    /**
     * Shared with the loader: the constructor fills it from settings and option, and each
     * successful fetch overwrites context, adUnit and placement, so a later load keeps the
     * previous values until they are replaced.
     */
    public final @NonNull AdBaseParameter config;
    public final @NonNull ResourceFetcher fetcher;
    public final @NonNull AdSourceLoader loader;
    public final @NonNull AdSettings settings;
    /**
     * Read from option.isEnabled() once in the constructor and passed into every LoadRequest.
     */
    public boolean cacheEnabled = false;
    public Context appContext;
    public AdOption option;
    /**
     * May be null; notifyListener then drops the error and dispatchAd skips delivery.
     */
    public ad.mediation.base.AdViewLoadListener listener;

    static {
        // decoded at class load, the value is not kept
        StringDecoder.decode("KR9VPkMgCEohHwAJTRQJLQVYMQgTJ14n");
        new Handler(Looper.getMainLooper());
    }

    /**
     * Order matters: settings must exist before config reads its ad id, and config is fully
     * filled, including by the subclass fillConfig, before createLoader receives it. getStyle and
     * fillConfig run inside this superclass constructor, so subclass field initializers have not
     * yet run when they are called.
     */
    public AdSlotLoader(Context context, String loader, AdOption option) {
        appContext = context.getApplicationContext();

        settings = new AdSettings(loader);
        cacheEnabled = option.isEnabled();
        this.option = option;

        fetcher = new ResourceFetcher(context);

        config = new AdBaseParameter();
        // orNull yields null when no id is configured; checkPreconditions later rejects that case
        // with INVALID_ID instead of failing here.
        config.adUnitId = settings.getAdId().orNull();
        config.adSettings = settings;
        config.supportDeepLink = this.option.isSupportDeepLink();
        config.expireDuration = this.option.getExpireTime();
        config.cacheable = this.option.isPrefetched();
        config.timeoutMs = this.option.getLoadTime();
        config.fallback = this.option.getAdSize();
        config.expiresAt = this.option.getAdCount();
        config.priority = this.option.getPriority();
        config.sdkStyle = getStyle();
        config.positionId = this.option.getTag();

        fillConfig(config, this.option);

        this.loader = createLoader(context, option, config);
    }

    /**
     * Delegates to SdkInfo; each loadWithStrategy call tags its LoadRequest with the returned
     * value.
     */
    public static String getRequestId() {
        return SdkInfo.getRequestId();
    }

    public abstract AdSourceLoader createLoader(Context context, AdOption option, @NonNull AdBaseParameter config);

    public abstract void fillConfig(AdBaseParameter config, adsdk.mediation.request.ad.AdSlotOptions option);

    public abstract AdStyle getStyle();

    /**
     * The start time taken here is passed through every later stage, so reported durations cover
     * the whole request from the precondition checks onward. Elapsed realtime is used so that
     * wall-clock changes do not distort those durations.
     */
    public void loadAd() {
        MediationSdk.checkState();
        long start = SystemClock.elapsedRealtime();

        if (checkPreconditions(start)) loadWithStrategy(start);
    }

    /**
     * Marks the request as a reload before loading; the flag reaches loader.bind through
     * requestAd.
     */
    public void requestReload() {
        this.pending = true;
        loadAd();
    }

    /**
     * In the ready path this runs inside a posted runnable, so it is on the main thread there; the
     * shortcut flag is passed through unchanged.
     */
    public void dispatchAd(WrapperAd cached, boolean shortcut) {
        if (listener != null) listener.onAdLoaded(cached, shortcut);
    }

    /**
     * Binds the fetched record to the loader on the main thread, then starts the load; results
     * come back through the FetchSettingsBase callbacks below.
     */
    public final void requestAd(ConfigRecord configRecord) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loader.bind(configRecord, pending);
            }
        });
        /* request ad */
        loader.load(new FetchSettingsBase() {
            @Override
            public void onAdReady(AdBase loader, boolean shortcut) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the subclass cannot map the loaded AdBase to its wrapper type, the
                        // ready signal is turned into a NOT_FOUND failure with report set to true.
                        WrapperAd cached = findAd(loader);
                        if (cached != null) dispatchAd(cached, shortcut);
                        else {
                            AdError2 error = new AdError2(AdResultType.NOT_FOUND.code, AdResultType.NOT_FOUND.message);
                            onAdResult(error, null, true);
                        }
                    }
                });
            }

            @Override
            public void onAdSlotInfo(AdSlotInfo configRecord) {
                // Slot info from the loader is forwarded to the listener as onAdClicked, directly
                // and without posting to the main handler.
                if (listener != null) listener.onAdClicked(configRecord);
            }

            @Override
            public void onAdResult(AdError2 error, AdSlotInfo configRecord, boolean fromLoader) {
                // Loader errors go through notifyListener, which posts them; fromLoader becomes
                // the report flag.
                AdSlotLoader.this.notifyListener(error, fromLoader, configRecord);
            }
        });
    }

    /**
     * find the ad object for a loaded ad
     *
     * @param target loaded ad
     * @return ad object instance
     */
    public abstract WrapperAd findAd(AdBase target);

    /**
     * 前置参数校验
     * @param start
     * @return 是否通过校验
     */
    public final boolean checkPreconditions(long start) {
        // Checks run in a fixed order and stop at the first failure: empty ad id, network gate not
        // ready, switch OFF, request limit blocked, then no app context. Each failure notifies the
        // listener with report true and records the elapsed time through reportEvent, then returns
        // false so that loadAd skips the fetch. For example, an empty id while the network is down
        // yields only INVALID_ID.
        if (TextUtils.isEmpty(settings.getAdId().orNull())) {
            AdError2 error = new AdError2(AdResultType.INVALID_ID.code, AdResultType.INVALID_ID.message);
            notifyListener(error, true, null);
            reportEvent(error, start);
            return false;
        } else if (!RequestGate.isReady(appContext)) {
            AdError2 error = new AdError2(AdResultType.NO_NETWORK.code, AdResultType.NO_NETWORK.message);
            notifyListener(error, true, null);
            reportEvent(error, start);
            return false;
        } else if (AdSwitch.getState(settings.getSwitch()) == AdSwitch.State.OFF) {
            AdError2 error = new AdError2(AdResultType.SWITCH_OFF.code, AdResultType.SWITCH_OFF.message);
            notifyListener(error, true, null);
            reportEvent(error, start);
            return false;
        } else if (RequestGate.isBlocked()) {
            AdError2 error = new AdError2(AdResultType.LIMIT.code, AdResultType.LIMIT.message);
            notifyListener(error, true, null);
            reportEvent(error, start);
            return false;
        } else if (AppContextHolder.getContext() == null) {
            AdError2 error = new AdError2(AdResultType.NO_CONTEXT.code, AdResultType.NO_CONTEXT.message);
            notifyListener(error, true, null);
            reportEvent(error, start);
            return false;
        }
        return true;
    }

    public final void loadWithStrategy(final long start) {
        // The request carries the switch key and the cache flag, and the tag gives it a fresh
        // request id on every call.
        LoadRequest param = new LoadRequest(settings.getSwitch(), cacheEnabled);
        param.setTag(getRequestId());

        RequestLogger.log(config.adUnitId, param.getLastUrl(),
                StringDecoder.decode("IAhKIR8ACU0UCS0FWDEIEydeJ04UGl00GQQrXQYZEwtNMAoY"));
        // Both callbacks capture start, so the durations they report are measured from loadAd.
        fetcher.setCallback(new ResourceFetcher.FetchCallback() {
            @Override
            public void onError(AdError2 error) {
                notifyListener(error, true, null);
                reportEvent(error, start);
            }

            @Override
            public void onSuccess(ConfigRecord configRecord) {
                final ConfigRecord config = configRecord.copy();
                // The local record named config shadows the field, so AdSlotLoader.this is needed
                // to write into the shared parameters.
                AdSlotLoader.this.config.context = appContext;
                AdSlotLoader.this.config.adUnit = config.getFooterOptional().orNull();
                AdSlotLoader.this.config.setPlacement(config.getSubtitleOptional().orNull());
                // The record's setExpiresAt receives the loadAd start time.
                config.setExpiresAt(start);
                // The verifier gates the load. The first lambda reports AdStatusCode.SUCCESS for
                // its strategy and the second reports FAILED, both with result code SUCCESS and a
                // 0.0 value. Each lambda skips reporting when DayOfMonthBoundsChecker says its
                // scene is out of bounds. When verify returns false, the fetch is failed with
                // TIMEOUT through onError, which notifies and reports the same way as a fetch
                // error.
                if (AdStrategyVerifier.verify(config, adParam -> {
                    if (DayOfMonthBoundsChecker.outOfBounds(DayOfMonthBoundsChecker.Scene.NO_SIM_ALEX_LOG)) return;
                    AdBaseParameter params = new AdBaseParameter();
                    params.requestSettings = config.options;
                    params.adUnitId = config.getId();
                    params.strategyName = adParam.getName();
                    params.strategyCode = adParam.getCode();
                    params.strategyType = adParam.getType();
                    params.strategyCount = adParam.getCount();
                    params.positionId = AdSlotLoader.this.config.positionId;
                    // took counts from the loadAd start, so it includes the precondition checks
                    // and the fetch.
                    long took = SystemClock.elapsedRealtime() - start;
                    AdResultType error = AdResultType.SUCCESS;
                    EventBundleBuilder report0 = new EventBundleBuilder();
                    report0.addParams(params, took, error.code, false, null, AdStatusCode.SUCCESS, 0.0D);
                    EventDispatcher.dispatch(report0);
                }, adParam -> {
                    if (DayOfMonthBoundsChecker.outOfBounds(DayOfMonthBoundsChecker.Scene.NO_SIM_ALEX_LOG)) return;
                    AdBaseParameter params = new AdBaseParameter();
                    params.requestSettings = config.options;
                    params.adUnitId = config.getId();
                    params.strategyName = adParam.getStrategyName();
                    params.strategyCode = adParam.getStrategyCode();
                    // Unlike the first callback, which takes the type from adParam, this one fixes
                    // the strategy type at 1.
                    params.strategyType = 1;
                    params.strategyCount = adParam.getStrategyCount();
                    params.positionId = AdSlotLoader.this.config.positionId;
                    long took = SystemClock.elapsedRealtime() - start;
                    AdResultType error = AdResultType.SUCCESS;
                    EventBundleBuilder report0 = new EventBundleBuilder();
                    report0.addParams(params, took, error.code, false, null, AdStatusCode.FAILED, 0.0D);
                    EventDispatcher.dispatch(report0);
                })) {
                    requestAd(config);
                } else {
                    AdResultType error = AdResultType.TIMEOUT;
                    AdError2 failure = new AdError2(error.code, error.message);
                    onError(failure);
                }
            }
        });
        // getStyle is called again here instead of reusing config.sdkStyle.
        fetcher.fetch(param, getStyle());
    }

    /**
     *
     * @param error 错误码/描述
     * @param report 是否汇报
     * @param configRecord 配置辅助
     */
    public final void notifyListener(final AdError2 error, final boolean report, final AdSlotInfo configRecord) {
        // The listener field is read when the posted runnable runs, not at call time, so a
        // listener set in between still receives the error.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                // With report true, a listener implementing one of the four error interfaces also
                // gets setErrorListener after onAdLoadFailed. The first matching type in this
                // chain wins, so a listener implementing several gets only one setErrorListener
                // call. With report false, only onAdLoadFailed is called.
                if (listener instanceof FullScreenAdErrorCallback && report) {
                    listener.onAdLoadFailed(error, configRecord);
                    ((FullScreenAdErrorCallback) listener).setErrorListener(error);
                } else if (listener instanceof AdViewLoadErrorListener && report) {
                    listener.onAdLoadFailed(error, configRecord);
                    ((AdViewLoadErrorListener) listener).setErrorListener(error);
                } else if (listener instanceof ad.callback.ErrorAwareNativeAdListener && report) {
                    listener.onAdLoadFailed(error, configRecord);
                    ((ad.callback.ErrorAwareNativeAdListener) listener).setErrorListener(error);
                } else if (listener instanceof RewardLoadCallback && report) {
                    listener.onAdLoadFailed(error, configRecord);
                    ((RewardLoadCallback) listener).setErrorListener(error);
                } else {
                    listener.onAdLoadFailed(error, configRecord);
                }
            }
        });
    }

    /**
     * Sends one event with the primary ad id and the error code. When the settings type is
     * IMMEDIATE, a second event carries the secondary id with the LOADED code instead of the
     * error. For example, a start of 1000 ms and a current time of 1250 ms give took = 250.
     */
    public final void reportEvent(AdError2 error, long start) {
        long took = SystemClock.elapsedRealtime() - start;
        AdRequestExtras ext0 = new AdRequestExtras();
        ext0.putRequestInfo("", config.positionId, settings.getAdId().orNull(), took, error.code, false, null, null, null, null, null, null, null);
        EventDispatcher.dispatch(ext0);
        if (settings.getType() == AdSettings.Type.IMMEDIATE) {
            AdRequestExtras ext1 = new AdRequestExtras();
            ext1.putRequestInfo("", config.positionId, settings.getSecondaryId().orNull(), took, AdResultType.LOADED.code, false, null, null, null, null, null, null, null);
            ext1.setLoader(this.settings);
            EventDispatcher.dispatch(ext1);
        }
    }

    /**
     * Not posted to the main thread; the new listener applies to any posted callbacks that run
     * after this call.
     */
    public void setListener(ad.mediation.base.AdViewLoadListener listener) {
        this.listener = listener;
    }

    /**
     * True while either the loader is running or the fetcher is still loading.
     */
    public boolean isBusy() {
        return (loader.isRunning() || fetcher.isLoading());
    }


}
