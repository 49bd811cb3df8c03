/*
 * Fetches the cycle pay date through VipRepository as a one-shot suspend block. The presenter runs
 * it with withContext on the IO dispatcher and gets back the TryCyclePayDate it returns.
 */
package app.billing.flow.purchase.callback.task;

import kotlinx.coroutines.CoroutineScope;

import app.common.util.StringDecoder;
import app.camera.util.TryCyclePayDate;
import app.camera.util.VipRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(
        c = "com.bramerel.edit.free.vip.presenter.VipCyclePayDatePresenter$checkCyclePayDate$1$data$1",
        f = "VipCyclePayDatePresenter.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CheckCyclePayDateData extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super TryCyclePayDate>, Object> {
    // State-machine position. This block never suspends, so 0 is the only value accepted when
    // invokeSuspend runs.
    public int label;


    // Arity 2 matches Function2, which takes the scope and the continuation.
    public CheckCyclePayDateData(Continuation<? super CheckCyclePayDateData> $completion) {
        super(2, (Continuation) $completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // Each start gets a fresh instance bound to the given continuation; the scope argument is
        // not stored.
        CheckCyclePayDateData coroutine = new CheckCyclePayDateData((Continuation) $completion);
        return (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super TryCyclePayDate> p2) {
        return ((CheckCyclePayDateData) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        } else {
            // Rethrows any failure delivered in the resume value before any work is done.
            ResultKt.throwOnFailure($result);
            // Returned directly as the block's result, which withContext hands back to the caller.
            return VipRepository.INSTANCE.fetchCyclePayDate();
        }
    }
}
