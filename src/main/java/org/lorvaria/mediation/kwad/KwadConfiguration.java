package org.lorvaria.mediation.kwad;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import app.common.util.StringDecoder;

/**
 * Supplies the Kwad app key; the implementation is loaded by class name at runtime.
 */
@Keep
public abstract class KwadConfiguration {
    @Nullable
    public static volatile KwadConfiguration sKwadConfiguration;

    public static final String IMPL_CLASS_QUALIFIED_NAME =
            StringDecoder.decode("");

    public static final String PARENT_CLASS_QUALIFIED_NAME =
            StringDecoder.decode("");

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
    public static KwadConfiguration getInstance() {
        if (sKwadConfiguration == null) {
            synchronized (mLock) {
                if (null == sKwadConfiguration) {
                    try {
                        final Object object = Class.forName(IMPL_CLASS_QUALIFIED_NAME).newInstance();
                        Preconditions.checkArgument(object instanceof KwadConfiguration,
                                StringDecoder.decode(""));
                        sKwadConfiguration = (KwadConfiguration) object;
                    } catch (final ClassNotFoundException
                            |IllegalAccessException
                            |InstantiationException ex)  {
                        throw new RuntimeException(ex);
                    }
                }
            }
        }
        return sKwadConfiguration;
    }

    @NonNull
    public static final Object mLock = new Object();
}
