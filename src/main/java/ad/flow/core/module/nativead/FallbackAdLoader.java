/*
 * Loads a main ad through delegate and, if it fails or is slow, a backup interstitial through
 * interstitialManager, then reports one outcome to listener. Main-ad events pass from the delegate
 * listener set in loadAd to feedListener, which updates retryCount and calls tryShowAd; backup
 * events pass through adCallback, which updates loadState and also calls tryShowAd. tryShowAd acts
 * only once the main ad has failed, so while the main ad is pending the backup result waits for
 * the 10001 timer. Call initialize before loadAd, and call release when the screen goes away.
 */
package ad.flow.core.module.nativead;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.context.core.AppContextHolder;
import app.net.info.NetworkUtils;

import app.ads.core.impl.common.AdError2;
import app.analytics.event.AnalyticsEvents;
import app.imaging.bitmap.DensityUtils;
import ad.flow.core.module.nativead.callback.RewardedAdEventListener;
import ad.flow.app.nativead.interstitial.helper.AdCallbackHelper;
import ad.flow.core.module.nativead.reward.RewardAdState;
import ad.flow.nativead.RewardAdController;
import ad.flow.app.nativead.interstitial.InterstitialAdManager;
import adsdk.mediation.request.view.FullScreenAd;
import adsdk.mediation.request.view.InlandInterstitialAd;

/**
 * Runs a main ad through delegate and falls back to a backup interstitial through
 * interstitialManager. retryCount records how the main ad ended, loadState tracks the backup ad,
 * and timeoutHandler requests the backup after 5 seconds and decides after 10. Callers get results
 * only through listener.
 */
public class FallbackAdLoader {

    /**
     * Holds the application context once initialize has run; tryShowAd checks it before showing
     * the backup, and release clears it.
     */
    public Context context;
    /**
     * Set to null by release, so any callback that arrives later is dropped.
     */
    public AdListener listener;
    /**
     * Stored by loadAd only so the analytics events in logFillEvent can report the slot.
     */
    public String adId;
    public int retryCount = 0; // 广告加载顺序, 0 开始请求, 1 主广告失败走备用广告, 2 主广告加载成功
    public int loadState = -1; // -1 默认, 0:load , 1:load failed , 2:load success
    public RewardAdController delegate; // 主广告
    public InterstitialAdManager interstitialManager; // 备用广告

    /**
     * Both controllers live as long as this loader; loadAd replaces the delegate listener on every
     * call, and requestAd reattaches the backup listener.
     */
    public FallbackAdLoader() {
        delegate = new RewardAdController();
        interstitialManager = new InterstitialAdManager();
    }

    /**
     * 公共回调接口（如果外部需要回调，可通过此接口）
     */
    public interface AdListener {

        void onAdLoaded();

        void onAdFailed(@Nullable AdError2 adError);

        void onAdClose();
    }

    public interface ImpressionListener extends AdListener {
        void onAdImpression();
    }

    /**
     * 初始化入口
     *
     * @param context  调用方（如 Activity/Application)
     * @param listener 回调监听
     */
    public void initialize(Context context, AdListener listener) {
        this.context = context.getApplicationContext(); // 避免 Activity 泄漏
        this.retryCount = 0; // 初始重置为0
        this.loadState = -1; // 初始重置为 -1
        this.listener = listener;
    }

    /**
     * 加载广告（对外统一一次性调用入口）
     *
     * @param adId(必传) 广告 UI ID
     */
    public void loadAd(@NonNull String adId) {
        // Passes an empty tag, so only the slot id identifies the request.
        loadAd("", adId);
    }


