package app.billing.flow.purchase.callback.task;

import com.filter.camera.lite.utils.VipOrder;

import app.common.util.StringDecoder;
import app.camera.util.Refund;
import app.camera.util.VipRepository;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bramerel.edit.free.vip.presenter.VipRefundPresenter$requestRefund$1$data$1", f = "VipRefundPresenter.kt", l = {}, m = "invokeSuspend")
public final class RefundDataLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Refund>, Object> {

    public final VipOrder order;

    public final String firstText;

    public final String secondText;

    public final String thirdText;

    public final int count;

    public final String fourthText;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            return VipRepository.INSTANCE.requestRefund(order, firstText, secondText, thirdText, count, fourthText);
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }

    public RefundDataLambda(VipOrder order, String str, String str2, String str3, int i, String str4, Continuation<? super RefundDataLambda> continuation) {
        super(2, (Continuation) continuation);
        this.order = order;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.count = i;
        this.fourthText = str4;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefundDataLambda(this.order, this.firstText, this.secondText, this.thirdText, this.count, this.fourthText, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Refund> continuation) {
        return ((RefundDataLambda) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
