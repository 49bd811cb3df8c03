/*
 * Starts a payment in the WeChat app through its SDK. pay records the id and secret in PayStore
 * and registers the app id. If the app is installed, it sends a PayReq that buildPayReq fills from
 * the server response. Otherwise, or on any exception, it notifies the optional callback.
 */
package app.billing.purchase;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

public final class WechatPayManager {
    public static final WechatPayManager INSTANCE = new WechatPayManager();

    /** Set by the screen that started a payment while it is shown; null when none listens. */
    private PayEvent payEvent;

    public final void setPayEvent(final PayEvent payEvent) {
        this.payEvent = payEvent;
    }

    public final PayReq buildPayReq(final WechatPayRes res) {
        // The timestamp is in whole seconds, so 12_345 ms becomes "12".
        final String timestamp = String.valueOf(System.currentTimeMillis() / 1_000);
        final String nonceStr = WxSignUtil.generateNonceStr();
        final String prepayId = res.getPrepayId();

        // TreeMap keeps its keys in ascending order, so the signer receives them sorted. The same
        // timestamp, nonce and prepay id go into both the map and the request, so the sign covers
        // exactly the values sent.
        final TreeMap<String, String> signParams = new TreeMap<>();
        signParams.put("appid", res.getWechatId());
        signParams.put("prepayid", prepayId);
        signParams.put("partnerid", res.getPartnerId());
        signParams.put("package", "Sign=WXPay");
        signParams.put("timestamp", timestamp);
        signParams.put("noncestr", nonceStr);

        PayStore.INSTANCE.setPrepayId(prepayId);

        final PayReq payReq = new PayReq();
        payReq.appId = res.getWechatId();
        payReq.nonceStr = nonceStr;
        payReq.packageValue = "Sign=WXPay";
        payReq.partnerId = res.getPartnerId();
        payReq.prepayId = prepayId;
        payReq.sign = WxSignUtil.createSign(signParams);
        payReq.timeStamp = timestamp;
        return payReq;
    }

    public final void onEvent(final PayEvent event) {
    }

    public final void pay(final Context context,
                          final WechatPayRes res,
                          final PayResultCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(res, "res");

        PayStore.INSTANCE.setWechatId(res.getWechatId());
        PayStore.INSTANCE.setWechatSecret(res.getWechatSecret());

        final IWXAPI api = WXAPIFactory.createWXAPI(context, res.getWechatId(), false);
        api.registerApp(res.getWechatId());
        // Exceptions from the install check, from building the request or from sending it all end
        // in onError. When callback is null, both failure paths return without any report.
        try {
            if (api.isWXAppInstalled()) {
                api.sendReq(buildPayReq(res));
            } else if (callback != null) {
                callback.onNotInstalled();
            }
        } catch (final Exception e) {
            if (callback != null) {
                callback.onError();
            }
        }
    }
}
