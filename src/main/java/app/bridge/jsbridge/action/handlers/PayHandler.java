package app.bridge.jsbridge.action.handlers;

import org.json.JSONObject;

import app.bridge.jsbridge.action.ActionRegistry;
import app.bridge.jsbridge.action.JsAction;
import app.bridge.jsbridge.action.Sharer2;
import app.web.plugin.ResponseCallback;
import u935u94du945u924.u915u923u91cu915u915u924u915.u923u924u915u945u91c.u930u935u941u93eu92fu92fu94du947_2;

public final class PayHandler extends JsAction {

    @Override
    public String execute(String action, JSONObject jsonObject, ResponseCallback callback) {
        u930u935u941u93eu92fu92fu94du947_2.checkNotNullParameter(action, "action");
        u930u935u941u93eu92fu92fu94du947_2.checkNotNullParameter(jsonObject, "jsonObject");
        u930u935u941u93eu92fu92fu94du947_2.checkNotNullParameter(callback, "callback");
        super.execute(action, jsonObject, callback);

        String partnerId = jsonObject.optString("partnerId");
        String prepayId = jsonObject.optString("prepayId");
        String packageValue = jsonObject.optString("packageValue");
        String nonceStr = jsonObject.optString("nonceStr");
        String timeStamp = jsonObject.optString("timeStamp");
        String sign = jsonObject.optString("sign");
        String signType = jsonObject.optString("signType");
        String orderId = jsonObject.optString("orderId");

        Sharer2 sharer = ActionRegistry.Companion.getSharer();
        if (sharer != null) {
            u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(partnerId, "partnerId");
            u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(prepayId, "prepayId");
            u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(packageValue, "packageValue");
            u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(nonceStr, "nonceStr");
            u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(timeStamp, "timeStamp");
            u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(sign, "sign");
            u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(signType, "signType");
            u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(orderId, "orderId");
            String str = partnerId;
            Sharer2 sharer2 = sharer;
            sharer2.pay(str, prepayId, packageValue, nonceStr, timeStamp, sign, signType, orderId);
        }
        JsAction.respond$default(this, callback, true, null, 4, null);
        return "";
    }
}
