package permissions.request.core;

/**
 * The screens permission requests are asked on, taken in turn.
 */
public final class ClassRotator {
    private static final Class<?>[] CLASSES = {PermissionActivity.class};
    private static int next;

    private ClassRotator() {
    }

    public static synchronized Class<?> nextClass() {
        Class<?> c = CLASSES[next];
        next = (next + 1) % CLASSES.length;
        return c;
    }
}
