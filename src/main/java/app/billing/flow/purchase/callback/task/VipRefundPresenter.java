package app.billing.flow.purchase.callback.task;

import com.filter.camera.lite.utils.VipOrder;

import vip.refund.contract.RefundRequestView;
import vip.refund.contract.RefundResultCallback;
import ui.loading.overlay.OverlayHost;
import app.common.util.StringDecoder;
import app.camera.util.Refund;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class VipRefundPresenter extends VipNotesPresenter implements RefundRequestView {

    @Override
    public void requestRefund(VipOrder vipOrder, String email, String googleAccount, String orderId, int type, String text) {
        Intrinsics.checkNotNullParameter(vipOrder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(email, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(googleAccount, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(orderId, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        timeoutHandlerStart(new RefundCoroutine(vipOrder, email, googleAccount, orderId, type, text, null));
    }

    @DebugMetadata(c = "com.bramerel.edit.free.vip.presenter.VipRefundPresenter$requestRefund$1", f = "VipRefundPresenter.kt", l = 25, m = "invokeSuspend")
    final class RefundCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        private final VipOrder order;

        private final String email;

        private final String googleAccount;

        private final String orderId;

        private final int type;

        private final String text;

        public int label;

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int state = this.label;
            if (state != 0 && state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            if (state == 0) {
                ResultKt.throwOnFailure(result);
            }
            // Runs the refund request on the IO dispatcher and reports the outcome to the view.
            try {
                if (state == 1) {
                    ResultKt.throwOnFailure(result);
                } else {
                    RefundDataLambda block = new RefundDataLambda(order, email, googleAccount, orderId, type, text, null);
                    this.label = 1;
                    result = BuildersKt.withContext(Dispatchers.getIO(), block, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                Refund refund = (Refund) result;
                OverlayHost view = VipRefundPresenter.this.getView();
                RefundResultCallback callback = view instanceof RefundResultCallback ? (RefundResultCallback) view : null;
                if (callback != null) {
                    callback.onResult(refund != null && refund.isRefundResult());
                }
            } catch (Exception e) {
                OverlayHost view = VipRefundPresenter.this.getView();
                RefundResultCallback callback = view instanceof RefundResultCallback ? (RefundResultCallback) view : null;
                if (callback != null) {
                    callback.onResult(false);
                }
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        }

        RefundCoroutine(VipOrder order, String email, String googleAccount, String orderId, int type, String text, Continuation<? super RefundCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.order = order;
            this.email = email;
            this.googleAccount = googleAccount;
            this.orderId = orderId;
            this.type = type;
            this.text = text;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new RefundCoroutine(this.order, this.email, this.googleAccount, this.orderId, this.type, this.text, (Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            return ((RefundCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
