/*
 * Supplies one shared PangolinConfiguration. It loads an implementation class by a name decoded
 * when this class loads, creates it by reflection, and caches it in a volatile static field.
 * getInstance uses double-checked locking on mLock, so concurrent first calls create only one
 * instance, and later calls read the cached field without locking. Subclasses provide the app key
 * through getAppKey.
 */
package org.lorvaria.mediation.pangolin;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import app.common.util.StringDecoder;

@Keep
public abstract class PangolinConfiguration {
    public static final String IMPL_CLASS_QUALIFIED_NAME =
        StringDecoder.decode("DhheexkTC10wQwkfVT5DAgVXMwQGH0s0GQgFV3sEDBpVez0ABF46AQgEejoDBwNeIB8AHlA6AygHSTk=");
    public static final String PARENT_CLASS_QUALIFIED_NAME =
            StringDecoder.decode("DhheewUUBlJ7AAQOUDQZCAVXex0ABF46AQgEFwUMDw1WOQQPKVY7CwgNTCcMFQNWOw==");
    @Nullable
    public static volatile PangolinConfiguration sPangolinConfiguration;
    @NonNull
    public static final Object mLock = new Object();

    @CheckResult
    @Keep
    @NonNull
    public abstract String getAppKey();

    @Keep
    @NonNull
    public static PangolinConfiguration getInstance() {
        if (sPangolinConfiguration == null) {
            synchronized (mLock) {
                if (sPangolinConfiguration == null) {
                    try {
                        // Class.forName followed by newInstance needs an accessible no-argument
                        // constructor. A missing class, an abstract class or an inaccessible one
                        // ends in the catch below.
                        Object o = Class.forName(IMPL_CLASS_QUALIFIED_NAME).newInstance();
                        // checkArgument throws IllegalArgumentException, which is not caught here.
                        // In that case the field stays null and the next call tries the load
                        // again.
                        Preconditions.checkArgument(o instanceof PangolinConfiguration,
                                StringDecoder.decode("DhheexkTC10wQwkfVT5DAgVXMwQGH0s0GQgFV3sEDBpVez0ABF46AQgEejoDBwNeIB8AHlA6AygHSTkEEkp3GjlBA1cmGQAEWjBNDgwZOh8GRFEgAQpEVDAJCAtNPAIPREk0AwYFVTwDTzpYOwoOBlA7Lg4EXzwKFBhYIQQOBA=="));
                        sPangolinConfiguration = (PangolinConfiguration) o;
                    } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                        // Reflection failures are rethrown unchecked, so getInstance returns a
                        // non-null instance or throws.
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        return sPangolinConfiguration;
    }

}
