package ads.splash2;

import android.app.Activity;

import org.lorvaria.mediation.core.AdSwitch;

import app.ads.core.loader.AdListener;
import app.ads.loader.AdLoader;
import app.ads.mediation.loader.core.AdEventReporter;

import common.lifecycle.activity.tracker.ActivityTracker;
import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public abstract class SplashAdController
        extends AdLoader<AdListener, AdPlacement> {

    public SplashAdController(AdPlacement config) {
        super(config);
    }

    // Shows the ad only when its switch is on and it is ready; otherwise the listener is told it failed.
    public final void load() {
        AdEventReporter.INSTANCE.logInfo(getPlacementId(),
                Intrinsics.stringPlus(getTag(), StringDecoder.decode("")));

        if (AdSwitch.getState(getConfig().getUnitId()) == AdSwitch.State.OFF) {
            AdEventReporter.logError$default(AdEventReporter.INSTANCE, getPlacementId(),
                    Intrinsics.stringPlus(getTag(), StringDecoder.decode("")), null, 4, null);
            AdListener listener = getListener();
            if (listener != null) listener.onFailed();
            return;
        }

        if (isValid()) {
            showFromCurrentActivity();
        } else {
            AdEventReporter.logError$default(AdEventReporter.INSTANCE, getPlacementId(),
                    Intrinsics.stringPlus(getTag(), StringDecoder.decode("")), null, 4, null);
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
            Activity activity = ActivityTracker.getCurrentActivity();
            if (activity != null) {
                showWithActivity(activity);
            } else {
                AdEventReporter.logError$default(AdEventReporter.INSTANCE, getPlacementId(),
                        Intrinsics.stringPlus(getTag(), StringDecoder.decode("")), null, 4, null);
                AdListener listener = getListener();
                if (listener != null) listener.onFailed();
            }
        }

        public abstract void showWithActivity(Activity activity);
    }

}