    /**
     * 加载广告（对外统一一次性调用入口）
     *
     * @param slotId 广告 UI ID
     */
    public void loadAd(String adTag, @NonNull String slotId) {
        // Both state fields are reset on each call, so a reused loader starts with no main or
        // backup result.
        this.adId = slotId;

        retryCount = 0; // 广告加载顺序, 0 开始请求
        loadState = -1; // -1 默认, 0:load , 1:load failed , 2:load success

        // The backup is requested after 5 seconds and the 10001 decision runs 5 seconds later,
        // so the backup has time to load. After release() the handler is null, so no timeout is
        // scheduled.
        if (timeoutHandler != null) {
            timeoutHandler.sendEmptyMessageDelayed(10000, 5000);// 5秒后回调
            timeoutHandler.sendEmptyMessageDelayed(10001, 10000);// 10秒后回调
        }

        // Each main-ad event is forwarded to feedListener, which turns it into the state changes
        // the fallback logic reads.
        delegate.setListener(new RewardAdController.AdListener() {

            @Override
            public void onAdLoaded() {
                if (feedListener != null) {
                    feedListener.onAdLoaded();
                }
            }

            @Override
            public void onLoadFailed(AdError2 error) {
                if (feedListener != null) {
                    feedListener.onAdFailed(error);
                }
            }

            @Override
            public void onAdRewarded() {
                // Earning the reward counts as a dismissal: it updates the shared RewardAdState,
                // and the caller then gets onAdClose through feedListener.onAdDismiss.
                RewardAdState.INSTANCE.onAdDismissed();

                if (feedListener != null) {
                    feedListener.onAdDismiss();
                }
            }

            @Override
            public void onAdFailed(AdError2 error) {
                if (feedListener != null) {
                    feedListener.onAdFailed(error);
                }
            }

            @Override
            public void onAdClosed() {
                if (feedListener != null) {
                    feedListener.onAdClose();
                }
            }

            @Override
            public void onAdImpression() {
                if (feedListener != null) {
                    feedListener.onAdImpression();
                }
                // Impressions reach only callers that implement ImpressionListener, because
                // feedListener.onAdImpression does nothing.
                if (listener instanceof ImpressionListener) ((ImpressionListener) listener).onAdImpression();
            }

            @Override
            public void onAdShown(InlandInterstitialAd ad) {
            }

        });

        // The timers are posted before the request, so a load callback, even one delivered during
        // requestAd, finds them already queued and can cancel them.
        delegate.requestAd(adTag, slotId);
    }

