/*
 * Decides whether this install counts as NATURAL or UNNATURAL, stores the decision in the private
 * "UserAttribution" preferences, reports it, and hands it to callbacks that are waiting for it.
 * query records a start time, queues the listener, then takes one of three paths. If the remote
 * flag is on and the channel id matches, it forces UNNATURAL. If the value is saved or can be
 * derived from the install tracker, it uses that value. If neither gives 0 or 1, it posts message
 * 100 so the query runs again 500 ms later. Reaching a decision sets AttrState, reports the
 * elapsed time and drains every queued listener. The listener list is guarded by synchronizing on
 * the list itself.
 */
package ads.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.List;

import app.base.context.AppContextHolder;
import app.observer.impl.UserTagManager;
import app.ui.args.ProfileArgs;
import core.billing.flow.purchase.InstallAttributionStore;
import app.common.util.ServerConfigDefaults;
import app.analytics.event.AnalyticsEvents;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AttributionInfo {

	/**
	 * Shared instance; handleMessage uses it to re-run query on retries.
	 */
	public static final AttributionInfo instance = new AttributionInfo();
	// Message 100 re-runs the query while the attribution is still undecided
	public static final Handler handler = new Handler(Looper.getMainLooper(), AttributionInfo::handleMessage);
	/**
	 * Created on first getListeners call from AttributionListSupplier, so every caller shares one
	 * list of callbacks that are still waiting.
	 */
	public static final Lazy listHolder = LazyKt.lazy(AttributionListSupplier.instance);

	/**
	 * volatile so the double-checked locking in getPrefs publishes a fully built instance.
	 */
	public static volatile SharedPreferences prefs;
	/**
	 * elapsedRealtime when the wait for attribution began; reportAttribution throws if this is
	 * still null, so query sets it before any report.
	 */
	public static Long attrStartTimeMillis;

	public final void query(Context context,
							Function1<? super Attribution, Unit> listener) {
		Intrinsics.checkNotNullParameter(context, "context");
		// Set only once while AttrState is unsaved, so the retries from message 100 keep the
		// original start and the reported duration covers the whole wait.
		if (!isAttrStateSaved(context)) {
			if (attrStartTimeMillis == null) {
				AttributionInfo self = this;
				attrStartTimeMillis = Long.valueOf(self.now());
			}
		}
		// Queued before any decision, so a caller still gets a callback when the answer arrives on
		// a later retry.
		synchronized (getListeners()) {
			if (listener != null) {
				instance.getListeners().add((Function1<Attribution, Unit>) listener);
			}
			Unit unit = Unit.INSTANCE;
		}
		if (ServerConfigDefaults.RemoteConfigFlags.isAttributionEnabled()) {
			// This branch resets the start time just before reporting, so the reported total is
			// close to 0. It reports UNNATURAL on every call, even when AttrState is already
			// saved.
			if (Intrinsics.areEqual(AppContextHolder.getChannelId(), "100000")) {
				AttributionInfo self = this;
				attrStartTimeMillis = Long.valueOf(self.now());
				self.setAttrState(context, true);
				self.reportAttribution(Attribution.UNNATURAL);
				synchronized (self.getListeners()) {
					// Each callback runs once and is then removed, so listeners are one-shot.
					Iterator<Function1<Attribution, Unit>> iterator = instance.getListeners().iterator();
					while (iterator.hasNext()) {
						Function1<Attribution, Unit> callback = iterator.next();
						callback.invoke(Attribution.UNNATURAL);
						iterator.remove();
					}
					Unit unit = Unit.INSTANCE;
				}
				return;
			}
		}
		AttributionInfo self = this;
		// A saved CurUserAttr value wins; the tracker-based fallback is used only when nothing is
		// saved.
		Attribution attr = self.getAttribution(context);
		int value;
		if (attr == null) {
			// The fallback value is never saved here, so every retry asks the tracker again.
			value = self.getFallbackValue(context);
		} else {
			value = attr.getValue();
		}
		if (value == Attribution.UNNATURAL.getValue()) {
			// Reports only the first time; later queries just notify their listeners.
			if (!self.isAttrStateSaved(context)) {
				self.setAttrState(context, true);
				self.reportAttribution(Attribution.UNNATURAL);
			}
			synchronized (self.getListeners()) {
				Iterator<Function1<Attribution, Unit>> iterator = instance.getListeners().iterator();
				while (iterator.hasNext()) {
					Function1<Attribution, Unit> callback = iterator.next();
					callback.invoke(Attribution.UNNATURAL);
					iterator.remove();
				}
				Unit unit = Unit.INSTANCE;
			}
			return;
		} else if (value == Attribution.NATURAL.getValue()) {
			if (!self.isAttrStateSaved(context)) {
				self.setAttrState(context, true);
				self.reportAttribution(Attribution.NATURAL);
			}
			synchronized (self.getListeners()) {
				Iterator<Function1<Attribution, Unit>> iterator = instance.getListeners().iterator();
				while (iterator.hasNext()) {
					Function1<Attribution, Unit> callback = iterator.next();
					callback.invoke(Attribution.NATURAL);
					iterator.remove();
				}
				Unit unit = Unit.INSTANCE;
			}
			return;
		}
		// Undecided, for example when the fallback default is neither 0 nor 1. Message 100 retries
		// after 500 ms with a null listener, so the queued callbacks stay waiting.
		handler.sendEmptyMessageDelayed(100, 500);
	}

	public final boolean isAttrStateSaved(Context context) {
		// AttrState records that a decision was reported. It is separate from the CurUserAttr
		// value.
		return getPrefs(context).getBoolean("AttrState", false);
	}

	public final long now() {
		// A monotonic clock that counts deep sleep, so changes to the wall clock do not distort
		// the reported duration.
		return SystemClock.elapsedRealtime();
	}

	@SuppressLint("RestrictedApi")
	public final void reportAttribution(Attribution type) {
		long now = now();
		Number time = attrStartTimeMillis;
		if (time == null) {
			throw new IllegalStateException("attrStartTimeMillis is null.".toString());
		}
		// Example: a start of 10,000 and a now of 12,500 give a total of 2,500 ms, which is then
		// cast to int.
		long tt = now - time.longValue();
		ProfileArgs args = new ProfileArgs();
		args.setName("UserAttribution");
		args.setTotal((int) tt);
		args.setSubject(String.valueOf(type.getValue()));
		args.toAction().send();
		// The media tag defaults to "" and is logged together with the attribution value, 0 or 1.
		String strServerType = UserTagManager.getPref("T_MEDIA", "");
		Intrinsics.checkNotNullExpressionValue(strServerType, "strServerType");
		AnalyticsEvents.logNamedDetailedDefaults(
				strServerType,
				null,
				String.valueOf(type.getValue()),
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				32762,
				null);
	}

	public final void setAttrState(Context context, boolean attrState) {
		SharedPreferences.Editor edit = getPrefs(context).edit();
		Intrinsics.checkNotNullExpressionValue(edit, "editor");
		SharedPreferences.Editor editor = edit;
		editor.putBoolean("AttrState", attrState);
		// apply writes to disk asynchronously, but reads through the same prefs see the new value
		// at once.
		editor.apply();
	}

	/**
	 * Whether an attribution (natural or not) has been saved for this install.
	 */
	public final boolean hasAttribution(Context context) {
		return getAttribution(context) != null;
	}

	public final boolean isUnnatural(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		return getAttribution(context) == Attribution.UNNATURAL;
	}

	/**
	 * Only ORGANIC maps to NATURAL; PENDING and FAILED give null, so this mapping never produces
	 * UNNATURAL.
	 */
	public final Attribution mapTrackerState(Context context) {
		InstallAttributionStore.State state = InstallAttributionStore.instance.getState(context);
		Attribution result;
		switch (state) {
			case ORGANIC:
				result = Attribution.NATURAL;
				break;
			case PENDING:
			case FAILED:
				result = null;
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		return result;
	}

	public final int getFallbackValue(Context context) {
		Attribution mappedResult = mapTrackerState(context);
		int value;
		if (mappedResult == null) {
			// This default decides whether query settles or keeps retrying.
			value = UserTagManager.getDefaultValue();
		} else {
			value = mappedResult.getValue();
		}
		return value;
	}

	public final void saveCurrentAttr(Context context, Attribution attr) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(attr, "attr");
		SharedPreferences.Editor edit = getPrefs(context).edit();
		Intrinsics.checkNotNullExpressionValue(edit, "editor");
		SharedPreferences.Editor editor = edit;
		// Stores 0 or 1 for getAttribution to read; query itself never calls this.
		editor.putInt("CurUserAttr", attr.getValue());
		editor.apply();
	}

	public final void removeListener(Function1<? super Attribution, Unit> listener) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		synchronized (getListeners()) {
			instance.getListeners().remove(listener);
		}
	}

	public final SharedPreferences getPrefs(Context context) {
		if (prefs == null) {
			// Double-checked locking on the instance; the application context is used so the
			// preferences hold no reference to an activity.
			synchronized (this) {
				if (prefs == null) {
					Context applicationContext = context.getApplicationContext();
					SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("UserAttribution", Context.MODE_PRIVATE);
					prefs = sharedPreferences;
				}
				Unit unit = Unit.INSTANCE;
			}
		}
		SharedPreferences preferences = prefs;
		Intrinsics.checkNotNull(preferences);
		return preferences;
	}

	public final Attribution getAttribution(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		// -1 means nothing is stored; any value other than 0 or 1 also yields null.
		int value = getPrefs(context).getInt("CurUserAttr", -1);
		Attribution attribution = Attribution.NATURAL;
		if (value == attribution.getValue()) {
			return attribution;
		} else if (value == Attribution.UNNATURAL.getValue()) {
			return Attribution.UNNATURAL;
		}
		return null;
	}

	public final List<Function1<Attribution, Unit>> getListeners() {
		return (List) listHolder.getValue();
	}

	public static final boolean handleMessage(Message msg) {
		if (msg.what == 100) {
			// Uses the application context because a retry has no caller context.
			instance.query(AppContextHolder.getApplication(), (Function1) null);
		}
		// Returns true for every message, so the handler consumes every message it receives.
		return true;
	}

	public enum Attribution {
		/**
		 * These values, 0 and 1, are what gets stored in the preferences and reported as the
		 * subject.
		 */
		UNNATURAL(0),
		NATURAL(1);

		public final int value;

		Attribution(int i) {
			this.value = i;
		}

		public final int getValue() {
			return this.value;
		}
	}
}
