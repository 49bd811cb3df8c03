/*
 * Abstract base for WeChat payment, whose pay, given JSON payment parameters, throws
 * UnsupportedOperationException unless a subclass overrides it.
 */
package com.chaos.plugin.iap.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * 微信应用常用接口
 */
@Keep
public abstract class WechatApi implements IAPCommonApi {

    /**
     * 调用微信支付
     * @param data 支付参数
     * @param callback 回调
     */
    public void pay(@NonNull JSONObject data, @NonNull IAPCallback callback){
        throw new UnsupportedOperationException("WechatApi.pay() not implemented");
    }
}
