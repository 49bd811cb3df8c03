/*
 * Fetches one page of feed items as a coroutine block that never suspends. The constructor
 * captures a paging cursor, and create makes a fresh copy bound to a new completion. invoke chains
 * create and invokeSuspend. invokeSuspend calls FeedPageApi.getPage with that cursor and a fixed
 * decoded argument, then returns the page directly.
 */
package app.mine.presenter.async;

import app.common.util.StringDecoder;
import app.common.core.ui.feed.bean.FeedBean;
import app.net3.PagedResult;
import app.feed.api.FeedPageApi;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bramerel.edit.free.present.MinePresenter$asyncLoadFeed$1$feedResult$1", f = "MinePresenter.kt", l = {}, m = "invokeSuspend")
public final class AsyncFeedResultSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super PagedResult<FeedBean>>, Object> {
    // Paging cursor handed to getPage. AsyncLoadFeedSuspend passes 0 for a first load, or the
    // presenter's stored last update time when loading more.
    public final long $next;
    public int label;

    public AsyncFeedResultSuspend(long j, Continuation<? super AsyncFeedResultSuspend> completion) {
        super(2, (Continuation) completion);
        this.$next = j;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AsyncFeedResultSuspend(this.$next, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super PagedResult<FeedBean>> p2) {
        return ((AsyncFeedResultSuspend) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // label is never advanced in this class, so only state 0 runs. Any other value reaches the
        // default branch and throws IllegalStateException.
        switch (this.label) {
            case 0:
                // Rethrows if the block was started with a failure result instead of a normal one.
                ResultKt.throwOnFailure($result);
                return FeedPageApi.INSTANCE.getPage(this.$next, StringDecoder.decode("Ollk"));
            default:
                throw new IllegalStateException(StringDecoder.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }
    }
}
