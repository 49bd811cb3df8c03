package ad.nativeloader;

import app.ad.loader.display.AdBanner;
import app.ad.loader.mediation.network.SplashAdType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a listener to two Kotlin functions, sending a loaded banner to onLoaded and a failure to
 * onFailed.
 */
public final class LoadCallback implements app.ads.loader.LoadCallback<AdBanner<SplashAdType>> {
    public final Function1<AdBanner<SplashAdType>, Unit> onLoaded;
    public final Function0<Unit> onFailed;

    public LoadCallback(Function1<? super AdBanner<SplashAdType>, Unit> function1, Function0<Unit> function0) {
        // The cast widens Function1 from a contravariant parameter type to the exact banner type;
        // it is unchecked but holds because onLoaded only receives AdBanner of SplashAdType.
        this.onLoaded = (Function1<AdBanner<SplashAdType>, Unit>) (Function1) function1;
        this.onFailed = function0;
    }

    @Override
    public void onSuccess(AdBanner<SplashAdType> adBanner) {
        this.onLoaded.invoke(adBanner);
    }

    @Override
    public void onFailure() {
        this.onFailed.invoke();
    }
}
