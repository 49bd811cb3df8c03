package ads.splash;

import app.ad.mediation.network.model.AdListener;
import app.ad.mediation.network.model.AdSettings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Same mapping as the other configuration getter: AdListener to its AdSettings, exposed through
 * one shared instance.
 */
public final class MediationConfigGetterAlt extends Lambda<AdSettings>
		implements Function1<AdListener, AdSettings> {

	public static final MediationConfigGetterAlt instance = new MediationConfigGetterAlt();

	@Override
	public final AdSettings invoke(AdListener adFacade) {
		// A null receiver throws here before getConfiguration is reached.
		Intrinsics.checkNotNullParameter(adFacade, "$this$useMediationAdConfiguration");
		return adFacade.getConfiguration();
	}

	public MediationConfigGetterAlt() {
		super(1);
	}
}
