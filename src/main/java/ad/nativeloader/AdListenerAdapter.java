package ad.nativeloader;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;

import app.ads.mediation.loader.core.AdEventReporter;
import app.ad.loader.display.AdDisplayCallback;
import app.common.util.StringDecoder;
import app.core.util.Preconditions2;

public final class AdListenerAdapter implements GMSplashAdListener {
    public final SplashAdWrapper wrapper;

    public AdListenerAdapter(SplashAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public void onAdClicked() {
        AdEventReporter.INSTANCE.log(this.wrapper.getAdType(), SplashAdWrapper.slotIdOf(this.wrapper) + StringDecoder.decode("") + this.wrapper.getPrice() + StringDecoder.decode("") + this.wrapper.getCurrency());
        SplashAdWrapper.clearState(this.wrapper);
        AdDisplayCallback adDisplayCallback = this.wrapper.getListener();
        if (adDisplayCallback != null) {
            adDisplayCallback.onAdClicked();
        }
    }

    public void onAdDismiss() {
        AdEventReporter.INSTANCE.log(this.wrapper.getAdType(), SplashAdWrapper.slotIdOf(this.wrapper) + StringDecoder.decode("") + this.wrapper.getPrice() + StringDecoder.decode("") + this.wrapper.getCurrency());
        AdDisplayCallback adDisplayCallback = this.wrapper.getListener();
        if (adDisplayCallback != null) {
            adDisplayCallback.onAdDismissed();
        }
    }

    public void onAdShow() {
        AdEventReporter.INSTANCE.log(this.wrapper.getAdType(), SplashAdWrapper.slotIdOf(this.wrapper) + StringDecoder.decode("") + this.wrapper.getPrice() + StringDecoder.decode("") + this.wrapper.getCurrency() + ".");
        SplashAdWrapper.stopTimer(this.wrapper);
        SplashAdWrapper.resetState(this.wrapper);
        AdDisplayCallback adDisplayCallback = this.wrapper.getListener();
        if (adDisplayCallback != null) {
            adDisplayCallback.onAdImpression();
        }
    }

    public void onAdShowFail(AdError adError) {
        Preconditions2.checkNotNull(adError, StringDecoder.decode(""));
        AdEventReporter.report(AdEventReporter.INSTANCE, this.wrapper.getAdType(), SplashAdWrapper.slotIdOf(this.wrapper) + StringDecoder.decode("") + this.wrapper.getPrice() + StringDecoder.decode("") + this.wrapper.getCurrency() + StringDecoder.decode("") + adError, null, 4, null);
        SplashAdWrapper.stopTimer(this.wrapper);
        AdDisplayCallback adDisplayCallback = this.wrapper.getListener();
        if (adDisplayCallback != null) {
            adDisplayCallback.onAdShowFailed();
        }
    }

    public void onAdSkip() {
        AdEventReporter.INSTANCE.log(this.wrapper.getAdType(), Preconditions2.format(SplashAdWrapper.slotIdOf(this.wrapper), StringDecoder.decode("")));
        AdDisplayCallback adDisplayCallback = this.wrapper.getListener();
        if (adDisplayCallback != null) {
            adDisplayCallback.onAdSkip();
        }
    }
}
