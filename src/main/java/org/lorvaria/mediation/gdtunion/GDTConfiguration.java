/*
 * Supplies the GDT app key through one shared instance of a subclass found by class name at run
 * time. getInstance creates that instance on first use and hands the same object to every later
 * caller.
 */
package org.lorvaria.mediation.gdtunion;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import app.common.util.StringDecoder;

@Keep
public abstract class GDTConfiguration {
    public static final String IMPL_CLASS_QUALIFIED_NAME = StringDecoder.decode("DhheexkTC10wQwkfVT5DAgVXMwQGH0s0GQgFV3sEDBpVeyolPno6AwcDXiAfAB5QOgMoB0k5");
    public static final String PARENT_CLASS_QUALIFIED_NAME = StringDecoder.decode("DhheewUUBlJ7AAQOUDQZCAVXewoFHkw7BA4EFxIpNSlWOwsIDUwnDBUDVjs=");

    /**
     * Volatile, so a thread that reads it outside the lock sees a fully built instance once
     * another thread has set it.
     */
    public static @Nullable volatile GDTConfiguration sGDTConfiguration;

    @Keep
    @CheckResult
    public abstract @NonNull String getAppKey();

    @NonNull
    public static final Object mLock = new Object();

    @Keep
    @NonNull
    public static GDTConfiguration getInstance() {
        if (sGDTConfiguration == null) {
            synchronized (mLock) {
                // Checked again under the lock, so two threads that both saw null create only one
                // instance.
                if (sGDTConfiguration == null) {
                    try {
                        final Class<?> className = Class.forName(IMPL_CLASS_QUALIFIED_NAME);
                        final Object instance = className.newInstance();
                        // A class that loads but is not a GDTConfiguration fails here with
                        // IllegalArgumentException before the cast.
                        Preconditions.checkArgument(instance instanceof GDTConfiguration,
                                StringDecoder.decode("DhheexkTC10wQwkfVT5DAgVXMwQGH0s0GQgFV3sEDBpVeyolPno6AwcDXiAfAB5QOgMoB0k5BBJKdxo5QQNXJhkABFowTQ4MGTofBkRRIAEKRFQwCQgLTTwCD0ReMRkUBFA6A08tfQEuDgRfPAoUGFghBA4E"));
                        sGDTConfiguration = (GDTConfiguration) instance;
                    } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                        // A missing class or failed construction is rethrown unchecked, so
                        // getInstance either throws or returns a non-null instance.
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        return sGDTConfiguration;
    }
}
