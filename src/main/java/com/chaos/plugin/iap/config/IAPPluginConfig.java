/*
 * Process-wide holder for the WeChat, Alipay and goods implementations, reached through a lazily
 * created singleton. Callers register implementations with the setters and read them with the
 * getters; a getter on the singleton returns null until its setter has run.
 */
package com.chaos.plugin.iap.config;

import androidx.annotation.Keep;

import com.chaos.plugin.iap.api.AlipayApi;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.api.WechatApi;

@Keep
public class IAPPluginConfig {
    public WechatApi wechatApi;
    public AlipayApi alipayApi;
    public GoodsApi goodsApi;
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed object.
     */
    public static volatile IAPPluginConfig instance;

    public static IAPPluginConfig getInstance() {
        //双重判断保证线程安全
        if (instance == null) {
            synchronized (IAPPluginConfig.class) {
                if (instance == null) {
                    instance = new IAPPluginConfig();
                }
            }
        }
        return instance;
    }

    public WechatApi getWechatApi() {
        return wechatApi;
    }

    public AlipayApi getAlipayApi() {
        return alipayApi;
    }

    public GoodsApi getGoodsApi() {
        return goodsApi;
    }

    /**
     * Setters write into the singleton rather than this object, while getters read this object's
     * own field.
     */
    public void setAlipayApi(AlipayApi alipayApi) {
        getInstance().alipayApi = alipayApi;
    }

    public void setGoodsApi(GoodsApi goodsApi) {
        getInstance().goodsApi = goodsApi;
    }

    public void setWechatApi(WechatApi wechatApi) {
        getInstance().wechatApi = wechatApi;
    }
}
