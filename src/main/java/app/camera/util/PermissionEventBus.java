/*
 * Thin wrapper over the default EventBus. requestTagged posts a code-and-value event to
 * subscribers. requestIfMissing registers a Permission object unless it is already registered, and
 * requestPermission unregisters it. Permission is an empty marker type for those subscriber
 * objects.
 */
package app.camera.util;

import org.greenrobot.eventbus.EventBus;

public class PermissionEventBus {
    public interface Permission {

    }

    /**
     * Immutable event pairing an int code with an optional value, which is null when built with
     * the one-argument constructor.
     */
    public static class Tagged<T> {

        public final int code;
        public final T value;

        public Tagged(int code) {
            this(code, null);
        }

        public Tagged(int code, T value) {
            this.code = code;
            this.value = value;
        }

        public T getValue() {
            return value;
        }

        public int getCode() {
            return code;
        }
    }

    public static <T> void requestTagged(Tagged<T> tagged) {
        EventBus.getDefault().post(tagged);
    }

    public static void requestIfMissing(Permission permission) {
        if (EventBus.getDefault().isRegistered(permission)) {
            return;
        }
        EventBus.getDefault().register(permission);
    }

    public static void requestPermission(Permission permission) {
        EventBus.getDefault().unregister(permission);
    }

}
