package org.lorvaria.mediation.gromore;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import app.common.util.StringDecoder;

/**
 * The configuration for GroMore; the implementation class is loaded by reflection.
 */
@Keep
public abstract class GroMoreConfiguration {

    @Nullable
    public static volatile GroMoreConfiguration sGroMoreConfiguration;

    public static final String PARENT_CLASS_QUALIFIED_NAME = StringDecoder.decode("");

    public static final String IMPL_CLASS_QUALIFIED_NAME = StringDecoder.decode("");

    @NonNull
    public static final Object mLock = new Object();

    /**
     * Obtain GromoreConfiguration object used by SDK
     *
     * @return GromoreConfiguration implementation class instance
     */
    @Keep
    @NonNull
    public static GroMoreConfiguration getInstance() {
        if (sGroMoreConfiguration == null) {
            synchronized (mLock) {
                if (sGroMoreConfiguration == null) {
                    try {
                        Class<?> configClass = Class.forName(IMPL_CLASS_QUALIFIED_NAME);
                        Object instance = configClass.newInstance();
                        // The instance of class must be an implementation of GromoreConfiguration.
                        Preconditions.checkArgument(instance instanceof GroMoreConfiguration,
                                StringDecoder.decode(""));
                        sGroMoreConfiguration = (GroMoreConfiguration) instance;
                    } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return sGroMoreConfiguration;
    }


    /**
     * @return the app id
     */
    @CheckResult
    @NonNull
    @Keep
    public abstract String getAppId();

}
