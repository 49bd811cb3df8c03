package ad.nativeloader;

import app.ads.mediation.core.AdLoadListener;
import app.ad.loader.display.AdBanner;
import app.ads.loader.AdConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a listener to two Kotlin functions, sending a loaded banner to onLoaded and a failure to
 * onFailed.
 */
public final class LoadCallback implements AdLoadListener<AdBanner<AdConfig>> {
    public final Function1<AdBanner<AdConfig>, Unit> onLoaded;
    public final Function0<Unit> onFailed;

    public LoadCallback(Function1<? super AdBanner<AdConfig>, Unit> function1, Function0<Unit> function0) {
        // The cast widens Function1 from a contravariant parameter type to the exact banner type;
        // it is unchecked but holds because onLoaded only receives AdBanner of AdConfig.
        this.onLoaded = (Function1<AdBanner<AdConfig>, Unit>) (Function1) function1;
        this.onFailed = function0;
    }

    @Override // app.ads.mediation.core.AdLoadListener
    public void onLoad(AdBanner<AdConfig> adBanner) {
        this.onLoaded.invoke(adBanner);
    }

    @Override // app.ads.mediation.core.AdLoadListener
    public void onFailure() {
        this.onFailed.invoke();
    }
}
