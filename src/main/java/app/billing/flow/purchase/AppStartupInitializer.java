package app.billing.flow.purchase;

import android.app.Application;
import android.os.Bundle;

import com.bramerel.edit.free.CameraApp;

import org.corelab.fornax.Fornax;
import org.hera.crash.ndk.ANRCapture;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import sdk.adid.helper.AnalyticsAgent;
import sdk.adid.helper.report.DeviceReport;
import app.adid.helper.ProcessNames;
import app.crash.CrashReporter;
import sdk.observer.core.impl.ObserverManager;
import app.settings.store.AssetHelper;
import ads.bidding.bundle.CallbackRegistry;
import adsdk.mediation.request.view.AdTracker;
import adsdk.mediation.request.view.MediationSdk;
import app.observer.impl.UserTagManager;

import app.common.util.StringDecoder;
import app.camera.util.ShareTargetRegistry;
import app.route.AppLinkRouter;
import app.gallery.media.loader.MediaGalleryLoader;
import app.camera.util.CameraUtil;
import app.common.base.module.deeplink.DeepLinkNavigator;
import app.common.core.base.shared.holder.ApplicationHolder;
import app.common.core.util.NetworkUtil;
import app.common.util.PartnerAppHelper;
import app.usb.UsbStateMonitor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AppStartupInitializer {
    public final PrivacyAgreement privacyAgreement = new PrivacyAgreement();

    public static final boolean isNetworkAvailable() {
        return NetworkUtil.isConnected();
    }

    public static final void trackEvent(int i, Bundle bundle) {
        AnalyticsAgent.logEvent(StringDecoder.decode(""), i, bundle);
    }

    public final void initWakeTime(Application application) {
        if (!AnalyticsAgent.isInitialized()) {
            return;
        }
        try {
            CameraApp.registerWakeTime = System.currentTimeMillis();
        } catch (Exception unused) {
        }
    }

    public final void initAds(Application application) {
        AdTracker.Builder builder = new AdTracker.Builder();
        builder.setChecker(AppStartupInitializer::isNetworkAvailable);
        builder.setVerbose(false);
        builder.setRetryCount(30);
        MediationSdk.init(application, builder.build());
        CallbackRegistry.register(AppStartupInitializer::trackEvent);
        if (!AnalyticsAgent.isInitialized()) {
            AssetHelper.INSTANCE.setCallback(new NoOpSettingsLoadCallback());
        }
    }

    public final void initAll(Application application) {
        AssetHelper.INSTANCE.setTimeout(10000L);
        ApplicationHolder.init(application);
        PartnerAppHelper.init(application);
        ANRCapture.nativeInit();
        CrashReporter.init();
        ObserverManager.init();
        String decode = StringDecoder.decode("");
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            bundle.putString(StringDecoder.decode(""), Fornax.INSTANCE.d() + "," + Fornax.INSTANCE.v());
        } catch (Throwable unused) {
        }
        Unit unit = Unit.INSTANCE;
        AnalyticsAgent.logEvent(decode, 67244405, bundle);
        DeviceReport.reportEvent(StringDecoder.decode(""));
        UserTagManager.start();
        boolean isAgreed = privacyAgreement.isAgreed();
        if (isAgreed) {
            CameraUtil.initLowEndSetting(application);
            ShareTargetRegistry.init(application.getApplicationContext());
            MediaGalleryLoader.getInstance();
            DeepLinkNavigator.INSTANCE.init(AppLinkRouter.INSTANCE.getDeepLinkHandler());
        }
        if (Intrinsics.areEqual(ProcessNames.getProcessName(), Intrinsics.stringPlus(application.getPackageName(), StringDecoder.decode("")))) {
            return;
        }
        if (isAgreed) {
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrivacyInitCoroutine(application, null));
        }
    }

    public final void initUsb(Application application) {
        UsbStateMonitor.register(application);
        UsbStateMonitor.fetch(AppStartupInitializer::onUsbChanged);
    }

    public static final void onUsbChanged(boolean z) {
    }

}
