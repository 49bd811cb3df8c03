/*
 * Runs an Alipay payment through PayTask on a background thread and routes the returned result map
 * to a success, cancel or error callback on the UI thread. pay starts doPay with
 * Task.callInBackground, then continueWith passes the finished task to handleResult on
 * Task.UI_THREAD_EXECUTOR. doPay turns any exception into an empty map, which handleResult treats
 * as an error.
 */
package com.app.pay;

import android.app.Activity;

import bolts.Task;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AlipayPayHelper {

    public static final AlipayPayHelper INSTANCE = new AlipayPayHelper();

    public static final Map<String, String> doPay(String prepayId, Activity act) {
        try {
            // The parsed map is read only for sign_type. The whole prepayId string goes to payV2,
            // with a flag that is true only when sign_type equals "RSA2".
            Map<String, String> interner = PayOrderInfoParser.getPayInfo(prepayId);
            return new PayTask(act).payV2(prepayId, Intrinsics.areEqual(interner.get("sign_type"), "RSA2"));
        } catch (Exception e) {
            return MapsKt.emptyMap();
        }
    }

    public static final Unit handleResult(Function1<? super String, Unit> onError, Function0<Unit> onSuccess, Function0<Unit> onCancel, Task<Map<String, String>> result) {
        // An empty result is reported to onError once and handling ends there.
        if (((Map) result.getResult()).isEmpty() && onError != null) {
            onError.invoke("返回数据为空");
            return Unit.INSTANCE;
        }
        // This point is also reached with an empty map when onError is null, so PayResult is then
        // built from an empty map.
        PayResult txServiceAppResult = new PayResult((Map) result.getResult());
        String resultStatus = txServiceAppResult.getResultStatus();
        // 9000：支付成功
        if (Intrinsics.areEqual(resultStatus, "9000")) {
            if (onSuccess != null) {
                onSuccess.invoke();
                return Unit.INSTANCE;
            }
        // 6001：用户取消
        } else if (Intrinsics.areEqual(resultStatus, "6001")) {
            if (onCancel != null) {
                onCancel.invoke();
                return Unit.INSTANCE;
            }
        } else if (onError != null) {
            String resultStatus2 = txServiceAppResult.getResultStatus();
            Intrinsics.checkNotNullExpressionValue(resultStatus2, "result.resultStatus");
            onError.invoke(resultStatus2);
            return Unit.INSTANCE;
        }
        // Null is returned when the matching callback is null, for example status "9000" with
        // onSuccess null.
        return null;
    }

    public final void pay(Activity act, String prepayId, Function0<Unit> onSuccess, Function1<? super String, Unit> onError, Function0<Unit> onCancel) {
        Intrinsics.checkNotNullParameter(act, "act");
        Intrinsics.checkNotNullParameter(prepayId, "prepayId");
        // The lambdas capture prepayId and act. Callbacks run on the UI thread even though payV2
        // blocks a background thread.
        Task.callInBackground(() -> doPay(prepayId, act)).continueWith(task -> handleResult(onError, onSuccess, onCancel, task), Task.UI_THREAD_EXECUTOR);
    }
}
