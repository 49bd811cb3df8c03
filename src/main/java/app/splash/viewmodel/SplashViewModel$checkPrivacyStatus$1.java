/*
 * Checks in a coroutine whether privacy consent is accepted for the given Context, then hands
 * status 1 (accepted) or 2 (not accepted) to the view model. SplashViewModel.checkPrivacyStatus
 * launches it on the IO dispatcher, and the view model's updatePrivacyStatusUI then publishes the
 * value. create builds a fresh instance around the same context and view model, and invoke runs
 * that instance's body once.
 */
package app.splash.viewmodel;

import android.content.Context;

import app.common.util.StringDecoder;
import app.privacy.core.consent.PrivacyHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bramerel.edit.free.splash.SplashViewModel$checkPrivacyStatus$1", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
public final class SplashViewModel$checkPrivacyStatus$1 extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final Context context;
    public final SplashViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body has no suspension points, so label 0 is the only valid state; any other value
        // throws rather than running the check again.
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }
        // A failure carried in the incoming result is rethrown here, before consent is read.
        ResultKt.throwOnFailure(result);
        // status 1 when privacy is accepted, 2 otherwise
        if (!PrivacyHelper.INSTANCE.isPrivacyAccepted(context)) {
            viewModel.updatePrivacyStatusUI(2);
            return Unit.INSTANCE;
        }
        viewModel.updatePrivacyStatusUI(1);
        return Unit.INSTANCE;
    }

    public SplashViewModel$checkPrivacyStatus$1(Context context, SplashViewModel viewModel,
            Continuation<? super SplashViewModel$checkPrivacyStatus$1> continuation) {
        // Arity 2 matches the two arguments of Function2: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SplashViewModel$checkPrivacyStatus$1(context,
                viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SplashViewModel$checkPrivacyStatus$1) (Object) create(scope, continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
