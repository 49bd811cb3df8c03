/*
 * Supplies the GroMore mediation app id by running a fixed literal through StringDecoder.decode.
 * The literal is the same one that PangolinConfigurationImpl decodes.
 */
package org.brilaria.hulk.configuration.impl;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import org.lorvaria.mediation.gromore.GroMoreConfiguration;

import app.common.util.StringDecoder;

@Keep
public class GroMoreConfigurationImpl extends GroMoreConfiguration {

    @CheckResult
    @NonNull
    @Override
    public String getAppId() {
        String appId = StringDecoder.decode("VFkPY1pZXQ==");
        return appId;
    }

}
