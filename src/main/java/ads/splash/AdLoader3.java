package ads.splash;

import android.view.ViewGroup;

import app.ad.loader.display.AdBanner;
import app.ad.mediation.network.model.AdListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Contract for an ad source that loads, shows and releases a banner; onResult receives the banner
 * and onComplete runs when loading ends.
 */
public interface AdLoader3 {
	void load(AbstractFunction jobScope, Function1<? super AdBanner<AdListener>, Unit> onResult, Function0<Unit> onComplete);

	void cancel();

	void show(ViewGroup rootView, AdBanner<AdListener> adBanner, Function0<Unit> onClosed);

	/**
	 * Display duration reported by this loader.
	 */
	long getDuration();

	void release(AbstractFunction owner);
}
