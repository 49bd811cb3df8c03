/*
 * Loads and shows full-screen interstitial ads for numeric positions, limited by a daily show cap
 * and a minimum gap between shows, both read from cloud config. load() builds a FullScreenAd for
 * the position's cache key and slot id. When that ad loads, displayAd() either shows it at once or
 * puts it in InterstitialAdCache, and show() later takes a ready ad from that cache. On display,
 * both paths write the show count and last-show time to AdShowRecords, and on dismissal they
 * destroy the ad. The fields position and showOnLoad carry over between calls: show() falls back
 * to the position last passed to load(), and displayAd() reads the showOnLoad field left by the
 * latest call.
 */
package ad.flow.app.nativead.interstitial;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import bolts.Task;

import adsdk.mediation.request.model.AdRequestKind;
import ad.callback.AdInnerListener;
import adsdk.mediation.request.callback.AdLoadCallback;
import adsdk.mediation.request.view.FullScreenAd;
import adsdk.mediation.request.view.NativeAdSourceImpl;
import app.ads.core.impl.common.AdError2;
import app.download.entry.AdSlotInfo;
import ads.bidding.bundle.EventLogger;
import app.ui.notch.AppContext;
import ads.interstitial.AdKeys;
import ad.flow.app.nativead.interstitial.cache.InterstitialAdCache;
import app.ad.reward.AdShowRecords;
import app.ad.reward.PickAdCloudConfig;
import ad.flow.app.nativead.interstitial.helper.AdCallbackHelper;
import ad.flow.app.nativead.interstitial.listener.AdListener;

/**
 * The constructor sets context to the application context, so show() and load() have a context
 * even when none is passed in.
 */
public class InterstitialAdManager {

    /**
     * Used as the ad key for position 24 in place of the AdKeys placement name.
     */
    private static final String AD_KEY_BACK_VC49 = "QUANODOR2_RewardBackup_Inter_VC49";
    public Context context;
    public AdListener listener;
    public int position;
    public String positionKey;
    /**
     * Each show() and load() call overwrites this. displayAd() reads it when a callback fires, so
     * a later call can change whether an earlier load's display events reach the listener.
     */
    public boolean showOnLoad = false;

    public InterstitialAdManager() {
        context = AppContext.getAppContext();
    }

