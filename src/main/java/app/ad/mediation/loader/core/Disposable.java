package app.ad.mediation.loader.core;

/**
 * A pending registration that can be withdrawn.
 */
public interface Disposable {
    Companion Companion = new Companion();

    void dispose();

    final class Companion {
        /** A handle with nothing left to withdraw. */
        public Disposable empty() {
            return () -> {
            };
        }
    }
}
