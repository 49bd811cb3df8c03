/*
 * Fetches one page of sticker templates from TemplateCache as a one-shot suspend body, choosing
 * the request by a nullable Boolean. invoke builds a fresh instance through create and runs
 * invokeSuspend straight away. invokeSuspend reads the presenter's position through its static
 * accessors, and reads lastLoadTime as well only for a TRUE flag. The body has no suspension
 * point, so it runs to the end on its first entry with label 0.
 */
package app.mine.presenter.async;

import kotlinx.coroutines.CoroutineScope;

import app.common.util.StringDecoder;
import app.cache.template.TemplateCache;
import material.model.StickerMaterial;
import app.net3.PagedResult;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * 描述：加载模板数据，走缓存策略
 */
@DebugMetadata(c = "com.bramerel.edit.free.present.TagTemplateFeedPresenter$loadTemplateFeed$1$data$1", f = "TagTemplateFeedPresenter.kt", l = {}, m = "invokeSuspend")
public final class TemplateFeedDataLoader extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super PagedResult<StickerMaterial>>, Object> {
    // State marker checked by invokeSuspend; only 0 is accepted and nothing in this class changes
    // it, so entering with any other value throws.
    public int label;
    // Three-way switch: null, FALSE and TRUE each pick a different cache call in invokeSuspend.
    public final Boolean forceRefresh;
    public final TemplateFeedPresenter presenter;

    @Override
    public final Object invokeSuspend(Object result) {
        // The marker is fetched but unused because the body never suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }
        // If the value handed in carries a failure, it is rethrown before any cache request
        // starts.
        ResultKt.throwOnFailure(result);
        Boolean refresh = forceRefresh;
        PagedResult data;
        try {
        // null takes the getTemplates path with time 0, 0, the current tab position and mask 3.
        if (refresh == null) {
            data = TemplateCache.getTemplates$default(TemplateCache.INSTANCE,
                    0L, 0, TemplateFeedPresenter.access$getPosition(presenter), 3, null);
        } else if (Intrinsics.areEqual(refresh,
                Boxing.boxBoolean(false))) {
            // FALSE asks requestTemplateTags from time 0 for the current position, with the same
            // arguments as the null branch.
            data = TemplateCache.requestTemplateTags$default(TemplateCache.INSTANCE,
                    0L, 0, TemplateFeedPresenter.access$getPosition(presenter), 3, null);
        } else {
            // With equals-based checks, any non-null Boolean that is not FALSE equals TRUE, so
            // this guard only completes the exhaustive match.
            if (!Intrinsics.areEqual(refresh,
                    Boxing.boxBoolean(true))) {
                throw new NoWhenBranchMatchedException();
            }
            // TRUE passes the presenter's lastLoadTime as the first argument instead of 0, and
            // mask 2 rather than 3.
            data = TemplateCache.requestTemplateTags$default(TemplateCache.INSTANCE,
                    TemplateFeedPresenter.access$getLastLoadTime(presenter), 0,
                    TemplateFeedPresenter.access$getPosition(presenter), 2, null);
        }
        } catch (app.net3.ApiException e) {
            // Kotlin declares no checked exceptions: the ApiException reaches the caller as is.
            throw TemplateFeedDataLoader.<RuntimeException>sneakyThrow(e);
        }
        // The page goes back to the caller; it is not stored on the presenter here.
        return data;
    }

    // The cast targets a type the caller picks and is erased at run time, so the original
    // exception object propagates unchanged from a method that declares no checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public TemplateFeedDataLoader(Boolean forceRefresh, TemplateFeedPresenter presenter,
            Continuation<? super TemplateFeedDataLoader> completion) {
        // Arity 2 matches the (scope, continuation) shape of Function2.
        super(2, (Continuation) completion);
        this.forceRefresh = forceRefresh;
        this.presenter = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object value,
            Continuation<?> completion) {
        // Copies both captured values into a new instance whose label starts at 0; the scope
        // passed as value is not kept.
        return (Continuation<Unit>) (Continuation) new TemplateFeedDataLoader(forceRefresh,
                presenter, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope,
            Continuation<? super PagedResult<StickerMaterial>> completion) {
        // Each call works on a fresh instance, so this object can be invoked repeatedly without
        // tripping the label check.
        return ((TemplateFeedDataLoader) (Object) create(scope, completion))
                .invokeSuspend(Unit.INSTANCE);
    }
}
