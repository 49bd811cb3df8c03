package app.billing.flow.purchase;

import android.app.Application;

import app.alias.data.DatabaseInitStep;
import app.analytics.events.AnalyticsEventClient;
import app.common.util.StringDecoder;
import app.photo.config.ScheduleService;
import app.camera.util.CameraPrefs;
import app.camera.util.ExternalStorageHelper;
import app.camera.util.NotificationHelper;
import app.common.core.base.setup.RecGuideDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bramerel.edit.free.AppSdkAgreedPrivacyInit$onCreateInit$2", f = "AppSdkAgreedPrivacyInit.kt", l = {}, m = "invokeSuspend")
public final class PrivacyInitCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Application $application;
    public int label;

    public PrivacyInitCoroutine(Application application, Continuation<? super PrivacyInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$application = application;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new PrivacyInitCoroutine(this.$application, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PrivacyInitCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            AnalyticsEventClient.getInstance(this.$application).init(this.$application);
            ExternalStorageHelper.refreshVolumes(this.$application);
            ScheduleService.Companion.getInstance().init(this.$application);
            if (CameraPrefs.getInstance().isResidentNotificationEnabled()) {
                NotificationHelper.showResidentBar();
            } else {
                NotificationHelper.cancelResidentBar();
            }
            RecGuideDialog.show$default(RecGuideDialog.INSTANCE, false, 1, null);
            DatabaseInitStep.initDb(this.$application);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
