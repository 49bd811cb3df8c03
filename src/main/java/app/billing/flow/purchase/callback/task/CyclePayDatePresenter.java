/*
 * Decides whether a refund view shows a pay-date countdown or just refreshes. checkCyclePayDate
 * stops early when remote flags or ad eligibility rule the feature out. When a stored preference
 * flag is set, it refreshes the host at once; otherwise it launches CheckCyclePayDateCoroutine.
 * That coroutine loads the date on the IO dispatcher through CheckCyclePayDateData. It then calls
 * updateCountdown for a nonzero timestamp, or onRefresh for a null, zero or failed result.
 */
package app.billing.flow.purchase.callback.task;

import com.filter.camera.common.pref.CommonSharedPrefs;

import vip.refund.contract.VipRefundView;
import app.common.util.StringDecoder;
import app.config.remote.RemoteConfigFlags;
import app.camera.util.TryCyclePayDate;
import app.common.core.ads.AdEligibility;
import ui.loading.overlay.OverlayController;
import app.common.core.ui.overlay.base.BasePresenter;
import app.context.core.AppContextHolder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class CyclePayDatePresenter extends BasePresenter implements OverlayController {

    /**
     * The three guards return silently and leave the view untouched: the reward flag must be on,
     * debug mode off and ads allowed. Only then is the preference read, and it defaults to false
     * when absent.
     */
    public void checkCyclePayDate() {
        if (!RemoteConfigFlags.isRewardEnabled()) {
            return;
        }
        if (RemoteConfigFlags.isDebugModeEnabled()) {
            return;
        }
        if (!AdEligibility.INSTANCE.canShow()) {
            return;
        }
        if (CommonSharedPrefs
                .getBoolean(
                        StringDecoder.decode("AhNaOQg+GlgsMgULTTQyEhpmMwQND2Y7DAwP"),
                        AppContextHolder.getContext(),
                        StringDecoder.decode("AhNaOQg+GlgsMgULTTQyEhpmPggY"),
                        false
                )) {
            // The host is cast to VipRefundView, and a null host raises NullPointerException here
            // rather than skipping the refresh.
            VipRefundView view = (VipRefundView) getHost();
            if (view == null) {
                throw new NullPointerException(
                        StringDecoder.decode(
                                "Dx9VOU0CC1c7AhVKWzBNAgtKIU0VBRk7Ag9HVyABDUpNLB0ESlo6AE8aUToZDkRcMQQVRF8nCARETzwdTwlWOxkTC1ohQyg8UCUuGAlVMD0AE300GQQ8UDAa"
                        )
                );
            }
            view.onRefresh();
        } else {
            // With the flag unset, the date is fetched asynchronously instead of refreshing now.
            launch(new CheckCyclePayDateCoroutine(null));
        }
    }

    @DebugMetadata(
            c = "com.bramerel.edit.free.vip.presenter.VipCyclePayDatePresenter$checkCyclePayDate$1",
            f = "VipCyclePayDatePresenter.kt",
            l = {59},
            m = "invokeSuspend"
    )

    public final class CheckCyclePayDateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        // Holds 0 before the IO call and 1 after resuming from it; any other value is rejected.
        public int label;
        public CheckCyclePayDateCoroutine(Continuation<? super CyclePayDatePresenter.CheckCyclePayDateCoroutine> $completion) {
            super(2, (Continuation) $completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            CheckCyclePayDateCoroutine coroutine = new CheckCyclePayDateCoroutine((Continuation) $completion);
            return (Continuation) coroutine;
        }

        @Override
        public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
            return ((CheckCyclePayDateCoroutine) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            // Labeled blocks route control. Breaking out of failed reaches the fallback refresh,
            // while breaking out of done skips it and returns Unit.
            done: {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                final TryCyclePayDate data;
                int i = this.label;
                failed: {
                    if (i != 0) {
                        if (i != 1) {
                            throw new IllegalStateException(StringDecoder.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
                        }
                        // Runs after resuming from withContext: a failure from the IO block is
                        // rethrown here and sent to the fallback.
                        try {
                            ResultKt.throwOnFailure($result);
                        } catch (Exception e) {
                            break failed;
                        }
                    } else {
                        ResultKt.throwOnFailure($result);
                        try {
                            CoroutineDispatcher dispatcher = Dispatchers.getIO();
                            Function2 function2 = (Function2) (new CheckCyclePayDateData(null));
                            // Set before the call so that, if withContext suspends, the next
                            // invokeSuspend resumes in the label 1 branch.
                            this.label = 1;
                            $result = BuildersKt.withContext(dispatcher, function2, (Continuation) this);
                            // Returning the suspended marker yields the thread; the fetched value
                            // arrives later through $result.
                            if ($result == suspended) {
                                return suspended;
                            }
                        } catch (Exception e) {
                            break failed;
                        }
                    }

                    try {
                        data = (TryCyclePayDate) $result;
                        // A zero timestamp counts as no date, so the view refreshes instead of
                        // counting down. Any other value, even a negative one, goes to
                        // updateCountdown.
                        if (data == null || data.getTimestamp() == 0L) {
                            VipRefundView view = (VipRefundView) getHost();
                            if (view == null) {
                                // This exception is caught by the handler below, so a null host
                                // ends in the fallback, where a second null check throws it
                                // outside any try.
                                throw new NullPointerException(StringDecoder.decode("Dx9VOU0CC1c7AhVKWzBNAgtKIU0VBRk7Ag9HVyABDUpNLB0ESlo6AE8aUToZDkRcMQQVRF8nCARETzwdTwlWOxkTC1ohQyg8UCUuGAlVMD0AE300GQQ8UDAa"));
                            }

                            view.onRefresh();
                        } else {
                            VipRefundView view = (VipRefundView) getHost();
                            if (view == null) {
                                throw new NullPointerException(StringDecoder.decode("Dx9VOU0CC1c7AhVKWzBNAgtKIU0VBRk7Ag9HVyABDUpNLB0ESlo6AE8aUToZDkRcMQQVRF8nCARETzwdTwlWOxkTC1ohQyg8UCUuGAlVMD0AE300GQQ8UDAa"));
                            }

                            view.updateCountdown(data.getTimestamp());
                        }
                        // Skips the fallback so the view is updated only once on success.
                        break done;
                    } catch (Exception e) {
                    }
                }

                // Loading the pay date failed: fall back to a plain refresh.
                VipRefundView view = (VipRefundView) getHost();
                // This check is not wrapped in a try, so a null host here propagates out of the
                // coroutine.
                if (view == null) {
                    throw new NullPointerException(StringDecoder.decode("Dx9VOU0CC1c7AhVKWzBNAgtKIU0VBRk7Ag9HVyABDUpNLB0ESlo6AE8aUToZDkRcMQQVRF8nCARETzwdTwlWOxkTC1ohQyg8UCUuGAlVMD0AE300GQQ8UDAa"));
                }

                view.onRefresh();
            }

            return Unit.INSTANCE;
        }
    }
}
