package ads.splash;

import app.ad.mediation.network.model.AdListener;
import app.ad.mediation.network.model.AdSettings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless getter that maps an AdListener to its configuration; the single instance is
 * reused rather than allocated per call.
 */
public final class U930u92fu92eu92fu9152Closure3x1 extends Lambda<AdSettings>
		implements Function1<AdListener, AdSettings> {

	public static final U930u92fu92eu92fu9152Closure3x1 instance = new U930u92fu92eu92fu9152Closure3x1();

	@Override
	public final AdSettings invoke(AdListener adFacade) {
		// Rejects a null receiver with the Kotlin receiver name in the error message.
		Intrinsics.checkNotNullParameter(adFacade, "$this$useMediationAdConfiguration");
		return adFacade.getConfiguration();
	}

	public U930u92fu92eu92fu9152Closure3x1() {
		super(1);
	}
}
