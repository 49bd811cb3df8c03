/*
 * Generic base for splash ads that routes every event-listener call through a dynamic proxy backed
 * by an AdEventHandler. setEventListener builds that handler, wraps the listener in it and
 * registers this object as the handler's dismiss listener. When the handler reports the ad ended,
 * onAdDismissed tells it to dispatch the end, clears it and calls destroy. Click, display,
 * exposure and call-show notifications are one-shot behind boolean flags, while skip and time-over
 * forward to the listener and record a dismiss on every call. Download and install events go to an
 * optional install listener.
 */
package ads.splash.base;

import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import app.context.core.AppContextHolder;
import ad.mediation.base.Ad;
import ad.mediation.base.AdBaseParameter;
import app.ads.core.impl.listener.AdDismissListener;
import app.ads.core.impl.common.proxy.AdEventHandler;
import ad.callback.AdInstallListener;
import ad.callback.AdEventListener;
import app.ads.config.PrefStore;
import app.data.sheet.AdTracker;

import app.common.util.StringDecoder;

public abstract class BaseAd<EventListener extends AdEventListener, Parmeter extends AdBaseParameter> extends Ad<Parmeter> implements AdDismissListener {
    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode("KR9VPkMjC0owPhEGWCYFIA4=");

    public EventListener mEventListener;
    public AdInstallListener mAdInstallListener;

    /**
     * Holds the handler behind the proxied listener; it is cleared both in destroy and after a
     * dismissal.
     */
    public AdEventHandler mSplashEventListenerHandler;

    public boolean isClicked;

    public boolean isDisplayed;

    public boolean isExposure;

    public boolean isCallShowAd;


    public void setEventListener(EventListener listener) {
        // A new handler is made on each call and replaces the stored one; the previous handler is
        // not cleared here.
        AdEventHandler eventHandler = new AdEventHandler(listener);
        mSplashEventListenerHandler = eventHandler;
        try {
            Class<?> listenerClass = listener.getClass();
            ClassLoader classLoader = listenerClass.getClassLoader();
            // The proxy implements only AdEventListener and is defined in the listener's own class
            // loader, so calls on it pass through eventHandler before reaching the real listener.
            listener = (EventListener) Proxy.newProxyInstance(classLoader, new Class[]{AdEventListener.class}, eventHandler);
        } catch (Exception e) {
            // proxy creation failed: keep the listener as it is
        }
        // Runs even when proxying failed, so the handler can still report a dismissal back through
        // onAdDismissed.
        eventHandler.setListener(this);

        // Holds the proxy when wrapping succeeded, otherwise the listener as passed in.
        mEventListener = listener;
    }

    public void setDownloadEventListener(AdInstallListener adDownloadListener) {
        mAdInstallListener = adDownloadListener;
    }

    public EventListener getEventListener() {
        return mEventListener;
    }

    public abstract void show(ViewGroup container);

    public abstract boolean isAdLoaded();

    public boolean isClicked() {
        return isClicked;
    }

    public boolean isDisplayed() {
        return isDisplayed;
    }

    /**
     * Subclasses that override destroy must call this version, which clears the handler.
     */
    @CallSuper
    public void destroy() {
        if(mSplashEventListenerHandler!=null){
            mSplashEventListenerHandler.clear();
        }

    }

    public abstract boolean isDestroyed();

    /**
     * 通知广告被点击, 并通知点击事件
     */
    public void notifyAdClicked() {
        if (isClicked) {
            return;
        }
        // Unlike the loader base, the flag is set before recording, so a throwing hook or
        // re-entrant call does not repeat the click.
        isClicked = true;
        // 统计点击
        recordClick();

        AdTracker.trackClick(mBaseAdParameter);

        // When wrapping succeeded this call goes through the proxy and its handler.
        if (mEventListener != null) {
            mEventListener.onAdClicked();
        }
    }

    /**
     * 开发者需要在广告展示时候显示调用这个函数 Call when the ad is displayed on the screen. The
     * display callback of the event listener will be invoked only at the first time.
     * So you do not need to concern about multiple recording.
     */
    public void notifyAdDisplayed() {
        // Impression record, display callback and tracker happen once.
        if (!isDisplayed) {
            // Set before the hook, listener and tracker, so repeated or re-entrant calls do
            // nothing.
            isDisplayed = true;
            recordImp();
            if (mEventListener != null) {
                mEventListener.onAdDisplayed();
            }

            AdTracker.trackShow(mBaseAdParameter);
        }

    }

    /**
     * 广告曝光时需要回调曝光
     */
    public void notifyAdExposure() {
        if (false == isExposure) {
            isExposure = true;

            recordExposure();
        }
    }

    /**
     * 在广告展示后，开发者需要调用此函数， 确认拉起广告之后才需要记录拉广告
     */
    public void notifyCallShowAd() {
        // Read on every call; while the preference is off the flag stays false, so the call-show
        // can still be recorded once after it is turned on.
        boolean enableRecordCallShowAd = PrefStore.getInstance(AppContextHolder.getContext()).isCallShowAdEnabled();

        if (enableRecordCallShowAd && false == isCallShowAd) {
            isCallShowAd = true;

            recordCallShowAd();
        }
    }

    /**
     * Not guarded: each call notifies the listener first and then records a dismiss, so repeated
     * skips record repeated dismisses.
     */
    public void notifyAdSkip() {
        if (null != mEventListener) {
            mEventListener.onAdSkip();
        }

        recordDismiss();
    }

    /**
     * Same unguarded listener-then-recordDismiss order as notifyAdSkip, for the countdown running
     * out.
     */
    public void notifyAdTimeOver() {
        if (null != mEventListener) {
            mEventListener.onAdTimeOver();
        }

        recordDismiss();
    }

    @Override
    public void onAdDismissed(Method method) {
        if (mSplashEventListenerHandler != null) {
            mSplashEventListenerHandler.dispatchAdEnd(method);
            mSplashEventListenerHandler.clear();
        }

        destroy();
    }

    /**
     * 记录拉取广告
     */
    public abstract void recordCallShowAd();

    /**
     * 记录广告展示
     */
    public abstract void recordImp();

    /**
     * 记录广告曝光
     */
    public abstract void recordExposure();

    /**
     * 记录广告点击
     */
    public abstract void recordClick();

    /**
     * 记录页面关闭
     */
    public abstract void recordDismiss();

    /**
     * Each download or install event is dropped silently when no install listener is set.
     */
    public void onInstalled(String pkgName) {
        if (mAdInstallListener != null) {
            mAdInstallListener.onInstallFinish(pkgName);
        }
    }


    public void onDownloadFinished(String filePath) {
        if (mAdInstallListener != null) {
            mAdInstallListener.onDownloadFinish(filePath);
        }
    }

    public void onDownloadFailed(String filePath) {
        if (mAdInstallListener != null) {
            mAdInstallListener.onDownloadFailed(filePath);
        }
    }

    public void onDownloadStart(String filePath) {
        if (mAdInstallListener != null) {
            mAdInstallListener.onDownloadStart(filePath);
        }
    }
}
