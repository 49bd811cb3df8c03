package org.lorvaria.mediation.core.utils.limit;

import app.download.entry.ConfigRecord;

/**
 * Decides whether a request to an ad source is held back by the mediation's request strategy. No
 * strategy limits a source in this build, so no request is intercepted.
 */
public final class AdStrategyVerifier {
    private static final AdStrategyVerifier INSTANCE = new AdStrategyVerifier();

    private AdStrategyVerifier() {
    }

    public static AdStrategyVerifier getInstance() {
        return INSTANCE;
    }

    public boolean shouldInterceptAdRequest(String sourceTag) {
        return false;
    }

    /**
     * Checks a unit's fetched config against the request strategy; the strategy that let it
     * through goes to onPassed, one that held it back to onFailed. No strategy exists in this
     * build, so every config passes and there is no strategy to report.
     */
    public static boolean verify(ConfigRecord config, Report<Passed> onPassed, Report<Failed> onFailed) {
        return true;
    }

    public interface Report<T> {
        void on(T strategy);
    }

    /** A strategy a request passed. */
    public static final class Passed {
        public String name;
        public String code;
        public int type;
        public int count;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public int getType() {
            return type;
        }

        public int getCount() {
            return count;
        }
    }

    /** A strategy that held a request back. */
    public static final class Failed {
        public String name;
        public String code;
        public int count;

        public String getStrategyName() {
            return name;
        }

        public String getStrategyCode() {
            return code;
        }

        public int getStrategyCount() {
            return count;
        }
    }
}
