package app.data.util;

import java.lang.reflect.Method;

/**
 * Calls static methods of classes named at run time.
 */
public final class ReflectUtils {

    private ReflectUtils() {
    }

    /** Calls the static method {@code methodName(types)} of {@code className} with {@code args}. */
    public static Object invokeMethod(String className, String methodName, Class<?>[] types, Object... args)
            throws Exception {
        Method method = Class.forName(className).getDeclaredMethod(methodName, types);
        method.setAccessible(true);
        return method.invoke(null, args);
    }

    /** Calls the static no-argument method {@code methodName} of {@code className}. */
    public static Object invokeNoArgs(String className, String methodName) throws Exception {
        return invokeMethod(className, methodName, new Class<?>[0]);
    }
}
