/*
 * Creates BaseCustomNetWork objects by reflection from a class name. createNetwork resolves the
 * class, narrows it to a BaseCustomNetWork subtype and hands it to the shared INSTANCE, which
 * calls the no-argument constructor even when that constructor is not public.
 */
package ads.sourcing.core.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Preconditions;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

public class NetworkFactory {

    public static NetworkFactory INSTANCE = new NetworkFactory();

    /**
     * Returns null for a null name; a class that is not a subtype fails in asSubclass with
     * ClassCastException.
     */
    public static BaseCustomNetWork createNetwork(@Nullable String className)
            throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (className != null) {
            final Class<? extends BaseCustomNetWork> clazz = Class.forName(className).asSubclass(BaseCustomNetWork.class);
            return INSTANCE.instantiate(clazz);
        }
        return null;
    }

    @NonNull
    public final BaseCustomNetWork instantiate(@NonNull Class<? extends BaseCustomNetWork> clazz)
            throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        Preconditions.checkNotNull(clazz);
        // Null parameter types select the no-argument constructor; exceptions thrown inside the
        // constructor arrive wrapped in InvocationTargetException.
        final Constructor<? extends BaseCustomNetWork> constructor = clazz.getDeclaredConstructor((Class<?>[]) null);
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
