package com.chaos.plugin.iap.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * 支付宝应用常用接口
 */
@Keep
public abstract class AlipayApi implements IAPCommonApi {
    /**
     * 调用支付宝支付
     * @param data 支付参数
     * @param callback 回调
     */
    public void pay(@NonNull String data, @NonNull IAPCallback callback){
        // Default body throws, so a subclass must override pay before any caller uses it.
        throw new UnsupportedOperationException("AlipayApi.pay() not implemented");
    }
}
