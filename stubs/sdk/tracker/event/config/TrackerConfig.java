// Stand-in for the closed event tracker's settings (sdk.tracker): it keeps what it is given.
package sdk.tracker.event.config;

public final class TrackerConfig {

    /** Asked by the tracker whether it may send. */
    public interface DebugChecker {
        boolean check();
    }

    public final DebugChecker debugChecker;
    public final boolean verbose;
    public final int timeout;

    TrackerConfig(Builder builder) {
        this.debugChecker = builder.debugChecker;
        this.verbose = builder.verbose;
        this.timeout = builder.timeout;
    }

    public static final class Builder {
        private DebugChecker debugChecker;
        private boolean verbose;
        private int timeout;

        public Builder setDebugChecker(DebugChecker checker) {
            this.debugChecker = checker;
            return this;
        }

        public Builder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public Builder setTimeout(int seconds) {
            this.timeout = seconds;
            return this;
        }

        public TrackerConfig build() {
            return new TrackerConfig(this);
        }
    }
}
