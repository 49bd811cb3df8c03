/*
 * Shows an interstitial ad behind a loading dialog with a timed progress bar. start() resets
 * per-show flags, reads wait times, runs frequency checks through checkCanShow, shows the dialog
 * and begins a 50 ms handler loop. At the random threshold the loop takes a usable ad from the
 * static cache that preloadAd fills and hands it to showAd. The timer, the ad callbacks, the 1 s
 * fallback and onDestroy each set flags and call tryFinish, which closes the dialog and fires the
 * DismissCallback once every flag agrees. HomeKeyReceiver marks home presses so finishing waits
 * until tryFinish(true) is called on resume.
 */
package ads.interstitial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import bolts.Task;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.SplittableRandom;

import adsdk.mediation.request.view.FullScreenAd;
import adsdk.mediation.request.view.NativeAdSourceImpl;
import ad.callback.AdInnerListener;
import ad.callback.AdResult;
import adsdk.mediation.request.model.AdRequestKind;
import app.ads.core.impl.common.AdError2;
import app.download.entry.AdSlotInfo;

import app.analytics.event.AnalyticsEvents;
import ad.flow.nativead.CacheHolder;
import com.normetra.cameraorpcts.R;
import ad.flow.app.nativead.interstitial.helper.AdCallbackHelper;
import com.minotia.ui.dialog.LoadingDialog;
import app.ad.reward.AdShowRecords;
import app.ui.notch.AppContext;
import app.common.core.toast.ToastUtil;

public class InterstitialAdManager {

    /**
     * Each path that calls onDismiss (the dialog listener set in start and tryFinish) nulls the
     * field right after, so it fires once per start call.
     */
    public interface DismissCallback {

        void onDismiss();
    }

