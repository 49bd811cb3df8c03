// Stand-in for the closed install-id SDK (app.store.id): its settings, kept as given.
package app.store.id;

public final class StoreConfig {
    public final boolean loggingEnabled;
    public final Object options;

    StoreConfig(Builder builder) {
        this.loggingEnabled = builder.loggingEnabled;
        this.options = builder.options;
    }

    public static final class Builder {
        boolean loggingEnabled;
        Object options;

        public Builder setLoggingEnabled(boolean enabled) {
            this.loggingEnabled = enabled;
            return this;
        }

        public Builder setOptions(Object options) {
            this.options = options;
            return this;
        }

        public StoreConfig build() {
            return new StoreConfig(this);
        }
    }
}
