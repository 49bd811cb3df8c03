/*
 * Wires up the app's shared services and starts the main screen. init runs first. It turns on
 * AutoSize's fragment adaptation and registers the locator and the app service. It then publishes
 * the same appServiceImpl object as ServiceFactory and StringProvider, and installs a ClickGuard
 * that builds privacy agreement dialogs. start then passes the context and an optional intent
 * callback to MainActivity2.launcher.
 */
package app.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import norvenix.MainActivity2;

import me.jessyan.autosize.AutoSizeConfig;

import registry.service.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppInitializer {
    public static final AppInitializer INSTANCE = new AppInitializer();

    public final void init(Application application, ServiceRegistry appServiceImpl, ServiceLocator fornaxServiceImpl) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(appServiceImpl, "appServiceImpl");
        Intrinsics.checkNotNullParameter(fornaxServiceImpl, "fornaxServiceImpl");
        // Enables AutoSize's per-fragment adaptation, which the CustomAdapt overrides in
        // BaseBindingActivity depend on.
        AutoSizeConfig.getInstance().setCustomFragment(true);
        ServiceLocator.INSTANCE.register(fornaxServiceImpl);
        ServiceRegistry.Config.register(appServiceImpl);
        // appServiceImpl is now reachable three ways: through the ServiceRegistry registration,
        // through ServiceFactory.Companion.get and through StringProvider.Companion.get.
        ServiceFactory.Companion.set(appServiceImpl);
        StringProvider.Companion.set(appServiceImpl);
        AgreementDialog.ClickGuard.Companion.set(new AgreementDialog.ClickGuard() {
            @Override
            public AgreementDialog create(ComponentActivity activity, Function0<Unit> doOnAgreed, Function0<Unit> doOnDisagreed) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(doOnAgreed, "doOnAgreed");
                Intrinsics.checkNotNullParameter(doOnDisagreed, "doOnDisagreed");
                // Every agreement dialog this guard creates is a PrivacyAgreementDialog bound to the
                // given activity and callbacks.
                return new PrivacyAgreementDialog(activity, doOnAgreed, doOnDisagreed);
            }
        });
    }

    /**
     * This is the default-argument bridge. Mask bit 2 marks startMainActivity as omitted, so
     * start$default(x, ctx, f, 2, null) calls start(ctx, null) and ignores f. A mask of 0 passes f
     * through unchanged.
     */
    public static void start$default(AppInitializer appInitializer, Context context, Function1 function1, int i, Object obj) {
        if ((i & 2) != 0) {
            function1 = null;
        }
        appInitializer.start(context, function1);
    }

    /**
     * startMainActivity may be null, as start$default passes it when the argument is omitted.
     */
    public final void start(Context context, Function1<? super Intent, Unit> startMainActivity) {
        Intrinsics.checkNotNullParameter(context, "context");
        MainActivity2.launcher.start(context, startMainActivity);
    }
}
