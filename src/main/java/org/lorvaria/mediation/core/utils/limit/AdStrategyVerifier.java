package org.lorvaria.mediation.core.utils.limit;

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
}
