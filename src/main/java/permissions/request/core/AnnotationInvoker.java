package permissions.request.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Answers permission requests on targets by their annotated methods, and checks permissions.
 */
public final class AnnotationInvoker {
    /** A request code that every annotated method answers (the permission screen does not know the code). */
    public static final int ANY_CODE = -1;

    private AnnotationInvoker() {
    }

    /**
     * 0 when the permission is held; 1 when it is not and the system would explain it (the context
     * is a screen that has asked for it before); -1 otherwise.
     */
    public static int checkPermission(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        if (context instanceof Activity
                && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
            return 1;
        }
        return -1;
    }

    /**
     * Calls the target's methods carrying the annotation for the request code; a method that takes
     * one parameter gets the arguments as a String array, one without parameters is called bare.
     */
    public static void dispatch(Object target, int requestCode, Class<? extends Annotation> annotation,
            Object... args) {
        String[] strings = new String[args == null ? 0 : args.length];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = String.valueOf(args[i]);
        }
        invoke(target, requestCode, annotation, strings);
    }

    /** Calls the target's methods carrying the annotation for the request code with the payload. */
    public static void dispatchTagged(Object target, int requestCode, Class<? extends Annotation> annotation,
            Payload payload) {
        invoke(target, requestCode, annotation, payload);
    }

    private static void invoke(Object target, int requestCode, Class<? extends Annotation> annotation,
            Object arg) {
        if (target == null) {
            return;
        }
        for (Method method : target.getClass().getDeclaredMethods()) {
            Annotation a = method.getAnnotation(annotation);
            if (a == null || (requestCode != ANY_CODE && codeOf(a) != requestCode)) {
                continue;
            }
            try {
                method.setAccessible(true);
                if (method.getParameterTypes().length == 0) {
                    method.invoke(target);
                } else {
                    method.invoke(target, arg);
                }
            } catch (Exception e) {
                Log.e("AnnotationInvoker", "Handler " + method.getName() + " failed", e);
            }
        }
    }

    private static int codeOf(Annotation a) {
        try {
            return (Integer) a.annotationType().getMethod("value").invoke(a);
        } catch (Exception e) {
            return 0;
        }
    }
}
