package app.core.util.push;

import androidx.annotation.Nullable;

import app.core.sdk.ads.AdStyle;
import app.core.util.push.impl.PushManager;
import app.ads.core.push.api.cache.SplashAdService;

public class ServiceFactory {
    @Nullable
    public static PushApi create(AdStyle style) {
        PushApi service = null;
        switch (style) {
            case PUSH: {
                service = PushManager.getInstance();
                break;
            }
            case SPLASH:
                service = SplashAdService.getInstance();
                break;
        }
        return service;
    }
}
