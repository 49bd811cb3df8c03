package app.config;

/**
 * Remote-configurable defaults of the device SDK.
 */
public final class RemoteDefaults {
    private RemoteDefaults() {
    }

    /**
     * A period setting (a collector's interval and retry interval); a collector that answers null
     * has no period of its own.
     */
    public static final class DurationSetting {
    }
}
