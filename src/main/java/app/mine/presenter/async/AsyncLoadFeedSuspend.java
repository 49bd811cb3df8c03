/*
 * Loads one page of the presenter's feed and hands it to the host view. invokeSuspend picks the
 * cursor, optionally logs, then runs AsyncFeedResultSuspend on the IO dispatcher through
 * withContext. That call may suspend, in which case the method later resumes in state 1. On
 * success it stores the next cursor, tells the view whether more pages remain, and refreshes it
 * with the items. An ApiException from any step is reported to the view only during load-more. The
 * presenter's last update time is the state shared across calls: it is read before the fetch and
 * written after a non-empty page.
 */
package app.mine.presenter.async;

import android.util.Log;

import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;

import ui.loading.overlay.OverlayHost;
import app.common.util.StringDecoder;
import app.net3.ApiException;
import app.net3.PagedResult;
import app.common.lib.util.page.view.FeedPageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.bramerel.edit.free.present.MinePresenter$asyncLoadFeed$1", f = "MinePresenter.kt", l = {121}, m = "invokeSuspend")
public final class AsyncLoadFeedSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // True when appending a further page. It selects the cursor and decides whether empty pages
    // and errors reach the view.
    public final boolean $isLoadMore;
    public final MinePresenter this$0;
    public int label;

    public AsyncLoadFeedSuspend(boolean z, MinePresenter minePresenter, Continuation<? super AsyncLoadFeedSuspend> completion) {
        super(2, (Continuation) completion);
        this.$isLoadMore = z;
        this.this$0 = minePresenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AsyncLoadFeedSuspend(this.$isLoadMore, this.this$0, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((AsyncLoadFeedSuspend) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Assigned by each of the three catch blocks and read after the labelled block to report
        // the failure.
        ApiException error;
        // Successful paths return from inside this block. break load skips to the error handling
        // with error already assigned.
        load:
        {
            switch (this.label) {
                case 0: {
                    ResultKt.throwOnFailure($result);
                    // Example: a first load requests from 0. A load-more continues from the value
                    // that setLastUpdateTime stored after the previous page.
                    long next = this.$isLoadMore ? MinePresenter.getLastUpdateTime(this.this$0) : 0L;
                    try {
                        // lets the checked ApiException be caught here
                        if (false) {
                            throw (ApiException) null;
                        }
                        if (MinePresenter.getDebugLog(this.this$0)) {
                            Log.d(MinePresenter.getAccountId(this.this$0),
                                    Intrinsics.stringPlus(StringDecoder.decode("Eh5YJxlBBlY0CUEMXDAJQQ5YIQxBA0oZAgAOdDofBFA="),
                                            Boxing.boxBoolean(this.$isLoadMore)));
                        }
                        Dispatchers dispatchers = Dispatchers.INSTANCE;
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        AsyncFeedResultSuspend block = new AsyncFeedResultSuspend(next, null);
                        // label must be set before withContext, so that if it suspends, the
                        // resumed call enters case 1 instead of fetching again.
                        this.label = 1;
                        $result = BuildersKt.withContext(dispatcher, block, this);
                        // If withContext suspended, return the marker. The coroutine machinery
                        // later calls invokeSuspend again with the page or a failure in $result.
                        if ($result == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    } catch (ApiException e) {
                        error = e;
                        break load;
                    }
                    break;
                }
                // Resumed after suspension. throwOnFailure rethrows a failure from the IO block,
                // and an ApiException among them is routed to the error path.
                case 1:
                    try {
                        if (false) {
                            throw (ApiException) null;
                        }
                        ResultKt.throwOnFailure($result);
                    } catch (ApiException e) {
                        error = e;
                        break load;
                    }
                    break;
                default:
                    throw new IllegalStateException(StringDecoder.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
            }
            try {
                if (false) {
                    throw (ApiException) null;
                }
                // Reached both from state 0, when nothing suspended, and from state 1 after
                // resuming, with $result holding the fetched page.
                PagedResult feedResult = (PagedResult) $result;
                OverlayHost baseView = this.this$0.getHost();
                FeedPageView view = baseView instanceof FeedPageView ? (FeedPageView) baseView : null;
                // When the host is null or not a FeedPageView, the page is dropped and the stored
                // cursor is left unchanged.
                if (view == null) {
                    return Unit.INSTANCE;
                }
                // An empty page during load-more finishes loading with false. On a first load
                // nothing is shown, and in both cases the cursor is kept.
                if (!feedResult.hasItems()) {
                    if (this.$isLoadMore) {
                        FeedPageView.DefaultImpls.onLoadFinished$default(view, Boxing.boxBoolean(false), null, 2, null);
                    }
                    return Unit.INSTANCE;
                }
                // Stores the page's next cursor, which the following load-more call reads at its
                // start.
                MinePresenter.setLastUpdateTime(this.this$0, feedResult.getNextFrom());
                List items = feedResult.getItems();
                // The first argument is !isEnd, so the view is told more pages exist unless the
                // result marks the end. Mask 2 leaves the message argument at its default.
                FeedPageView.DefaultImpls.onLoadFinished$default(view, Boxing.boxBoolean(!feedResult.isEnd()), null, 2, null);
                view.refresh(items, true);
                return Unit.INSTANCE;
            } catch (ApiException e) {
                error = e;
            }
        }
        // a failed load is only reported to the view while loading more
        if (this.$isLoadMore) {
            OverlayHost baseView = this.this$0.getHost();
            FeedPageView view = baseView instanceof FeedPageView ? (FeedPageView) baseView : null;
            if (view != null) {
                // Mask 1 leaves the first argument at its default, so only the error message is
                // passed.
                FeedPageView.DefaultImpls.onLoadFinished$default(view, null, error.getErrorMessage(), 1, null);
            }
        }
        return Unit.INSTANCE;
    }
}
