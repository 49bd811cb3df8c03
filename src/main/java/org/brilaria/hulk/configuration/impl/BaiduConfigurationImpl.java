/*
 * Supplies the Baidu mediation app key by running a fixed literal through StringDecoder.decode
 * each time getAppKey is called, so no decoded value is kept.
 */
package org.brilaria.hulk.configuration.impl;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import org.lorvaria.mediation.baidu.BaiduConfiguration;

import app.common.util.StringDecoder;

@Keep
public class BaiduConfigurationImpl extends BaiduConfiguration {
    @CheckResult
    @NonNull
    @Override
    public String getAppKey() {
        String appId = StringDecoder.decode("AlNaNglTXQ0=");
        return appId;
    }
}
