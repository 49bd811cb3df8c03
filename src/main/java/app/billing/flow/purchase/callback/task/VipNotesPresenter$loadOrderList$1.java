/*
 * Loads one page of orders for VipNotesPresenter and reports the outcome to the view. On the first
 * run it resets or advances the presenter's page, sets label to 1 and hands the fetch to the data
 * lambda through withContext on the IO dispatcher. If that suspends, the resumed run takes the
 * fetched value from result. A non-null result goes to onOrdersLoaded. A null result or an
 * exception goes to onError, and a failed load-more undoes its page increment. Callbacks reach the
 * view only when it implements VipOrderListener.
 */
package app.billing.flow.purchase.callback.task;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import app.common.util.StringDecoder;

import app.net3.PagedResult;

import ui.loading.overlay.OverlayHost;
import vip.refund.contract.VipOrderListener;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.bramerel.edit.free.vip.presenter.VipNotesPresenter$loadOrderList$1", f = "VipNotesPresenter.kt", l = {32}, m = "invokeSuspend")
public final class VipNotesPresenter$loadOrderList$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    // Chooses between restarting at page 1 and appending the next page, and is passed to every
    // listener callback so the view can tell a refresh from an append.
    public final boolean $loadMore;
    public final VipNotesPresenter this$0;

    public VipNotesPresenter$loadOrderList$1(boolean loadMore, VipNotesPresenter vipNotesPresenter, Continuation<? super VipNotesPresenter$loadOrderList$1> continuation) {
        super(2, (Continuation) continuation);
        this.$loadMore = loadMore;
        this.this$0 = vipNotesPresenter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each invocation gets a new instance with its own label, carrying over only the captured
        // flag and presenter.
        boolean loadMore = this.$loadMore;
        VipNotesPresenter vipNotesPresenter = this.this$0;
        return (Continuation<Unit>) (Continuation) new VipNotesPresenter$loadOrderList$1(loadMore, vipNotesPresenter, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((VipNotesPresenter$loadOrderList$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        Object data;
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        VipOrderListener vipOrderListener = null;
        int i = this.label;
        // Only two states exist: 0 for the first run and 1 for the resume after the fetch.
        if (i != 0 && i != 1) {
            throw new IllegalStateException(StringDecoder.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }
        if (i == 0) {
            ResultKt.throwOnFailure(result);
        }
        // On resume, the first run has already incremented the page for a load-more, so the flag
        // is restored here. Without it, an exception after resuming would leave the page advanced.
        boolean pageAdvanced = this.$loadMore && i == 1;
        try {
            if (i == 1) {
                ResultKt.throwOnFailure(result);
                data = result;
            } else {
                // Page is updated before the fetch and rolled back if a load-more fails, so the
                // next load-more requests that page again.
                if (!this.$loadMore) {
                    // A refresh always starts over from the first page.
                    VipNotesPresenter.setPage(this.this$0, 1);
                } else {
                    VipNotesPresenter vipNotesPresenter = this.this$0;
                    // For example, page 3 becomes 4 before the fetch, and the data lambda then
                    // requests page 4.
                    VipNotesPresenter.setPage(vipNotesPresenter, VipNotesPresenter.getPage(vipNotesPresenter) + 1);
                    pageAdvanced = true;
                }
                CoroutineDispatcher io = Dispatchers.getIO();
                VipNotesPresenter$loadOrderList$1$data$1 vipNotesPresenter$loadOrderList$1$data$1 = new VipNotesPresenter$loadOrderList$1$data$1(this.this$0, null);
                this.label = 1;
                // label is set to 1 first so that, if withContext suspends, resumption enters the
                // i == 1 branch and takes the fetched result from result.
                data = BuildersKt.withContext(io, vipNotesPresenter$loadOrderList$1$data$1, this);
                if (data == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
            // Clearing the flag once a value is in hand stops the catch block from rolling back
            // again. This covers the null branch, which already decrements, and a delivered page.
            pageAdvanced = false;
            // A null result is treated as a load failure and reported through onError, not as
            // an empty page.
            PagedResult pagedResult = (PagedResult) data;
            if (pagedResult == null) {
                if (this.$loadMore) {
                    // For example, a load-more that advanced to page 4 and got null goes back to
                    // 3, so the next load-more asks for 4 again.
                    VipNotesPresenter.setPage(this.this$0, VipNotesPresenter.getPage(this.this$0) - 1);
                }
                OverlayHost view = this.this$0.getView();
                if (view instanceof VipOrderListener) {
                    vipOrderListener = (VipOrderListener) view;
                }
                if (vipOrderListener != null) {
                    vipOrderListener.onError(this.$loadMore);
                }
                return Unit.INSTANCE;
            }
            OverlayHost view2 = this.this$0.getView();
            if (view2 instanceof VipOrderListener) {
                vipOrderListener = (VipOrderListener) view2;
            }
            if (vipOrderListener != null) {
                // Passes the load-more flag, the result's end flag and its items unchanged.
                vipOrderListener.onOrdersLoaded(this.$loadMore, pagedResult.isEnd(), pagedResult.getItems());
            }
            return Unit.INSTANCE;
        } catch (Exception e) {
            // Rolls back only when a load-more increment happened and no result was obtained. A
            // failed refresh leaves the page at 1.
            if (pageAdvanced) {
                VipNotesPresenter.setPage(this.this$0, VipNotesPresenter.getPage(this.this$0) - 1);
            }
            OverlayHost view3 = this.this$0.getView();
            VipOrderListener errorListener = null;
            if (view3 instanceof VipOrderListener) {
                errorListener = (VipOrderListener) view3;
            }
            if (errorListener != null) {
                errorListener.onError(this.$loadMore);
            }
            return Unit.INSTANCE;
        }
    }
}
