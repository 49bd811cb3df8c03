/*
 * A no-argument callback that preloads one ad unit through RequestSender, moves its SplashAdLoader
 * to DoneState, then runs onLoaded.
 */
package ads.splash;

import ad.nativeloader.RequestSender;
import app.ad.loader.mediation.network.FallbackAdSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoteLoadListener extends Lambda implements Function0 {
	public final String adUnitId;
	public final String placement;
	public final FallbackAdSlot settings;
	public final SplashAdLoader reader;
	public final Function0<Unit> onLoaded;

	@Override
	public Object invoke() {
		invoke_2();
		return Unit.INSTANCE;
	}

	public final void invoke_2() {
		String adUnitId = this.adUnitId;
		// The unit id is passed in two positions. The preload starts before the state changes.
		RequestSender.preload(RequestSender.INSTANCE, adUnitId, placement, adUnitId, settings, null, 16, null);
		SplashAdLoader.access$setState(reader, SplashAdLoader.DoneState.INSTANCE);
		// Runs last, so onLoaded already sees the loader in DoneState.
		onLoaded.invoke();
	}

	public RemoteLoadListener(String adUnitId, String placement, FallbackAdSlot settings,
							  SplashAdLoader reader, Function0<Unit> onLoaded) {
		super(0);
		this.adUnitId = adUnitId;
		this.placement = placement;
		this.settings = settings;
		this.reader = reader;
		this.onLoaded = onLoaded;
	}
}
