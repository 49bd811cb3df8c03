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
public final class MediationConfigGetter extends Lambda<FallbackAdSlot>
		implements Function1<SplashAdType, FallbackAdSlot> {

	public static final MediationConfigGetter instance = new MediationConfigGetter();

	@Override
	public final FallbackAdSlot invoke(SplashAdType adFacade) {
		// Rejects a null receiver with the Kotlin receiver name in the error message.
		Intrinsics.checkNotNullParameter(adFacade, "$this$useMediationAdConfiguration");
		return adFacade.getConfiguration();
	}

	public MediationConfigGetter() {
		super(1);
	}
}
