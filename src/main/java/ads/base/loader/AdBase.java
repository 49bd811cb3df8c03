/*
 * Base for rewarded-style ads that turns lifecycle notifications from a subclass into one-shot
 * flag updates, abstract record hooks, tracker calls and listener callbacks. Click, display and
 * dismiss go to both the reward listener and the inner listener, while the reward callback goes
 * only to the reward listener. Click, display, exposure, call-show and reward each run their hook
 * once per instance, guarded by a boolean, but dismiss runs on every call. Download and install
 * events are forwarded to an optional install listener.
 */
package ads.base.loader;

import app.context.core.AppContextHolder;
import ad.mediation.base.Ad;
import adsdk.mediation.request.view.TypeHolder;
import ad.callback.AdInstallListener;
import ad.callback.AdRewardListener;
import ad.callback.AdInnerListener;
import app.ads.config.PrefStore;
import app.data.sheet.AdTracker;

import app.common.util.StringDecoder;

/**
 * 广告基类
 * 主要提供了广告生命周期内抽象化的几个方法，如
 * {@link #isDisplayed()}
 * {@link #isDestroyed()}
 * {@link #isAdLoaded()}
 **/
public abstract class AdBase extends Ad {
    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode("KR9VPkMjC0owJA8eXCceFQNNPAwNK10=");

    /**
     * May be null; every callback path checks for null before calling it.
     */
    public AdRewardListener mEventListener;

    /**
     * Receives click, display and dismiss events but never the reward callback.
     */
    public AdInnerListener mInnerEventListener;

    /**
     * These flags start false and nothing in this class resets them, so each guarded notification
     * fires at most once for the life of the instance.
     */
    public boolean isClicked;

    public boolean isDisplayed;

    public boolean isExposure;

    public boolean isCallShowAd;

    /**
     * Set by the first notifyRewarded and exposed through isRewarded.
     */
    public boolean isRecorded;

    public AdInstallListener mAdInstallListener;


    public void setEventListener(AdRewardListener l) {
        mEventListener = l;
    }

    public void setInnerrEventListener(AdInnerListener l) {
        mInnerEventListener = l;
    }

    public AdRewardListener getEventListener() {
        return mEventListener;
    }

    public abstract void show();

    public abstract boolean isAdLoaded();

    public boolean isClicked() {
        return isClicked;
    }

    public boolean isDisplayed() {
        return isDisplayed;
    }

    /**
     * Returns isRecorded, which turns true on the first notifyRewarded call.
     */
    public boolean isRewarded() {
        return isRecorded;
    }

    public abstract void destroy();

    public abstract boolean isDestroyed();

    /**
     * 通知广告被点击, 并通知点击事件
     */
    public void notifyAdClicked() {
        // Repeated clicks return here without recording, tracking or calling listeners.
        if (isClicked) {
            return;
        }
        recordClick();
        AdTracker.trackClick(mBaseAdParameter);
        if (mEventListener != null && false == isClicked) {
            mEventListener.onAdClicked();

        }

        if (mInnerEventListener != null && false == isClicked) {
            mInnerEventListener.onAdClicked();
        }

        // Set only after the hook, tracker and both listeners have run, so if any of them throws,
        // the flag stays false and a later call repeats the whole sequence.
        isClicked = true;
    }

    /**
     * 开发者需要在广告关闭时候显示调用这个函数
     */
    public void notifyAdDismissed() {
        // Not guarded by a flag, so each call records a dismiss again and calls both listeners
        // again.
        recordDismiss();

        if (mEventListener != null) {
            mEventListener.onAdDismissed();
        }

        if (mInnerEventListener != null) {
            mInnerEventListener.onAdDismissed();
        }
    }

    /**
     * 开发者需要在广告展示时候显示调用这个函数 Call when the ad is displayed on the screen. The
     * callback function {@link AdRewardListener#onAdDisplayed()} will
     * be invoked only at the first time. So you do not need to concern about multiple recording.
     */
    public void notifyAdDisplayed() {
        // Both listeners get the display callback once, and the tracker too.
        if (!isDisplayed) {
            // Set before any callback, so a listener that calls back into this method returns
            // without repeating the sequence.
            isDisplayed = true;

            recordImp();

            if (mEventListener != null) {
                mEventListener.onAdDisplayed();
            }

            if (mInnerEventListener != null) {
                mInnerEventListener.onAdDisplayed();
            }

            // The tracker runs after both listeners.
            AdTracker.trackShow(mBaseAdParameter);
        }

    }

    /**
     * Exposure only reaches the recordExposure hook; no listener or tracker is told.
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
        // The preference is read on every call, before the flag check; while it is disabled the
        // flag stays false, so a later call made after enabling still records once.
        boolean enableRecordCallShowAd = PrefStore.getInstance(AppContextHolder.getContext()).isCallShowAdEnabled();

        if (enableRecordCallShowAd && false == isCallShowAd) {
            isCallShowAd = true;

            recordCallShowAd();
        }
    }


    /**
     * 开发者需要在广告奖励发放函数回调中显示调用这个函数
     */
    public void notifyRewarded(TypeHolder item) {
        // The reward is recorded once, but the listener below gets onReward with the given item on
        // every call.
        if (false == isRecorded) {
            isRecorded = true;

            recordReward();
        }

        if (mEventListener != null) {
            mEventListener.onReward(item);
        }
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
     * 记录广告奖励
     */
    public abstract void recordReward();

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

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setDownloadEventListener(AdInstallListener adDownloadListener) {
        mAdInstallListener = adDownloadListener;
    }
}
