/*
 * The contract for a splash ad source: load with result and completion callbacks, cancel, show a
 * banner in a view with a close callback, a timeout and a preload.
 */
package ads.splash;

import android.view.ViewGroup;

import app.ad.loader.display.AdBanner;
import app.ad.loader.mediation.network.SplashAdType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface SplashAdSource {
	void load(TabPosition jobScope, Function1<? super AdBanner<SplashAdType>, Unit> onResult, Function0<Unit> onComplete);

	void cancel();

	void show(ViewGroup rootView, AdBanner<SplashAdType> adBanner, Function0<Unit> onClosed);

	long getTimeoutMillis();

	void preload(TabPosition owner);
}
