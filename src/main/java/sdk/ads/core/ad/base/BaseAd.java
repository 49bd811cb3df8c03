/*
 * Base for a mediated ad that turns lifecycle events into recording hooks, tracker reports and
 * listener callbacks, leaving the hooks and the show, load-state and destroy logic to subclasses.
 * Clicks, displays, exposures and show calls each go through a notify method guarded by a
 * per-instance flag, so their hooks fire at most once per ad object, while dismissals fire on
 * every call. Download and install events are only forwarded to an optional install listener.
 */
package sdk.ads.core.ad.base;

import app.common.util.StringDecoder;
import ad.mediation.base.Ad;
import ad.mediation.base.AdBaseParameter;
import ad.callback.AdInnerListener;
import ad.callback.AdInstallListener;
import app.ads.config.PrefStore;
import app.data.sheet.AdTracker;
import app.context.core.AppContextHolder;

public abstract class BaseAd<EventListener extends AdInnerListener, Parmeter extends AdBaseParameter> extends Ad<Parmeter> {


    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode("KR9VPkMjC0owJA8eXCceFQNNPAwNK10=");

    /**
     * Typed listener set by setEventListener; it is notified alongside mInnerEventListener for
     * click, display and dismiss, each one checked for null first.
     */
    public EventListener mEventListener;
    public AdInstallListener mAdInstallListener;
    public AdInnerListener mInnerEventListener;

    /**
     * Once-only guards set by the notify methods and never cleared in this class.
     */
    public boolean isClicked;
    public boolean isExposure;
    public boolean isDisplayed;
    public boolean isCallShowAd;

    public EventListener getEventListener() {
        return mEventListener;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public boolean isDisplayed() {
        return isDisplayed;
    }

    public abstract void recordImp();

    public abstract void recordDismiss();

    public abstract void recordClick();

    public abstract void recordExposure();

    public abstract void recordCallShowAd();

    public abstract boolean isAdLoaded();

    public abstract boolean isDestroyed();

    public abstract void show();

    public abstract void destroy();

    /**
     * Returns early after the first click, so recordClick, the click report and both callbacks run
     * at most once; the flag is set last, so if a callback throws, the next call repeats the whole
     * sequence.
     */
    public void notifyAdClicked() {
        if (isClicked) {
            return;
        }
        recordClick();
        // 回传点击数据
        AdTracker.trackClick(mBaseAdParameter);
        if (mEventListener != null && !isClicked) {
            mEventListener.onAdClicked();
        }
        if (mInnerEventListener != null && !isClicked) {
            mInnerEventListener.onAdClicked();
        }
        isClicked = true;
    }

    /**
     * Not guarded by a flag: every call records a dismissal and notifies both listeners again.
     */
    public void notifyAdDismissed() {
        recordDismiss();

        if (mEventListener != null) {
            mEventListener.onAdDismissed();
        }

        if (mInnerEventListener != null) {
            mInnerEventListener.onAdDismissed();
        }
    }

    /**
     * Listeners, recordImp and trackDisplay fire only on the first display.
     */
    public void notifyAdDisplayed() {
        if (!isDisplayed) {
            // Set before the hook and callbacks run, so a listener that triggers another display
            // notification finds nothing left to do.
            isDisplayed = true;

            recordImp();

            if (mEventListener != null) {
                mEventListener.onAdDisplayed();
            }

            if (mInnerEventListener != null) {
                mInnerEventListener.onAdDisplayed();
            }
            // 回传展示数据
            AdTracker.trackDisplay(mBaseAdParameter);
        }
    }

    /**
     * Records one exposure per instance; unlike display, it reports to no listener or tracker.
     */
    public void notifyAdExposure() {
        if (!isExposure) {
            isExposure = true;
            recordExposure();
        }
    }

    public void notifyCallShowAd() {
        // When the stored setting is off, nothing happens and the flag stays false, so a later
        // call after the setting is enabled still records once.
        if (PrefStore.getInstance(AppContextHolder.getContext()).isCallShowAdEnabled()) {
            if (!isCallShowAd) {
                isCallShowAd = true;
                recordCallShowAd();
            }
        }
    }

    public void setDownloadEventListener(AdInstallListener downloadEventListener) {
        mAdInstallListener = downloadEventListener;
    }

    /**
     * Each download method passes the file path straight to the install listener and does nothing
     * when none is set; finished and installed map to onDownloadFinish and onInstallFinish.
     */
    public void onDownloadStart(String filepath) {
        if (mAdInstallListener != null) {
            mAdInstallListener.onDownloadStart(filepath);
        }
    }

    public void onDownloadFinished(String filepath) {
        if (mAdInstallListener != null) {
            mAdInstallListener.onDownloadFinish(filepath);
        }
    }

    public void onDownloadFailed(String filepath) {
        if (mAdInstallListener != null) {
            mAdInstallListener.onDownloadFailed(filepath);
        }
    }

    public void onInstalled(String filepath) {
        if (mAdInstallListener != null) {
            mAdInstallListener.onInstallFinish(filepath);
        }
    }

    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    public void setInnerrEventListener(AdInnerListener eventListener) {
        mInnerEventListener = eventListener;
    }
}
