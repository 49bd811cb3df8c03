/*
 * Forwards a payment request from the web bridge to the registered WebActionHost. Eight string
 * fields are read from the request JSON and passed to pay. The flag sent to the callback depends
 * only on whether a host is registered.
 */
package app.bridge.jsbridge.action.handlers;

import org.json.JSONObject;

import app.bridge.jsbridge.action.ActionRegistry;
import app.bridge.jsbridge.action.JsAction;
import app.bridge.jsbridge.action.WebActionHost;
import app.web.plugin.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class PayHandler extends JsAction {

    @Override
    public String execute(String action, JSONObject jsonObject, ResponseCallback callback) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Intrinsics.checkNotNullParameter(callback, "callback");
        super.execute(action, jsonObject, callback);

        // Each field comes from optString, so a missing key becomes an empty string, and no field
        // is checked for emptiness before the host call.
        String partnerId = jsonObject.optString("partnerId");
        String prepayId = jsonObject.optString("prepayId");
        String packageValue = jsonObject.optString("packageValue");
        String nonceStr = jsonObject.optString("nonceStr");
        String timeStamp = jsonObject.optString("timeStamp");
        String sign = jsonObject.optString("sign");
        String signType = jsonObject.optString("signType");
        String orderId = jsonObject.optString("orderId");

        WebActionHost sharer = ActionRegistry.Companion.getSharer();
        if (sharer != null) {
            Intrinsics.checkNotNullExpressionValue(partnerId, "partnerId");
            Intrinsics.checkNotNullExpressionValue(prepayId, "prepayId");
            Intrinsics.checkNotNullExpressionValue(packageValue, "packageValue");
            Intrinsics.checkNotNullExpressionValue(nonceStr, "nonceStr");
            Intrinsics.checkNotNullExpressionValue(timeStamp, "timeStamp");
            Intrinsics.checkNotNullExpressionValue(sign, "sign");
            Intrinsics.checkNotNullExpressionValue(signType, "signType");
            Intrinsics.checkNotNullExpressionValue(orderId, "orderId");
            String str = partnerId;
            WebActionHost webActionHost = sharer;
            // The arguments must stay in the order of pay's parameters: partnerId, prepayId,
            // packageValue, nonceStr, timeStamp, sign, signType, orderId. Nothing returned by pay
            // is read.
            webActionHost.pay(str, prepayId, packageValue, nonceStr, timeStamp, sign, signType, orderId);
        }
        // With a host registered the callback gets true whatever pay does. With none, pay is
        // skipped and the callback gets false.
        respond(callback, sharer != null, null);
        return "";
    }
}
