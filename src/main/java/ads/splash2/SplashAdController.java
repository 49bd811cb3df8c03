package ads.splash2;

import android.app.Activity;

import org.lorvaria.mediation.core.AdSwitch;

import app.ads.core.loader.AdListener;
import app.ads.loader.AdLoader;
import app.ads.mediation.loader.core.AdEventReporter;

import app.ui.ActivityHolder;
import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public abstract class SplashAdController
        extends AdLoader<AdListener, AdPlacement> {

    public SplashAdController(AdPlacement config) {
        super(config);
    }

    // Shows the ad only when its switch is on and it is ready; otherwise the listener is told it failed.
    public final void load() {
        AdEventReporter.INSTANCE.log(getPlacementId(),
                Intrinsics.stringPlus(describe(), StringDecoder.decode("")));

        if (AdSwitch.getState(getAdUnit()) == AdSwitch.State.OFF) {
            AdEventReporter.report$default(AdEventReporter.INSTANCE, getPlacementId(),
                    Intrinsics.stringPlus(describe(), StringDecoder.decode("")), null, 4, null);
            AdListener listener = getListener();
            if (listener != null) listener.onFailed();
            return;
        }

        if (isReady2()) {
            showFromCurrentActivity();
        } else {
            AdEventReporter.report$default(AdEventReporter.INSTANCE, getPlacementId(),
                    Intrinsics.stringPlus(describe(), StringDecoder.decode("")), null, 4, null);
            AdListener listener = getListener();
            if (listener != null) listener.onFailed();
        }
    }

    public abstract void showFromCurrentActivity();

    public abstract String getPlacementId();

    public static abstract class ActivitySplashAd extends SplashAdController {

        public ActivitySplashAd(AdPlacement config) {
            super(config);
        }

        @Override
        public final void showFromCurrentActivity() {
            Activity activity = ActivityHolder.getActivity();
            if (activity != null) {
                showWithActivity(activity);
            } else {
                AdEventReporter.report$default(AdEventReporter.INSTANCE, getPlacementId(),
                        Intrinsics.stringPlus(describe(), StringDecoder.decode("")), null, 4, null);
                AdListener listener = getListener();
                if (listener != null) listener.onFailed();
            }
        }

        public abstract void showWithActivity(Activity activity);
    }

}
