/*
 * Supplies the Pangolin mediation app key by running the same literal that
 * GroMoreConfigurationImpl uses through StringDecoder.decode on every call.
 */
package org.brilaria.hulk.configuration.impl;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import org.lorvaria.mediation.pangolin.PangolinConfiguration;

import app.common.util.StringDecoder;

@Keep
public class PangolinConfigurationImpl extends PangolinConfiguration {

    @CheckResult
    @NonNull
    @Override
    public String getAppKey() {
        String appKey = StringDecoder.decode("VFkPY1pZXQ==");
        return appKey;
    }

}
