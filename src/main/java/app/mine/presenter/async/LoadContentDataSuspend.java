/*
 * Reads the recently used templates from TemplateCache as a coroutine block. Its result is that
 * list, or null if the read throws any Exception. create builds a fresh instance for a new
 * completion. The two invoke overloads cast their untyped arguments and run create, then
 * invokeSuspend, and the body never suspends.
 */
package app.mine.presenter.async;

import java.util.List;

import app.common.util.StringDecoder;
import app.cache.template.TemplateCache;
import app.billing.flow.purchase.entity.record.TemplateUseRecord;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bramerel.edit.free.present.MinePresenter$loadContentList$1$data$1", f = "MinePresenter.kt", l = {}, m = "invokeSuspend")
public final class LoadContentDataSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public LoadContentDataSuspend(Continuation<? super LoadContentDataSuspend> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadContentDataSuspend((Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return invoke((CoroutineScope) scope, (Continuation) completion);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super List<TemplateUseRecord>> completion) {
        return ((LoadContentDataSuspend) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // Any Exception from the cache becomes a null result, so callers must handle null
                // as well as an empty list.
                try {
                    return TemplateCache.INSTANCE.getRecentTemplates();
                } catch (Exception e) {
                    return null;
                }
            // Only state 0 exists, so reaching here means the block was resumed after it had
            // already returned.
            default:
                throw new IllegalStateException(StringDecoder.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }
    }
}
