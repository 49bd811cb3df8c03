package app.ads.recycler;

import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.common.util.StringDecoder;

public class ReflectionFix {

    /**
     * Applies a reflection-based workaround below API 24; the target depends on the device brand.
     */
    public static void apply() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return;
        }
        if (Build.BRAND.equalsIgnoreCase(StringDecoder.decode(""))) {
            try {
                Class clazz = Class.forName(StringDecoder.decode(""));
                Method mCreate = clazz.getSuperclass().getDeclaredMethod(StringDecoder.decode(""));
                mCreate.setAccessible(true);
                Field sCurrentActivityThread = clazz.getDeclaredField(StringDecoder.decode(""));
                sCurrentActivityThread.setAccessible(true);
                Object activityThread = sCurrentActivityThread.get(null);
                mCreate.invoke(activityThread);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                final Field field = Class.forName(StringDecoder.decode(""))
                        .getDeclaredField(StringDecoder.decode(""));
                field.setAccessible(true);
                field.set(null, Long.MAX_VALUE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
