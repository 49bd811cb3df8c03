package org.lorvaria.mediation.baidu;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import app.common.util.StringDecoder;

/**
 * Supplies the Baidu app key; the implementation is loaded by class name at runtime.
 */
@Keep
public abstract class BaiduConfiguration {
    @Nullable
    public static volatile BaiduConfiguration sBaiduConfiguration;

    public static final String IMPL_CLASS_QUALIFIED_NAME =
            "org.brilaria.hulk.configuration.impl.BaiduConfigurationImpl";

    @CheckResult
    @Keep
    @NonNull
    public abstract String getAppKey();

    /**
     * @return the singleton instance of the class. The instance will automatically be created if it
     *     is not present already.
     */
    @Keep
    @NonNull
    public static BaiduConfiguration getInstance() {
        if (sBaiduConfiguration == null) {
            synchronized (mLock) {
                if (null == sBaiduConfiguration) {
                    try {
                        final Object object = Class.forName(IMPL_CLASS_QUALIFIED_NAME).newInstance();
                        Preconditions.checkArgument(object instanceof BaiduConfiguration,
                                StringDecoder.decode(""));
                        sBaiduConfiguration = (BaiduConfiguration) object;
                    } catch (final ClassNotFoundException
                            |IllegalAccessException
                            |InstantiationException ex)  {
                        throw new RuntimeException(ex);
                    }
                }
            }
        }
        return sBaiduConfiguration;
    }

    @NonNull
    public static final Object mLock = new Object();
}