    /**
     * Returns silently on most failed checks. The checks run in order: context, AdKeys.canShowAd,
     * daily cap, interval, then cache readiness. A null context falls back to the field, and a
     * position of 0 falls back to the position last passed to load().
     */
    public void show(String source, Context context, int position, final boolean showOnLoad) {
        final int maxCount;
        this.showOnLoad = showOnLoad;
        if (context == null) {
            context = this.context;
        }
        if (position == 0) {
            position = this.position;
        }
        final Context finalContext = context;
        final int finalPosition = position;
        if (finalContext == null) {
            return;
        }
        // 频控配置
        PickAdCloudConfig config = PickAdCloudConfig.getInstance();

        // When canShowAd fails, the listener gets error "1002" only if showOnLoad is true;
        // otherwise the call just returns.
        if (!AdKeys.canShowAd(finalContext, finalPosition)) {
            if (listener != null && showOnLoad) {
                AdError2 adError2 = new AdError2("1002",
                        "Network is unavailable"); // 失败
                listener.onAdError(adError2);
                return;
            }

            return;
        }

        // Example: with a cap of 3 and a stored daily count of 3, the check below returns before
        // any cache lookup.
        maxCount = config.getShowMaxNum(finalPosition);
        // 未配置最大展示次数时不展示
        if (maxCount == 0) {
            return;
        }
        // 使用配置好的偏移量进行存取 获得之前的展示次数
        int showCount = AdShowRecords.getDailyCount(this.context, finalPosition + AdShowRecords.adCountSuffix);

        // 展示次数 是否在频控开关值之下。
        if (showCount >= maxCount) {
            return;
        }
        // 上次展示的时间戳
        long lastShowTime = AdShowRecords.getLongValue(finalContext, finalPosition + AdShowRecords.adLastTimeSuffix, 0L);
        // 两次展示的最小间隔
        long interval = PickAdCloudConfig.getInstance().getRequestInterval(finalPosition);

        // 距上次展示未超过间隔则不展示
        if (Math.abs(System.currentTimeMillis() - lastShowTime) < interval) {
            return;
        }
        String adKey = getAdKey(finalPosition);
        // 缓存key
        final String cacheKey = AdCallbackHelper.getInstance().toCacheKey(adKey);
        // 从缓存取广告
        final FullScreenAd cachedAd = InterstitialAdCache.getAd(cacheKey);
        // Only a non-empty source is logged with the cache key; showAd() passes "" and so never
        // logs here.
        if (!TextUtils.isEmpty(source)) {
            EventLogger.log(source, cacheKey, "I");
        }

        // 这里就是用我们广告缓存管理类来判断 广告是否加载完成并且可用。
        if (InterstitialAdCache.isAdReady(cachedAd)) {
            // 广告的生命周期监听
            cachedAd.setEventListener(new AdInnerListener() {
                // This listener reads show()'s own showOnLoad parameter, not the field.
                @Override
                public void onAdDisplayed() {
                    // 展示记录保存
                    AdShowRecords.recordShow(
                            finalContext, finalPosition + AdShowRecords.adCountSuffix, finalPosition + AdShowRecords.adLastTimeSuffix);
                    if (listener != null && showOnLoad) {
                        listener.onAdShown();
                        listener.onAdImpression(cachedAd);
                    }
                }

                @Override
                public void onAdDismissed() {
                    if (listener != null && showOnLoad) {
                        listener.onAdClosed();
                    }
                    // Once dismissed, the ad is finished: its listener is cleared and the ad is
                    // destroyed.
                    cachedAd.setEventListener(null);
                    cachedAd.destroy();
                }

                @Override
                public void onAdClicked() {
                    // 点击
                }

                @Override
                public void onAdClosed() {
                }
            });

            // 判断当前线程是否是主线程，并调用广告的展示（show）方法
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Here loadAd() is what presents the cached ad. Both branches run it on the UI
                // thread.
                cachedAd.loadAd();
            } else {
                // 非主线程时切到UI线程展示
                Task.call(() -> {
                    cachedAd.loadAd();
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
            }

            // The cache entry is marked shown as soon as display starts, before onAdDisplayed
            // records the show.
            InterstitialStepLogger.getInstance().logEvent(String.valueOf(finalPosition), "cache_show", null, null);
            // 标记缓存广告已展示
            InterstitialAdCache.markShown(cacheKey);
        } else if (cachedAd == null) {
            InterstitialStepLogger.getInstance().logEvent(String.valueOf(finalPosition), "cache_empty", null, null);
        } else if (cachedAd.isExpired()) {
            InterstitialStepLogger.getInstance().logEvent(String.valueOf(finalPosition), "cache_expired", null, null);
        } else if (cachedAd.isDisplayed()) {
            InterstitialStepLogger.getInstance().logEvent(String.valueOf(finalPosition), "cache_impressed", null, null);
        } else if (cachedAd.isAdDestroyed()) {
            InterstitialStepLogger.getInstance().logEvent(String.valueOf(finalPosition), "cache_destroyed", null, null);
        }
    }

    /**
     * Derives the key the same way as show() but applies no cap or interval checks.
     */
    public boolean hasCachedAd(int position) {
        final String adKey = getAdKey(position);
        String cacheKey = AdCallbackHelper.getInstance().toCacheKey(adKey);
        FullScreenAd fullScreenAd = InterstitialAdCache.getAd(cacheKey);

        if (InterstitialAdCache.isAdReady(fullScreenAd)) {
            return true;
        }
        return false;
    }

    /**
     * 按广告位取广告key
     */
    public final String getAdKey(int position) {
        String AdKey_back_VC49;
        // Position 24 maps to the constant key; every other position maps to
        // AdKeys.getPlacementName.
        switch (position) {
            case 24:
                AdKey_back_VC49 = AD_KEY_BACK_VC49;
                break;
            default:
                AdKey_back_VC49 = AdKeys.getPlacementName(position);
                break;
        }
        return AdKey_back_VC49;
    }

    /**
     * 加载插屏广告
     * @param position 广告位
     * @param showNow 加载完成后是否立即展示
     * @param showOnLoad 是否回调监听器
     */
    public void load(int position, boolean showNow, boolean showOnLoad) {
        // The position is kept so that show() with position 0 uses it later.
        this.position = position;
        // Kept in a field; cacheKey and slotId below are both derived from it.
        this.positionKey = getAdKey(position);

        this.showOnLoad = showOnLoad;
        String cacheKey = AdCallbackHelper.getInstance().toCacheKey(positionKey);
        String slotId = AdCallbackHelper.getInstance().toSlotId(positionKey);

        // An empty cache key ends the load without telling the listener.
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }

        if (!AdKeys.canShowAd(context, position)) {
            if (listener != null && showOnLoad) {
                AdError2 adError2 = new AdError2("1002",
                        "Network is unavailable"); // 失败
                listener.onAdError(adError2);
            }
            return;
        }

        // A ready cached ad ends the load with onAdLoaded and no new request, and it is not shown
        // even when showNow is true.
        if (hasCachedAd(position)) {
            InterstitialStepLogger.getInstance().logEvent(String.valueOf(position), "use_cache", null, null);
            if (listener != null && showOnLoad) {
                listener.onAdLoaded();
            }
            return;
        }

        // 创建原生广告源
        final NativeAdSourceImpl.Builder builder = new NativeAdSourceImpl.Builder(AdRequestKind.INTERSTITIAL);
        builder.setSupportDeepLink(true);
        final NativeAdSourceImpl nativeAdSource = builder.build();
        final FullScreenAd fullScreenAd = new FullScreenAd(context.getApplicationContext(), cacheKey, slotId, nativeAdSource);

        // Only onAdLoaded and onAdError act; the status and slot callbacks are ignored.
        fullScreenAd.handleResponse(new AdLoadCallback() {
            @Override
            public void onAdStatusChanged(@NonNull AdError2 adError2, AdSlotInfo adSlotInfo) {
            }

            @Override
            public void onAdLoaded(@NonNull FullScreenAd fullScreenAd, boolean fromCache) {
                // This reads the parameter, not the field, so a later load() for another position
                // does not change which position the show record is written under.
                InterstitialAdManager.this.displayAd(position, cacheKey, fullScreenAd, showNow);
            }

            @Override
            public void onAdError(@NonNull AdError2 adError2) {
                // This uses load()'s showOnLoad parameter, captured when the request began.
                if (listener != null && showOnLoad) {
                    listener.onAdError(adError2);
                }
            }

            @Override
            public void onSlotLoaded(AdSlotInfo adSlotInfo) {
            }
        });

        // The request starts only after the callback is attached. The pending-time record is saved
        // at request time, not when the load completes.
        fullScreenAd.loader.loadAd();
        AdShowRecords.saveTime(context, position + AdShowRecords.PENDING_OFFSET);
    }

