package ad.nativeloader;

import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;

import java.util.Timer;
import java.util.TimerTask;

import app.ads.mediation.loader.core.AdEventReporter;
import app.ad.loader.display.AdBanner;
import app.ad.loader.mediation.network.SplashAdType;
import app.ad.mediation.util.AdInfoUtils;
import app.common.util.StringDecoder;
import sdk.ads.core.util.MainThread;
import app.core.util.Preconditions2;

public final class SplashAdWrapper extends AdBanner<SplashAdType> {
    public volatile Timer timer;
    public final GMSplashAd splashAd;

    public SplashAdWrapper(GMSplashAd splashAd, SplashAdType networkConfig) {
        super(networkConfig);
        Preconditions2.checkNotNull(splashAd, StringDecoder.decode(""));
        Preconditions2.checkNotNull(networkConfig, StringDecoder.decode(""));
        this.splashAd = splashAd;
    }

    public final GMSplashAd getSplashAd() {
        return this.splashAd;
    }

    @Override
    public Double getPrice() {
        return AdInfoUtils.getPreEcpmPrice(this.splashAd);
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean isReady2() {
        return this.splashAd.isReady();
    }

    @Override
    public void renderInto(ViewGroup viewGroup) {
        Preconditions2.checkNotNull(viewGroup, StringDecoder.decode(""));
        AdListenerAdapter listener = new AdListenerAdapter(this);
        this.splashAd.setAdSplashListener(listener);
        if (viewGroup.isAttachedToWindow()) {
            AdEventReporter.report(AdEventReporter.INSTANCE, getAdType(), Preconditions2.format(getAdUnit(), StringDecoder.decode("")), null, 4, null);
            this.splashAd.showAd(viewGroup);
            scheduleTimeout(listener);
            return;
        }
        viewGroup.post(() -> showWhenAttached(this, viewGroup, listener));
    }

    public static final void stopTimer(SplashAdWrapper adWrapper) {
        adWrapper.cancelTimer();
    }

    // The shown ad's report (AdLoader.loadAd) on show, the sized report (loadSizedAd) on click: the
    // first commit's reset/clear, matched by order (guess).
    public static final void resetState(SplashAdWrapper adWrapper) {
        adWrapper.loadAd();
    }

    public static final void clearState(SplashAdWrapper adWrapper) {
        adWrapper.loadSizedAd();
    }

    public static final String slotIdOf(SplashAdWrapper adWrapper) {
        return adWrapper.getAdUnit();
    }

    public static final void showWhenAttached(SplashAdWrapper adWrapper, ViewGroup viewGroup, AdListenerAdapter listener) {
        Preconditions2.checkNotNull(adWrapper, StringDecoder.decode(""));
        Preconditions2.checkNotNull(viewGroup, StringDecoder.decode(""));
        Preconditions2.checkNotNull(listener, StringDecoder.decode(""));
        AdEventReporter.report(AdEventReporter.INSTANCE, adWrapper.getAdType(), Preconditions2.format(adWrapper.getAdUnit(), StringDecoder.decode("")), null, 4, null);
        adWrapper.getSplashAd().showAd(viewGroup);
        adWrapper.scheduleTimeout(listener);
    }

    /**
     * Destroys the ad and reports a show failure if it has not been shown within 4 seconds.
     */
    public final void scheduleTimeout(final GMSplashAdListener listener) {
        getTimer().schedule(new TimerTask() {
            public void run() {
                notifyLoaded();
                SplashAdWrapper.stopTimer(SplashAdWrapper.this);
                MainThread.mainHandler().post(new TimeoutTask(listener));
            }
        }, 4000L);
    }

    // AdLoader's id string of the network that filled the ad (the first commit's getPlacementId).
    @Override
    public String getCurrency() {
        return AdInfoUtils.getNetworkRitId(this.splashAd);
    }

    // AdLoader's one no-argument release: the first commit's destroy of the splash ad.
    @Override
    public void notifyLoaded() {
        AdEventReporter.report(AdEventReporter.INSTANCE, getAdType(), Preconditions2.format(getAdUnit(), StringDecoder.decode("")), null, 4, null);
        this.splashAd.setAdSplashListener(null);
        this.splashAd.destroy();
    }

    /**
     * Lazily creates the timer with double-checked locking.
     */
    public final Timer getTimer() {
        if (this.timer == null) {
            synchronized (this) {
                if (this.timer == null) {
                    this.timer = new Timer(Preconditions2.format(StringDecoder.decode(""), System.identityHashCode(this)));
                }
            }
        }
        Timer timer = this.timer;
        Preconditions2.checkNotNull(timer);
        return timer;
    }

    public final void cancelTimer() {
        synchronized (this) {
            Timer timer = this.timer;
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            this.timer = null;
        }
    }
}
