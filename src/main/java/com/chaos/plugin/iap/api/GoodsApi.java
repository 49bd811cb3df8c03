/*
 * Abstract base for goods and VIP operations: buying goods, listing goods, querying VIP status,
 * custom actions and free trials. Each method throws UnsupportedOperationException unless a
 * subclass overrides it, so an implementation supplies only the operations it supports. Outcomes
 * go back through the IAPCallback it is given, while isInstalled and isSupport stay abstract from
 * IAPCommonApi.
 */
package com.chaos.plugin.iap.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品相关接口
 */
@Keep
public abstract class GoodsApi implements IAPCommonApi {

    /**
     * 购买商品
     * @param orderType 订单类型
     * @param vipId 商品ID
     */
    public void buyGoods(int orderType, String vipId, @NonNull IAPCallback iapCallback){
        throw new UnsupportedOperationException("GoodsApi.buyGoods() not implemented");
    }

    /**
     * 获取商品列表
     */
    public void godsList(@Nullable JSONObject body, @NonNull IAPCallback iapCallback){
        throw new UnsupportedOperationException("GoodsApi.godsList() not implemented");
    }

    /**
     * 查询vip信息
     */
    public void vipStatus(@Nullable JSONObject body, @NonNull IAPCallback iapCallback){
        throw new UnsupportedOperationException("GoodsApi.vipStatus() not implemented");
    }
    /**
     * 自定义操作
     */
    public void customActions(@Nullable String action , @Nullable JSONObject body, @NonNull IAPCallback iapCallback){
        throw new UnsupportedOperationException("GoodsApi.customActions() not implemented");
    }

    /**
     * vip 开通试用
     */
    public void freeTrial(@Nullable JSONObject body, @NonNull IAPCallback iapCallback) throws JSONException {
        // Overrides may throw JSONException while reading or building the body, so callers must
        // catch it.
        throw new UnsupportedOperationException("GoodsApi.freeTrial() not implemented");
    }
}
