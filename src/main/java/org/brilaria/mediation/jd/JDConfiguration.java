package org.brilaria.mediation.jd;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import app.common.util.StringDecoder;

/**
 * Supplies the JD app id; the implementation is loaded by class name at runtime.
 */
@Keep
public abstract class JDConfiguration {
    @Nullable
    public static volatile JDConfiguration sJDConfiguration;

    public static final String IMPL_CLASS_QUALIFIED_NAME =
            "org.brilaria.hulk.configuration.impl.JDConfigurationImpl";

    @CheckResult
    @Keep
    @NonNull
    public abstract String getAppId();

    /**
     * @return the singleton instance of the class. The instance will automatically be created if it
     *     is not present already.
     */
    @Keep
    @NonNull
    public static JDConfiguration getInstance() {
        if (sJDConfiguration == null) {
            synchronized (mLock) {
                if (null == sJDConfiguration) {
                    try {
                        final Object object = Class.forName(IMPL_CLASS_QUALIFIED_NAME).newInstance();
                        Preconditions.checkArgument(object instanceof JDConfiguration,
                                StringDecoder.decode(""));
                        sJDConfiguration = (JDConfiguration) object;
                    } catch (final ClassNotFoundException
                            |IllegalAccessException
                            |InstantiationException ex)  {
                        throw new RuntimeException(ex);
                    }
                }
            }
        }
        return sJDConfiguration;
    }

    @NonNull
    public static final Object mLock = new Object();
}
