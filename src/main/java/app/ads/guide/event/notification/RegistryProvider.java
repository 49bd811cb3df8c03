package app.ads.guide.event.notification;

/**
 * Holds the host's {@link NotificationRegistry}; null while none is set, and then every notice
 * is posted with the default parameters.
 */
public final class RegistryProvider {
    public static volatile NotificationRegistry registry;

    private RegistryProvider() {
    }

    public static NotificationRegistry getRegistry() {
        return registry;
    }
}
