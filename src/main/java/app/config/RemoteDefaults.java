package app.config;

/**
 * Remote-configurable defaults of the device SDK.
 */
public final class RemoteDefaults {
    /** How long, in seconds, a record of the archived types (6-9, 20, 21, 25) stays fresh. */
    public static final LongSetting archiveInterval = new LongSetting("device_archive_interval", 604800000L);
    /** How long, in seconds, a record of any other type stays fresh. */
    public static final LongSetting fallbackInterval = new LongSetting("device_fallback_interval", 604800000L);
    /** The spread, in seconds, of the random delay at the turn of the half hour. */
    public static final LongSetting pollInterval = new LongSetting("device_poll_interval", 60L);
    /** Turns the root check off. */
    public static final BooleanSetting rootCheckDisabled = new BooleanSetting("device_root_check_off", false);

    private RemoteDefaults() {
    }

    /** A number read from the remote config, with its default when the key is missing. */
    public static final class LongSetting {
        private final String key;
        private final long defaultValue;

        LongSetting(String key, long defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public long getValue() {
            return app.settings.store.AssetHelper.getLong(key, defaultValue);
        }
    }

    /** A switch read from the remote config (1 is on), with its default when the key is missing. */
    public static final class BooleanSetting {
        private final String key;
        private final boolean defaultValue;

        BooleanSetting(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean getValue() {
            return app.settings.store.AssetHelper.getInt(key, defaultValue ? 1 : 0) == 1;
        }
    }

    /**
     * A period setting (a collector's interval and retry interval); a collector that answers null
     * has no period of its own.
     */
    public static final class DurationSetting {
    }
}
