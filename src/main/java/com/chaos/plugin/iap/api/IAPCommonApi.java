/*
 * Shared contract for payment integrations: two availability checks, plus the callback that
 * delivers each outcome as an IAPResult.
 */
package com.chaos.plugin.iap.api;

import androidx.annotation.Keep;

import com.chaos.plugin.iap.model.IAPResult;

/**
 * 内购SDK集成通用接口
 */

@Keep
public interface IAPCommonApi {

    /**
     * 是否安装目标APP
     */
    boolean isInstalled();

    /**
     * 是否支持API
     */
    boolean isSupport();

    @Keep
    interface IAPCallback {
        void onResult(IAPResult result);

    }

}
