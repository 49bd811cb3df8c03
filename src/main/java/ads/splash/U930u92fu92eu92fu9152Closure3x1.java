package ads.splash;

import app.ad.loader.mediation.network.FallbackAdSlot;
import app.ad.loader.mediation.network.SplashAdType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless getter that maps a SplashAdType to its fallback slot; the single instance is
 * reused rather than allocated per call.
 */
public final class U930u92fu92eu92fu9152Closure3x1 extends Lambda<FallbackAdSlot>
		implements Function1<SplashAdType, FallbackAdSlot> {

	public static final U930u92fu92eu92fu9152Closure3x1 instance = new U930u92fu92eu92fu9152Closure3x1();

	@Override
	public final FallbackAdSlot invoke(SplashAdType adFacade) {
		// Rejects a null receiver with the Kotlin receiver name in the error message.
		Intrinsics.checkNotNullParameter(adFacade, "$this$useMediationAdConfiguration");
		return adFacade.getConfiguration();
	}

	public U930u92fu92eu92fu9152Closure3x1() {
		super(1);
	}
}
