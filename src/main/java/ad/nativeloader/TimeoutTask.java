package ad.nativeloader;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;

import app.ads.loader.AdErrorCodes;

public final class TimeoutTask implements Runnable {
    public final GMSplashAdListener listener;

    public TimeoutTask(GMSplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onAdShowFail(new AdError(AdErrorCodes.SPLASH_TIMEOUT.getCode(), AdErrorCodes.SPLASH_TIMEOUT.getMessage()));
    }
}
