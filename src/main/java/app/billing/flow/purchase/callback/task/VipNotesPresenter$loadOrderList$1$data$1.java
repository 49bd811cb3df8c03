/*
 * Fetches one page of VIP orders for the presenter's current page number. invokeSuspend never
 * suspends, so it returns the repository's PagedResult directly. create builds a fresh instance
 * bound to the same presenter, and invoke runs create and then invokeSuspend with Unit. The
 * load-order coroutine starts it this way through withContext on the IO dispatcher, so the caller
 * must set the page before it runs.
 */
package app.billing.flow.purchase.callback.task;

import com.filter.camera.lite.utils.VipOrder;

import app.common.util.StringDecoder;
import app.net3.PagedResult;
import app.camera.util.VipRepository;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.bramerel.edit.free.vip.presenter.VipNotesPresenter$loadOrderList$1$data$1", f = "VipNotesPresenter.kt", l = {}, m = "invokeSuspend")
public final class VipNotesPresenter$loadOrderList$1$data$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super PagedResult<VipOrder>>, Object> {
    public int label;
    public final VipNotesPresenter presenter;

    public VipNotesPresenter$loadOrderList$1$data$1(VipNotesPresenter presenter2, Continuation<? super VipNotesPresenter$loadOrderList$1$data$1> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = presenter2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // The page is read when this runs, not when the lambda is built, so it sees the
            // caller's change. For example, a load-more from page 1 fetches page 2, ten orders per
            // page.
            return VipRepository.INSTANCE.fetchOrderList(VipNotesPresenter.getPage(this.presenter), 10);
        }
        // Label 0 is the only state this body handles, because it has no suspension point; any
        // other label means the instance was resumed again, which fails here.
        throw new IllegalStateException(StringDecoder.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VipNotesPresenter$loadOrderList$1$data$1(this.presenter, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super PagedResult<VipOrder>> continuation) {
        return ((VipNotesPresenter$loadOrderList$1$data$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