    /**
     * Static, so it is shared by every instance and keyed by the source key from toCacheKey.
     * Entries are not removed after showing here; isAdAvailable filters stale ones at lookup.
     */
    public static final Map<String, FullScreenAd> adCache = new HashMap<>();
    /**
     * Source keys with a preload in flight; cleared by either load callback so a later preloadAd
     * can retry.
     */
    public static final Set<String> preloadingKeys = new HashSet<>();
    /**
     * True from the moment showAd starts the ad until onAdDisplayed; the 1 s fallback in showAd
     * only finishes while it is still true.
     */
    public boolean adShowing = false;
    /**
     * Marks the ad side as done: ad closed, no usable ad, fallback fired, or showing not allowed.
     */
    public boolean adReady;
    public boolean canShow;
    public DismissCallback dismissCallback;
    public boolean destroyed = false;
    /**
     * Set by HomeKeyReceiver; it blocks the cached-ad show in the loop and holds tryFinish(false)
     * until tryFinish(true) clears it.
     */
    public boolean homeKeyPressed;
    public LoadingDialog loadingDialog;
    // Ticks every 50 ms: updates the loading progress and, once the threshold passes, shows a cached ad if one is ready.
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: waitMs 3000 and 2300 ms since start gives elapsed 1500 and percent 50. The
            // cap keeps the bar at 99 until the dialog is dismissed.
            long elapsed = (System.currentTimeMillis() - startTime) - 800;
            int percent = (int) ((100 * elapsed) / waitMs);
            if (percent > 99) {
                percent = 99;
            }
            if (loadingDialog != null) {
                loadingDialog.updateProgress(percent);
            }
            // With waitMs 3000, timeUp turns true 3800 ms after start.
            timeUp = elapsed >= waitMs;
            // Clearing timerRunning makes the cache check run once per start, found or not.
            // Example: waitMs 3000 and random percent 30 give thresholdMs 800 + 2200*30/100 =
            // 1460, reached 2260 ms after start.
            if (timerRunning && elapsed >= thresholdMs) {
                timerRunning = false;
                if (canShow && !homeKeyPressed) {
                    String slotKey = AdKeys.getPlacementName(slotId);
                    String sourceKey = AdCallbackHelper.getInstance().toCacheKey(slotKey);
                    FullScreenAd ad = adCache.get(sourceKey);
                    String errorCode = "-1";
                    boolean adShown = false;
                    // With no usable ad the ad side is marked done, so finishing waits only for
                    // the timer and onDestroy.
                    if (ad == null || !isAdAvailable(ad)) {
                        waitFinished = true;
                        adReady = true;
                    } else {
                        waitFinished = true;
                        // timeUp is forced here because the loop stops below, and tryFinish needs
                        // timeUp before the ad callbacks can close the dialog.
                        timeUp = true;
                        showAd(context, ad, slotId);
                        errorCode = "200";
                        adShown = true;
                    }
                    // Both events carry "200" when an ad was shown and "-1" otherwise.
                    AnalyticsEvents.logNamedEvent("operation_inter_ad", null, "ad_request", slotKey, sourceKey, null, "inter", null, errorCode, null);
                    AnalyticsEvents.logNamedEvent("operation_inter_ad", null, "ad_fill_code", slotKey, sourceKey, null, "inter", null, errorCode, null);
                    // Returning skips the reschedule, ending the progress loop while the ad is up.
                    if (adShown) {
                        return;
                    }
                }
            }
            // The loop keeps ticking, including when showing was not allowed or home was pressed,
            // until timeUp, then marks both the wait and the ad side done.
            if (!timeUp) {
                handler.sendEmptyMessageDelayed(0, 50);
            } else {
                waitFinished = true;
                adReady = true;
                tryFinish(false);
            }
        }
    };
    public Context context;
    public int slotId;
    public long startTime;
    public boolean timeUp = false;
    public long thresholdMs;
    public long waitMs = 1000;
    public boolean waitFinished = false;
    public boolean timerRunning = true;

    /**
     * CLOSE_SYSTEM_DIALOGS with reason "homekey" is the broadcast sent when the user presses home.
     */
    public class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "android.intent.action.CLOSE_SYSTEM_DIALOGS") && TextUtils.equals("homekey", intent.getStringExtra("reason"))) {
                homeKeyPressed = true;
            }
        }
    }

    public HomeKeyReceiver createHomeKeyReceiver() {
        return new HomeKeyReceiver();
    }

    /**
     * The caller must pair this with unregisterReceiver on the same receiver instance; Android
     * throws on unregistering one that was never registered.
     */
    public void registerReceiver(Context context, HomeKeyReceiver receiver) {
        if (context != null && receiver != null) {
            context.registerReceiver(receiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        }
    }

    public void unregisterReceiver(Context context, HomeKeyReceiver receiver) {
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * Returns early on a null context, an empty source key, a disallowed slot, a usable cached ad
     * or a load already in flight, so at most one preload runs per source key.
     */
    public static void preloadAd(Context context, int slotId) {
        if (context == null) {
            return;
        }
        String slotKey = AdKeys.getPlacementName(slotId);
        String sourceKey = AdCallbackHelper.getInstance().toCacheKey(slotKey);
        if (TextUtils.isEmpty(sourceKey)) {
            return;
        }
        if (!AdKeys.canShowAd(context, slotId)) {
            return;
        }
        String sourceId = AdCallbackHelper.getInstance().toSlotId(slotKey);
        FullScreenAd existingAd = adCache.get(sourceKey);
        if (isAdAvailable(existingAd)) {
            return;
        }
        if (preloadingKeys.contains(sourceKey)) {
            return;
        }
        // Added before the load starts so calls arriving before a callback are skipped.
        preloadingKeys.add(sourceKey);
        FullScreenAd ad = new FullScreenAd(context, sourceKey, sourceId, new NativeAdSourceImpl.Builder(AdRequestKind.INTERSTITIAL).setPreload(true).build());
        ad.handleResponse(new AdResult() {
            @Override
            public void onAdLoaded(@NonNull FullScreenAd loadedAd, boolean cached) {
                // Stored directly rather than through cacheAd, so no availability check happens at
                // this point.
                adCache.put(sourceKey, loadedAd);
                preloadingKeys.remove(sourceKey);
            }

            @Override
            public void onAdClicked(AdSlotInfo slotInfo) {
            }

            @Override
            public void onAdLoadFailed(@NonNull AdError2 error, AdSlotInfo slotInfo) {
                preloadingKeys.remove(sourceKey);
            }
        });
        // The request is started only after the result callback is attached.
        ad.loader.loadAd();
        AnalyticsEvents.logNamedEvent("operation_inter_ad", null, "ad_pre_load", slotKey, sourceKey, null, "inter", null, null, null);
    }

    /**
     * Ads failing isAdAvailable are dropped rather than overwriting a cached entry.
     */
    public static void cacheAd(String sourceKey, FullScreenAd ad) {
        if (isAdAvailable(ad)) {
            adCache.put(sourceKey, ad);
        }
    }

    public static FullScreenAd getCachedAd(String sourceKey) {
        return adCache.get(sourceKey);
    }

    public static void removeFromCache(String sourceKey) {
        adCache.remove(sourceKey);
    }

    /**
     * An ad whose loader is still processing counts as unavailable, as do destroyed and expired
     * ads.
     */
    public static boolean isAdAvailable(FullScreenAd ad) {
        if (ad == null) {
            return false;
        }
        if (ad.loader.isProcessing() || ad.isAdDestroyed() || ad.isExpired()) {
            return false;
        }
        return true;
    }

    /**
     * Must run before any handler tick, since the loop reads startTime, waitMs, thresholdMs and
     * canShow set here.
     */
    public void start(Context context, String message, Bitmap adImage, int slotId, DismissCallback callback) {
        this.dismissCallback = callback;
        this.context = context;
        this.slotId = slotId;
        this.loadingDialog = new LoadingDialog();
        this.loadingDialog.updateText(message);
        this.loadingDialog.updateProgress(0);
        this.loadingDialog.addDismissListener(() -> {
            if (dismissCallback != null) {
                dismissCallback.onDismiss();
                dismissCallback = null;
            }
            return null;
        });
        // The dialog is only shown for a FragmentActivity; otherwise the timer still runs with an
        // unshown dialog.
        if (context instanceof FragmentActivity) {
            FragmentManager supportFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            this.loadingDialog.show(supportFragmentManager, "ad_loading");
        }
        this.homeKeyPressed = false;
        this.timeUp = false;
        this.destroyed = false;
        this.adReady = false;
        this.waitFinished = false;
        this.waitMs = PickCloudAdConfig.getInstance().getLoadingWaitingTime(slotId);
        // Try to show the ad at a random point 20-39% into the wait after the first 800 ms.
        this.thresholdMs = 800 + (((this.waitMs - 800) * getRandomPercent()) / 100);
        this.startTime = System.currentTimeMillis();
        this.canShow = checkCanShow(slotId, context);
        // When showing is not allowed the ad side is marked done up front, leaving only the timer
        // and onDestroy to finish.
        if (!this.canShow) {
            this.adReady = true;
            this.waitFinished = true;
        }
        this.timerRunning = true;
        this.handler.sendEmptyMessageDelayed(0, 50);
    }

    /**
     * Returns 20 to 39 inclusive; SplittableRandom is used from API 24 (N) on.
     */
    public final int getRandomPercent() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new SplittableRandom().nextInt(20) + 20 : new Random().nextInt(20) + 20;
    }

    /**
     * Returns false for ad-free users, disabled slots or within the global interval since the last
     * interstitial. Otherwise the slot's last show time (0 if never shown) must be at least
     * getNewMinDisplayInterval away. Example: interval 60000 and last show 30 s ago gives false.
     * Math.abs makes a last time in the future count by its distance.
     */
    public final boolean checkCanShow(int slotId, Context stg) {
        PickCloudAdConfig interstitialConfig = PickCloudAdConfig.getInstance();
        if (CacheHolder.getInstance().isAdFree()) {
            return false;
        }
        if (!interstitialConfig.isAdEnabled(slotId)) {
            return false;
        }
        if (System.currentTimeMillis() - AdShowRecords.getLastInterstitialTime(stg) < interstitialConfig.getInterstitialGlobalInterval()) {
            return false;
        }
        long delayMs = interstitialConfig.getNewMinDisplayInterval(slotId);
        if (Math.abs(System.currentTimeMillis() - AdShowRecords.getLongValue(stg, slotId + AdShowRecords.adLastTimeSuffix, 0L)) >= delayMs) {
            return true;
        }
        return false;
    }

    /**
     * Attaches the listener before loadAd so no callback is missed, then on the UI thread makes
     * the dialog cancelable, sets adShowing and schedules the fallback.
     */
    public final void showAd(final Context stg, final FullScreenAd ad, final int slotId) {
        ad.setEventListener(new AdInnerListener() {
            @Override
            public void onAdDisplayed() {
                adShowing = false;
                // Writes the count and last-time keys that checkCanShow reads, falling back to the
                // app context when stg is null.
                AdShowRecords.recordShow(stg == null ? AppContext.getAppContext() : stg, slotId + AdShowRecords.adCountSuffix, slotId + AdShowRecords.adLastTimeSuffix);
                AdShowRecords.recordInterstitialTime(stg == null ? AppContext.getAppContext() : stg);
                String slotKey = AdKeys.getPlacementName(slotId);
                AnalyticsEvents.logNamedEvent("operation_inter_ad", null, "ad_impression", slotKey, AdCallbackHelper.getInstance().toCacheKey(slotKey), null, "inter", null, null, ad.getAdId());
                ToastUtil.showToast(stg == null ? AppContext.getAppContext() : stg, R.string.saving_background);
                if (loadingDialog != null) {
                    loadingDialog.setCancelable(true);
                }
            }

            @Override
            public void onAdDismissed() {
                // The listener is detached before destroy so no further callbacks reach this
                // instance.
                ad.setEventListener(null);
                ad.destroy();
                if (loadingDialog != null) {
                    // The dialog is made non-cancelable and null is passed to addDismissListener
                    // before tryFinish runs, which then invokes dismissCallback itself.
                    loadingDialog.setCancelable(false);
                    loadingDialog.addDismissListener(null);
                }
                adReady = true;
                tryFinish(false);
                String slotKey = AdKeys.getPlacementName(slotId);
                AnalyticsEvents.logNamedEvent("operation_inter_ad", null, "ad_close", slotKey, AdCallbackHelper.getInstance().toCacheKey(slotKey), null, "inter", null, null, ad.getAdId());
            }

            @Override
            public void onAdClicked() {
                String slotKey = AdKeys.getPlacementName(slotId);
                AnalyticsEvents.logNamedEvent("operation_inter_ad", null, "ad_click", slotKey, AdCallbackHelper.getInstance().toCacheKey(slotKey), null, "inter", null, null, ad.getAdId());
            }

            @Override
            public void onAdClosed() {
            }
        });
        String slotKey = AdKeys.getPlacementName(slotId);
        AnalyticsEvents.logNamedEvent("operation_inter_ad", null, "ad_show", slotKey, AdCallbackHelper.getInstance().toCacheKey(slotKey), null, "inter", null, null, ad.getAdId());
        // Both branches run the same steps; off the main looper they are posted through the bolts
        // UI thread executor.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ad.loadAd();
            setLoadingCancelable();
            adShowing = true;
            // If onAdDisplayed has not fired within 1000 ms, the ad side is treated as done so the
            // dialog can still close.
            handler.postDelayed(() -> {
                if (adShowing) {
                    adReady = true;
                    tryFinish(false);
                }
            }, 1000);
            return;
        }
        Task.call(() -> {
            ad.loadAd();
            setLoadingCancelable();
            adShowing = true;
            handler.postDelayed(() -> {
                if (adShowing) {
                    adReady = true;
                    tryFinish(false);
                }
            }, 1000);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final void setLoadingCancelable() {
        if (loadingDialog != null) {
            loadingDialog.setCancelable(true);
        }
    }

    /**
     * Marks the host screen as done, one of the conditions tryFinish requires.
     */
    public void onDestroy(boolean shouldveCalled) {
        destroyed = true;
        tryFinish(false);
    }

    // Closes the loading dialog only once the timer, the ad and the host screen are all done.
    public void tryFinish(boolean onResume) {
        // tryFinish(false) always proceeds; tryFinish(true) proceeds only after a home press and
        // clears it. Example: home pressed while the ad shows, onAdDismissed's call returns early,
        // and the resume call then finishes.
        if (!onResume || homeKeyPressed) {
            if (onResume) {
                homeKeyPressed = false;
            }
            if (timeUp && destroyed && waitFinished) {
                if (!adReady || homeKeyPressed) {
                    return;
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                if (dismissCallback != null) {
                    dismissCallback.onDismiss();
                    dismissCallback = null;
                }
            }
        }
    }

    /**
     * Removes pending ticks and the 1 s fallback runnable; after this the loop stops and timeUp
     * may stay false.
     */
    public void cancelTimer() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
