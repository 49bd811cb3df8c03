/*
 * Runs TemplateCache.loadDefault as a coroutine block whose only result is Unit. It captures no
 * values, so create only binds a new completion, and invoke runs that copy's invokeSuspend once.
 */
package app.mine.presenter.async;

import app.common.util.StringDecoder;
import app.cache.template.TemplateCache;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bramerel.edit.free.present.MinePresenter$loadContentList$1$1", f = "MinePresenter.kt", l = {}, m = "invokeSuspend")
public final class MineLoadContentList extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;

    public MineLoadContentList(Continuation<? super MineLoadContentList> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MineLoadContentList((Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((MineLoadContentList) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // Stops with the failure if started with one, so loadDefault runs only on a normal
                // start.
                ResultKt.throwOnFailure($result);
                TemplateCache.INSTANCE.loadDefault();
                return Unit.INSTANCE;
            // label is never changed here, so any state other than 0 is a misuse and throws.
            default:
                throw new IllegalStateException(StringDecoder.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }
    }
}
