/*
 * Hosts a `SplashFragment` in container R.id.su and remembers whether it was opened to bring the
 * app back to the foreground. That flag is read first from restored saved state and otherwise from
 * an intent extra, and it is saved again through a saved-state provider. In `onStart` it observes
 * the fragment's `SplashViewModel` privacy flag. On the first emission `handleAttribution` either
 * just finishes, for a foreground return, or routes by user attribution to app start-up or to
 * `MainActivity`. The companion builds the launch intents, and back presses are ignored.
 */
package norvenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistry;

import com.normetra.cameraorpcts.R;
import com.filter.camera.common.pref.CommonSharedPrefs;
import com.gyf.immersionbar.NotchUtils;

import ads.splash.AttributionBus;
import ads.splash.AttributionInfo;
import ads.splash.SplashFragment;

import app.common.util.camera.screen.ScreenInfo;
import app.ui.core.module.dialog.DialogGate;
import ad.flow.app.nativead.interstitial.InterstitialAdManager;
import app.splash.viewmodel.SplashViewModel;
import app.ui.notch.NotchAwareActivity;

import app.base.AppInitializer;
import app.ads.leave.VipNavigator;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.statusbar.core.HideFlags;
import app.statusbar.core.StatusBarStyler;

public final class SplashActivity extends NotchAwareActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * The same key names the boolean both in the launch intent's extras and inside the saved-state
     * bundle.
     */
    private static final String KEY_STARTED_BY_ENTER_FOREGROUND = "STARTED_BY_ENTER_FOREGROUND";

    public SplashFragment splashFragment;
    /**
     * True when the activity was opened through `startWithForeground`; it survives recreation
     * through the provider registered in `onCreate`.
     */
    public boolean startedByEnterForeground;
    /**
     * Passed as the request code when an interstitial ad is shown.
     */
    public final int requestCode = 107;

    /**
     * Called by the saved-state registry whenever the activity saves state, so the foreground flag
     * is restored on recreation.
     */
    public static final Bundle saveState(SplashActivity splashActivity) {
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        return BundleKt.bundleOf(TuplesKt.to(KEY_STARTED_BY_ENTER_FOREGROUND, Boolean.valueOf(splashActivity.startedByEnterForeground)));
    }

    /**
     * Asks `NotchUtils` about a notch using the fragment container view and stores the answer in
     * `ScreenInfo`.
     */
    public static final void checkNotch(SplashActivity splashActivity) {
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        ScreenInfo.setNotch(NotchUtils.hasNotchScreen((FragmentContainerView) splashActivity.findViewById(com.filter.camera.lite.R.id.fragment_container)));
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        Boolean bool;
        super.onCreate(bundle);
        // Restored state takes priority over the intent. For example, a recreated activity that
        // had saved true stays true even if its intent lacks the extra. On a fresh launch the
        // bundle is null and the intent decides.
        Bundle bundle2 = getSavedStateRegistry().consumeRestoredStateForKey("cn.minomex.SplashActivity.key");
        if (bundle2 == null) {
            bool = null;
        } else {
            bool = Boolean.valueOf(bundle2.getBoolean(KEY_STARTED_BY_ENTER_FOREGROUND, false));
        }
        this.startedByEnterForeground = bool == null ? Companion.startedByForeground(Companion, getIntent()) : bool.booleanValue();
        // Registered after consuming the old bundle under the same key, so the next save writes
        // the current flag.
        getSavedStateRegistry().registerSavedStateProvider("cn.minomex.SplashActivity.key", new SavedStateRegistry.SavedStateProvider() {
            @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
            public final Bundle saveState() {
                Bundle saveState;
                saveState = SplashActivity.saveState(SplashActivity.this);
                return saveState;
            }
        });
        if (isShortcutLaunch()) {
            return;
        }
        // Reuses a fragment created earlier in this instance instead of building a new one.
        if (this.splashFragment == null) {
            this.splashFragment = new SplashFragment();
        }
        SplashFragment splashFragment = this.splashFragment;
        if (splashFragment != null) {
            // `replace` leaves a single splash fragment in R.id.su, tagged "SplashFragment_", even
            // when called again from `onNewIntent`.
            getSupportFragmentManager().beginTransaction().replace(R.id.su, splashFragment, "SplashFragment_").commit();
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (isShortcutLaunch()) {
            return;
        }
        if (this.splashFragment == null) {
            this.splashFragment = new SplashFragment();
        }
        SplashFragment splashFragment = this.splashFragment;
        if (splashFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.su, splashFragment, "SplashFragment_").commit();
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onStart() {
        super.onStart();
        SplashFragment splashFragment = this.splashFragment;
        // z stays true, and `onStart` does nothing, when there is no fragment or it is detached.
        boolean z = true;
        if (splashFragment != null) {
            if (!splashFragment.isDetached()) {
                z = false;
            }
        }
        if (z) {
            return;
        }
        // Scoped to the fragment, so this is the same `SplashViewModel` instance the fragment
        // uses.
        ViewModel viewModel = new ViewModelProvider(splashFragment).get(SplashViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(it)[SplashViewModel::class.java]");
        final SplashViewModel splashViewModel = (SplashViewModel) viewModel;
        // The observer is bound to this activity's lifecycle and outlives stop/start cycles, so
        // this check stops a duplicate observer being added on each `onStart`.
        if (splashViewModel.getPrivacyFlag().hasObservers()) {
            return;
        }
        // The emitted Boolean is not inspected; any emission triggers routing.
        splashViewModel.getPrivacyFlag().observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                SplashActivity.handleAttribution(SplashActivity.this, (Boolean) obj);
            }
        });
    }

    public static final void handleAttribution(SplashActivity splashActivity, Boolean bool) {
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // A foreground return simply removes the splash, revealing whatever lies beneath, with no
        // attribution lookup.
        if (splashActivity.startedByEnterForeground) {
            splashActivity.finish();
            return;
        }
        AttributionInfo.Attribution attribution = AttributionInfo.instance.getAttribution(splashActivity);
        if (attribution == null) {
            // Attribution must already be known once the privacy flag emits; a null result aborts
            // with an exception.
            throw new IllegalStateException("User attribution yet to be determined.".toString());
        }
        // Subscribers hear the attribution before either route starts.
        AttributionBus.INSTANCE.publish(attribution);
        switch (attribution) {
            case NATURAL:
                AppInitializer.start$default(AppInitializer.INSTANCE, splashActivity, null, 2, null);
                break;
            case UNNATURAL:
                // The "first_in" flag defaults to true, so a user with no stored value sees no
                // interstitial. `MainActivity` is started in both cases.
                if (!CommonSharedPrefs.getBoolean("new_user", splashActivity, "first_in", true)) {
                    new InterstitialAdManager().showAd(splashActivity, splashActivity.requestCode, false);
                }
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                break;
        }
        // Reached after both routes, so the splash never stays on the back stack.
        splashActivity.finish();
    }

    /**
     * Only for an intent with a non-empty "shortcutTag" extra, and only when `DialogGate` says no
     * dialog should show, is a notch check posted to run after the container is laid out. Every
     * path returns false, so callers always go on to attach the fragment.
     */
    public final boolean isShortcutLaunch() {
        Intent intent = getIntent();
        String str = null;
        if (intent == null) {
            str = null;
        } else {
            str = intent.getStringExtra("shortcutTag");
        }
        CharSequence charSequence = str;
        if (charSequence == null || charSequence.length() == 0) {
            return false;
        }
        if (DialogGate.instance.shouldShow(this)) {
            return false;
        }
        // Record notch support once the container view has been laid out.
        ((FragmentContainerView) findViewById(com.filter.camera.lite.R.id.fragment_container)).post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                SplashActivity.checkNotch(SplashActivity.this);
            }
        });
        return false;
    }

    @Override
    public void setupStatusBar() {
        StatusBarStyler of = StatusBarStyler.of(this);
        of.setStatusBarColor(R.color.sy);
        of.setLightStatusBar(false);
        of.setHideFlags(HideFlags.FLAG_HIDE_BAR);
        of.setNavigationBarColor(R.color.sy);
        of.setNavigationLightBar(false);
        of.apply();
    }

    /**
     * Left empty so back presses cannot leave the splash screen while routing is pending.
     */
    @Override // android.app.Activity
    public void onBackPressed() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.av;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Static bridge to `checkStartedByForeground` used from `onCreate`.
         */
        public static final boolean startedByForeground(Companion companion, Intent intent) {
            return companion.checkStartedByForeground(intent);
        }

        /**
         * True only when the intent has extras with the key set to true; a null intent, no extras,
         * a missing key or false all give false.
         */
        public final boolean checkStartedByForeground(Intent intent) {
            Bundle extras2;
            Boolean bool = null;
            if (intent != null && (extras2 = intent.getExtras()) != null) {
                bool = Boolean.valueOf(extras2.getBoolean(SplashActivity.KEY_STARTED_BY_ENTER_FOREGROUND, false));
            }
            return Intrinsics.areEqual(bool, Boolean.TRUE);
        }

        /**
         * Starts the splash without the foreground extra, so it goes through full attribution
         * routing.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, SplashActivity.class);
            if (!(context instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity
                // from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /** Opens the VIP purchase page over the given activity. */
        public final void openVipEquity(Activity activity) {
            VipNavigator.start(activity, null);
        }

        /**
         * Adds the foreground extra as true, so `handleAttribution` only finishes the splash
         * instead of routing.
         */
        public final void startWithForeground(Context context) {
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtras(BundleKt.bundleOf(TuplesKt.to(SplashActivity.KEY_STARTED_BY_ENTER_FOREGROUND, Boolean.TRUE)));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
