/*
 * Supplies the JD mediation app id by returning a plain literal directly, with no StringDecoder
 * step, unlike the sibling configuration classes.
 */
package org.brilaria.hulk.configuration.impl;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import org.brilaria.mediation.jd.JDConfiguration;

//京东
@Keep
public class JDConfigurationImpl extends JDConfiguration {

    @CheckResult
    @NonNull
    @Override
    public String getAppId() {
        String appId = "";
        return appId;
    }
}