    /**
     * 定时器
     */
    @SuppressLint("HandlerLeak")
    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) { // 在超时时间后执行的代码

            super.handleMessage(msg);

            switch (msg.what) {

                case 10000:// 请求备用广告
                    requestAd();
                    break;

                case 10001:
                    // Showing the backup leads to adCallback.onAdShown, which is where the caller
                    // receives onAdLoaded.
                    if (loadState == 2) {// 备用广告已加载
                        interstitialManager.showAd(null, INTER_ADS_TYPE, true);
                    } else { // 备用广告 加载失败 或者 未回调
                        // The backup listener is removed first so that a backup result arriving
                        // late cannot call tryShowAd or the caller after this decision.
                        interstitialManager.setListener(null);
                        if (delegate != null) {
                            delegate.reset(); // 取消主广告加载
                        }

                        if (listener != null) {
                            // With no network the caller gets a failure with a null error;
                            // otherwise it gets onAdClose, as if the ad flow had ended normally.
                            if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                                listener.onAdFailed(null); // 无网络时回调失败
                            } else {
                                listener.onAdClose();
                            }
                        }
                    }

                    // The main ad is released in both branches, because after the 10001 timer it
                    // is no longer used.
                    if (delegate != null) {
                        delegate.release();
                    }
                    break;
            }
        }
    };

    public final void requestAd() {
        // Setting loadState to 0 keeps tryShowAd from requesting again while this load is in
        // progress, and the listener is attached before load so that no callback is missed.
        loadState = 0;
        interstitialManager.setListener(adCallback);
        interstitialManager.load(INTER_ADS_TYPE, false, true);

        logEvent(EVENT_AD_REQUEST);

    }

    private static final int INTER_ADS_TYPE = 24;// 备用广告类型
    /**
     * Sent as the backup id in every analytics event and used to derive the config id.
     */
    private final String INLAND_INTER_NGPX = "QUANODOR2_RewardBackup_Inter_VC49";

    private final String EVENT_AD_REQUEST = "ad_request";//	请求广告
    private final String EVENT_AD_IMPRESSION = "ad_impression";//	展示广告
    private final String EVENT_AD_FILL = "ad_fill_code";
    private final String EVENT_AD_REWARD = "ad_reward";//	获得奖励

    @SuppressLint("CheckResult")
    public final void logEvent(String event) {
        logFillEvent(event, null);
    }

    public final void logFillEvent(String event, @Nullable String code) {
        String inland_NGPX = INLAND_INTER_NGPX;
        // The config id is derived from the backup id by the helper's cache-key mapping, so both
        // fields always describe the same backup.
        String configId = AdCallbackHelper.getInstance().toCacheKey(inland_NGPX);

        AnalyticsEvents.logNamedWithResult("operation_reward_ad", adId, event,
                inland_NGPX, // 备广ID
                configId, // 配置ID
                null,
                "interst", // 插屏
                null,
                code); // event=ad_fill_code时 传code｜有填充的时候传200 ｜无填充传 error 的 code ｜ 默认 null
    }

    public ad.flow.app.nativead.interstitial.listener.AdListener adCallback = new ad.flow.app.nativead.interstitial.listener.AdListener() {

        @Override
        public void onAdLoaded() { // 备广回调
            // The state is set before tryShowAd runs so that it takes the show branch; if the main
            // ad has not failed yet, nothing happens until the 10001 timer.
            loadState = 2;

            tryShowAd();

            logFillEvent(EVENT_AD_FILL, "200");// 填充回调

        }

        @Override
        public void onAdError(AdError2 adError2) { // 备广回调
            loadState = 1;

            tryShowAd();

            // A null error is logged with a null code, while a successful load is logged with 200.
            logFillEvent(EVENT_AD_FILL, adError2 == null ? null : adError2.code);// 填充回调
        }

        @Override
        public void onAdShown() { // 备广回调
            if (listener != null) {
                // For the caller, a shown backup counts as a loaded ad.
                listener.onAdLoaded(); // 备广展示出来后 关闭加载页转圈
            }

            logEvent(EVENT_AD_IMPRESSION);// 展示广告 期望 备广
        }

        @Override
        public void onAdClosed() {// 备广回调

            if (listener != null) {
                // A closed backup is logged as a reward.
                listener.onAdClose();
            }
            logEvent(EVENT_AD_REWARD);// 获得奖励 期望 备广
        }

        @Override
        public void onAdImpression(FullScreenAd ad) {
        }
    };


    /**
     * 主广告失败后, 根据备用广告的加载状态 请求、展示或回调
     */
    public final void tryShowAd() {

        // When retryCount is 0 or 2, backup results are left for the 10001 timer or ignored. For
        // example, if the main ad fails at 2s, loadState is -1, the pending 10000 message is
        // removed, and the backup is requested at once.
        if (retryCount == 1) {// 说明主广告已经失败走备广了

            // This value means the backup has not been requested yet; the 10001 decision timer
            // stays queued as the fallback.
            if (loadState == -1) { // 主广告失败后 立即加载备用广告

                if (timeoutHandler != null) {
                    timeoutHandler.removeMessages(10000);
                }

                // 请求主广告失败后加载备用广告
                requestAd();
            } else {

                if (loadState == 2) { // 展示广告

                    if (timeoutHandler != null) {
                        // Both timers are cleared so that the 10001 decision cannot show the ad
                        // again or report a second result.
                        timeoutHandler.removeCallbacksAndMessages(null);
                    }

                    // When no listener is set, this check is skipped and the ad is shown anyway.
                    if (listener != null && !DensityUtils.isContextValid(context)) {
                        listener.onAdFailed(null);// 加载完成后,页面销毁了,直接失败
                        return;
                    }

                    interstitialManager.showAd(null, INTER_ADS_TYPE, true);

                } else if (loadState == 1) { // 备用广告加载失败

                    if (listener != null) {
                        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                            // This path reports code 1002, whereas the timer path reports a null
                            // error. When loadState is 0, no branch runs and the backup callback
                            // decides later.
                            listener.onAdFailed(new AdError2("1002", "Network is unavailable")); // 无网络时回调失败
                        } else {
                            listener.onAdClose();
                        }
                    }

                    if (timeoutHandler != null) {
                        timeoutHandler.removeCallbacksAndMessages(null);
                    }
                }
            }
        }
    }


    public RewardedAdEventListener feedListener = new RewardedAdEventListener() {
        @Override
        public void onAdClose() {

            if (listener != null) {
                listener.onAdClose();
            }

        }

        @Override
        public void onAdLoaded() { // 主广告加载成功, 取消备用广告计时
            // Setting this to 2 makes tryShowAd ignore any backup result that arrives later.
            retryCount = 2;

            if (timeoutHandler != null) {
                // Both timers are removed, so a backup that was already requested is never shown.
                timeoutHandler.removeMessages(10001);
                timeoutHandler.removeMessages(10000);
            }

            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(AdError2 adError) { // 主广告失败, 走备用广告
            // If the backup is still loading (loadState 0), tryShowAd waits for its callback or
            // for the 10001 timer.
            retryCount = 1;

            tryShowAd();
        }

        @Override
        public void onAdDismiss() {

            if (listener != null) {
                listener.onAdClose();
            }

        }

        @Override
        public void onAdImpression() {

        }
    };

    /**
     * 退出页面时清理
     *
     * @param adId 广告 ID
     */
    public void release(String adId) {

        // delegate.onBackPressed receives the slot passed in here, not the one stored in the adId
        // field.
        if (delegate != null) {
            delegate.onBackPressed(adId);
        }

        interstitialManager.setListener(null);

        listener = null;

        if (context != null) {
            context = null;
        }

        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);// 已处理完成,清除定时器,释放资源
            // With the handler set to null, later calls to loadAd schedule no timers, and the null
            // checks in tryShowAd skip timer cleanup.
            timeoutHandler = null;// 释放引用 有条件先置空
        }

    }
}
