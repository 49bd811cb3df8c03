/*
 * Adapts a mediation load request to an AdEventListener. load picks a callback type from the
 * parameter's ad style and points every callback at one AdBase, then hands the request to
 * NetworkAdSourceLoader.load and returns the network it gives back. Success events store the
 * loaded object in the AdBase field that matches the style and pass it to onAdReady with the
 * finish flag. Every error event goes to onAdResult with null slot info and false. The listener
 * gets onAdSlotInfo(null) before the network load begins.
 */
package ads.sourcing.core.support;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import ad.mediation.base.AdBaseParameter;
import ad.mediation.base.AdViewCallback;
import ads.nativead.loader.AdListener;
import ads.sdk.core.nativead.loader.BaseNativeAd;
import app.ads.core.impl.common.AdError2;
import ads.splash.base.AdCloseListener;
import ads.splash.base.BaseSplashAd;
import app.mediation.ad.core.listener.AdBase;
import app.mediation.ad.core.listener.AdEventListener;
import sdk.ads.core.ad.base.AdUnit;
import sdk.ads.core.ad.base.SwitchCallback;
import ads.base.loader.SplashAdCallback;
import ad.mediation.core.model.AdStyle;
import app.download.entry.AdSlotInfo;
import app.common.util.StringDecoder;

/**
 * 广告加载类
 *
 */
@SuppressLint("LongLogTag")
public class AdLoader {

    // 类加载时执行一次解码
    static {
        // Runs once, when the class is first initialized; the decoded value is not stored.
        StringDecoder.decode("KR9VPkMiH0ohAgwvTzADFShLPAkGDw==");
    }

    /**
     * 加载广告
     *
     * @return 广告源
     */
    public static BaseCustomNetWork load(@NonNull Context context, @NonNull AdBaseParameter parameter, @NonNull AdEventListener listener) {
        AdViewCallback callback = null;
        final AdStyle style = parameter.style;
        // Every callback created in this call writes into this one AdBase, so repeated success
        // events overwrite the same field and each onAdReady call passes the same instance.
        final AdBase base = new AdBase();
        // An unlisted style leaves the callback null, and NetworkAdSourceLoader reports failure and
        // errors through that callback. In that case only onLoadStart reaches the listener, never
        // a ready or failure event.
        switch (style) {
            case BANNER:
            case REWARD:
            // Banner, reward and interstitial styles share one AdListener, which stores each
            // BaseNativeAd in base.nativeAd before calling onAdReady, so the listener always reads
            // the newest ad.
            case INTERSTITIAL: {
                callback = new AdListener() {
                    @Override
                    public final void onFieldsUpdated(BaseNativeAd adLoadedInfo, boolean isFinish) {
                        base.nativeAd = adLoadedInfo;
                        if (listener != null) {
                            listener.onAdReady(base, isFinish);
                        }
                    }

                    @Override
                    public final void onAdError(AdError2 error, AdSlotInfo info) {
                        // The slot info is dropped and the finish flag is forced to false, so the
                        // listener cannot tell from this call whether more results will follow.
                        if (listener != null) {
                            listener.onAdResult(error, null, false);
                        }
                    }

                    @Override
                    public final void onAdResult(AdError2 error, AdSlotInfo info, boolean isFinish) {
                        if (listener != null) {
                            // Treated the same as onAdError; the isFinish value passed in is
                            // ignored.
                            listener.onAdResult(error, null, false);
                        }
                    }
                };
                break;
            }
            // Native loads report through SwitchCallback, and each AdUnit is stored in base.adUnit
            // before onAdReady.
            case NATIVE: {
                callback = new SwitchCallback() {
                    @Override
                    public final void onSwitch(AdUnit adLoaded, boolean isFinish) {
                        base.adUnit = adLoaded;
                        if (listener != null) {
                            listener.onAdReady(base, isFinish);
                        }
                    }

                    @Override
                    public final void onSwitchFailed(AdError2 error, AdSlotInfo info) {
                        if (listener != null) {
                            listener.onAdResult(error, null, false);
                        }
                    }

                    @Override
                    public final void onAdResult(AdError2 error, AdSlotInfo info, boolean isFinish) {
                        if (listener != null) {
                            listener.onAdResult(error, null, false);
                        }
                    }
                };
                break;
            }
            // Splash loads treat onClose as the success event and store the loader they are given
            // in base.adLoader; the fully qualified parameter type is needed because this class is
            // also named AdLoader.
            case SPLASH: {
                callback = new SplashAdCallback() {
                    @Override
                    public final void onClose(ads.mediation.core.base.loader.AdLoader adLoaded, boolean isFinish) {
                        base.adLoader = adLoaded;
                        if (listener != null) {
                            listener.onAdReady(base, isFinish);
                        }
                    }

                    @Override
                    public final void onError(AdError2 error, AdSlotInfo info) {
                        if (listener != null) {
                            listener.onAdResult(error, null, false);
                        }
                    }

                    @Override
                    public final void onAdResult(AdError2 error, AdSlotInfo info, boolean isFinish) {
                        if (listener != null) {
                            listener.onAdResult(error, null, false);
                        }
                    }
                };
                break;
            }
            // Full-screen loads also succeed through onClose, but store the BaseSplashAd in
            // base.splashAd.
            case FULL_SCREEN: {
                callback = new AdCloseListener() {
                    @Override
                    public final void onClose(BaseSplashAd adUnit, boolean isFinish) {
                        base.splashAd = adUnit;
                        if (listener != null) {
                            listener.onAdReady(base, isFinish);
                        }
                    }

                    @Override
                    public final void onError(AdError2 error, AdSlotInfo info) {
                        if (listener != null) {
                            listener.onAdResult(error, null, false);
                        }
                    }

                    @Override
                    public final void onAdResult(AdError2 error, AdSlotInfo info, boolean isFinish) {
                        if (listener != null) {
                            listener.onAdResult(error, null, false);
                        }
                    }
                };
                break;
            }
            default:
                break;
        }

        // onLoadStart is sent before the load begins, so a failure reported synchronously by
        // NetworkAdSourceLoader still arrives after the start event.
        if (listener != null) {
            // This is the only event load sends directly, and its argument is always null.
            listener.onAdSlotInfo(null);
        }
        // The result is null whenever NetworkAdSourceLoader reports an error instead of starting a
        // load, so callers must handle null.
        return NetworkAdSourceLoader.load(context, parameter, callback);
    }

}
