/*
 * Gives the strategy config its strategy URL by running a fixed literal through
 * StringDecoder.decode on every getStrategyUrl call, with nothing cached.
 */
package org.brilaria.hulk.configuration.impl;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.init.StrategyConfig;

import app.common.util.StringDecoder;

@Keep
public class DefaultConfigurationImpl extends StrategyConfig {

    @CheckResult
    @NonNull
    @Override
    public String getStrategyUrl() {
        return StringDecoder.decode("CR5NJR5bRRY4BAULSnsXGwFYPB0ARFo7QgAOWCUETg1cIT0OBlA2FA==");
    }

}
