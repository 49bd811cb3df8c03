/*
 * Sets the view model's privacyStatus LiveData to an integer captured when the coroutine is built.
 * SplashViewModel.updatePrivacyStatusUI launches it on the main dispatcher, because
 * MutableLiveData.setValue must run on the main thread. create copies the captured status and view
 * model into a new instance, and invoke runs that instance's body once.
 */
package app.splash.viewmodel;

import app.common.util.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bramerel.edit.free.splash.SplashViewModel$updatePrivacyStatusUI$1", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
public final class SplashViewModel$updatePrivacyStatusUI$1 extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final int status;
    public final SplashViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body never suspends, so label 0 is the only valid state, and any other value throws.
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }
        ResultKt.throwOnFailure(result);
        // boxInt wraps the primitive for the Integer LiveData, and setValue delivers it to active
        // observers on this main-thread call.
        viewModel.getPrivacyStatus().setValue(Boxing.boxInt(status));
        return Unit.INSTANCE;
    }

    public SplashViewModel$updatePrivacyStatusUI$1(int status, SplashViewModel viewModel,
            Continuation<? super SplashViewModel$updatePrivacyStatusUI$1> continuation) {
        super(2, (Continuation) continuation);
        this.status = status;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The new instance carries the status given at launch, so each launched update publishes
        // the value it was created with.
        return (Continuation<Unit>) (Continuation) new SplashViewModel$updatePrivacyStatusUI$1(status,
                viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SplashViewModel$updatePrivacyStatusUI$1) (Object) create(scope, continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
