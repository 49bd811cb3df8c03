package ads.sourcing.core.support;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import ad.mediation.base.AdBaseParameter;
import ad.mediation.base.AdViewCallback;
import ads.sourcing.core.mediation.display.AdLoadListener;
import ads.sourcing.core.mediation.display.AdLoadedInfo;
import ads.sourcing.core.mediation.error.AdError;
import ads.sourcing.core.mediation.feed.AdCloseListener;
import ads.sourcing.core.mediation.feed.FeedAdUnit;
import ads.sourcing.core.mediation.listener.AdBase;
import ads.sourcing.core.mediation.listener.AdEventListener;
import ads.sourcing.core.mediation.nativead.NativeAdUnit;
import sdk.ads.core.ad.base.SwitchCallback;
import ads.base.loader.SplashAdCallback;
import ads.sourcing.core.mediation.splash.SplashAdUnit;
import ads.sourcing.core.model.AdStyle;
import ads.sourcing.core.report.data.AdInfo;
import app.common.util.StringDecoder;

/**
 * 广告加载类
 *
 */
@SuppressLint("LongLogTag")
public class AdLoader {

    // 类加载时执行一次解码
    static {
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
        final AdBase base = new AdBase();
        // An unlisted style leaves the callback null, and AppContextHolder reports failure and
        // errors through that callback. In that case only onLoadStart reaches the listener, never
        // a ready or failure event.
        switch (style) {
            case BANNER:
            case REWARDED:
            case INTERSTITIAL: {
                callback = new AdLoadListener() {
                    @Override
                    public final void onAdLoaded(AdLoadedInfo adLoadedInfo, boolean isFinish) {
                        // The ad is attached before notifying, so the listener always sees a
                        // populated AdBase in onAdReady.
                        base.attachAd(adLoadedInfo);
                        if (listener != null) {
                            listener.onAdReady(base, isFinish);
                        }
                    }

                    @Override
                    public final void onLoadSuccess(AdError error, AdInfo info) {
                        if (listener != null) {
                            listener.onAdFailed(error, null, false);
                        }
                    }

                    @Override
                    public final void onLoadError(AdError error, AdInfo info, boolean isFinish) {
                        if (listener != null) {
                            // The isFinish flag is dropped here; failures always reach the
                            // listener with false and no info.
                            listener.onAdFailed(error, null, false);
                        }
                    }
                };
                break;
            }
            case NATIVE: {
                callback = new SwitchCallback() {
                    @Override
                    public final void onAdLoaded(NativeAdUnit adLoaded, boolean isFinish) {
                        base.attachPage(adLoaded);
                        if (listener != null) {
                            listener.onAdReady(base, isFinish);
                        }
                    }

                    @Override
                    public final void onLoadSuccess(AdError error, AdInfo info) {
                        if (listener != null) {
                            listener.onAdFailed(error, null, false);
                        }
                    }

                    @Override
                    public final void onLoadError(AdError error, AdInfo info, boolean isFinish) {
                        if (listener != null) {
                            listener.onAdFailed(error, null, false);
                        }
                    }
                };
                break;
            }
            case SPLASH: {
                callback = new SplashAdCallback() {
                    @Override
                    public final void onAdLoaded(SplashAdUnit adLoaded, boolean isFinish) {
                        base.attachSplash(adLoaded);
                        if (listener != null) {
                            listener.onAdReady(base, isFinish);
                        }
                    }

                    @Override
                    public final void onLoadSuccess(AdError error, AdInfo info) {
                        if (listener != null) {
                            listener.onAdFailed(error, null, false);
                        }
                    }

                    @Override
                    public final void onLoadError(AdError error, AdInfo info, boolean isFinish) {
                        if (listener != null) {
                            listener.onAdFailed(error, null, false);
                        }
                    }
                };
                break;
            }
            case FEED: {
                callback = new AdCloseListener() {
                    @Override
                    public final void onClose(FeedAdUnit adUnit, boolean isFinish) {
                        base.attachFeed(adUnit);
                        if (listener != null) {
                            listener.onAdReady(base, isFinish);
                        }
                    }

                    @Override
                    public final void onLoadSuccess(AdError error, AdInfo info) {
                        if (listener != null) {
                            listener.onAdFailed(error, null, false);
                        }
                    }

                    @Override
                    public final void onLoadError(AdError error, AdInfo info, boolean isFinish) {
                        if (listener != null) {
                            listener.onAdFailed(error, null, false);
                        }
                    }
                };
                break;
            }
            default:
                break;
        }

        // onLoadStart is sent before the load begins, so a failure reported synchronously by
        // AppContextHolder still arrives after the start event.
        if (listener != null) {
            listener.onLoadStart(null);
        }
        // Returns the created network, or null whenever loading could not start.
        return AppContextHolder.load(context, parameter, callback);
    }

}
