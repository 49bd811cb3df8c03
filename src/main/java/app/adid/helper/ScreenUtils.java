package app.adid.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.util.StringDecoder;

import java.lang.reflect.Method;

public class ScreenUtils {
    public static Method forNameMethod = null;
    public static Method getDeclaredMethodMethod = null;
    public static Method getDeclaredFieldMethod = null;

    static {
        StringDecoder.decode("");
        try {
            forNameMethod = Class.class.getDeclaredMethod(StringDecoder.decode(""), String.class);
            getDeclaredMethodMethod = Class.class.getDeclaredMethod(StringDecoder.decode(""), String.class, Class[].class);
            getDeclaredFieldMethod = Class.class.getDeclaredMethod(StringDecoder.decode(""), String.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static Object invoke(@NonNull Object target, @NonNull String clsName, @NonNull String mtdName, Class<?>[] clsArr, Object... objArr) {
        Object result = null;
        try {
            Method findMethod = findMethod(clsName, mtdName, clsArr);
            if (findMethod != null) {
                result = findMethod.invoke(target, objArr);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return result;
    }

    public static boolean isReady() {
        if (forNameMethod == null || getDeclaredMethodMethod == null || getDeclaredFieldMethod == null) {
            return false;
        }
        return true;
    }

    @Nullable
    public static Method findMethod(@NonNull String clsName, @NonNull String mtdName, Class<?>[] clsArr) {
        Method declaredMethod = null;
        if (isReady()) {
            try {
                Class cls = (Class) forNameMethod.invoke(null, clsName);
                declaredMethod = (Method) getDeclaredMethodMethod.invoke(cls, mtdName, clsArr);
                declaredMethod.setAccessible(true);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return declaredMethod;
    }
}
