package app.compat.probe.handler;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the main thread's message handler of the activity thread (its field mH).
 */
public final class HandlerAccessor {

    public static final HandlerAccessor INSTANCE = new HandlerAccessor();

    private HandlerAccessor() {
    }

    /** The activity thread's handler, or null where the platform does not let it be read. */
    public Handler getHandler() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            if (activityThread == null) {
                return null;
            }
            Field handlerField = activityThreadClass.getDeclaredField("mH");
            handlerField.setAccessible(true);
            Object handler = handlerField.get(activityThread);
            return handler instanceof Handler ? (Handler) handler : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
