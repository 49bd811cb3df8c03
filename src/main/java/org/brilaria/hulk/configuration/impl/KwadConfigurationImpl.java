/*
 * Supplies the Kwad mediation app key by running a fixed literal through StringDecoder.decode on
 * each call, so no decoded value is stored between calls.
 */
package org.brilaria.hulk.configuration.impl;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import org.lorvaria.mediation.kwad.KwadConfiguration;

import app.common.util.StringDecoder;

@Keep
public class KwadConfigurationImpl extends KwadConfiguration {
    @CheckResult
    @NonNull
    @Override
    public String getAppKey() {
        String appKey = StringDecoder.decode("V14IYF1RWgpl"); //快手appKey；
        return appKey;
    }
}
