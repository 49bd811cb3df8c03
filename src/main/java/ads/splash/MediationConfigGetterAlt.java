package ads.splash;

import app.ad.loader.mediation.network.FallbackAdSlot;
import app.ad.loader.mediation.network.SplashAdType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Same mapping as the other configuration getter: SplashAdType to its fallback slot, exposed through
 * one shared instance.
 */
public final class MediationConfigGetterAlt extends Lambda<FallbackAdSlot>
		implements Function1<SplashAdType, FallbackAdSlot> {

	public static final MediationConfigGetterAlt instance = new MediationConfigGetterAlt();

	@Override
	public final FallbackAdSlot invoke(SplashAdType adFacade) {
		// A null receiver throws here before getConfiguration is reached.
		Intrinsics.checkNotNullParameter(adFacade, "$this$useMediationAdConfiguration");
		return adFacade.getConfiguration();
	}

	public MediationConfigGetterAlt() {
		super(1);
	}
}
