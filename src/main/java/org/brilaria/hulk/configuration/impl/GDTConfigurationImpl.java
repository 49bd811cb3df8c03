/*
 * Supplies the GDT mediation app key by running a fixed literal through StringDecoder.decode on
 * each call, so every caller gets a freshly built string.
 */
package org.brilaria.hulk.configuration.impl;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import org.lorvaria.mediation.gdtunion.GDTConfiguration;

import app.common.util.StringDecoder;

@Keep
public class GDTConfigurationImpl extends GDTConfiguration {
    @CheckResult
    @NonNull
    @Override
    public String getAppKey() {
        String appId = StringDecoder.decode("UFgJZFpZXAhgVA==");
        return appId;
    }

}
