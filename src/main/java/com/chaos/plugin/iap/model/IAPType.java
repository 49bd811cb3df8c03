/*
 * Lists the payment channels: WeChat, Alipay, or an unknown one.
 */
package com.chaos.plugin.iap.model;

import androidx.annotation.Keep;

/**
 * @desc : 内购类型
 */
@Keep
public enum IAPType {
    WECHAT, ALIPAY, UNKNOWN;
}