    public final void displayAd(int position, String cacheKey, FullScreenAd ad, final boolean show) {
        // A null ad is reported as error "1002" when the showOnLoad field is true.
        if (ad == null) {
            if (listener != null && showOnLoad) {
                AdError2 adError2 = new AdError2("1002", "Network is unavailable");
                listener.onAdError(adError2);
            }
            return;
        }
       // With show true, the ad is presented straight away with no cache, cap or interval check,
       // and no switch to the UI thread.
       if (show) {
           // 立即展示
           InterstitialStepLogger.getInstance().logEvent(String.valueOf(position), "impress_time_get_form_mk6_show_success", null, null);
           ad.setEventListener(new AdInnerListener() {
               @Override
               public void onAdDisplayed() {
                   // 展示记录保存
                   AdShowRecords.recordShow(
                           context,
                           position + AdShowRecords.adCountSuffix,
                           position + AdShowRecords.adLastTimeSuffix);
                   if (listener != null && showOnLoad) {
                       listener.onAdShown();
                       listener.onAdImpression(ad);
                   }
               }

               @Override
               public void onAdDismissed() {
                   if (listener != null && showOnLoad) {
                       listener.onAdClosed();
                   }
                   ad.setEventListener(null);
                   ad.destroy();
               }

               @Override
               public void onAdClicked() {

               }

               @Override
               public void onAdClosed() {
               }
           });
           ad.loadAd();
       } else {
           // 不立即展示时放入缓存
           InterstitialAdCache.putAd(cacheKey, ad);
           if (listener != null && showOnLoad) {
               listener.onAdLoaded();
           }
       }
    }

    /**
     * Passes an empty source, so show() skips its entry log.
     */
    public void showAd(Context ctx, int position, boolean showOnLoad) {
        show("", ctx, position, showOnLoad);
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Static, so no instance state is needed; it hands the context and position to
     * InterstitialAdCache.clearCount.
     */
    public static void resetCounter(Context context, int position) {
        InterstitialAdCache.clearCount(context, position);
    }
}
