/*
 * Runs a one-shot coroutine body that fetches the list of goods groups from the repository
 * singleton and returns it as the coroutine's result. The class is declared against the raw
 * Function2 type, so the untyped invoke casts its arguments and forwards them to the typed
 * overload. That overload builds a fresh instance through create and runs invokeSuspend at label
 * 0.
 */
package app.billing.flow.purchase.callback.task;

import com.filter.camera.lite.utils.VipGoodsGroup;

import java.util.List;

import app.common.util.StringDecoder;
import app.camera.util.VipRepository;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
@DebugMetadata(c = "com.bramerel.edit.free.vip.presenter.VipEquityPresenter$loadGoodListRequest$1$data$1", f = "VipEquityPresenter.kt", l = {}, m = "invokeSuspend")
public final class LoadGoodListData extends SuspendLambda implements Function2<Object, Object, Object> {
    // Resume state. It is 0 for every instance made by create, so only the fetch branch runs on
    // that path.
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // A failure carried in the value passed in is rethrown before the fetch runs.
                ResultKt.throwOnFailure($result);
                return VipRepository.INSTANCE.fetchGoodsGroups();
            default:
                throw new IllegalStateException(StringDecoder.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }
    }

    public LoadGoodListData(Continuation<? super LoadGoodListData> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadGoodListData((Continuation) continuation);
    }

    @Override
    public Object invoke(Object supervisorScope, Object continuation) {
        // An argument that is not a CoroutineScope or a Continuation fails here with
        // ClassCastException.
        return invoke((CoroutineScope) supervisorScope, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope supervisorScope, Continuation<? super List<VipGoodsGroup>> continuation) {
        // A fresh instance per call means concurrent callers never share label state.
        return ((LoadGoodListData) (Object) create(supervisorScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
