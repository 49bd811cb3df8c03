package app.update;

/**
 * The settings of the update check (how long the server may take) and the factory of its checker.
 */
public class UpdateRequest {
    public final int timeoutMillis;
    public final Factory factory;

    UpdateRequest(Builder builder) {
        this.timeoutMillis = builder.timeoutMillis;
        this.factory = builder.factory;
    }

    public UpdateChecker create() {
        return factory.create(this);
    }

    public static class Factory {
        public UpdateChecker create(UpdateRequest request) {
            return new UpdateChecker(request);
        }
    }

    public static class Builder {
        private final Factory factory;
        private int timeoutMillis = 15000;

        public Builder(Factory factory) {
            this.factory = factory;
        }

        public Builder setTimeout(int millis) {
            this.timeoutMillis = millis;
            return this;
        }

        public UpdateRequest build() {
            return new UpdateRequest(this);
        }
    }
}
