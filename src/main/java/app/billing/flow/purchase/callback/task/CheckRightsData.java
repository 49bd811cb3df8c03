/*
 * Runs a one-shot coroutine body that fetches the rights data from the repository singleton and
 * returns it as the coroutine's result. Each invoke call builds a fresh instance through create
 * and starts invokeSuspend at label 0, where the fetch returns without suspending.
 */
package app.billing.flow.purchase.callback.task;

import app.common.util.StringDecoder;
import app.camera.util.RightsAndInterests;
import app.camera.util.VipRepository;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
@DebugMetadata(c = "com.bramerel.edit.free.vip.presenter.VipEquityPresenter$checkRights$1$data$1", f = "VipEquityPresenter.kt", l = {}, m = "invokeSuspend")
public final class CheckRightsData extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super RightsAndInterests>, Object> {
    // Resume state. It stays 0 on the invoke path, and any other value reaches the error branch.
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // A failure carried in the value passed in is rethrown before the fetch runs.
                ResultKt.throwOnFailure($result);
                return VipRepository.INSTANCE.fetchRights();
            default:
                throw new IllegalStateException(StringDecoder.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }
    }

    public CheckRightsData(Continuation<? super CheckRightsData> completion) {
        // Arity 2 matches the scope and continuation arguments of Function2.
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckRightsData((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope supervisorScope, Continuation<? super RightsAndInterests> continuation) {
        // A new instance per call keeps label state from being shared between runs. Unit is the
        // initial resume value.
        return ((CheckRightsData) (Object) create(supervisorScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
